/*
 * Shows a summary row with two numbers: how many devices are connected and how many are allowed.
 * The counts are fixed when the item is constructed. bindView writes them into the two text views
 * each time the row is shown.
 */
package tv.cybedex.tucano.feature.mydevices.itemcontent;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import tv.clap.nc.R;

public class SumUpDevicesItemContent extends AbstractItem<SumUpDevicesItemContent, SumUpDevicesItemContent.ViewHolder> {

    public int connectedDevices;
    public int maxDevices;

    @Override
    public int getLayoutRes() {
        return R.layout.item_device_info_sum_up;
    }

    @Override
    public int getType() {
        // Every summary row reports the fixed view type 0 to the adapter.
        return 0;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The counts are stored as given, with no range check, so a negative or zero value is
     * displayed unchanged.
     */
    public SumUpDevicesItemContent(int connectedDevices, int maxDevices) {
        this.connectedDevices = connectedDevices;
        this.maxDevices = maxDevices;
    }

    public class ViewHolder extends FastAdapter.ViewHolder<SumUpDevicesItemContent> {

        @BindView(R.id.item_device_info_sum_up_connected_devices_textview)
        TextView devicesAlreadyConnected;
        @BindView(R.id.item_device_info_sum_up_max_devices_allowed_textview)
        TextView maxDevicesAllowed;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(SumUpDevicesItemContent item, List<Object> payloads) {
            // Concatenating with an empty string turns the count into text, so 3 becomes "3".
            // Passing the int directly to setText would make Android read it as a string resource
            // id.
            devicesAlreadyConnected.setText("" + item.connectedDevices);
            maxDevicesAllowed.setText("" + item.maxDevices);
        }

        /**
         * bindView attaches no listeners, so there is nothing to release here.
         */
        @Override
        public void unbindView(SumUpDevicesItemContent item) {

        }
    }
}
