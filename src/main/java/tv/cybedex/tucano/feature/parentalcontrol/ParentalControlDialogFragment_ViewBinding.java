/*
 * Connects a ParentalControlDialogFragment to its inflated view. The constructor looks up five
 * views by id and stores them in the fragment's fields, and unbind clears those fields and its own
 * target reference. A second unbind throws IllegalStateException, because target is already null.
 */
package tv.cybedex.tucano.feature.parentalcontrol;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class ParentalControlDialogFragment_ViewBinding implements Unbinder {
  public ParentalControlDialogFragment target;

  public ParentalControlDialogFragment_ViewBinding(ParentalControlDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another type,
    // and the quoted field name appears in that failure message.
    target.figure1EditText = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_figure_1, "field 'figure1EditText'", EditText.class);
    target.figure2EditText = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_figure_2, "field 'figure2EditText'", EditText.class);
    target.figure3EditText = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_figure_3, "field 'figure3EditText'", EditText.class);
    target.figure4EditText = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_figure_4, "field 'figure4EditText'", EditText.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_error_message, "field 'errorTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ParentalControlDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.figure1EditText = null;
    target.figure2EditText = null;
    target.figure3EditText = null;
    target.figure4EditText = null;
    target.errorTextView = null;
  }
}
