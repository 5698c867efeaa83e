/*
 * Concrete data binding for a main category screen. It holds a CoordinatorLayout root, the
 * tabbed-content views declared by TabbedContentBinding, and an included view_mini_chromecast
 * layout held as ChromecastMiniViewBinding. mapBindings fills a ten-slot array: slot 1 is the
 * include described by includedLayouts, and slots 2 to 9 are the views listed in viewsWithIds. The
 * nested binding is registered with setContainedBinding. invalidateAll, executeBindings and
 * hasPendingBindings each forward to it, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.clap.nc.R;

public class MainCategoryBinding extends TabbedContentBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // The size of 10 matches the array length. setIncludes on index 0 records that the root
        // contains one include, tagged view_mini_chromecast, placed in slot 1 and built from
        // R.layout.view_mini_chromecast.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0,
                new String[]{"view_mini_chromecast"},
                new int[]{1},
                new int[]{R.layout.view_mini_chromecast});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.primary_main_category_pager_container, 2);
        viewsWithIds.put(R.id.primary_main_category_content_container, 3);
        viewsWithIds.put(R.id.primary_main_category_content, 4);
        viewsWithIds.put(R.id.primary_main_category_tab_layout, 5);
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.home_fragment_layout, 7);
        viewsWithIds.put(R.id.content, 8);
        viewsWithIds.put(R.id.progress_bar_top, 9);
    }

    public long dirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final ChromecastMiniViewBinding miniChromecast;

    public MainCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    public MainCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order rather than numeric order. For
        // example, slot 8 (R.id.content) becomes the first view argument and slot 2 the fifth.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[8],
                (NestedScrollView) bindings[7],
                (ViewPager) bindings[4],
                (RelativeLayout) bindings[3],
                (AppBarLayout) bindings[2],
                (TabLayout) bindings[5],
                (ProgressBar) bindings[9],
                (Toolbar) bindings[6]);
        this.miniChromecast = (ChromecastMiniViewBinding) bindings[1];
        // Links the include to this binding as its containing binding.
        setContainedBinding(this.miniChromecast);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs after this binding's flags are cleared, so the included layout is updated in the
        // same pass.
        ViewDataBinding.executeBindingsOn(miniChromecast);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here even when dirtyFlags is 0.
        if (miniChromecast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        // The include's flags are set before this binding's rebind is scheduled, so the coming
        // pass refreshes both.
        miniChromecast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
