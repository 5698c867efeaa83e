/*
 * Concrete data binding for a layout whose RelativeLayout root holds a floating action button and
 * a view bound as ContainerBinding2. The short constructor maps the root's views into a three-slot
 * array, and the long constructor casts the slots into fields: slot 0 is the root, slot 1 the
 * ContainerBinding2 view, slot 2 the button. The layout declares no variables, so executeBindings
 * only clears dirtyFlags and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tv.clap.nc.R;

public class ChooseHoursFabBinding extends AbstractFabBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Places the button in slot 2. The array size of 3 passed in the short constructor must
        // exceed every slot used.
        viewsWithIds.put(R.id.fragment_choose_hours_fab, 2);
    }

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final ContainerBinding2 fabBinding;

    public ChooseHoursFabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public ChooseHoursFabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FloatingActionButton) bindings[2]);
        // bind is called only when slot 1 holds a view; otherwise fabBinding stays null.
        this.fabBinding = bindings[1] != null ? ContainerBinding2.bind((View) bindings[1]) : null;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag left on the root view; setRootTag then attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules a rebind, whose executeBindings returns the flags
        // to 0.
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
