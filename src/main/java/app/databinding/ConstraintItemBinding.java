/*
 * Binds a layout that has no view ids and no variables: the only view captured is the
 * ConstraintLayout root in slot 0, and the dirty flag only records whether a rebind is pending,
 * because executeBindings has nothing to write to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintItemBinding extends SimpleBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts at -1 so the binding counts as pending from construction on; invalidateAll later sets
   * it to 1 and executeBindings clears it to 0, and hasPendingBindings treats any non-zero value
   * as pending.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout root;

  public ConstraintItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks the library to scan root into an array of one slot; both lookup tables are null here,
    // so only the root view itself is captured, at slot 0.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ConstraintItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag the mapping step matched on this view, once the view has been taken
    // from slot 0.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind right away, so the first frame runs
    // executeBindings once.
    invalidateAll();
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
      // The read is done under the same lock that executeBindings() and invalidateAll() use to write the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
