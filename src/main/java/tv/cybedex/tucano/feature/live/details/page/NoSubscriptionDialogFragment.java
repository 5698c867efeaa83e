/*
 * Shows a dialog with four code fields. When the validate button is tapped it joins the fields
 * into one string and hands it to the profile view model's checkParentalPin. The view model
 * answers through two observed values. An error string resource shows the message and resets the
 * fields for a new try, and the parental-locked flag closes the dialog once it turns true. A
 * parent fragment that implements DialogStateListener is told when the view is created and when
 * the dialog is dismissed.
 */
package tv.cybedex.tucano.feature.live.details.page;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.ViewUtils2;

import butterknife.BindView;

import input.CodeDigitWatcher;

import base.BaseDialogFragment;

import dialogstate.DialogStateListener;

import tv.clap.nc.R;

import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;

public class NoSubscriptionDialogFragment extends BaseDialogFragment<ProfileViewModel, ProfileViewModelFactory> implements View.OnClickListener {

    @BindView(R.id.dialog_parent_control_figure_1)
    EditText figure1EditText;

    @BindView(R.id.dialog_parent_control_figure_2)
    EditText figure2EditText;

    @BindView(R.id.dialog_parent_control_figure_3)
    EditText figure3EditText;

    @BindView(R.id.dialog_parent_control_figure_4)
    EditText figure4EditText;

    @BindView(R.id.dialog_parent_control_error_message)
    AppCompatTextView errorTextView;


    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Both observers use the fragment as lifecycle owner, so updates stop reaching them once
        // it is destroyed.
        viewModel.getParentalLocked().observe(this, this::onParentalLockedChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageChanged);
    }

    // -1 clears the error; any other value is the message to show, and the code is reset.
    public final void onErrorMessageChanged(@StringRes int message) {
        if (message == -1) {
            errorTextView.setText("");
            ViewUtils2.hide(errorTextView);
        } else {
            errorTextView.setText(message);
            ViewUtils2.show(errorTextView);
            // After a refused code all four fields are cleared and focus returns to the first, so
            // the user types the whole code again instead of editing the old digits.
            figure1EditText.setText("");
            figure2EditText.setText("");
            figure3EditText.setText("");
            figure4EditText.setText("");
            figure1EditText.requestFocus();
            showKeyboard(figure1EditText);
        }
    }

    public final void onParentalLockedChanged(boolean isLocked) {
        // A false value is ignored; only a switch to locked closes the dialog.
        // dismissAllowingStateLoss lets this go through even if the update arrives after the host
        // state has been saved.
        if (!isLocked) return;
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_parental_control;
    }

    /**
     * Must run after the layout is inflated and the fields are bound, since it uses all four
     * fields and looks up the validate button inside root; onCreateView calls it with the view
     * returned by super.
     */
    public final void setupDigitInputs(View root) {
        figure1EditText.addTextChangedListener(new CodeDigitWatcher(figure1EditText, 1, 66));
        figure2EditText.addTextChangedListener(new CodeDigitWatcher(figure2EditText, 1, 66));
        figure3EditText.addTextChangedListener(new CodeDigitWatcher(figure3EditText, 1, 66));
        figure4EditText.addTextChangedListener(new CodeDigitWatcher(figure4EditText, 1, 66));
        root.findViewById(R.id.dialog_parent_control_validate_button).setOnClickListener(this);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        // Any old message is hidden before the check; if the code is refused, the error observer
        // shows it again.
        ViewUtils2.hide(errorTextView);
        // Fields are joined in order with no separator, e.g. 1, 2, 3, 4 gives "1234"; empty fields
        // only shorten the string, so 1, 2 and two blanks send "12".
        viewModel.checkParentalPin(
                figure1EditText.getText().toString() +
                        figure2EditText.getText().toString() +
                        figure3EditText.getText().toString() +
                        figure4EditText.getText().toString()
        );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupDigitInputs(view);
        figure1EditText.requestFocus();
        showKeyboard(figure1EditText);
        return view;
    }

    @Override
    public void onDestroy() {
        // Only the four inputs are cleared here, which is why onDismiss null-checks them before
        // use.
        figure1EditText = null;
        figure2EditText = null;
        figure3EditText = null;
        figure4EditText = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public ProfileViewModelFactory getViewModelFactory() {
        return null;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Dropping focus from every field and forcing the activity window's soft input to hidden
        // keeps the keyboard from staying open after the dialog closes.
        if (figure1EditText != null) figure1EditText.clearFocus();
        if (figure2EditText != null) figure2EditText.clearFocus();
        if (figure3EditText != null) figure3EditText.clearFocus();
        if (figure4EditText != null) figure4EditText.clearFocus();
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        // Paired with onDialogShown in onViewCreated; the same fragment instance is passed to both
        // so the parent can match them.
        if (getParentFragment() instanceof DialogStateListener) {
            ((DialogStateListener) getParentFragment()).onDialogDismissed(this);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getParentFragment() instanceof DialogStateListener) {
            ((DialogStateListener) getParentFragment()).onDialogShown(this);
        }
    }

}
