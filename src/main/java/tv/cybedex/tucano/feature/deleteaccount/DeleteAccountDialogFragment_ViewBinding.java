package tv.cybedex.tucano.feature.deleteaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

/**
 * Binds the delete-account dialog's password field, its layout and the cancel and delete buttons
 * (ButterKnife finds this class by the dialog's name).
 */
public final class DeleteAccountDialogFragment_ViewBinding implements Unbinder {
  public DeleteAccountDialogFragment target;

  public DeleteAccountDialogFragment_ViewBinding(DeleteAccountDialogFragment target, View source) {
    this.target = target;

    target.edtTxtUerPassword = Utils.findRequiredViewAsType(source, R.id.edtTxtUserPassword, "field 'edtTxtUerPassword'", EditText.class);
    target.inputLayoutUserPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutUserPassword, "field 'inputLayoutUserPassword'", TextInputLayout.class);
    target.btnCancelDeletion = Utils.findRequiredViewAsType(source, R.id.btnCancelDeletion, "field 'btnCancelDeletion'", Button.class);
    target.btnDeleteAccount = Utils.findRequiredViewAsType(source, R.id.btnDeleteAccount, "field 'btnDeleteAccount'", Button.class);
  }

  @Override
  public void unbind() {
    DeleteAccountDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
