/*
 * Binds a layout with a LinearLayout root, a toolbar and a RecyclerView grid, and has no bindable
 * variables. The first constructor has the data binding library's mapBindings fill a three-slot
 * array, using the static id table to place each view. It then hands that array to the second
 * constructor, which passes the typed views to the superclass. The dirty flag only records whether
 * a rebind is pending: invalidateAll sets it and schedules a rebind, executeBindings clears it
 * without writing any view, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public class CatchupBinding extends ActivityLinearToolbarBindingBase{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public CatchupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds));
    }
    public CatchupBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
        super(bindingComponent, root,0,(LinearLayout)bindings[0],(Toolbar)bindings[1],(RecyclerView)bindings[2]
        );
        this.mDirtyFlags = -1;
        this.layout.setTag((Object)null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor: index 1 becomes the Toolbar,
        // index 2 the RecyclerView, and index 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.fragment_catchup_toolbar, 1);
        sViewsWithIds.put(R.id.grid_catchup, 2);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
