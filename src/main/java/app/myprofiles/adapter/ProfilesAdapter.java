/*
 * The selection is kept apart from the items and applied again after every list or selection
 * change. After setItems or setSelectedProfile, only a ProfileItem whose profile id matches the
 * selection is marked. Items of other kinds are skipped.
 */
package app.myprofiles.adapter;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.feature.myprofiles.items.ProfileItem;

/**
 * The profile rows, with the active profile marked.
 */
public class ProfilesAdapter extends FastItemAdapter<IItem> {

    /**
     * Public and writable; assigning it directly skips markSelected, so the rows keep their old
     * marks until the next call.
     */
    public Profile selectedProfile;

    public void setItems(List<IItem> items) {
        set(items);
        // Runs after set so the new items get the flag.
        markSelected();
    }

    public void setSelectedProfile(Profile profile) {
        selectedProfile = profile;
        markSelected();
    }

    public void markSelected() {
        for (IItem item : getAdapterItems()) {
            if (item instanceof ProfileItem) {
                ProfileItem profileItem = (ProfileItem) item;
                // A null selection or an item without a profile ends unselected, so clearing the
                // selection unmarks every row.
                profileItem.withSetSelected(selectedProfile != null && profileItem.profile != null
                        && profileItem.profile.getId() == selectedProfile.getId());
            }
        }
    }
}
