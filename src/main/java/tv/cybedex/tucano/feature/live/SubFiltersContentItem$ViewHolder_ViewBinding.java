/*
 * Connects SubFiltersContentItem's holder to its title view and clears that link on unbind;
 * findRequiredViewAsType throws if the inflated row has no item_language_title.
 */
package tv.cybedex.tucano.feature.live;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

/**
 * View binding for the sub filter item view holder.
 */
public class SubFiltersContentItem$ViewHolder_ViewBinding implements Unbinder {
  public SubFiltersContentItem.ViewHolder target;

  public SubFiltersContentItem$ViewHolder_ViewBinding(SubFiltersContentItem.ViewHolder target,
                                                      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_language_title, "field 'titleView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubFiltersContentItem.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
