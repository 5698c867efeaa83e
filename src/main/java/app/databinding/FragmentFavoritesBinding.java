/*
 * Binds a favorites fragment layout that has no variables and no observable fields. The
 * constructor finds four views through mapBindings(), passes the toolbar, the list and an optional
 * included layout to the superclass, keeps the root here, then marks itself dirty.
 * executeBindings() only resets the flags, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.clap.nc.R;

public class FragmentFavoritesBinding extends ToolbarRecyclerBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Values are indexes into the array mapBindings() returns; index 0 is left for the tagged
        // root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.no_favorites_view, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_favorite_toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.list_favorites, 3);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // runtime
    public long mDirtyFlags = -1L;

    public FragmentFavoritesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 is the array length, one more than the highest index 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public FragmentFavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Index 1 is an included layout, wrapped by MessageWithLogoBinding.bind() only when found,
        // otherwise null goes to the superclass; localFieldCount 0 reserves no observer slots.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.Toolbar) objArr[2], (androidx.recyclerview.widget.RecyclerView) objArr[3], objArr[1] != null ? MessageWithLogoBinding.bind((View) objArr[1]) : null);
        this.rootLayout = (android.widget.RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 serves only as a nonzero marker, so hasPendingBindings() is true until
            // executeBindings() resets it to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        // Always false, because no observable was registered with localFieldCount 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id is rejected.
        return false;
    }
}
