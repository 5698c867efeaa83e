/*
 * Wires the four radio button fields of the daytime dialog to their views by id, each checked to
 * be a RadioButton, and nulls them again on unbind so the fragment drops its view references.
 */
package tv.cybedex.tucano.feature.live.epg.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import tv.clap.nc.R;

public class ChooseDaytimeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; set to null by unbind to mark the binding as cleared.
   */
  public ChooseDaytimeDialogFragment target;

  public ChooseDaytimeDialogFragment_ViewBinding(ChooseDaytimeDialogFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a non-RadioButton view fails here, naming the quoted
    // field.
    target.radioButtonNow = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_choose_daytime_now, "field 'radioButtonNow'", RadioButton.class);
    target.radioButtonMorning = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_choose_daytime_morning, "field 'radioButtonMorning'", RadioButton.class);
    target.radioButtonNoon = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_choose_daytime_noon, "field 'radioButtonNoon'", RadioButton.class);
    target.radioButtonEvening = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_choose_daytime_evening, "field 'radioButtonEvening'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChooseDaytimeDialogFragment target = this.target;
    // Clearing twice throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonNow = null;
    target.radioButtonMorning = null;
    target.radioButtonNoon = null;
    target.radioButtonEvening = null;
  }
}
