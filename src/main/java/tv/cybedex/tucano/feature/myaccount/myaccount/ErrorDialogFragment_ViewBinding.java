/*
 * Looks up the error dialog's headline, description and close button by id in a root view and
 * assigns them to the target fragment. unbind nulls those three fields and the stored target; a
 * second call throws because target is then already null.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public final class ErrorDialogFragment_ViewBinding implements Unbinder {
  public ErrorDialogFragment target;

  public ErrorDialogFragment_ViewBinding(ErrorDialogFragment target, View source) {
    this.target = target;

    target.txtVErrorHeadline = Utils.findRequiredViewAsType(source, R.id.txt_v_error_headline, "field 'txtVErrorHeadline'", TextView.class);
    target.txtVErrorDesc = Utils.findRequiredViewAsType(source, R.id.txt_v_error_desc, "field 'txtVErrorDesc'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close_popup, "field 'btnClose'", Button.class);
  }

  @Override
  public void unbind() {
    ErrorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVErrorHeadline = null;
    target.txtVErrorDesc = null;
    target.btnClose = null;
  }
}
