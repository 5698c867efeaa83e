/*
 * Shows a dialog for changing the parental code, with three rows of four single-digit fields: the
 * current code, the new code and its confirmation. showInFragment resets the view model's error
 * state and shows a new instance. onCreateView wires the digit watchers, focuses the first
 * current-code field and subscribes to the view model's error, loading and password-checked
 * values. A click on validate hides all three error labels and passes the three joined codes to
 * changeParentalCode. Replies come back through the observers: an error id clears and refocuses
 * the row it concerns, loading disables the button, and a true checked value shows a toast and
 * dismisses the dialog.
 */
package tv.cybedex.tucano.feature.parentalcontrol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ViewUtils2;

import butterknife.BindView;

import logging.Logger;

import input.CodeDigitWatcher;

import base.BaseDialogFragment;

import tv.clap.nc.R;

import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;

public class UpdateParentalControlDialogFragment extends BaseDialogFragment<ProfileViewModel, ProfileViewModelFactory> implements View.OnClickListener {

    /**
     * Current-code digits. joinCode reads them in order 1 to 4 in onClick, and showCodeError
     * clears them together for the current-code errors.
     */
    @BindView(R.id.dialog_update_parent_control_original_figure_1)
    EditText currentParentalCode1EditText;
    @BindView(R.id.dialog_update_parent_control_original_figure_2)
    EditText currentParentalCode2EditText;
    @BindView(R.id.dialog_update_parent_control_original_figure_3)
    EditText currentParentalCode3EditText;
    @BindView(R.id.dialog_update_parent_control_original_figure_4)
    EditText currentParentalCode4EditText;

    /**
     * New-code digits, cleared together with the confirmation row on a mismatch error.
     */
    @BindView(R.id.dialog_update_parent_control_new_figure_1)
    EditText newParentalCode1EditText;
    @BindView(R.id.dialog_update_parent_control_new_figure_2)
    EditText newParentalCode2EditText;
    @BindView(R.id.dialog_update_parent_control_new_figure_3)
    EditText newParentalCode3EditText;
    @BindView(R.id.dialog_update_parent_control_new_figure_4)
    EditText newParentalCode4EditText;

    /**
     * Confirmation digits, sent as the third argument of changeParentalCode.
     */
    @BindView(R.id.dialog_update_parent_control_confirm_figure_1)
    EditText confirmParentalCode1EditText;
    @BindView(R.id.dialog_update_parent_control_confirm_figure_2)
    EditText confirmParentalCode2EditText;
    @BindView(R.id.dialog_update_parent_control_confirm_figure_3)
    EditText confirmParentalCode3EditText;
    @BindView(R.id.dialog_update_parent_control_confirm_figure_4)
    EditText confirmParentalCode4EditText;

    /**
     * Both new-code labels show the same mismatch message. previousParentalCodeErrorTextView shows
     * the errors that showCodeError files under the current code.
     */
    @BindView(R.id.dialog_update_parent_control_new_error_message)
    AppCompatTextView newParentalCodeErrorTextView;
    @BindView(R.id.dialog_update_parent_control_confirm_error_message)
    AppCompatTextView newParentalConfirmCodeErrorTextView;
    @BindView(R.id.dialog_update_parent_control_error_message)
    AppCompatTextView previousParentalCodeErrorTextView;

    @BindView(R.id.dialog_update_parent_control_validate_button)
    Button validateButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_parental_control;
    }

    @Override
    public void setUpInjection() {

    }

    @Override
    public void setUpViews() {
        //DO NOTHING
    }

    /**
     * Within a row, each field gets FOCUS_RIGHT. The fourth current digit is given the first new
     * digit as its target, the fourth new digit is given the first confirmation digit, and the
     * fourth confirmation digit gets FOCUS_DOWN.
     */
    private void addCodeWatchers(View view) {
        confirmParentalCode1EditText.addTextChangedListener(new CodeDigitWatcher(confirmParentalCode1EditText, 1, View.FOCUS_RIGHT));
        confirmParentalCode2EditText.addTextChangedListener(new CodeDigitWatcher(confirmParentalCode2EditText, 1, View.FOCUS_RIGHT));
        confirmParentalCode3EditText.addTextChangedListener(new CodeDigitWatcher(confirmParentalCode3EditText, 1, View.FOCUS_RIGHT));
        confirmParentalCode4EditText.addTextChangedListener(new CodeDigitWatcher(confirmParentalCode4EditText, 1, View.FOCUS_DOWN));

        newParentalCode1EditText.addTextChangedListener(new CodeDigitWatcher(newParentalCode1EditText, 1, View.FOCUS_RIGHT));
        newParentalCode2EditText.addTextChangedListener(new CodeDigitWatcher(newParentalCode2EditText, 1, View.FOCUS_RIGHT));
        newParentalCode3EditText.addTextChangedListener(new CodeDigitWatcher(newParentalCode3EditText, 1, View.FOCUS_RIGHT));
        newParentalCode4EditText.addTextChangedListener(new CodeDigitWatcher(newParentalCode4EditText, 1, confirmParentalCode1EditText));

        currentParentalCode1EditText.addTextChangedListener(new CodeDigitWatcher(currentParentalCode1EditText, 1, View.FOCUS_RIGHT));
        currentParentalCode2EditText.addTextChangedListener(new CodeDigitWatcher(currentParentalCode2EditText, 1, View.FOCUS_RIGHT));
        currentParentalCode3EditText.addTextChangedListener(new CodeDigitWatcher(currentParentalCode3EditText, 1, View.FOCUS_RIGHT));
        currentParentalCode4EditText.addTextChangedListener(new CodeDigitWatcher(currentParentalCode4EditText, 1, newParentalCode1EditText));

        validateButton.setOnClickListener(this);
    }

    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public ProfileViewModelFactory getViewModelFactory() {
        return null;
    }

    /**
     * When withParent is true, the dialog goes into the manager that hf itself belongs to; when
     * false, it goes into hf's child manager.
     */
    public static void showInFragment(Fragment hf, ProfileViewModel vm, boolean withParent) {
        vm.resetErrorState();
        FragmentTransaction fragmentTransaction = withParent ? hf.getParentFragmentManager().beginTransaction() : hf.getChildFragmentManager().beginTransaction();
        DialogFragment dialogFragment = newInstance();
        dialogFragment.show(fragmentTransaction, "UpdateParentalControlDialogFragment");
    }

    /**
     * This method is private, so showInFragment is the only way to create the dialog from outside
     * the class.
     */
    private static DialogFragment newInstance() {
        return new UpdateParentalControlDialogFragment();
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks from any view other than the validate button.
        if (v.getId() != R.id.dialog_update_parent_control_validate_button) {
            return;
        }
        // All three labels are hidden first, so only errors from this attempt stay visible.
        ViewUtils2.hide(newParentalCodeErrorTextView);
        ViewUtils2.hide(newParentalConfirmCodeErrorTextView);
        ViewUtils2.hide(previousParentalCodeErrorTextView);
        // Arguments are passed as current, new and confirmation, each made of four digits joined
        // together. For example, current 0,0,0,0 with new and confirmation 1,2,3,4 gives ("0000",
        // "1234", "1234").
        viewModel.changeParentalCode(
                joinCode(
                        currentParentalCode1EditText,
                        currentParentalCode2EditText,
                        currentParentalCode3EditText,
                        currentParentalCode4EditText
                ),
                joinCode(
                        newParentalCode1EditText,
                        newParentalCode2EditText,
                        newParentalCode3EditText,
                        newParentalCode4EditText
                ),
                joinCode(
                        confirmParentalCode1EditText,
                        confirmParentalCode2EditText,
                        confirmParentalCode3EditText,
                        confirmParentalCode4EditText
                )
        );
    }

    /**
     * Concatenates each field's text in argument order. Null or no fields gives "", and a blank
     * field adds nothing, so "1", "", "3", "4" gives "134". A null element throws
     * NullPointerException.
     */
    public static String joinCode(EditText... editTexts) {
        if (editTexts == null || editTexts.length == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (EditText e : editTexts) {
            builder.append(e.getText().toString());
        }
        return builder.toString();
    }

    /**
     * Sets each given field to the empty string; null or no arguments does nothing.
     */
    public static void clearFields(EditText... editTexts) {
        if (editTexts == null || editTexts.length == 0) return;
        for (EditText e : editTexts) {
            e.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView must have bound the fields before addCodeWatchers and the focus call
        // dereference them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        addCodeWatchers(view);
        currentParentalCode1EditText.requestFocus();
        showKeyboard(currentParentalCode1EditText);
        viewModel.getErrorMessage().observe(this, this::showCodeError);
        viewModel.getLoading().observe(this, this::setValidateEnabled);
        viewModel.getPasswordChecked().observe(this, this::onCodeUpdated);
        return view;
    }

    /**
     * Ignores false. On true, it confirms with a short toast, closes the dialog, and only then
     * calls resetPasswordChecked on the view model.
     */
    public void onCodeUpdated(boolean updated) {
        if(!updated) {
            return;
        }
        Toast.makeText(getActivity(), R.string.parental_code_updated, Toast.LENGTH_SHORT).show();
        dismiss();
        viewModel.resetPasswordChecked();
    }

    /**
     * Chooses the row to reset by the error's string resource id. A mismatch fills both new-code
     * labels, empties the new and confirmation rows and focuses the first new digit.
     * parental_code_empty and update_morality_level_password empty the current row, show the
     * message in the current-code label and focus its first field. Any other id, including -1, is
     * only logged as a warning, and the labels stay hidden as onClick left them.
     */
    public final void showCodeError(int error) {
        switch (error) {
            case R.string.new_parental_code_not_the_same:
                newParentalCodeErrorTextView.setText(getString(error));
                newParentalConfirmCodeErrorTextView.setText(getString(error));
                ViewUtils2.show(newParentalCodeErrorTextView);
                ViewUtils2.show(newParentalConfirmCodeErrorTextView);
                clearFields(newParentalCode1EditText, newParentalCode2EditText, newParentalCode3EditText, newParentalCode4EditText);
                clearFields(confirmParentalCode1EditText, confirmParentalCode2EditText, confirmParentalCode3EditText, confirmParentalCode4EditText);
                newParentalCode1EditText.requestFocus();
                break;
            case R.string.parental_code_empty:
            case R.string.update_morality_level_password:
                clearFields(currentParentalCode1EditText, currentParentalCode2EditText, currentParentalCode3EditText, currentParentalCode4EditText);

                previousParentalCodeErrorTextView.setText(getString(error));
                ViewUtils2.show(previousParentalCodeErrorTextView);
                currentParentalCode1EditText.requestFocus();
                break;
            default:
                Logger.warn("not managed %d", error);
                break;
        }
    }

    /**
     * The observed value is the loading flag, and it is inverted: true disables the button and
     * false enables it, so validate cannot be pressed again while a change is loading.
     */
    public void setValidateEnabled(boolean enabled) {
        validateButton.setEnabled(!enabled);
    }
}
