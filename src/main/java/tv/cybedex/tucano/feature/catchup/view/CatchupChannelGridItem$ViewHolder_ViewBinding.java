/*
 * Connects a CatchupChannelGridItem.ViewHolder to the channel logo image and the channel name text
 * of an inflated layout, and fails through findRequiredViewAsType if either id is missing or has
 * the wrong type. unbind nulls both fields and the stored target. Because the target is already
 * null by then, a second unbind call throws IllegalStateException.
 */
package tv.cybedex.tucano.feature.catchup.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class CatchupChannelGridItem$ViewHolder_ViewBinding implements Unbinder {
  public CatchupChannelGridItem.ViewHolder target;

  public CatchupChannelGridItem$ViewHolder_ViewBinding(CatchupChannelGridItem.ViewHolder target,
      View source) {
    this.target = target;

    target.ivChannelLogo = Utils.findRequiredViewAsType(source, R.id.iv_catchup_channel_logo, "field 'ivChannelLogo'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_v_channel_name, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CatchupChannelGridItem.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivChannelLogo = null;
    target.titleTextView = null;
  }
}
