/*
 * Shows one device as a list row with a name, a last-connection line and a delete icon, and
 * reports taps back through a listener. The caller builds the item with setDeviceItem and
 * setListener, and the adapter creates a ViewHolder through getViewHolder. bindView reads the
 * device each time the row is shown and attaches both click handlers. unbindView detaches them
 * again when the row is released.
 */
package tv.cybedex.tucano.feature.mydevices.itemcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.LocaleUtils;

import logging.Logger;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;
import tv.clap.nc.R;

public class MyDevicesItemContent extends AbstractItem<MyDevicesItemContent, MyDevicesItemContent.ViewHolder> {

    /**
     * Device shown by this row; bindView reads it without a null check, so it must be set before
     * binding.
     */
    public DeviceItem deviceItem;
    public Listener listener;

    /**
     * Receives row events: a tap on the delete icon, or a tap anywhere else on the row.
     */
    public interface Listener {

        void onDeleteClick(MyDevicesItemContent item);

        void onItemClick(MyDevicesItemContent item);
    }


    @Override
    public int getLayoutRes() {
        return  R.layout.item_my_devices_content;
    }

    @Override
    public int getType() {
        // This layout id doubles as the adapter's view type, which keeps these rows apart from
        // other item kinds in the same list.
        return R.id.item_my_devices_content;
    }

    public MyDevicesItemContent setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public MyDevicesItemContent setDeviceItem(DeviceItem deviceItem) {
        this.deviceItem = deviceItem;
        return this;
    }

    public DeviceItem getDeviceItem() {
        return deviceItem;
    }

    public class ViewHolder extends FastAdapter.ViewHolder<MyDevicesItemContent> {

        /**
         * Built once per holder in the constructor and reused by every bind.
         */
        public SimpleDateFormat dateFormat=null;

        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_device_subname)
        TextView tvDeviceSubName;
        @BindView(R.id.my_device_delete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The date pattern uses HH, a 24-hour clock, so 14:05 is shown
            // as 14:05.
            dateFormat =
                    new SimpleDateFormat("dd/MM/yyyy, HH:mm",
                            LocaleUtils.toLocale(TucanoApplication.getInstance()
                                    .getConfig()
                                    .getEnvironment()
                                    .getDefaultLanguage()));
        }

        @Override
        public void bindView(MyDevicesItemContent item, List<Object> payloads) {
            // A null name falls back to the device type. An empty name is not null, so it is shown
            // as is.
            tvDeviceName.setText(item.getDeviceItem().getName() != null ? item.getDeviceItem().getName() : item.getDeviceItem().getType());
            // Last login date is given in seconds
            Date myDate = new Date(item.getDeviceItem().getLastLoginDate() * 1000L);
            try {
                tvDeviceSubName.setText(String
                        .format(itemView.getContext().getString(R.string.last_connection),
                                dateFormat.format(myDate)));
            } catch (Exception e) {
                tvDeviceSubName.setText(String
                        .format(itemView.getContext().getString(R.string.last_connection),
                        "???"));
                Logger.logException(e);
            }

            // listener is called without a null check, so setListener must have run before the
            // user can tap.
            ivDelete.setOnClickListener(v -> {
                listener.onDeleteClick(item);
            });
            itemView.setOnClickListener(v -> {
                listener.onItemClick(item);
            });
        }

        @Override
        public void unbindView(MyDevicesItemContent item) {
            // Clearing both handlers means a released view keeps no reference to the old item and
            // fires nothing for it.
            ivDelete.setOnClickListener(null);
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }
}
