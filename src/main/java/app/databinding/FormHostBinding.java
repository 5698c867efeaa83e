/*
 * Concrete data binding for a scrolling form host layout with no variables. mapBindings fills a
 * five-slot array using the id table. The second constructor passes the scroll view, the host
 * layout, a nested binding for the progress block and the toolbar to the base, then tags the root
 * with this binding. A rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.clap.nc.R;

public class FormHostBinding extends ScrollToolbarBinding {

    @SuppressWarnings("unused")
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_Block, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.form_scroll_view, 3);
        sViewsWithIds.put(R.id.host, 4);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FormHostBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    public FormHostBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 (progress_Block) is wrapped with RelativeRootBinding.bind only when the view was
        // found. If it is absent, the base receives null instead of an exception.
        super(component, root, 0
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (bindings[1] != null) ? RelativeRootBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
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
