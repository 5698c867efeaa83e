/*
 * Drives a forgot-password screen by validating an e-mail, asking the repository to send a reset
 * mail, and publishing the outcome through observable state. Both sendEmail and resendEmail go
 * through requestPasswordReset. It drops calls while loadingState is true, then subscribes to the
 * repository's Single. Success goes to handleResetSuccess and failure to handleResetError. The
 * repository must be assigned before a valid address is submitted. Error code -157 is mapped to
 * the invalid-email message.
 */
package app.resetpassword;

import android.app.Activity;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;

import app.TextUtils2;

import app.account.UserRepository;

import base.BaseViewModel;

import app.error.ErrorCodeAction;

import livedata.ObservableList;

import logging.Logger;

import tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword.AskResetPasswordResponse;
import tv.clap.nc.R;

public class ForgotPasswordPresenter extends BaseViewModel {

    public UserRepository repository;

    public enum ResetEmailType {
        SEND_EMAIL,
        RESEND_EMAIL
    }

    /**
     * Separate lists let the send and resend views each observe the last address that succeeded
     * for them.
     */
    public ObservableList<String> sendEmailState = new ObservableList<>();
    public ObservableList<String> resendEmailState = new ObservableList<>();
    /**
     * Holds a string resource id chosen by ResetEmailType.
     */
    public MutableLiveData<Integer> message = new MutableLiveData<>();

    public ForgotPasswordPresenter() {
        initialize();
    }

    public void closeActivity(Activity activity) {
        if (activity == null) return;
        activity.finish();
    }

    /**
     * Check Email is valid
     *
     * @param email
     *         emailInput
     */
    public final boolean isValidEmail(CharSequence email) {
        return !TextUtils2.EmptyChecker.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public final void showInvalidEmailError() {
        errorMessage.setValue(R.string.error_login_invalid_email);
    }

    public final void handleResetSuccess(ObservableList<String> emailState, String email, ResetEmailType type, AskResetPasswordResponse data) {
        loadingState.setValue(false);
        emailState.setValue(email);
        // Any other type, such as null, still stores the e-mail but leaves message unchanged.
        if (type == ResetEmailType.SEND_EMAIL) {
            message.setValue(R.string.fragment_forgot_password_success_tv_description);
        } else if (type == ResetEmailType.RESEND_EMAIL) {
            message.setValue(R.string.msg_resend_email_success);
        }
        Logger.d(data.toString());
    }

    public final void handleResetError(Throwable err) {
        loadingState.setValue(false);
        errorHandler.handle(err);
    }

    public final void requestPasswordReset(String email, ObservableList<String> emailState, ResetEmailType type) {
        // A null loading state counts as idle, so repeated taps during a request send only one.
        if (this.loadingState.getValue() != null && this.loadingState.getValue())
            return;
        this.loadingState.setValue(true);
        // Clears any earlier error before the new attempt.
        errorMessage.setValue(0);

        if (isValidEmail(email)) {
            // The subscription is kept in disposables. No scheduler is set, so callbacks run on
            // the thread the Single emits on.
            disposables.add(
                    ((io.reactivex.Single<AskResetPasswordResponse>) repository.askResetPassword(email))
                            .subscribe(response -> handleResetSuccess(emailState, email, type, response),
                                    this::handleResetError)
            );
        } else {
            // Invalid input never reaches the repository, and loading is released at once.
            errorMessage.setValue(R.string.error_login_invalid_email);
            this.loadingState.setValue(false);
        }
    }

    public void resendEmail(String email) {
        requestPasswordReset(email, resendEmailState, ResetEmailType.RESEND_EMAIL);
    }

    public void sendEmail(String email) {
        requestPasswordReset(email, sendEmailState, ResetEmailType.SEND_EMAIL);
    }

    public void setRepository(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public void initialize() {
        super.initialize();

        // Error code -157 is reported as an invalid e-mail address
        errorHandler.register(new ErrorCodeAction(this::showInvalidEmailError, -157));
    }
}
