/*
 * Fills FaqActivityBinding2 from the activity_faq view tree: the id container maps to slot 1, slot
 * 0 holds the ConstraintLayout root, and the constructor passes slot 1 to the base class. The
 * dirty flag moves from -1 at creation to 1 through invalidateAll and to 0 in executeBindings,
 * which has no views to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.clap.nc.R;

public class FaqActivityBindingImpl extends FaqActivityBinding2 {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the index the constructor reads as the fragment container.
    sViewsWithIds.put(R.id.container, 1);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FaqActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the container at 1.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FaqActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.fragment.app.FragmentContainerView) bindings[1]
      );
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Forces one rebind pass after construction; hasPendingBindings reports true until
    // executeBindings clears the flag.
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
