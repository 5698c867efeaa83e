/*
 * A FastAdapter row with no data of its own: its type and layout identify it, and its only
 * behaviour is to run its action when tapped. The view holder installs the click listener in
 * bindView and removes it in unbindView, so a recycled view never runs another item's action.
 */
package items;

import android.view.View;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import tv.clap.nc.R;

/**
 * The devices list row that starts pairing a new device.
 */
public class PairDeviceItem extends AbstractItem<PairDeviceItem, PairDeviceItem.ViewHolder> {

    /**
     * Read at each click, so a change after binding takes effect without rebinding; null makes the
     * tap do nothing.
     */
    public Runnable action;

    /**
     * Returns this so that it can be chained after the constructor.
     */
    public PairDeviceItem setAction(Runnable action) {
        this.action = action;
        return this;
    }

    @Override
    public int getType() {
        // The id doubles as the view type, keeping this row's holders apart from those of other
        // row types.
        return R.id.item_pair_device;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_pair_device;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<PairDeviceItem> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(PairDeviceItem item, List<Object> payloads) {
            itemView.setOnClickListener(v -> {
                if (item.action != null) {
                    item.action.run();
                }
            });
        }

        @Override
        public void unbindView(PairDeviceItem item) {
            itemView.setOnClickListener(null);
        }
    }
}
