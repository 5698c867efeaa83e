/*
 * Data binding for a profiles screen whose LinearLayout root holds a toolbar and a list, both
 * passed to VodListBindingBase. The constructor maps a three-slot array, keeps the root and marks
 * everything dirty. Its one variable, a ProfileViewModel, is only stored in the inherited
 * viewModel field. So binding never pushes values into the views, and executeBindings just clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import profile.ProfileViewModel;
import tv.clap.nc.R;

public class MyProfilesFragmentBinding extends VodListBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_my_profiles_toolbar, 1);
    sViewsWithIds.put(R.id.fragment_my_profiles_recyclerview, 2);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public MyProfilesFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the toolbar at 1 and the list at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public MyProfilesFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The list is passed before the toolbar, matching the parent's parameter order rather than the
    // slot order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    this.invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the invalidate-all flag; no other bit is ever set, because setViewModel sets
        // none.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLocalId) {
    return false;
  }
  @Override
  public void setViewModel(@Nullable ProfileViewModel viewModel) {
    // The model goes into the parent's field with no dirty bit and no rebind request.
    this.viewModel = viewModel;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel id, so callers can tell that an unknown variable was
        // ignored.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
