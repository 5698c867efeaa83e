/*
 * A dialog for changing the password. onViewCreated tints the three input fields, wires click and
 * focus listeners, asks the view model for the password policy and subscribes to its live data.
 * The policy decides which requirement labels are styled as enabled and sets minCharacters and
 * specialCharacters. A text watcher on the new-password field uses those values to color each
 * label white once its rule is met. Save hands the three raw inputs to the view model; feedback
 * returns as field errors through observers or as numeric codes through handleError, while the
 * loading flag locks the inputs.
 */
package tv.cybedex.tucano.feature.myaccount.myaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.TextUtils2;
import app.PasswordRules;
import app.ViewUtils;
import app.myaccount.personaldata.ResetPasswordViewModel;
import app.myaccount.personaldata.ResetPasswordViewModelFactory;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import base.BaseDialogFragment;
import logging.Logger;

import tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.PasswordPolicyResponse;
import tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.Result;
import tv.clap.nc.R;

public class ChangePasswordDialogFragment
        extends BaseDialogFragment<ResetPasswordViewModel,
        ResetPasswordViewModelFactory>
        implements
        View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.current_password_edittext)
    EditText currentPasswordEditText;

    @BindView(R.id.new_password_edittext)
    EditText newPasswordEditText;

    @BindView(R.id.confirm_new_password_edittext)
    EditText confirmPasswordEditText;

    @BindView(R.id.current_password_edittext_container)
    TextInputLayout passwordContainer;

    @BindView(R.id.new_password_edittext_container)
    TextInputLayout newPasswordContainer;

    @BindView(R.id.confirm_new_password_edittext_container)
    TextInputLayout confirmNewPasswordContainer;

    @BindView(R.id.fragment_change_password_save_button)
    Button changePasswordButton;

    @BindView(R.id.fragment_change_password_reset_password_textview)
    View resetTextView;

    @BindView(R.id.tvMinimumCharacters)
    AppCompatTextView tvMinimumCharacters;
    @BindView(R.id.tvUppercase)
    AppCompatTextView tvUppercase;
    @BindView(R.id.tvLowercase)
    AppCompatTextView tvLowercase;
    @BindView(R.id.tvSpecialCharacter)
    AppCompatTextView tvSpecialCharacter;
    @BindView(R.id.tvAlphabetical)
    AppCompatTextView tvAlphabetical;
    @BindView(R.id.tvNumber)
    AppCompatTextView tvNumber;
    /**
     * Zero until a policy arrives; then the watcher checks isLongerThan(-1), which any text
     * passes, so the length label turns white even for an empty field.
     */
    public int minCharacters = 0;
    /**
     * Set of characters that count as special; stays empty until applyPasswordPolicy runs, and the
     * watcher passes it to PasswordRules on every edit.
     */
    public String specialCharacters = "";

    // Cleared once the user asks for a password reset
    public boolean resetPending = true;
    public static DialogFragment newInstance() {
        return new ChangePasswordDialogFragment();
    }

    /** Builds the view model with the repository; set by the app injector. */
    @javax.inject.Inject
    public ResetPasswordViewModelFactory viewModelFactory;

    @Override
    public ResetPasswordViewModelFactory provideViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public void setupDialogBackground() {}

    @Override
    public void setupDialogLayout() {}

    /**
     * These rule checks delegate to PasswordRules and are called by the text watcher with the
     * new-password text.
     */
    public boolean hasAlphabeticalSequence(String newPassword) {
        return PasswordRules.hasAlphabeticalSequence(newPassword);
    }

    public boolean hasNumber(String password) {
        return PasswordRules.hasNumber(password);
    }

    public boolean hasLowercase(String password) {
        return PasswordRules.hasLowercase(password);
    }

    public boolean hasUppercase(String password) {
        return PasswordRules.hasUppercase(password);
    }

    /**
     * Ignores its own text argument style and reads the new-password field directly; the
     * comparison is strict, so callers subtract one to mean "at least".
     */
    public boolean isLongerThan(int characters) {
        return newPasswordEditText.getText().length() > characters ;
    }

    /**
     * Reads only the policy's default result. Uppercase, minimum length, number and
     * special-character labels get their enabled style from the policy, the last only when the
     * allowed set is also non-empty; lowercase and alphabetical labels are left as they are. The
     * stored limits affect label colors only from the next text change.
     */
    public final void applyPasswordPolicy(PasswordPolicyResponse policyResponse) {
        Result policy = policyResponse.getDefaultResult();
        updateRequirementView(tvUppercase, policy.isUpperCaseEnabled());
        updateRequirementView(tvMinimumCharacters, policy.getMinCharacters()!=0);
        updateRequirementView(tvNumber, policy.isNumbersEnabled());
        updateRequirementView(tvSpecialCharacter, policy.isSpecialCharacterEnabled() && !policy.getSpecialCharacters().isEmpty());
        tvMinimumCharacters.setText(String.format(getString(R.string.minimum_characters), policy.getMinCharacters()));
        specialCharacters =  policy.getSpecialCharacters();
        tvSpecialCharacter.setText(String.format(getString(R.string.special_characters), specialCharacters));
        minCharacters =policy.getMinCharacters();
    }

    /**
     * The message is shown under the current-password container.
     */
    public final void showEmailError(String message) {
        showError(passwordContainer, message);
    }

    public final void showPasswordError(String message) {
        showError(newPasswordContainer, message);
    }

    public final void showConfirmPasswordError(String message) {
        showError(confirmNewPasswordContainer, message);
    }

    /**
     * Only true acts, with a success toast and dismissal; false changes nothing on screen.
     */
    public final void onPasswordChanged(boolean result) {
        if(result ){
            Toast.makeText(getActivity(), R.string.password_changed, Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    /**
     * A non-empty value closes the dialog. An empty one shows the unknown-error toast only after
     * the reset link has set resetPending to false, and is silently dropped otherwise.
     */
    private void onPasswordUpdateResult(String result) {
        if(TextUtils2.INSTANCE.isEmpty(result)) {
            // An empty result is only reported after an explicit reset request
            if (resetPending) return;
            Toast.makeText(getActivity(), R.string.common_unknown_error, Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();
    }

    /**
     * The argument is the loading flag, so true disables all three fields, the save button and the
     * reset link, and false enables them again.
     */
    private void setFieldsEnabled(boolean result) {
        boolean enabled = !result;
        confirmPasswordEditText.setEnabled(enabled);
        currentPasswordEditText.setEnabled(enabled);
        newPasswordEditText.setEnabled(enabled);
        changePasswordButton.setEnabled(enabled);
        resetTextView.setEnabled(enabled);
    }

    /**
     * Policy updates are tied to the view's lifecycle owner, the remaining observers to the
     * fragment itself; viewModel must already exist when this runs.
     */
    public void observeViewModel() {
        viewModel.getPasswordPolicy().observe(getViewLifecycleOwner(), passwordPolicy -> applyPasswordPolicy(passwordPolicy));
        viewModel.getEmailError().observe(this, resource -> {
            showEmailError(resource);
        });
        viewModel.getPasswordError().observe(this, resource -> {
            showPasswordError(resource);
        });
        viewModel.getConfirmPasswordError().observe(this, resource -> {
            showConfirmPasswordError(resource);
        });
        // A successful change shows the success toast and dismisses; fields are locked while loading.
        viewModel.getResetSuccess().observe(this, resource -> onPasswordChanged(resource));
        viewModel.isLoading().observe(this,resource-> setFieldsEnabled(resource));
        // The value that confirms a reset email is routed to onPasswordUpdateResult, which gates
        // empty values on resetPending.
        viewModel.getEmailSentTo().observe(this,resource -> onPasswordUpdateResult( resource));
    }

    /**
     * The fragment itself handles clicks on save and reset and focus on all three fields; onClick
     * and onFocusChange tell them apart by view id.
     */
    public final void setListeners(View rootLayout) {
        changePasswordButton.setOnClickListener(this);
        currentPasswordEditText.setOnFocusChangeListener(this);
        newPasswordEditText.setOnFocusChangeListener(this);
        confirmPasswordEditText.setOnFocusChangeListener(this);
        resetTextView.setOnClickListener(this);
    }

    public void updateRequirementView(AppCompatTextView textView, Boolean itemEnabled) {
        ViewUtils.applyRequirementStyle(textView, itemEnabled);
    }



    /**
     * A null error is skipped, leaving any earlier message shown; clearing is done elsewhere by
     * calling setError with an empty string.
     */
    public final void showError(TextInputLayout layout, String error) {
        if (error == null) return;
        layout.setError(error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    /**
     * Turns a numeric error code into feedback. -10, -11 and -12 put the same message under both
     * new-password fields, -13 marks the current-password field, and -18 and -19 show their own
     * toasts. -1, -30, -31 and any code not listed fall back to the generic unknown-error toast.
     */
    @Override
    public void handleError(int errorCode) {
        switch (errorCode) {
            case -31:
            case -30:
                Toast.makeText(getActivity(), R.string.common_unknown_error, Toast.LENGTH_SHORT).show();
                break;
            case -10:
                showError(newPasswordContainer, getActivity().getString(R.string.error_password_too_short));
                showError(confirmNewPasswordContainer, getActivity().getString(R.string.error_password_too_short));
                break;
            case -11:
                showError(newPasswordContainer, getActivity().getString(R.string.error_field_should_be_equals));
                showError(confirmNewPasswordContainer, getActivity().getString(R.string.error_field_should_be_equals));
                break;
            case -19:
                Toast.makeText(getActivity(), R.string.new_password_must_be_different, Toast.LENGTH_SHORT).show();
                break;
            case -1:
                Toast.makeText(getActivity(), R.string.common_unknown_error, Toast.LENGTH_SHORT).show();
                break;
            case -12:
                showError(newPasswordContainer, getActivity().getString(R.string.error_invalid_characters));
                showError(confirmNewPasswordContainer, getActivity().getString(R.string.error_invalid_characters));
                break;
            case -13:
                showError(passwordContainer, getActivity().getString(R.string.error_wrong_old_password));
                break;
            case -18:
                Toast.makeText(getActivity(), R.string.password_policy_not_valid, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(getActivity(), R.string.common_unknown_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Class getViewModelClass() {
        return ResetPasswordViewModel.class;
    }

    /**
     * Maps a field to its wrapping layout by id; any other view gives null, which onFocusChange
     * checks before clearing.
     */
    public final TextInputLayout getContainerFor(EditText editText) {
        switch (editText.getId()) {
            case R.id.current_password_edittext:
                return passwordContainer;
            case R.id.new_password_edittext:
                return newPasswordContainer;
            case R.id.confirm_new_password_edittext:
                return confirmNewPasswordContainer;
            default:
                return null;
        }
    }

    /**
     * Save sends the raw text of all three fields with no local checks; validation results return
     * through the error observers or handleError.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_change_password_save_button:
                viewModel.changePassword(getActivity(), currentPasswordEditText.getText().toString(), newPasswordEditText.getText().toString(), confirmPasswordEditText.getText().toString());
                break;
            case R.id.fragment_change_password_reset_password_textview:
                // Set before the request so an empty email-sent result from it now shows an error
                // instead of being ignored.
                resetPending = false;
                viewModel.requestPasswordReset();
                break;
            default:
                Logger.warn("case not managed");
                break;
        }
    }

    /**
     * Acts only when focus is gained. It re-tints the field white and removes its error message;
     * the cast holds because setListeners registers this listener only on the three EditTexts.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) return;
        DrawableCompat.setTint(v.getBackground(), ContextCompat.getColor(v.getContext(), android.R.color.white));
        TextInputLayout textInputLayout = getContainerFor((EditText) v);
        if (textInputLayout != null) textInputLayout.setError("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DrawableCompat.setTint(currentPasswordEditText.getBackground(), ContextCompat.getColor(currentPasswordEditText.getContext(), android.R.color.white));
        DrawableCompat.setTint(newPasswordEditText.getBackground(), ContextCompat.getColor(newPasswordEditText.getContext(), android.R.color.white));
        DrawableCompat.setTint(confirmPasswordEditText.getBackground(), ContextCompat.getColor(confirmPasswordEditText.getContext(), android.R.color.white));
        setListeners(view);
        // Reset to true before observers attach, so an empty email-sent value delivered on
        // subscription is ignored instead of raising an error toast.
        resetPending = true;
        // Clears the email-sent value on the activity-scoped ResetPasswordViewModel before
        // observing, so a value left from an earlier reset does not dismiss this dialog at once.
        new ViewModelProvider(requireActivity(), viewModelFactory).get(ResetPasswordViewModel.class).clearEmailSentTo();
        viewModel.loadPasswordPolicy();
        observeViewModel();
        // On every edit the whole new-password text is checked again against each rule, so
        // deleting characters can turn a label back from white to the primary_3 color.
        newPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(hasUppercase(newPasswordEditText.getText().toString())) {
                    tvUppercase.setTextColor(Color.WHITE);
                }else{
                    tvUppercase.setTextColor(getResources().getColor(R.color.primary_3_color));
                }

                if(hasNumber(newPasswordEditText.getText().toString())) {
                    tvNumber.setTextColor(Color.WHITE);
                }else{
                    tvNumber.setTextColor(getResources().getColor(R.color.primary_3_color));
                }

                if(hasLowercase(newPasswordEditText.getText().toString())) {
                    tvLowercase.setTextColor(Color.WHITE);
                }else{
                    tvLowercase.setTextColor(getResources().getColor(R.color.primary_3_color));
                }

                if(hasAlphabeticalSequence(newPasswordEditText.getText().toString())) {
                    tvAlphabetical.setTextColor(Color.WHITE);
                }else{
                    tvAlphabetical.setTextColor(getResources().getColor(R.color.primary_3_color));
                }

                // minCharacters - 1 turns the strict check into "at least": with a minimum of 8,
                // seven characters give 7 > 7, false, and eight give 8 > 7, true.
                if(isLongerThan(minCharacters-1)) {
                    tvMinimumCharacters.setTextColor(Color.WHITE);
                }else{
                    tvMinimumCharacters.setTextColor(getResources().getColor(R.color.primary_3_color));
                }

                // The special-character check uses the policy's set, so an empty set from a
                // missing policy is passed straight to PasswordRules.
                if(PasswordRules.hasSpecialCharacter(newPasswordEditText.getText().toString(), specialCharacters)) {
                    tvSpecialCharacter.setTextColor(Color.WHITE);
                }else{
                    tvSpecialCharacter.setTextColor(getResources().getColor(R.color.primary_3_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
}
