package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The type Catchup home toolbar binding.
 */
public class CatchupHomeToolbarBinding extends ToolbarFrameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;

    @Nullable
    public final ContainerBinding2 includedToolbar;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending changes until executeBindings() runs for the first
     * time.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value 3 is the slot in the bindings array where the view with this id is placed,
        // matching the bindings[3] cast below.
        sViewsWithIds.put(tv.clap.nc.R.id.catchup_home_toolbar, 3);
    }

    /**
     * Instantiates a new Catchup home toolbar binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public CatchupHomeToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 must cover every index used below, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CatchupHomeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
        );

        this.frameContainer.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Slot 2 may be empty, in which case includedToolbar stays null, as its @Nullable
        // annotation allows.
        this.includedToolbar = bindings[2] != null ? ContainerBinding2.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
            Object object,
            int fieldId) {
        // The binding observes no fields, so no change notification ever marks it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // Sets a single dirty bit and then calls requestRebind(), which requests that the bindings be
            // executed again.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
