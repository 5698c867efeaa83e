/*
 * A FastAdapter row that shows the title and value of a DeviceInfo. Only when a Listener is set
 * does a tap hand the item back to it.
 */
package tv.cybedex.tucano.feature.mysetting.itemcontent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.model.DeviceInfo;

import tv.clap.nc.R;

/**
 * One settings row: its label and value; a row with a listener reacts to taps.
 */
public class MySettingsContent extends AbstractItem<MySettingsContent, MySettingsContent.ViewHolder> {

    public interface Listener {
        void onClick(MySettingsContent content);
    }

    /**
     * Must be set before binding, because bindView reads its title and value.
     */
    public DeviceInfo deviceInfo;
    public Listener listener;

    public MySettingsContent setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }

    public MySettingsContent setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getType() {
        // A view id serves as the item type that FastAdapter uses to keep views of this row apart
        // from others.
        return R.id.item_my_settings;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_settings;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<MySettingsContent> {

        public final TextView title;
        public final TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_my_settings_title);
            value = itemView.findViewById(R.id.item_my_settings_value);
        }

        @Override
        public void bindView(MySettingsContent item, List<Object> payloads) {
            title.setText(item.deviceInfo.title);
            value.setText(item.deviceInfo.value);
            // Rows without a listener get null, which also drops a handler left on the recycled
            // view by an earlier binding.
            itemView.setOnClickListener(item.listener == null ? null : v -> item.listener.onClick(item));
        }

        @Override
        public void unbindView(MySettingsContent item) {
            // Unbinding clears the handler as well, so a view waiting in the pool holds no
            // reference to its last item.
            itemView.setOnClickListener(null);
        }
    }
}
