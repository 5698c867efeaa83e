/*
 * Finds the two required TextViews of an EPG tab row in the source view and stores them in the
 * holder's fields. On unbind it clears those fields and its own reference.
 */
package tv.cybedex.tucano.feature.live.epg.tabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class EPGTabItem$ViewHolder_ViewBinding implements Unbinder {
  public EPGTabItem.ViewHolder target;

  public EPGTabItem$ViewHolder_ViewBinding(EPGTabItem.ViewHolder target, View source) {
    this.target = target;

    target.day = Utils.findRequiredViewAsType(source, R.id.tv_epg_tab_day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_epg_tab_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    EPGTabItem.ViewHolder target = this.target;
    // A second unbind fails here, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.day = null;
    target.date = null;
  }
}
