/*
 * Binds a social sign-in row's holder. The constructor finds the title text and icon by id in the
 * source view and sets them on the holder, and unbind clears both.
 */
package tv.cybedex.tucano.feature.login.dialog.sso_social_list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

/**
 * Wires a social sign-in button's title and icon to the item layout, and clears them on unbind.
 */
public final class SSOSocialListItem$ViewHolder_ViewBinding implements Unbinder {
  public SSOSocialListItem.ViewHolder target;

  public SSOSocialListItem$ViewHolder_ViewBinding(SSOSocialListItem.ViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_social_title, "field 'titleView'", AppCompatTextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.item_social_icon, "field 'iconView'", AppCompatImageView.class);
  }

  /**
   * Only the first call clears the views. It also nulls target, so any later call throws instead
   * of touching a released holder.
   */
  @Override
  public void unbind() {
    SSOSocialListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.iconView = null;
  }
}
