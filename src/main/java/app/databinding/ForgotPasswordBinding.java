/*
 * Data-binding implementation of the password-reset layout. The static tables tell mapBindings
 * which view ids go into which slot of a five-element array, and the constructor casts those slots
 * into the base class fields. One dirty-flag word tracks whether a rebind is pending. Setting the
 * presenter only stores it, and no expression reads it, so executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resetpassword.ForgotPasswordPresenter;
import tv.clap.nc.R;

public class ForgotPasswordBinding extends AbstractForgotPasswordBinding {

    /**
     * No included layouts exist, so null is passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // These slot numbers must match the array indices cast in the constructor; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_forgot_password_close, 1);
        sViewsWithIds.put(R.id.et_email_container, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }

    // views
    @NonNull
    public final LinearLayout          rootLayout;

    // variables
    public long mDirtyFlags = -1;

    public ForgotPasswordBinding(DataBindingComponent _bindingComponent, View root) {
        // mapBindings returns 5 slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ForgotPasswordBinding(
            DataBindingComponent _bindingComponent,
            View root,
            Object[] _bindings) {

        // localFieldCount 0 means no observable fields are registered, which is why onFieldChange
        // always returns false.
        super(
                _bindingComponent,
                root,
                0,
                (AppCompatButton)_bindings[4],
                (TextInputEditText)_bindings[3],
                (TextInputLayout)_bindings[2],
                (ImageView)_bindings[1]
        );

        this.rootLayout = (LinearLayout)_bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x2 and requests a rebind, so
        // hasPendingBindings stays true until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordPresenter viewModel) {
        this.viewModel = viewModel;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((ForgotPasswordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
