/*
 * Binds the change-password dialog's fields by id inside a root view: the three password inputs,
 * their input layouts, the save button, the reset link and the six requirement labels. unbind
 * nulls the target and every one of those fields, so the fragment drops all its view references
 * together.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
  public ChangePasswordDialogFragment target;

  /**
   * Each lookup is required, so a layout lacking any of these ids, or holding one with another
   * type, fails here before the fragment uses its fields.
   */
  public ChangePasswordDialogFragment_ViewBinding(ChangePasswordDialogFragment target,
      View source) {
    this.target = target;

    target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.current_password_edittext, "field 'currentPasswordEditText'", EditText.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.new_password_edittext, "field 'newPasswordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_edittext, "field 'confirmPasswordEditText'", EditText.class);
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.current_password_edittext_container, "field 'passwordContainer'", TextInputLayout.class);
    target.newPasswordContainer = Utils.findRequiredViewAsType(source, R.id.new_password_edittext_container, "field 'newPasswordContainer'", TextInputLayout.class);
    target.confirmNewPasswordContainer = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_edittext_container, "field 'confirmNewPasswordContainer'", TextInputLayout.class);
    target.changePasswordButton = Utils.findRequiredViewAsType(source, R.id.fragment_change_password_save_button, "field 'changePasswordButton'", Button.class);
    // The reset link is looked up without a type check, matching its declaration as a plain View,
    // which only needs click and enabled state.
    target.resetTextView = Utils.findRequiredView(source, R.id.fragment_change_password_reset_password_textview, "field 'resetTextView'");
    target.tvMinimumCharacters = Utils.findRequiredViewAsType(source, R.id.tvMinimumCharacters, "field 'tvMinimumCharacters'", AppCompatTextView.class);
    target.tvUppercase = Utils.findRequiredViewAsType(source, R.id.tvUppercase, "field 'tvUppercase'", AppCompatTextView.class);
    target.tvLowercase = Utils.findRequiredViewAsType(source, R.id.tvLowercase, "field 'tvLowercase'", AppCompatTextView.class);
    target.tvSpecialCharacter = Utils.findRequiredViewAsType(source, R.id.tvSpecialCharacter, "field 'tvSpecialCharacter'", AppCompatTextView.class);
    target.tvAlphabetical = Utils.findRequiredViewAsType(source, R.id.tvAlphabetical, "field 'tvAlphabetical'", AppCompatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordDialogFragment target = this.target;
    // Throws on a second call because target was nulled the first time; each binding allows a
    // single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPasswordEditText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.passwordContainer = null;
    target.newPasswordContainer = null;
    target.confirmNewPasswordContainer = null;
    target.changePasswordButton = null;
    target.resetTextView = null;
    target.tvMinimumCharacters = null;
    target.tvUppercase = null;
    target.tvLowercase = null;
    target.tvSpecialCharacter = null;
    target.tvAlphabetical = null;
    target.tvNumber = null;
  }
}
