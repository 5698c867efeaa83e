/*
 * Binds an UpdateParentalControlDialogFragment to its inflated view. The constructor looks up
 * sixteen views by id in source and writes them into the fragment's fields: twelve EditText digit
 * fields in three rows of four, three AppCompatTextView error labels and the validate Button.
 * unbind sets those same sixteen fields to null. The binding holds the fragment in target until
 * unbind runs, and a second unbind throws IllegalStateException.
 */
package tv.cybedex.tucano.feature.parentalcontrol;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class UpdateParentalControlDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It is null after unbind, which is how a repeated unbind is detected.
   */
  public UpdateParentalControlDialogFragment target;

  public UpdateParentalControlDialogFragment_ViewBinding(
      UpdateParentalControlDialogFragment target, View source) {
    this.target = target;

    // Current-code row, ids original_figure_1 to 4. findRequiredViewAsType throws if an id is
    // absent from source or the view has another type, and its message names the quoted field.
    target.currentParentalCode1EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_original_figure_1, "field 'currentParentalCode1EditText'", EditText.class);
    target.currentParentalCode2EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_original_figure_2, "field 'currentParentalCode2EditText'", EditText.class);
    target.currentParentalCode3EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_original_figure_3, "field 'currentParentalCode3EditText'", EditText.class);
    target.currentParentalCode4EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_original_figure_4, "field 'currentParentalCode4EditText'", EditText.class);
    // New-code row, ids new_figure_1 to 4.
    target.newParentalCode1EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_new_figure_1, "field 'newParentalCode1EditText'", EditText.class);
    target.newParentalCode2EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_new_figure_2, "field 'newParentalCode2EditText'", EditText.class);
    target.newParentalCode3EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_new_figure_3, "field 'newParentalCode3EditText'", EditText.class);
    target.newParentalCode4EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_new_figure_4, "field 'newParentalCode4EditText'", EditText.class);
    // Confirmation row, ids confirm_figure_1 to 4.
    target.confirmParentalCode1EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_confirm_figure_1, "field 'confirmParentalCode1EditText'", EditText.class);
    target.confirmParentalCode2EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_confirm_figure_2, "field 'confirmParentalCode2EditText'", EditText.class);
    target.confirmParentalCode3EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_confirm_figure_3, "field 'confirmParentalCode3EditText'", EditText.class);
    target.confirmParentalCode4EditText = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_confirm_figure_4, "field 'confirmParentalCode4EditText'", EditText.class);
    // The id dialog_update_parent_control_error_message goes into
    // previousParentalCodeErrorTextView, the label that showCodeError uses for current-code
    // errors.
    target.newParentalCodeErrorTextView = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_new_error_message, "field 'newParentalCodeErrorTextView'", AppCompatTextView.class);
    target.newParentalConfirmCodeErrorTextView = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_confirm_error_message, "field 'newParentalConfirmCodeErrorTextView'", AppCompatTextView.class);
    target.previousParentalCodeErrorTextView = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_error_message, "field 'previousParentalCodeErrorTextView'", AppCompatTextView.class);
    // The validate button, which addCodeWatchers then gives the fragment as its click listener.
    target.validateButton = Utils.findRequiredViewAsType(source, R.id.dialog_update_parent_control_validate_button, "field 'validateButton'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateParentalControlDialogFragment target = this.target;
    // A second call fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds a reference to the
    // fragment.
    this.target = null;

    // Clears all sixteen fields in the order they were bound. Any later access to them in the
    // fragment sees null.
    target.currentParentalCode1EditText = null;
    target.currentParentalCode2EditText = null;
    target.currentParentalCode3EditText = null;
    target.currentParentalCode4EditText = null;
    target.newParentalCode1EditText = null;
    target.newParentalCode2EditText = null;
    target.newParentalCode3EditText = null;
    target.newParentalCode4EditText = null;
    target.confirmParentalCode1EditText = null;
    target.confirmParentalCode2EditText = null;
    target.confirmParentalCode3EditText = null;
    target.confirmParentalCode4EditText = null;
    target.newParentalCodeErrorTextView = null;
    target.newParentalConfirmCodeErrorTextView = null;
    target.previousParentalCodeErrorTextView = null;
    target.validateButton = null;
  }
}
