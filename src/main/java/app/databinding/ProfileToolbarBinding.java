/*
 * Concrete data binding for a profile screen. Its RelativeLayout root holds a toolbar, a progress
 * bar and a FrameLayout container from FrameToolbarBinding, plus an included view bound as
 * ContainerBinding2. mapBindings fills a five-slot array: slot 0 is the root, slot 1 the include,
 * and slots 2 to 4 the ids in viewsWithIds. No variables are declared, so executeBindings only
 * clears dirtyFlags and setVariable returns false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.clap.nc.R;

public class ProfileToolbarBinding extends FrameToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers here must stay below the array size of 5 passed to mapBindings.
        viewsWithIds.put(R.id.profile_toolbar, 2);
        viewsWithIds.put(R.id.profile_progress_bar, 3);
        viewsWithIds.put(R.id.container, 4);
    }

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final ContainerBinding2 profileToolbarBinding;

    public ProfileToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ProfileToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order, container first, which walks the slots as 4, 3, 2.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[4],
                (ProgressBar) bindings[3],
                (Toolbar) bindings[2]);
        // bind is skipped when slot 1 is empty, leaving profileToolbarBinding null.
        this.profileToolbarBinding = bindings[1] != null ? ContainerBinding2.bind((View) bindings[1]) : null;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules a rebind.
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
