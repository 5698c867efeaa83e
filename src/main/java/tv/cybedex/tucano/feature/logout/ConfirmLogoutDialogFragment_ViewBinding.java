/*
 * Looks up the logout and cancel buttons inside a given root view and stores them on the target
 * dialog fragment's fields. unbind then nulls those fields and the stored target so the fragment
 * no longer holds the views.
 */
package tv.cybedex.tucano.feature.logout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public final class ConfirmLogoutDialogFragment_ViewBinding implements Unbinder {
  public ConfirmLogoutDialogFragment target;

  public ConfirmLogoutDialogFragment_ViewBinding(ConfirmLogoutDialogFragment target, View source) {
    this.target = target;

    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnDismiss'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmLogoutDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogout = null;
    target.btnDismiss = null;
  }
}
