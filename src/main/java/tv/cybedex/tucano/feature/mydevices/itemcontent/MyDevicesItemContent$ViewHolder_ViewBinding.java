/*
 * Fills the device row holder's name, subtitle and delete-icon fields from an inflated row view,
 * and empties them again on unbind. Each view is looked up by id and cast to its widget type.
 */
package tv.cybedex.tucano.feature.mydevices.itemcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class MyDevicesItemContent$ViewHolder_ViewBinding implements Unbinder {
  public MyDevicesItemContent.ViewHolder target;

  public MyDevicesItemContent$ViewHolder_ViewBinding(MyDevicesItemContent.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, naming the field that failed.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceSubName = Utils.findRequiredViewAsType(source, R.id.tv_device_subname, "field 'tvDeviceSubName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.my_device_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyDevicesItemContent.ViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.tvDeviceSubName = null;
    target.ivDelete = null;
  }
}
