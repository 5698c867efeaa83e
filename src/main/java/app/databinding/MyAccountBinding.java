/*
 * Binds a PersonalDataPresenter's observable fields to the views of an account screen and keeps
 * them in step as those fields change. The constructors map the layout's views into a 44-slot
 * array, hand them to the base class, clear their binding tags and call invalidateAll, which
 * schedules the first pass. Each presenter field reports changes through onFieldChange, which sets
 * that field's bit in mDirtyFlags under a lock. executeBindings then takes and clears the bits,
 * reads only the fields whose bits are set, and writes only the views that depend on them.
 * setViewModel sets a bit that forces every field to be read again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.myaccount.personaldata.PersonalDataPresenter;
import tv.clap.nc.R;

/**
 * Binding for the account screen. Each watched presenter field has its own dirty bit. A field with
 * local id n sets bit 1 << n, for ids 0 to 14; the house number, id 15, sets bit 17 (131072). Bit 15
 * (32768) marks a new view model and bit 16 (65536) marks a full invalidation.
 */
public class MyAccountBinding extends ProfileDetailsBaseBinding {
    /**
     * Passed to mapBindings as the included-layout table; null means no included layouts are
     * mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 20 to 43 of the objects array that mapBindings fills. Slots 0 to 19
     * hold the root and the views that carry binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 65536 before any pass runs. Every read and write happens inside synchronized (this), because
     * change callbacks and the binding pass can run on different threads.
     */
    public long mDirtyFlags = -1L;
    /**
     * Only ever written to 0, by invalidateAll and executeBindings. hasPendingBindings still
     * checks it, so its starting value of -1 counts as pending until one of those two runs.
     */
    public long mDirtyFlags_1 = -1L;
    /**
     * The root LinearLayout taken from slot 0.
     */
    public final LinearLayout mBoundView0;

    static {
        // Each key is a layout id and each value is the slot mapBindings stores that view in. The
        // constructor reads these slots by number, so renumbering an entry here means changing the
        // matching objects index there too.
        sViewsWithIds.put(R.id.fragment_my_account_toolbar, 20);
        sViewsWithIds.put(R.id.fragment_my_account_header, 21);
        sViewsWithIds.put(R.id.fragment_my_account_imageview, 22);
        sViewsWithIds.put(R.id.home_sub_fragment_type_container, 23);
        sViewsWithIds.put(R.id.fragment_my_account_email_edittext_container, 24);
        sViewsWithIds.put(R.id.fragment_my_account_password_button, 25);
        sViewsWithIds.put(R.id.fragment_my_account_parental_control_button, 26);
        sViewsWithIds.put(R.id.fragment_my_account_firstname_edittext_container, 27);
        sViewsWithIds.put(R.id.fragment_my_account_lastname_edittext_container, 28);
        sViewsWithIds.put(R.id.fragment_my_account_birthdate_edittext_container, 29);
        sViewsWithIds.put(R.id.fragment_my_account_phone_edittext_container, 30);
        sViewsWithIds.put(R.id.fragment_my_account_address_line_1_error_textview, 31);
        sViewsWithIds.put(R.id.fragment_my_account_address_line_2_edittext_container, 32);
        sViewsWithIds.put(R.id.fragment_my_account_address_line_3_edittext_container, 33);
        sViewsWithIds.put(R.id.fragment_my_account_city_edittext_container, 34);
        sViewsWithIds.put(R.id.fragment_my_account_zipcode_edittext_container, 35);
        sViewsWithIds.put(R.id.fragment_my_account_country_error_textview, 36);
        sViewsWithIds.put(R.id.sso_social_section, 37);
        sViewsWithIds.put(R.id.title, 38);
        sViewsWithIds.put(R.id.linked_accounts_rv, 39);
        sViewsWithIds.put(R.id.ll_personal_data_container, 40);
        sViewsWithIds.put(R.id.recycler_v_personal_data, 41);
        sViewsWithIds.put(R.id.fragment_my_account_log_out_button, 42);
        sViewsWithIds.put(R.id.fragment_my_account_save_changes, 43);
    }

    /**
     * Asks mapBindings to fill an array of 44 slots, 0 to 43, which covers the highest slot in
     * sViewsWithIds.
     */
    public MyAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * The order is needed: the base constructor stores the views, their tags are then cleared, the
     * root is tagged, and invalidateAll runs last, so the first pass finds every view field
     * already set.
     */
    public MyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 16 is the number of observed local fields, ids 0 to 15, matching the cases in
        // onFieldChange. Each objects index must be the slot of the view the parameter expects.
        super(bindingComponent, root, 16, null, (TextInputEditText) objects[9], (AppCompatEditText) objects[12],
                (TextView) objects[31], (AppCompatEditText) objects[11], (TextInputEditText) objects[13],
                (TextInputLayout) objects[32], (TextInputEditText) objects[14], (TextInputLayout) objects[33],
                (AppCompatCheckBox) objects[19], (TextInputEditText) objects[8], (TextInputLayout) objects[29],
                (TextInputEditText) objects[15], (TextInputLayout) objects[34], (TextView) objects[36],
                (Spinner) objects[17], (TextInputEditText) objects[4], (TextInputLayout) objects[24],
                (TextInputEditText) objects[6], (TextInputLayout) objects[27], (LinearLayout) objects[21],
                (ImageView) objects[22], (Spinner) objects[10], (TextInputEditText) objects[7],
                (TextInputLayout) objects[28], (View) objects[42], (AppCompatButton) objects[26],
                (AppCompatButton) objects[25], (TextInputLayout) objects[30], (AppCompatButton) objects[43],
                (AppCompatEditText) objects[18], (TextView) objects[1], (Spinner) objects[5],
                (Toolbar) objects[20], (TextInputEditText) objects[16], (TextInputLayout) objects[35],
                (LinearLayout) objects[23], (ImageView) objects[2], (AppCompatTextView) objects[3],
                (RecyclerView) objects[39], null, null, null, (LinearLayout) objects[40], null, null,
                (RecyclerView) objects[41], (LinearLayout) objects[37], null, (TextView) objects[38]);
        // Clears the binding tag that mapBindings used to find this view, which leaves the view's
        // tag free for other code. The lines below do the same for each remaining bound view.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.termsCheck.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        this.countrySpinner.setTag(null);
        this.stateInput.setTag(null);
        this.birthdateInput.setTag(null);
        this.languageSpinner.setTag(null);
        this.bioInput.setTag(null);
        this.noteInput.setTag(null);
        this.hintText.setTag(null);
        this.genderSpinner.setTag(null);
        this.codeInput.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        // Looked up by id on the root instead of taken from the objects array, so this view has no
        // slot and no tag to clear.
        this.numberInput = root.findViewById(R.id.fragment_my_account_address_line_1_number_edittext);
        // Slot 0 always holds the layout root.
        this.mBoundView0 = (LinearLayout) objects[0];
        this.mBoundView0.setTag(null);
        // Tags the root with this binding, so the binding can be looked up again later from that
        // view.
        setRootTag(root);
        // Sets the invalidation bit and requests a pass, so every field is read and every view is
        // written once before any change arrives.
        invalidateAll();
    }

    /**
     * Runs in three steps: takes and clears the dirty bits under the lock, computes new values
     * only for groups whose mask matches, and then writes to views only for those same masks. The
     * view model bit (32768) and the invalidation bit (65536) are part of every mask, so either
     * one refreshes all groups.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing the bits in one locked step means a change that arrives
        // during the pass sets its bit again and is handled on a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Read once into a local, so a setViewModel call made during the pass cannot mix fields
        // from two presenters.
        PersonalDataPresenter viewModel = this.viewModel;
        ObservableField observableField;
        int emailInputTint;
        int emailInputTextColor;
        int passwordInputTint;
        int passwordInputTextColor;
        int confirmPasswordInputTint;
        int confirmPasswordInputTextColor;
        int phoneInputTint;
        int phoneInputTextColor;
        int addressInputTint;
        int addressInputTextColor;
        int cityInputTint;
        int cityInputTextColor;
        int zipInputTint;
        int zipInputTextColor;
        int birthdateInputTint;
        int birthdateInputTextColor;
        int bioInputTint;
        int bioInputTextColor;
        int noteInputTint;
        int noteInputTextColor;
        int codeInputTint;
        int codeInputTextColor;
        boolean editable;
        boolean termsChecked;
        String codeText;
        String bioText;
        String birthdateText;
        String fullNameText;
        String noteText;
        String zipText;
        String addressText;
        String emailText;
        String confirmPasswordText;
        String cityText;
        String phoneText;
        String stateText;
        String passwordText;
        // Initialised here because the number block further down has no else branch to assign it.
        String numberText = null;
        String statusText;
        Drawable statusDrawable;
        // 262143 is bits 0 to 17 set. If no field, view-model or invalidation bit is dirty, every
        // value stays at its default and nothing is read from the presenter.
        if ((dirtyFlags & 262143L) != 0) {
            // 98305 is 98304 (view model plus invalidation) plus 1, the bit for local id 0.
            // updateRegistration attaches this binding's listener to the current field; when the
            // field is null, it only removes any earlier listener for that id.
            if ((dirtyFlags & 98305L) != 0) {
                observableField = viewModel != null ? viewModel.zip : null;
                updateRegistration(0, observableField);
                codeText = observableField != null ? (String) observableField.get() : null;
            } else {
                codeText = null;
            }
            // 98322 is 98304 + 2 + 16, local ids 1 and 4. Example: when only lastName changes,
            // onChangeViewModelBio sets bit 2, and 2 & 98322 is nonzero, so both names are read
            // again and the full name is rebuilt.
            if ((dirtyFlags & 98322L) != 0) {
                observableField = viewModel != null ? viewModel.lastName : null;
                // firstName is registered under id 4 and lastName under id 1. Either change
                // rebuilds the joined text because both ids are in this mask.
                ObservableField birthdateField = viewModel != null ? viewModel.firstName : null;
                updateRegistration(1, observableField);
                updateRegistration(4, birthdateField);
                bioText = observableField != null ? (String) observableField.get() : null;
                birthdateText = birthdateField != null ? (String) birthdateField.get() : null;
                // Joining strings turns a null into the text "null". For example, firstName "Ana"
                // and lastName "Ruiz" give "Ana Ruiz", while a null firstName gives "null Ruiz".
                String str = birthdateText + " ";
                fullNameText = str + bioText;
            } else {
                bioText = null;
                birthdateText = null;
                fullNameText = null;
            }
            // 98308 adds bit 4 (local id 2). The presenter's state field feeds noteText, which
            // ends up in noteInput.
            if ((dirtyFlags & 98308L) != 0) {
                observableField = viewModel != null ? viewModel.state : null;
                updateRegistration(2, observableField);
                noteText = observableField != null ? (String) observableField.get() : null;
            } else {
                noteText = null;
            }
            // 98312 adds bit 8 (local id 3). The city field feeds zipText, which is written to
            // zipInput.
            if ((dirtyFlags & 98312L) != 0) {
                observableField = viewModel != null ? viewModel.city : null;
                updateRegistration(3, observableField);
                zipText = observableField != null ? (String) observableField.get() : null;
            } else {
                zipText = null;
            }
            // 98336 adds bit 32 (local id 5). One flag drives enabled state, text color and tint
            // for every editable view.
            if ((dirtyFlags & 98336L) != 0) {
                observableField = viewModel != null ? viewModel.editable : null;
                updateRegistration(5, observableField);
                // safeUnbox turns a null Boolean into false, so a missing presenter or an empty
                // field is treated the same as not editable.
                editable = ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
                // The branch bits go into the local copy only. They can change only the mask tests
                // that come after this point in the same pass; mDirtyFlags itself is left alone.
                if ((dirtyFlags & 98336L) != 0) {
                    // Records which branch of the conditional bindings was taken
                    dirtyFlags |= editable ? 6148914691152543744L : -6148914691278503936L;
                }
                // Text colors follow one rule for every view: primary_1 when editable and
                // primary_3 otherwise. Tints are disabled_color when editable for most inputs, but
                // passwordInput, confirmInput and noteInput reverse this, taking primary_3 when
                // editable.
                emailInputTint = getColorFromResource(this.emailInput, editable ? R.color.disabled_color : R.color.primary_3_color);
                emailInputTextColor = getColorFromResource(this.emailInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                passwordInputTint = getColorFromResource(this.passwordInput, editable ? R.color.primary_3_color : R.color.disabled_color);
                passwordInputTextColor = getColorFromResource(this.passwordInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                confirmPasswordInputTint = getColorFromResource(this.confirmInput, editable ? R.color.primary_3_color : R.color.disabled_color);
                confirmPasswordInputTextColor = getColorFromResource(this.confirmInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                phoneInputTint = getColorFromResource(this.phoneInput, editable ? R.color.disabled_color : R.color.primary_3_color);
                phoneInputTextColor = getColorFromResource(this.phoneInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                addressInputTint = getColorFromResource(this.addressInput, editable ? R.color.disabled_color : R.color.primary_3_color);
                addressInputTextColor = getColorFromResource(this.addressInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                cityInputTint = getColorFromResource(this.cityInput, editable ? R.color.disabled_color : R.color.primary_3_color);
                cityInputTextColor = getColorFromResource(this.cityInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                zipInputTint = getColorFromResource(this.zipInput, editable ? R.color.disabled_color : R.color.primary_3_color);
                zipInputTextColor = getColorFromResource(this.zipInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                birthdateInputTint = getColorFromResource(this.birthdateInput, editable ? R.color.disabled_color : R.color.primary_3_color);
                birthdateInputTextColor = getColorFromResource(this.birthdateInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                bioInputTint = getColorFromResource(this.bioInput, editable ? R.color.disabled_color : R.color.primary_3_color);
                bioInputTextColor = getColorFromResource(this.bioInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                noteInputTint = getColorFromResource(this.noteInput, editable ? R.color.primary_3_color : R.color.disabled_color);
                noteInputTextColor = getColorFromResource(this.noteInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
                codeInputTint = getColorFromResource(this.codeInput, editable ? R.color.disabled_color : R.color.primary_3_color);
                codeInputTextColor = getColorFromResource(this.codeInput, editable ? R.color.primary_1_color : R.color.primary_3_color);
            } else {
                // These zeros are never applied, because the view-writing block for this group
                // uses the same 98336 mask and is skipped in this case.
                editable = false;
                emailInputTint = 0;
                emailInputTextColor = 0;
                passwordInputTint = 0;
                passwordInputTextColor = 0;
                confirmPasswordInputTint = 0;
                confirmPasswordInputTextColor = 0;
                phoneInputTint = 0;
                phoneInputTextColor = 0;
                addressInputTint = 0;
                addressInputTextColor = 0;
                cityInputTint = 0;
                cityInputTextColor = 0;
                zipInputTint = 0;
                zipInputTextColor = 0;
                birthdateInputTint = 0;
                birthdateInputTextColor = 0;
                bioInputTint = 0;
                bioInputTextColor = 0;
                noteInputTint = 0;
                noteInputTextColor = 0;
                codeInputTint = 0;
                codeInputTextColor = 0;
            }
            // 98368 adds bit 64 (local id 6). thirdStreet is shown in addressInput.
            if ((dirtyFlags & 98368L) != 0) {
                observableField = viewModel != null ? viewModel.thirdStreet : null;
                updateRegistration(6, observableField);
                addressText = observableField != null ? (String) observableField.get() : null;
            } else {
                addressText = null;
            }
            // 98432 adds bit 128 (local id 7). The presenter's phone field feeds emailText, which
            // is written to emailInput.
            if ((dirtyFlags & 98432L) != 0) {
                observableField = viewModel != null ? viewModel.phone : null;
                updateRegistration(7, observableField);
                emailText = observableField != null ? (String) observableField.get() : null;
            } else {
                emailText = null;
            }
            // 98560 adds bit 256 (local id 8).
            if ((dirtyFlags & 98560L) != 0) {
                observableField = viewModel != null ? viewModel.confirmPassword : null;
                updateRegistration(8, observableField);
                confirmPasswordText = observableField != null ? (String) observableField.get() : null;
            } else {
                confirmPasswordText = null;
            }
            // 98816 adds bit 512 (local id 9). birthDate feeds cityText, which is written to
            // cityInput.
            if ((dirtyFlags & 98816L) != 0) {
                observableField = viewModel != null ? viewModel.birthDate : null;
                updateRegistration(9, observableField);
                cityText = observableField != null ? (String) observableField.get() : null;
            } else {
                cityText = null;
            }
            // 99328 adds bit 1024 (local id 10). A null value is unboxed to unchecked.
            if ((dirtyFlags & 99328L) != 0) {
                observableField = viewModel != null ? viewModel.termsChecked : null;
                updateRegistration(10, observableField);
                termsChecked = ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
            } else {
                termsChecked = false;
            }
            // 100352 adds bit 2048 (local id 11). secondStreet feeds phoneText, which is written
            // to phoneInput.
            if ((dirtyFlags & 100352L) != 0) {
                observableField = viewModel != null ? viewModel.secondStreet : null;
                updateRegistration(11, observableField);
                phoneText = observableField != null ? (String) observableField.get() : null;
            } else {
                phoneText = null;
            }
            // 102400 adds bit 4096 (local id 12). A single boolean picks both the label string and
            // the icon.
            if ((dirtyFlags & 102400L) != 0) {
                observableField = viewModel != null ? viewModel.suspended : null;
                updateRegistration(12, observableField);
                boolean suspended = ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
                if ((dirtyFlags & 102400L) != 0) {
                    // Both constants set bits only above bit 17, and no mask tested later includes
                    // those bits, so this does not change which blocks run.
                    dirtyFlags |= suspended ? 83886080L : 41943040L;
                }
                // Resolved through the label view's own resources, so the string matches that
                // view's configuration.
                statusText = this.labelText.getResources().getString(suspended ? R.string.suspended : R.string.active);
                // AppCompatResources loads the icon through the image view's context, which also
                // handles vector drawables on older platform versions.
                statusDrawable = suspended ? AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_suspended_account) : AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_active_account);
            } else {
                statusDrawable = null;
                statusText = null;
            }
            // 106496 adds bit 8192 (local id 13). The presenter's email field is shown in
            // stateInput.
            if ((dirtyFlags & 106496L) != 0) {
                observableField = viewModel != null ? viewModel.email : null;
                updateRegistration(13, observableField);
                stateText = observableField != null ? (String) observableField.get() : null;
            } else {
                stateText = null;
            }
            // 114688 adds bit 16384 (local id 14). The street field is shown in passwordInput.
            if ((dirtyFlags & 114688L) != 0) {
                observableField = viewModel != null ? viewModel.street : null;
                updateRegistration(14, observableField);
                passwordText = observableField != null ? (String) observableField.get() : null;
            } else {
                passwordText = null;
            }
            // 229376 = 98304 + 131072. Leaving edit mode also sets bit 17 (the editable branch's
            // flags above), so the box then shows the stored number again.
            if ((dirtyFlags & 229376L) != 0) {
                // Registered under local id 15, whose change callback sets bit 17 (131072), not
                // bit 15, because bit 15 is already used for the view model.
                observableField = viewModel != null ? viewModel.addressNumber : null;
                updateRegistration(15, observableField);
                numberText = observableField != null ? (String) observableField.get() : null;
            }
        } else {
            // No tracked bit is set. Every view-writing mask below lies within 262143, so none of
            // those blocks runs and these defaults are never written.
            editable = false;
            termsChecked = false;
            emailInputTint = 0;
            emailInputTextColor = 0;
            passwordInputTint = 0;
            passwordInputTextColor = 0;
            confirmPasswordInputTint = 0;
            confirmPasswordInputTextColor = 0;
            phoneInputTint = 0;
            phoneInputTextColor = 0;
            addressInputTint = 0;
            addressInputTextColor = 0;
            cityInputTint = 0;
            cityInputTextColor = 0;
            zipInputTint = 0;
            zipInputTextColor = 0;
            birthdateInputTint = 0;
            birthdateInputTextColor = 0;
            bioInputTint = 0;
            bioInputTextColor = 0;
            noteInputTint = 0;
            noteInputTextColor = 0;
            codeInputTint = 0;
            codeInputTextColor = 0;
            codeText = null;
            bioText = null;
            birthdateText = null;
            fullNameText = null;
            noteText = null;
            zipText = null;
            addressText = null;
            emailText = null;
            confirmPasswordText = null;
            cityText = null;
            phoneText = null;
            stateText = null;
            passwordText = null;
            statusText = null;
            statusDrawable = null;
        }
        // Uses the same mask as the block that computed the colors, so zero colors from the
        // skipped branch are never written.
        if ((dirtyFlags & 98336L) != 0) {
            // setBackgroundTintList exists only from API 21 onward, so older devices keep their
            // default underline tint but still get the enabled state and text color below.
            if (getBuildSdkInt() >= 21) {
                this.emailInput.setBackgroundTintList(Converters.convertColorToColorStateList(emailInputTint));
                this.passwordInput.setBackgroundTintList(Converters.convertColorToColorStateList(passwordInputTint));
                this.confirmInput.setBackgroundTintList(Converters.convertColorToColorStateList(confirmPasswordInputTint));
                this.phoneInput.setBackgroundTintList(Converters.convertColorToColorStateList(phoneInputTint));
                this.addressInput.setBackgroundTintList(Converters.convertColorToColorStateList(addressInputTint));
                this.cityInput.setBackgroundTintList(Converters.convertColorToColorStateList(cityInputTint));
                this.zipInput.setBackgroundTintList(Converters.convertColorToColorStateList(zipInputTint));
                this.birthdateInput.setBackgroundTintList(Converters.convertColorToColorStateList(birthdateInputTint));
                this.bioInput.setBackgroundTintList(Converters.convertColorToColorStateList(bioInputTint));
                this.noteInput.setBackgroundTintList(Converters.convertColorToColorStateList(noteInputTint));
                this.codeInput.setBackgroundTintList(Converters.convertColorToColorStateList(codeInputTint));
            }
            // termsCheck and the three spinners get only the enabled state. No text color or tint
            // is computed for them.
            this.emailInput.setEnabled(editable);
            this.emailInput.setTextColor(emailInputTextColor);
            this.passwordInput.setEnabled(editable);
            this.passwordInput.setTextColor(passwordInputTextColor);
            this.confirmInput.setEnabled(editable);
            this.confirmInput.setTextColor(confirmPasswordInputTextColor);
            this.phoneInput.setEnabled(editable);
            this.phoneInput.setTextColor(phoneInputTextColor);
            this.addressInput.setEnabled(editable);
            this.addressInput.setTextColor(addressInputTextColor);
            this.termsCheck.setEnabled(editable);
            this.cityInput.setEnabled(editable);
            this.cityInput.setTextColor(cityInputTextColor);
            this.zipInput.setEnabled(editable);
            this.zipInput.setTextColor(zipInputTextColor);
            this.countrySpinner.setEnabled(editable);
            this.birthdateInput.setEnabled(editable);
            this.birthdateInput.setTextColor(birthdateInputTextColor);
            this.languageSpinner.setEnabled(editable);
            this.bioInput.setEnabled(editable);
            this.bioInput.setTextColor(bioInputTextColor);
            this.noteInput.setEnabled(editable);
            this.noteInput.setTextColor(noteInputTextColor);
            this.genderSpinner.setEnabled(editable);
            this.codeInput.setEnabled(editable);
            this.codeInput.setTextColor(codeInputTextColor);
        }
        // Each write below repeats the mask of the block that produced its value, so a view is
        // written only when its source field, the view model or the invalidation bit changed.
        if ((dirtyFlags & 98432L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        if ((dirtyFlags & 114688L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
        // Runs when bit 17 is set, which the number field's change callback sets, or when the view
        // model or invalidation bit is set.
        if ((dirtyFlags & 229376L) != 0) {
            TextViewBindingAdapter.setText(this.numberInput, numberText);
        }
        if ((dirtyFlags & 98560L) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, confirmPasswordText);
        }
        if ((dirtyFlags & 100352L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
        if ((dirtyFlags & 98368L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, addressText);
        }
        // Goes through the binding adapter instead of calling setChecked directly.
        if ((dirtyFlags & 99328L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheck, termsChecked);
        }
        if ((dirtyFlags & 98816L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, cityText);
        }
        if ((dirtyFlags & 98312L) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, zipText);
        }
        if ((dirtyFlags & 106496L) != 0) {
            TextViewBindingAdapter.setText(this.stateInput, stateText);
        }
        // 98320 covers only bit 16 (firstName) and not bit 2, so a lastName change updates
        // bioInput and hintText but leaves birthdateInput as it was.
        if ((dirtyFlags & 98320L) != 0) {
            TextViewBindingAdapter.setText(this.birthdateInput, birthdateText);
        }
        // Uses lastName alone (bit 2). The joined name below uses both bit 2 and bit 16.
        if ((dirtyFlags & 98306L) != 0) {
            TextViewBindingAdapter.setText(this.bioInput, bioText);
        }
        if ((dirtyFlags & 98308L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, noteText);
        }
        // hintText shows the firstName and lastName joined with a space.
        if ((dirtyFlags & 98322L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, fullNameText);
        }
        // The presenter's zip field, local id 0, is shown in codeInput.
        if ((dirtyFlags & 98305L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeText);
        }
        // The icon and label come from the same boolean and share one mask, so they always change
        // together.
        if ((dirtyFlags & 102400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, statusDrawable);
            TextViewBindingAdapter.setText(this.labelText, statusText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks both flag words under the same lock the writers use. Any nonzero word means a
        // pass is still owed.
        synchronized (this) {
            return (this.mDirtyFlags == 0 && this.mDirtyFlags_1 == 0) ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them in; bit 16 is part of every mask, so the
            // old bits are not needed. The second word is cleared for the same reason.
            this.mDirtyFlags = 65536L;
            this.mDirtyFlags_1 = 0L;
        }
        // Schedules a pass instead of running one here, so several invalidations in a row lead to
        // a single executeBindings.
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings. Ids outside 0 to 15
     * are not handled and report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each case matches the id passed to updateRegistration for that field. The value returned
        // tells the base class whether a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCode((ObservableField) observable, fieldId);
            case 1:
                return onChangeViewModelBio((ObservableField) observable, fieldId);
            case 2:
                return onChangeViewModelNote((ObservableField) observable, fieldId);
            case 3:
                return onChangeViewModelZip((ObservableField) observable, fieldId);
            case 4:
                return onChangeViewModelBirthdate((ObservableField) observable, fieldId);
            case 5:
                return onChangeViewModelEditable((ObservableField) observable, fieldId);
            case 6:
                return onChangeViewModelAddress((ObservableField) observable, fieldId);
            case 7:
                return onChangeViewModelEmail((ObservableField) observable, fieldId);
            case 8:
                return onChangeViewModelConfirmPassword((ObservableField) observable, fieldId);
            case 9:
                return onChangeViewModelCity((ObservableField) observable, fieldId);
            case 10:
                return onChangeViewModelTermsChecked((ObservableField) observable, fieldId);
            case 11:
                return onChangeViewModelPhone((ObservableField) observable, fieldId);
            case 12:
                return onChangeViewModelSuspended((ObservableField) observable, fieldId);
            case 13:
                return onChangeViewModelState((ObservableField) observable, fieldId);
            case 14:
                return onChangeViewModelPassword((ObservableField) observable, fieldId);
            case 15:
                return onChangeViewModelNumber((ObservableField) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the code for a change to the whole object, which ObservableField reports when
     * its value is set. Any other id is ignored.
     */
    private boolean onChangeViewModelCode(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Each handler ORs its own bit into the flags under the lock. Several changes before the
        // next pass simply merge into a single pass.
        synchronized (this) {
            // Bit 0 is tested by the 98305 mask, which refreshes codeInput.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelBio(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelNote(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelZip(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelBirthdate(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelEditable(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 sends every input through the color and enabled-state blocks again.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelAddress(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelEmail(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelConfirmPassword(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelCity(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelTermsChecked(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelPhone(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelSuspended(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4096 refreshes both the status icon and the label.
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeViewModelState(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Sets 131072, bit 17, and not bit 15. The 229376 masks test this bit together with the view
     * model and invalidation bits.
     */
    private boolean onChangeViewModelNumber(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 131072 lies within 262143, so this bit alone is enough to pass the outer check in
            // executeBindings.
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * The field is assigned before the lock is taken. The pass that bit 15 schedules then reads
     * this presenter and registers listeners on its fields, replacing those of the previous one.
     */
    @Override
    public void setViewModel(PersonalDataPresenter personalDataPresenter) {
        this.viewModel = personalDataPresenter;
        synchronized (this) {
            // Bit 15 is in every mask, so the next pass reads every field of the new presenter.
            // Passing null makes every field read as null and every flag read as false.
            this.mDirtyFlags |= 32768;
        }
        // Tells listeners of the binding itself that the bound variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returns true only when the id belongs to a variable this binding knows, so the caller can
     * tell that an unknown variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast to PersonalDataPresenter throws if the id matches but the object is of another
        // type. A null value passes the cast and clears the presenter.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((PersonalDataPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
