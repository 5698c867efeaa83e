/*
 * Looks up the warning dialog's headline, description, close button and confirm button by id in a
 * root view and assigns them to the target fragment. unbind nulls all four fields and the stored
 * target, and throws if called again once target is null.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public final class WarningDialogFragment_ViewBinding implements Unbinder {
  public WarningDialogFragment target;

  public WarningDialogFragment_ViewBinding(WarningDialogFragment target, View source) {
    this.target = target;

    target.txtVWarningHeadline = Utils.findRequiredViewAsType(source, R.id.txt_v_warning_headline, "field 'txtVWarningHeadline'", TextView.class);
    target.txtVWarningDesc = Utils.findRequiredViewAsType(source, R.id.txt_v_warning_desc, "field 'txtVWarningDesc'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close_popup, "field 'btnClose'", Button.class);
    // Confirm is required like the others, so a layout without it fails at binding time.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm_popup, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    WarningDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVWarningHeadline = null;
    target.txtVWarningDesc = null;
    target.btnClose = null;
    target.btnConfirm = null;
  }
}
