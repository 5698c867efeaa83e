package app.resetpassword;

import android.app.Activity;
import android.util.Patterns;

import androidx.lifecycle.x_2;

import app.TextUtils2;

import app.account.UserRepository;

import base.BaseViewModel;

import app.error.ErrorCodeAction;

import livedata.ObservableList;

import logging.Logger;

import tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword.AskResetPasswordResponse;
import tv.clap.nc.R;

/**
 * Drives the forgot-password screen; repository must be set before sending, or the request fails
 * with a null reference.
 */
public class ForgotPasswordPresenter extends BaseViewModel {

    public UserRepository repository;

    public enum ResetEmailType {
        SEND_EMAIL,
        RESEND_EMAIL
    }

    public ObservableList<String> sendEmailState = new ObservableList<>();
    public ObservableList<String> resendEmailState = new ObservableList<>();
    public x_2<Integer> message = new x_2<>();

    /**
     * Runs setup so error code handlers are registered before any request.
     */
    public ForgotPasswordPresenter() {
        x();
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
        // Null or empty input is rejected before the pattern is tried.
        return !TextUtils2.EmptyChecker.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public final void showInvalidEmailError() {
        errorMessage.o(R.string.error_login_invalid_email);
    }

    /**
     * Stores the email in the given state so send and resend results stay separate.
     */
    public final void handleResetSuccess(ObservableList<String> emailState, String email, ResetEmailType type, AskResetPasswordResponse data) {
        loadingState.o(false);
        emailState.o(email);
        if (type == ResetEmailType.SEND_EMAIL) {
            message.o(R.string.fragment_forgot_password_success_tv_description);
        } else if (type == ResetEmailType.RESEND_EMAIL) {
            message.o(R.string.msg_resend_email_success);
        }
        // The response must not be null, since its text is logged.
        Logger.d(data.toString());
    }

    public final void handleResetError(Throwable err) {
        loadingState.o(false);
        errorHandler.handle(err);
    }

    public final void requestPasswordReset(String email, ObservableList<String> emailState, ResetEmailType type) {
        // Ignores a new request while one is loading, so taps cannot send duplicates.
        if (this.loadingState.f() != null && this.loadingState.f())
            return;
        this.loadingState.o(true);
        // Clears any earlier error before the new attempt.
        errorMessage.o(0);

        if (isValidEmail(email)) {
            disposables.a(
                    repository.askResetPassword(email)
                            .t(response -> handleResetSuccess(emailState, email, type, response),
                                    this::handleResetError)
            );
        } else {
            errorMessage.o(R.string.error_login_invalid_email);
            // Loading must be reset here, since no request ran to reset it.
            this.loadingState.o(false);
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
    public void x() {
        super.x();

        // Error code -157 is reported as an invalid e-mail address
        errorHandler.register(new ErrorCodeAction(this::showInvalidEmailError, -157));
    }
}
