/*
 * Fills the two text views of a filter row holder from its layout and clears them again on unbind,
 * so the holder stops holding its views. The constructor must run before the holder binds any
 * data, and unbind can run only once.
 */
package tv.cybedex.tucano.feature.live.livefiltercontent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class LiveChannelsFilterContentItem$ViewHolder_ViewBinding implements Unbinder {
    public LiveChannelsFilterContentItem.ViewHolder target;

    public LiveChannelsFilterContentItem$ViewHolder_ViewBinding(LiveChannelsFilterContentItem.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not a TextView, and
        // its message names the field.
        target.filterName = Utils.findRequiredViewAsType(source, R.id.item_live_filter_name, "field 'filterName'", TextView.class);
        target.filterValue = Utils.findRequiredViewAsType(source, R.id.item_live_filter_value, "field 'filterValue'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveChannelsFilterContentItem.ViewHolder target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.filterName = null;
        target.filterValue = null;
    }
}
