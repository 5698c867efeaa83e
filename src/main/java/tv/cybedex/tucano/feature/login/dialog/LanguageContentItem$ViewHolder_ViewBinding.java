/*
 * Assigns the ViewHolder's titleView from R.id.item_language_title when the holder is built and
 * sets it back to null on unbind. The lookup throws if that view is missing or is not an
 * AppCompatTextView. A second unbind throws IllegalStateException because the first one clears
 * target.
 */
package tv.cybedex.tucano.feature.login.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class LanguageContentItem$ViewHolder_ViewBinding implements Unbinder {
  public LanguageContentItem.ViewHolder target;
  public LanguageContentItem$ViewHolder_ViewBinding(LanguageContentItem.ViewHolder target,
      View source) {
    this.target = target;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_language_title, "field 'titleView'", AppCompatTextView.class);
  }
  @Override
  public void unbind() {
    LanguageContentItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
  }
}
