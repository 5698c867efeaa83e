/*
 * Data binding for the offers screen layout. mapBindings fills five slots, with the root at 0 and
 * the mapped ids at 1 to 4. The constructor binds slot 1 as an optional MessageWithLogoBinding and
 * casts the rest into the base fields. With no variables and no observables, the dirty flag only
 * tracks the initial invalidate, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public class OffersBinding extends AbstractOffersBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers must match the indices read in the constructor: toolbar 2, list 3, skip 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_offers_result_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.offers_recyclerview, 3);
        sViewsWithIds.put(R.id.skip, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // variables
    public long mDirtyFlags = -1;

    public OffersBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OffersBinding(DataBindingComponent _bindingComponent, View root, Object[] _bindings) {
        // Slot 1 may be null when the no-offers view is missing; noOffersBinding is then null
        // rather than the bind call throwing.
        super(_bindingComponent,
                root,
                0,
                _bindings[1] != null ? MessageWithLogoBinding.bind((View) _bindings[1]) : null,
                (RecyclerView) _bindings[3],
                (AppCompatTextView) _bindings[4],
                (Toolbar)_bindings[2]
        );

        this.rootLayout = (ConstraintLayout)_bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x1, so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
