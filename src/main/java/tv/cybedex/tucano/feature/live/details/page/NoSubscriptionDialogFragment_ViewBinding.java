/*
 * Fills the dialog fragment's view fields by looking up each id in the given root view, and clears
 * them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or has another
 * type, so the layout must contain all five ids.
 */
package tv.cybedex.tucano.feature.live.details.page;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class NoSubscriptionDialogFragment_ViewBinding implements Unbinder {
  public NoSubscriptionDialogFragment fragment;

  @UiThread
  public NoSubscriptionDialogFragment_ViewBinding(NoSubscriptionDialogFragment fragment,
      View source) {
    // The fragment is kept so unbind can null the same fields later.
    this.fragment = fragment;

    fragment.figure1EditText = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_figure_1, "field 'figure1EditText'", EditText.class);
    fragment.figure2EditText = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_figure_2, "field 'figure2EditText'", EditText.class);
    fragment.figure3EditText = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_figure_3, "field 'figure3EditText'", EditText.class);
    fragment.figure4EditText = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_figure_4, "field 'figure4EditText'", EditText.class);
    fragment.errorTextView = Utils.findRequiredViewAsType(source, R.id.dialog_parent_control_error_message, "field 'errorTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSubscriptionDialogFragment fragment = this.fragment;
    // unbind works once; a second call throws because the fragment reference was already cleared.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.figure1EditText = null;
    fragment.figure2EditText = null;
    fragment.figure3EditText = null;
    fragment.figure4EditText = null;
    fragment.errorTextView = null;
  }
}
