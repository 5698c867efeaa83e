/*
 * Fills the two count fields of the devices summary holder from an inflated view, and clears them
 * on unbind. Each view is found by id and cast to TextView, and a missing view throws.
 */
package tv.cybedex.tucano.feature.mydevices.itemcontent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class SumUpDevicesItemContent$ViewHolder_ViewBinding implements Unbinder {
  public SumUpDevicesItemContent.ViewHolder target;

  public SumUpDevicesItemContent$ViewHolder_ViewBinding(SumUpDevicesItemContent.ViewHolder target,
      View source) {
    this.target = target;

    target.devicesAlreadyConnected = Utils.findRequiredViewAsType(source, R.id.item_device_info_sum_up_connected_devices_textview, "field 'devicesAlreadyConnected'", TextView.class);
    target.maxDevicesAllowed = Utils.findRequiredViewAsType(source, R.id.item_device_info_sum_up_max_devices_allowed_textview, "field 'maxDevicesAllowed'", TextView.class);
  }

  @Override
  public void unbind() {
    SumUpDevicesItemContent.ViewHolder target = this.target;
    // Because target is cleared below, a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicesAlreadyConnected = null;
    target.maxDevicesAllowed = null;
  }
}
