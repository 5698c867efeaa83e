/*
 * Shows a dialog that asks for a four-digit parental PIN and passes it to ProfileViewModel for
 * checking. The static show methods reset the view model's error state and then show a new
 * instance in the chosen fragment manager. When the view is created, each digit field gets a
 * watcher and the validate button gets this class as its click listener. A click joins the digits
 * and calls checkParentalPin. Results come back through two observed values: a true
 * parental-locked value dismisses the dialog, and an error id either clears the error or shows it
 * and resets the digits. A parent fragment that implements DialogStateListener is told when the
 * dialog is shown and when it is dismissed.
 */
package tv.cybedex.tucano.feature.parentalcontrol;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ViewUtils2;

import butterknife.BindView;

import input.CodeDigitWatcher;

import base.BaseDialogFragment;

import dialogstate.DialogStateListener;

import tv.clap.nc.R;

import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;

public class ParentalControlDialogFragment extends BaseDialogFragment<ProfileViewModel, ProfileViewModelFactory> implements View.OnClickListener {

    /**
     * The four fields each hold one digit of the PIN. onClick reads them in order 1 to 4, and
     * onDestroy sets them to null.
     */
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

    public static DialogFragment newInstance() {
        return new ParentalControlDialogFragment();
    }

    /**
     * Resets the view model's error state before the new dialog exists, then shows it under a
     * fixed tag in the given manager.
     */
    public static void showInActivity(FragmentManager fa, ProfileViewModel vm) {
        vm.resetErrorState();
        FragmentTransaction fragmentTransaction = fa.beginTransaction();
        DialogFragment dialogFragment = newInstance();
        dialogFragment.show(fragmentTransaction, "ParentalControlDialogFragment");
    }

    /**
     * When withParent is false, the dialog goes into fa's child manager, so fa becomes its parent
     * fragment; that lets onViewCreated and onDismiss call fa if it is a DialogStateListener. When
     * withParent is true, the dialog goes into fa's own manager.
     */
    public static void showInFragment(Fragment fa, ProfileViewModel vm, boolean withParent) {
        vm.resetErrorState();
        FragmentTransaction fragmentTransaction = withParent ? fa.getFragmentManager().beginTransaction() : fa.getChildFragmentManager().beginTransaction();
        DialogFragment dialogFragment = newInstance();
        dialogFragment.show(fragmentTransaction, "ParentalControlDialogFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_parental_control;
    }

    @Override
    public void setUpInjection() {

    }

    @Override
    public void setUpViews() {
        //DO NOTHING
    }

    private void setUpListeners(View view) {
        // Each field gets its own watcher, built with 1 and FOCUS_RIGHT, and the fourth field gets
        // the same direction as the others.
        figure1EditText.addTextChangedListener(new CodeDigitWatcher(figure1EditText, 1, View.FOCUS_RIGHT));
        figure2EditText.addTextChangedListener(new CodeDigitWatcher(figure2EditText, 1, View.FOCUS_RIGHT));
        figure3EditText.addTextChangedListener(new CodeDigitWatcher(figure3EditText, 1, View.FOCUS_RIGHT));
        figure4EditText.addTextChangedListener(new CodeDigitWatcher(figure4EditText, 1, View.FOCUS_RIGHT));
        view.findViewById(R.id.dialog_parent_control_validate_button).setOnClickListener(this);
    }

    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public ProfileViewModelFactory getViewModelFactory() {
        return null;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // dismissOnSuccess ignores false values from getParentalLocked, so only a successful check
        // closes the dialog.
        viewModel.getParentalLocked().observe(this, this::dismissOnSuccess);
        viewModel.getErrorMessage().observe(this, this::showError);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Hides any earlier error before the new check, so only the result of this attempt is
        // visible.
        ViewUtils2.hide(errorTextView);
        // Digits are joined in field order, so 1, 2, 3, 4 gives "1234". An empty field adds
        // nothing, so leaving the third blank sends "124".
        viewModel.checkParentalPin(figure1EditText.getText().toString() +
                figure2EditText.getText().toString() +
                figure3EditText.getText().toString() +
                figure4EditText.getText().toString());
    }

    // -1 clears the error, any other value is a string resource to show
    private void showError(int errorId) {
        if (errorId == -1) {
            errorTextView.setText("");
            ViewUtils2.hide(errorTextView);
        } else {
            errorTextView.setText(errorId);
            ViewUtils2.show(errorTextView);
            // Any real error empties all four digits and puts focus and the keyboard on the first
            // field, so the whole PIN must be typed again.
            figure1EditText.setText("");
            figure2EditText.setText("");
            figure3EditText.setText("");
            figure4EditText.setText("");
            figure1EditText.requestFocus();
            showKeyboard(figure1EditText);
        }
    }

    private void dismissOnSuccess(boolean success) {
        if (!success) {
            return;
        }
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved,
        // which can happen when the result arrives while the host is stopped.
        this.dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView must have inflated the layout and bound the fields by now, because
        // setUpListeners and the focus call dereference them.
        setUpListeners(view);
        figure1EditText.requestFocus();
        showKeyboard(figure1EditText);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getParentFragment() instanceof DialogStateListener) {
            ((DialogStateListener) getParentFragment()).onDialogShown(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // These null checks are needed because onDestroy and unbinding set the fields to null.
        if (figure1EditText != null) {
            figure1EditText.clearFocus();
        }
        if (figure2EditText != null) {
            figure2EditText.clearFocus();
        }
        if (figure3EditText != null) {
            figure3EditText.clearFocus();
        }
        if (figure4EditText != null) {
            figure4EditText.clearFocus();
        }
        // Forces the activity window's soft keyboard hidden, so it does not stay up after the
        // digit fields lose focus.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        // The listener is told before super.onDismiss runs.
        if (getParentFragment() instanceof DialogStateListener) {
            ((DialogStateListener) getParentFragment()).onDialogDismissed(this);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        // Drops the four digit-field references before super.onDestroy; onDismiss checks these
        // same fields for null.
        figure1EditText = null;
        figure2EditText = null;
        figure3EditText = null;
        figure4EditText = null;
        super.onDestroy();
    }
}
