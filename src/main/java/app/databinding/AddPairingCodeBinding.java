/*
 * Concrete data binding for the add-pairing layout. The layout has no variables, so its only work
 * is to locate views once and track a single dirty flag. The first constructor asks mapBindings to
 * walk the root and fill a seven-slot array using the id table below. The second constructor casts
 * those slots into the superclass view fields and the root layout. A rebind just clears the flag,
 * because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.clap.nc.R;

public class AddPairingCodeBinding extends AddPairingDeviceBinding {

    @SuppressWarnings("unused")
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root layout, so the size passed to mapBindings (7) must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.et_code_container, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    /**
     * Starts at -1, so a binding is already pending before invalidateAll runs. After that, 1 means
     * dirty and 0 means bound.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public AddPairingCodeBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    public AddPairingCodeBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 6 (R.id.button)
        // becomes primaryButton and slot 3 (R.id.description) becomes descriptionText.
        super(component, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
