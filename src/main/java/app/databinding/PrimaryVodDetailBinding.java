/*
 * Data binding for a VOD detail screen rooted at a CoordinatorLayout. Its app bar, pager
 * container, pager, tab layout, toolbar title, toolbar, scroll view and secondary content layout
 * all go to FragmentVodBinding. The constructor maps nine slots, casts each one to the parent's
 * parameter type and marks itself dirty. With no variables or expressions, executeBindings only
 * clears the flag and setVariable refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.clap.nc.R;

public class PrimaryVodDetailBinding extends FragmentVodBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 1 to 8. Slot 0 holds the root, which gives the nine slots requested from
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primary_vod_home_pager_container, 1);
    sViewsWithIds.put(R.id.primary_vod_detail_content_container, 2);
    sViewsWithIds.put(R.id.primary_vod_detail_content, 3);
    sViewsWithIds.put(R.id.primary_vod_detail_content_tab_layout, 4);
    sViewsWithIds.put(R.id.primary_vod_detail_toolbar_title, 5);
    sViewsWithIds.put(R.id.fragment_vod_toolbar, 6);
    sViewsWithIds.put(R.id.home_fragment_layout, 7);
    sViewsWithIds.put(R.id.home_secondary_content_layout, 8);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public PrimaryVodDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public PrimaryVodDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, the toolbar in slot 6 comes
    // first and the app bar in slot 1 comes last.
    super(bindingComponent, root, 0
        , (Toolbar) bindings[6]
        , (NestedScrollView) bindings[7]
        , (LinearLayout) bindings[8]
        , (ViewPager) bindings[3]
        , (RelativeLayout) bindings[2]
        , (TabLayout) bindings[4]
        , (TextView) bindings[5]
        , (AppBarLayout) bindings[1]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag that identified the root during mapping; setRootTag then ties the root view
    // to this binding.
    this.coordinatorLayout.setTag(null);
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
        // 0x1 is the only flag bit, and it stays set until executeBindings runs.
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
        // No variable id is recognised, so every call reports the value as not handled.
        return false;
    }
}
