/*
 * Shows one Profile in a FastAdapter list and routes the user's actions to two optional listeners.
 * A tap calls select(), which tells the ProfileItemListener and then the ProfileSelectionListener.
 * Gaining focus tells only the ProfileSelectionListener that the profile is highlighted, and the
 * options button goes only to the ProfileItemListener. The active mark follows FastAdapter's
 * selection state of the item.
 */
package tv.cybedex.tucano.feature.myprofiles.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.myprofiles.items.ProfileItemListener;

import profilelist.ProfileSelectionListener;

import tv.cybedex.tucano.common.model.profile.AvatarHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.clap.nc.R;

/**
 * One profile row: avatar, name, a mark on the active profile and, on the profiles screen, the
 * options button.
 */
public class ProfileItem extends AbstractItem<ProfileItem, ProfileItem.ViewHolder> {

    public User user;
    public Profile profile;
    public ProfileItemListener itemListener;
    public ProfileSelectionListener selectionListener;
    /**
     * Defaults to true, but the options button still stays hidden unless itemListener is set too.
     */
    public boolean actionVisible = true;

    public ProfileItem setUser(User user) {
        this.user = user;
        return this;
    }

    public ProfileItem setProfile(Profile profile) {
        this.profile = profile;
        return this;
    }

    /**
     * Both setters share a name; the argument's static type picks whether itemListener or
     * selectionListener is set.
     */
    public ProfileItem setSelectionListener(ProfileItemListener listener) {
        this.itemListener = listener;
        return this;
    }

    public ProfileItem setSelectionListener(ProfileSelectionListener listener) {
        this.selectionListener = listener;
        return this;
    }

    public ProfileItem setActionVisible(boolean visible) {
        this.actionVisible = visible;
        return this;
    }

    @Override
    public int getType() {
        return R.id.item_profile;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_profile;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    /**
     * Either listener may be absent; each one that is present gets the same profile, itemListener
     * first.
     */
    public void select() {
        if (itemListener != null) {
            itemListener.onProfileSelected(profile);
        }
        if (selectionListener != null) {
            selectionListener.onProfileSelected(profile);
        }
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ProfileItem> {

        public final ImageView avatar;
        public final TextView name;
        public final ImageView activeMark;
        public final View options;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_profile_avatar);
            name = itemView.findViewById(R.id.item_profile_name);
            activeMark = itemView.findViewById(R.id.item_profile_active);
            options = itemView.findViewById(R.id.item_profile_options);
        }

        @Override
        public void bindView(ProfileItem item, List<Object> payloads) {
            name.setText(item.profile.getName());
            AvatarHelper.INSTANCE.setPictureFor(avatar, item.profile, 60, 60);
            // INVISIBLE hides the mark but keeps its space in the layout.
            activeMark.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // Example: actionVisible true with no itemListener gives GONE, which removes the
            // button and its space.
            options.setVisibility(item.actionVisible && item.itemListener != null ? View.VISIBLE : View.GONE);
            // A GONE button takes no clicks, so this call only runs while the button is shown,
            // which needs itemListener set at binding.
            options.setOnClickListener(v -> item.itemListener.onProfileOptionsRequested(item.profile));
            itemView.setOnClickListener(v -> item.select());
            // Only gaining focus reports the highlight; losing focus reports nothing.
            itemView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && item.selectionListener != null) {
                    item.selectionListener.onProfileHighlighted(item.profile);
                }
            });
        }

        @Override
        public void unbindView(ProfileItem item) {
            // Clears all three handlers so a recycled row cannot act on this item's profile.
            itemView.setOnClickListener(null);
            itemView.setOnFocusChangeListener(null);
            options.setOnClickListener(null);
        }
    }
}
