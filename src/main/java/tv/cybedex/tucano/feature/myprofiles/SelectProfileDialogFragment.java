/*
 * Dialog that lists the user's profiles and activates the one tapped. When its view is created it
 * sets up the list, then asks the view model to load the sorted profiles, the active profile and
 * the current user. The observed results rebuild the rows and mark the selected row. A tap calls
 * activateProfile, and the dialog closes only when a profile update reporting success arrives
 * after the dialog began observing.
 */
package tv.cybedex.tucano.feature.myprofiles;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import base.BaseDialogFragment;

import tv.cybedex.tucano.common.model.profile.ProfileUpdate;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.feature.myprofiles.items.ProfileItem;
import tv.clap.nc.R;

import app.myprofiles.adapter.ProfilesAdapter;

import profilelist.ProfileSelectionListener;
import decoration.SpacingItemDecoration;

import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;

public class SelectProfileDialogFragment
        extends BaseDialogFragment<ProfileViewModel, ProfileViewModelFactory>
        implements ProfileSelectionListener {

    @BindView(R.id.dialog_profile_selection_recyclerview)
    RecyclerView recyclerView;

    /**
     * Created once with the fragment and reused as the list's adapter for the dialog's whole
     * lifetime.
     */
    public ProfilesAdapter adapter = new ProfilesAdapter();

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_profile_selection;
    }

    @Override
    public void onBeforeShow() {
    }

    @Override
    public void setupDialogWindow() {
        // Widens the window to the full screen width and sizes its height to the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public void observeViewModel() {
        // Profiles rebuild every row, while active-profile changes only move the selection mark.
        viewModel.getSortedProfiles().observe(this, this::onProfilesLoaded);
        viewModel.getActiveProfile().observe(this, this::onProfileChanged);
        // The model is the screen's, which keeps an earlier switch's result: only a switch made
        // in this dialog closes it.
        final ProfileUpdate earlier = viewModel.getProfileUpdate().getValue();
        viewModel.getProfileUpdate().observe(this, update -> {
            // The check compares references, so only a new ProfileUpdate object counts as a fresh
            // result.
            if (update != earlier) onProfileUpdated(update);
        });
    }

    @Override
    public ProfileViewModelFactory getViewModelFactory() {
        return null;
    }

    @Override
    public void onProfileSelected(Profile profile) {
        viewModel.activateProfile(profile);
    }

    @Override
    public void onProfileHighlighted(Profile profile) {

    }

    private void onProfilesLoaded(List<Profile> profiles) {
        // The user is read once, at the moment the profiles arrive.
        addProfileItems(viewModel.getCurrentUser().getValue(), profiles);
    }

    public final void onProfileUpdated(final ProfileUpdate profileUpdate) {
        // An update that reports no change leaves the dialog open.
        if (!profileUpdate.isUpdated()) return;
        // This form avoids the exception a plain dismiss throws once the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    private void onProfileChanged(final Profile profile) {
        adapter.setSelectedProfile(profile);
        // A full refresh, so both the old and the new selected rows redraw.
        adapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is attached to its adapter before the loads below are started.
        setupRecyclerView();

        viewModel.loadSortedProfiles();
        viewModel.fetchActiveProfile();
        viewModel.loadCurrentUser();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // getDimension returns pixels as a float, and the cast drops the fraction: at a density of
        // 2.625, 16dp is 42.0, which becomes 42.
        int offset = (int) getResources().getDimension(R.dimen.dp_16);
        recyclerView.addItemDecoration(new SpacingItemDecoration(offset));
        recyclerView.setAdapter(adapter);
    }

    private void addProfileItems(final User user, final List<Profile> profileList) {
        final List<IItem> items = new ArrayList<>(profileList.size());
        for (Profile profile : profileList) {
            ProfileItem item = new ProfileItem().setUser(user).setProfile(profile).setSelectionListener(this);
            // Selection rows hide the per-profile action control.
            item.setActionVisible(false);
            items.add(item);
        }
        adapter.setItems(items);
        // Setting the items replaces the rows, so the active profile is applied again; otherwise a
        // selection that arrived earlier would be lost.
        adapter.setSelectedProfile(viewModel.getActiveProfile().getValue());
    }
}
