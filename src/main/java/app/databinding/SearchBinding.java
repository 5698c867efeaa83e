/*
 * Concrete data binding for the search layout, which has no variables. mapBindings fills a
 * five-slot array, and slots 2 to 4 come from the id table and go to the progress-and-toolbar
 * base. Slot 1 has no id entry and is wrapped in a nested ContainerBinding2 only when present. A
 * rebind just resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.clap.nc.R;

public class SearchBinding extends ProgressToolbarBinding {

    @SuppressWarnings("unused")
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is deliberately absent from this table, and slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_toolbar, 2);
        sViewsWithIds.put(R.id.search_content, 3);
        sViewsWithIds.put(R.id.search_progress_bar, 4);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    public final ContainerBinding2 toolbarBinding;

    public SearchBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The base receives the content frame (slot 3), then the progress bar (slot 4), then the
        // toolbar (slot 2).
        super(component, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // If mapBindings left slot 1 empty, toolbarBinding stays null, which matches its @Nullable
        // annotation.
        this.toolbarBinding = (bindings[1] != null) ? ContainerBinding2.bind((View) bindings[1]) : null;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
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
