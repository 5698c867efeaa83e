/*
 * Concrete data binding for a recommendations screen. It holds a RelativeLayout root, the
 * FrameLayout container and Toolbar from AbstractToolbarFrameBinding, and an included view bound
 * as ContainerBinding2. The short constructor maps the root into a four-slot array: slot 0 is the
 * root, slot 1 the include, and slots 2 and 3 come from viewsWithIds. With no variables,
 * setVariable returns false for any id and executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.clap.nc.R;

public class RecommendationsBinding2 extends AbstractToolbarFrameBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_recommendations_toolbar, 2);
        viewsWithIds.put(R.id.activity_recommendations_container, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout containerLayout;
    public final ContainerBinding2 toolbarBinding;

    public RecommendationsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public RecommendationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container in slot 3 comes before the toolbar in slot 2 to match the superclass
        // parameter order.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[3],
                (Toolbar) bindings[2]);
        // bind runs only when slot 1 holds a view, so toolbarBinding may be null.
        this.toolbarBinding = bindings[1] != null ? ContainerBinding2.bind((View) bindings[1]) : null;
        this.containerLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag attaches this binding.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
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
