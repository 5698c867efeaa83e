/*
 * Binds a layout whose root is a ConstraintLayout and that holds one FrameLayout, with no
 * variables and no observed fields. The constructor passes the FrameLayout from slot 1 to the
 * superclass, keeps slot 0 as container, and invalidates. executeBindings() binds no data; it only
 * clears mDirtyFlags, which is what hasPendingBindings() reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The type Container view binding.
 */
public class ContainerViewBinding extends FrameBinding {

    /**
     * Null because no nested layouts are included.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Starts with every bit set, so the binding counts as dirty until executeBindings() first clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The FrameLayout id maps to slot 1; slot 0 is the root container.
        sViewsWithIds.put(tv.clap.nc.R.id.container, 1);
    }

    /**
     * Instantiates a new Container view binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ContainerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 for the root container and index 1 for the id mapped in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ContainerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields are declared, which is why onFieldChange() returns false for
        // any input.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so the first pass clears it and
        // hasPendingBindings() turns false.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the pass's only effect; there is no view data to write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }
}
