package tv.cybedex.tucano.feature.faq.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import tv.cybedex.tucano.common.model.profile.AvatarHelper;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Avatar;
import tv.clap.nc.R;

/**
 * One avatar of the avatar picker's grid; a click hands the avatar to the listener, and the
 * avatar that matches the selection is shown selected.
 */
public class AvatarGridItem extends AbstractItem<AvatarGridItem, AvatarGridItem.ViewHolder> {

    public interface OnAvatarClickListener {
        void onAvatarClick(Avatar avatar);
    }

    public final Avatar avatar;
    public OnAvatarClickListener clickListener;

    public AvatarGridItem(Avatar avatar) {
        this.avatar = avatar;
    }

    public void setClickListener(OnAvatarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Marks this item selected when it holds the given avatar. */
    public void updateSelection(Avatar selected) {
        withSetSelected(selected != null && selected.getID() == avatar.getID());
    }

    @Override
    public int getType() {
        return R.id.item_avatar_grid;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_avatar_grid;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<AvatarGridItem> {

        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_avatar_image);
        }

        @Override
        public void bindView(AvatarGridItem item, List<Object> payloads) {
            AvatarHelper.INSTANCE.setPictureFor(image, item.avatar, 60, 60);
            itemView.setSelected(item.isSelected());
            itemView.setOnClickListener(v -> {
                if (item.clickListener != null) {
                    item.clickListener.onAvatarClick(item.avatar);
                }
            });
        }

        @Override
        public void unbindView(AvatarGridItem item) {
            itemView.setOnClickListener(null);
        }
    }
}
