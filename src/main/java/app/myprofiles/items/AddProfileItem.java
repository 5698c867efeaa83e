/*
 * The item carries no data of its own. getType gives its view type from an id resource,
 * getLayoutRes gives its layout, and the view holder passes a tap to the item's listener.
 */
package app.myprofiles.items;

import android.view.View;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import tv.clap.nc.R;

/**
 * The last row of the profiles screen, which adds a profile.
 */
public class AddProfileItem extends AbstractItem<AddProfileItem, AddProfileItem.ViewHolder> {

    /**
     * Public and possibly null; a tap with no listener does nothing.
     */
    public AddProfileListener listener;

    /**
     * Returns this so the call can be chained where the item is built.
     */
    public AddProfileItem setListener(AddProfileListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getType() {
        return R.id.item_add_profile;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_add_profile;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<AddProfileItem> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(AddProfileItem item, List<Object> payloads) {
            // The listener is read at tap time, not bind time, so one set after binding still
            // takes effect.
            itemView.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onAddProfileClick();
                }
            });
        }

        @Override
        public void unbindView(AddProfileItem item) {
            // Clearing the handler on unbind keeps a recycled view from calling into the item it
            // showed before.
            itemView.setOnClickListener(null);
        }
    }
}
