/*
 * Binds the hour dialog's RecyclerView field to its view by id and nulls it on unbind; a second
 * unbind throws because the target is already cleared.
 */
package tv.cybedex.tucano.feature.live.epg.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import tv.clap.nc.R;

public class ChooseHourtimeDialogFragment_ViewBinding implements Unbinder {
  public ChooseHourtimeDialogFragment target;

  public ChooseHourtimeDialogFragment_ViewBinding(ChooseHourtimeDialogFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_choose_hourtime_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseHourtimeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
