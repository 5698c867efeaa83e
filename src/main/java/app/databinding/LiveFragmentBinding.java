/*
 * Binds the live screen's ConstraintLayout root, a toolbar and two recycler lists, passing the
 * children up to RecyclerToolbarBinding. There are no variables or observable fields.
 * invalidateAll sets bit 0x1 and requests a rebind, executeBindings only clears the flags, and
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveFragmentBinding extends RecyclerToolbarBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers index the array from mapBindings. Slot 0 is the root, so the array size of
   * 4 covers slots 0 to 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(tv.clap.nc.R.id.fragment_live_toolbar, 1);
    sViewsWithIds.put(tv.clap.nc.R.id.live_list, 2);
    sViewsWithIds.put(tv.clap.nc.R.id.fragment_live_filter_recycler_view, 3);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public LiveFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public LiveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matters. Slot 3, the filter list, becomes the superclass's listView; slot 1
    // becomes the toolbar; slot 2, the live list, becomes contentListView.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The set bit keeps hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
