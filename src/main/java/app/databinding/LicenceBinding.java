/*
 * Concrete data binding for a licence screen. It has a LinearLayout root holding the RecyclerView
 * from AbstractRecyclerBinding, plus a bindable LicenseViewModel. The short constructor maps the
 * root into a two-slot array: slot 0 is the root and slot 1 the list found through viewsWithIds.
 * setVariable routes the model id to setModel, which only stores the value. executeBindings never
 * reads the model and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import license.LicenseViewModel;
import tv.clap.nc.R;

public class LicenceBinding extends AbstractRecyclerBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Puts the list in slot 1, which the array size of 2 in the short constructor allows.
        viewsWithIds.put(R.id.my_licence_content, 1);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout licenceContent;

    public LicenceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public LicenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.licenceContent = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then attaches this binding to it.
        this.licenceContent.setTag(null);
        setRootTag(root);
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
            // Any non-zero value makes hasPendingBindings report true until executeBindings clears
            // the flags.
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable LicenseViewModel model) {
        // Assignment alone sets no dirty flag and requests no rebind.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false, telling the caller
        // the variable does not belong to this layout.
        if (tv.cybedex.tucano.BR.model == variableId) {
            // The cast throws ClassCastException if a value of another type is passed with the
            // model id.
            setModel((LicenseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
