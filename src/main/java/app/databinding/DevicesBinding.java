/*
 * Binds a screen made of a LinearLayout root holding a Toolbar and a RecyclerView, plus one
 * view-model variable. mapBindings fills a three-slot array: slots 1 and 2 go to the base class as
 * toolbar and devicesList, and slot 0 is kept as contentLayout. setVariable routes the view-model
 * id to setViewModel, which only stores the reference. executeBindings clears dirtyFlags and
 * writes nothing to the views, so the view model is held for callers rather than bound.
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

import app.devices.DevicesViewModel;

import tv.clap.nc.R;

public class DevicesBinding extends DevicesBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    public final LinearLayout contentLayout;

    // dirty flag
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the three-argument constructor: slot 1 is the
        // Toolbar and slot 2 is the RecyclerView.
        viewsWithIds.put(R.id.fragment_my_devices_toolbar, 1);
        viewsWithIds.put(R.id.my_devices_content, 2);
    }


    public DevicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public DevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (RecyclerView) bindings[2]
        );

        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero marks the binding as pending until executeBindings sets it to 0.
            dirtyFlags = 2;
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
    public void setViewModel(@Nullable DevicesViewModel viewModel) {
        // No dirty bit is set and no rebind is requested here, so storing a new view model changes
        // nothing on screen.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the view-model id, after casting the value, and a value of another
        // type throws ClassCastException; any other id leaves the binding unchanged and returns
        // false.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((DevicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
