/*
 * Binds a code-entry screen and shows the view model's email text in one label. Setting the view
 * model marks a dirty bit and schedules a rebind. executeBindings then reads the email
 * ObservableField, registers it as observable slot 0 and writes its value into labelTwo. When that
 * field later changes, onFieldChange routes slot 0 to onChangeViewModelCode, which sets another
 * bit so the next rebind rewrites the label. In dirtyFlags, value 1 marks a field change, 2 a new
 * view model and 4 invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profiles.AccountValidationViewModel;

import tv.clap.nc.R;

public class ValidateCodeBinding extends ValidateCodeBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout2;
    // dirty flag
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this table: it is the label executeBindings writes, found by
        // mapBindings through its binding tag, which is why the constructor clears that tag.
        viewsWithIds.put(R.id.page_title, 2);
        viewsWithIds.put(R.id.constraint_layout_edit_text, 3);
        viewsWithIds.put(R.id.validate_code_figure_1, 4);
        viewsWithIds.put(R.id.validate_code_figure_2, 5);
        viewsWithIds.put(R.id.validate_code_figure_3, 6);
        viewsWithIds.put(R.id.validate_code_figure_4, 7);
        viewsWithIds.put(R.id.validate_code_figure_5, 8);
        viewsWithIds.put(R.id.validate_code_figure_6, 9);
        viewsWithIds.put(R.id.page_not_receive_label, 10);
        viewsWithIds.put(R.id.page_resend_button, 11);
        viewsWithIds.put(R.id.page_placeholder, 12);
        viewsWithIds.put(R.id.page_continue_button, 13);
    }

    public ValidateCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    public ValidateCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot used by updateRegistration(0,
        // ...). The base parameters do not follow slot order. rootLayout is slot 3
        // (constraint_layout_edit_text), labelOne slot 13 (page_continue_button), labelTwo slot 1,
        // labelThree slot 10 (page_not_receive_label), labelFour slot 12 (page_placeholder),
        // labelFive slot 11 (page_resend_button) and labelSix slot 2 (page_title). codeDigitOne to
        // codeDigitSix are slots 4 to 9.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[2]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[9]
        );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // labelTwo's layout tag is cleared like the root's, since it is the one view this binding
        // writes to.
        this.labelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered, so any other id returns false and triggers no
                // rebind.
                return onChangeViewModelCode((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountValidationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Ors in 2 instead of assigning, so a field change already pending is kept alongside
            // the new view model.
            dirtyFlags |= 2;
        }
        // Notifies this binding's property listeners with id 3 before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeViewModelCode(ObservableField viewModelCode2, int fieldId) {
        switch (fieldId) {
            // 0: change of the whole observed value
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                // Returning true tells the base class the change matters, which leads it to
                // request a rebind; any other fieldId returns false and is ignored.
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the view
            // update sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelEmailField = null;
        ObservableField viewModelEmailField2 = null;
        AccountValidationViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so a field change (1), a new view model (2) or
        // invalidateAll (4) each refetch the field; after setViewModel alone the copy is 2, and 2
        // & 7 = 2 passes.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelEmailField2 = viewModel.getEmailField();
            }
            // Called even with null, so switching to a null view model, or to one whose field is
            // null, drops the old registration.
            updateRegistration(0, viewModelEmailField2);

            if (viewModelEmailField2 != null) {
                // The field's value must be a String or the cast throws; with no view model or no
                // field it stays null, and the label is set from null.
                viewModelEmailField = (String) viewModelEmailField2.get();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // Guarded by the same mask, so the label is written whenever the field was re-read.
            TextViewBindingAdapter.setText(this.labelTwo, viewModelEmailField);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted, with the value cast to AccountValidationViewModel;
        // any other id returns false and changes nothing.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((AccountValidationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
