/*
 * Binds a screen with a RelativeLayout root, a toolbar, tabs, a list, a mask view, and a floating
 * action menu of six buttons plus a separate button. mapBindings collects the twelve id-mapped
 * views into a thirteen-slot array. The constructor hands slots 1 to 12 to EpgBindingBase, keeps
 * slot 0 as rootLayout, and marks everything dirty. There are no variables or observables, so the
 * invalidate, pending and execute methods only set, test and clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import tv.clap.nc.R;

public class EpgBinding extends EpgBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_epg_toolbar, 1);
        viewsWithIds.put(R.id.fragment_epg_tab_layout, 2);
        viewsWithIds.put(R.id.fragment_epg_sliding_content, 3);
        viewsWithIds.put(R.id.fragment_epg_mask, 4);
        viewsWithIds.put(R.id.fragment_epg_fab, 5);
        viewsWithIds.put(R.id.fab_action_reset, 6);
        viewsWithIds.put(R.id.fab_action_search, 7);
        viewsWithIds.put(R.id.fab_action_sort_by, 8);
        viewsWithIds.put(R.id.fab_action_category, 9);
        viewsWithIds.put(R.id.fab_action_hour, 10);
        viewsWithIds.put(R.id.fab_action_daytime, 11);
        viewsWithIds.put(R.id.fragment_epg_fab_twin, 12);
    }

    public EpgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public EpgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters are not in slot order. fabFirst gets slot 9 (fab_action_category),
        // fabSecond slot 11 (fab_action_daytime), fabThird slot 10 (fab_action_hour), fabFourth
        // slot 6 (fab_action_reset), fabFifth slot 7 (fab_action_search) and fabSixth slot 8
        // (fab_action_sort_by). Then come the menu (5), fabTwin (12), mask (4), list (3), tabs (2)
        // and toolbar (1). Any change to viewsWithIds must keep these casts in step.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[9]
                , (FloatingActionButton) bindings[11]
                , (FloatingActionButton) bindings[10]
                , (FloatingActionButton) bindings[6]
                , (FloatingActionButton) bindings[7]
                , (FloatingActionButton) bindings[8]
                , (FloatingActionsMenu) bindings[5]
                , (FloatingActionButton) bindings[12]
                , (View) bindings[4]
                , (RecyclerView) bindings[3]
                , (TabLayout) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
