/*
 * Concrete data binding for a screen rooted at a CoordinatorLayout. Through its MainBindingBase
 * parent it holds an app bar, a collapsing toolbar, a pager, a progress frame and two lists. The
 * constructor maps the inflated tree into an array of seven views, hands six of them to the parent
 * and keeps the root itself. It has no variables or expressions, so binding only clears the dirty
 * flag, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import tv.clap.nc.R;

public class CatchupFragmentBinding extends MainBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which is
    // read back from bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.catchup_appbar_layout, 1);
    sViewsWithIds.put(R.id.catchup_collapsing_toolbar, 2);
    sViewsWithIds.put(R.id.top_catchup_content, 3);
    sViewsWithIds.put(R.id.epg_channels_progress, 4);
    sViewsWithIds.put(R.id.epg_channels_tabs, 5);
    sViewsWithIds.put(R.id.epg_channels_pager, 6);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public CatchupFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root in slot 0 plus the six ids above in slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public CatchupFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not the slot numbers. For
    // example, slot 6 (the pager) is passed third and slot 3 is passed last.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CollapsingToolbarLayout) bindings[2]
        , (ViewPager) bindings[6]
        , (FrameLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[3]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    // setRootTag ties the root view to this binding after its mapping tag has been cleared.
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
        // The single bit 0x1 marks everything dirty. With no expressions, its only effect is that
        // hasPendingBindings reports true until executeBindings runs.
        this.mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so returning false tells the caller the value was ignored.
        return false;
    }
}
