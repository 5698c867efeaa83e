/*
 * Binds a layout whose root is a LinearLayout holding one FrameLayout, with no variables or
 * observable fields. The constructor that takes a root view walks the tree with mapBindings into a
 * two-slot array. It hands the FrameLayout to the base class, keeps the LinearLayout, and marks
 * the binding dirty. After that, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear dirtyFlags, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.clap.nc.R;

public class ContainerBinding extends FrameContainerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    public final LinearLayout container;
    // dirty flag
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Slot 1 of the mapped array receives the view with R.id.container; slot 0 is the
        // LinearLayout kept in the container field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 1);
    }

    public ContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        // Clears the tag the layout left on this view, then setRootTag stores this binding on the
        // root so it can be found from the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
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
        // Nothing is registered (local field count 0), so there is nothing to react to, and false
        // means no rebind.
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
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
}
