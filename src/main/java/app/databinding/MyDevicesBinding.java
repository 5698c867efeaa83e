/*
 * Binds the devices screen's LinearLayout root, toolbar and content list, and accepts a
 * MySettingsViewModel as its only variable. No view reads the model here. setModel stores it
 * without setting a dirty bit or requesting a rebind, onFieldChange ignores every change, and
 * executeBindings only clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import settings.MySettingsViewModel;

public class MyDevicesBinding extends AbstractRecyclerToolbarBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 and 2 are the toolbar and the content list. Slot 0 is the root, hence the array size
    // of 3.
    sViewsWithIds.put(tv.clap.nc.R.id.my_devices_toolbar, 1);
    sViewsWithIds.put(tv.clap.nc.R.id.my_devices_content, 2);
  }
  // views
  public final android.widget.LinearLayout root;

  public MyDevicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public MyDevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots. The content list is passed before the toolbar to match the superclass
    // parameter order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public void setModel(@Nullable MySettingsViewModel model) {
      // Only the reference changes. No bit is set and no rebind is requested, so a new model does
      // not affect hasPendingBindings.
      this.model = model;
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
      // 0x2 is this binding's invalidate-all bit, and executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Matches the shared BR.model id, so a setVariable call made with that id reaches
        // setModel; other ids return false.
        if (tv.cybedex.tucano.BR.model == variableId) {
            setModel((MySettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
