/*
 * Assigns the dialog's RecyclerView field from its inflated view by id, and sets it back to null
 * on unbind. A missing view, or one that is not a RecyclerView, throws during construction.
 */
package tv.cybedex.tucano.feature.myprofiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class SelectProfileDialogFragment_ViewBinding implements Unbinder {
  public SelectProfileDialogFragment target;

  public SelectProfileDialogFragment_ViewBinding(SelectProfileDialogFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_profile_selection_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectProfileDialogFragment target = this.target;
    // A repeated unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
