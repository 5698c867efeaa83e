/*
 * Binds a RelativeLayout root that holds a progress frame, a progress bar and up to two included
 * layouts bound with plain view bindings. mapBindings fills a five-slot array. Slots 3 and 4 go to
 * the base as the frame and the bar, and slot 1 is bound as a RelativeRootBinding for the base.
 * Slot 2 is bound as a ContainerBinding2 here, and slot 0 is kept as rootLayout. No variables or
 * observables exist, so the remaining methods only manage dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.clap.nc.R;

public class ProgressBlockBinding extends ProgressBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ContainerBinding2 includedBinding2;
    // dirty flag
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // progress_Block fills slot 1, which becomes the root of the RelativeRootBinding;
        // container and progress fill slots 3 and 4, the frame and the bar.
        viewsWithIds.put(R.id.progress_Block, 1);
        viewsWithIds.put(R.id.container, 3);
        viewsWithIds.put(R.id.progress, 4);
    }

    public ProgressBlockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ProgressBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (ProgressBar) bindings[4]
                , bindings[1] != null ? RelativeRootBinding.bind((View) bindings[1]) : null
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is not listed in viewsWithIds, so includedBinding2 is null whenever mapBindings
        // leaves it empty.
        this.includedBinding2 = bindings[2] != null ? ContainerBinding2.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero keeps hasPendingBindings true until executeBindings clears it.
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
        return false;
    }
}
