package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import c0.f_2;
import c0.p_2;

/**
 * The type Container view binding.
 */
public class ContainerViewBinding extends FrameBinding {

    @Nullable
    public static final p_2.i_2 sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Starts with every bit set, so the binding counts as dirty until k() first clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is where this view lands in the bindings array and must match the bindings[1]
        // cast below.
        sViewsWithIds.put(tv.clap.nc.R.id.container, 1);
    }

    /**
     * Instantiates a new Container view binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ContainerViewBinding(@NonNull f_2 bindingComponent, @NonNull View root) {
        // The array size 2 covers indexes 0 and 1; adding a tagged view needs a larger count.
        this(bindingComponent, root, p_2.A(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ContainerViewBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        J(root);
        x();
    }

    @Override
    public boolean B(int localFieldId,
            Object object,
            int fieldId) {
        // There are no observed fields, so this never reports a change.
        return false;
    }

    @Override
    public void k() {
        // There are no expressions to evaluate, so executing the bindings only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean v() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void x() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        F();
    }
}
