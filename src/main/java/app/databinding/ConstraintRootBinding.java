/*
 * Wraps a layout whose only mapped view is its root ConstraintLayout, with no variables and no
 * observable fields. The dirty flag serves only the rebind cycle. invalidateAll sets bit 0x1 and
 * schedules a pass, and executeBindings just clears it, so hasPendingBindings turns false after
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintRootBinding extends SimpleBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no child view is looked up by id. mapBindings with size 1 fills only slot 0, the
   * root.
   */
  public static final SparseIntArray sViewsWithIds = null;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public ConstraintRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ConstraintRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, so this binding registers no fields for onFieldChange to handle.
    super(bindingComponent, root, 0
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
