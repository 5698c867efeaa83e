/*
 * Drives a password screen: on construction it loads the cached current user, and it can then ask
 * for a reset email to that user's address, load the password policy, or change the password after
 * local checks. Results go out through LiveData fields: the address the email went to, one error
 * string per input field, the policy, the success flag, plus the inherited loading and
 * errorMessage, the latter holding string resource ids or error codes. Each subscription is added
 * to the inherited disposables. Until the cached user arrives, requestPasswordReset reports an
 * error and changePassword returns without doing anything.
 */
package app.myaccount.personaldata;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.StringUtils;
import app.account.UserRepository;
import livedata.ObservableList;
import app.api.ApiException;
import base.BaseViewModel;

import AppLogger.Logger;

import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.PasswordPolicyResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword.AskResetPasswordResponse;
import tv.cybedex.tucano.core.restservice.DefaultResponse;
import tv.cybedex.tucano.core.restservice.Error;
import tv.clap.nc.R;

public class ResetPasswordViewModel extends BaseViewModel {

    public UserRepository repository;
    /**
     * Null until fetchCachedPartners emits; requestPasswordReset and changePassword check it
     * before any use.
     */
    public User currentUser = null;

    /**
     * Set to the user's address when the reset request succeeds, and back to null by
     * clearEmailSentTo.
     */
    public MutableLiveData<String> emailSentTo;
    public MutableLiveData<String> emailError = new MutableLiveData<>();
    public MutableLiveData<String> passwordError = new MutableLiveData<>();
    public MutableLiveData<String> confirmPasswordError = new MutableLiveData<>();

    public MutableLiveData<PasswordPolicyResponse> passwordPolicy = new MutableLiveData<>();

    /**
     * Set to true only by a successful password change; getResetSuccess exposes it as read-only
     * LiveData.
     */
    public ObservableList<Boolean> resetSuccess = new ObservableList<>();

    public ResetPasswordViewModel(UserRepository repository) {
        this.repository = repository;
        emailSentTo = new MutableLiveData<>();

        initialize();
        // A failed user fetch goes to errorHandler through onResetError; a successful one only
        // stores the user.
        disposables.add(repository.fetchCachedPartners().subscribe(this::setCurrentUser, this::onResetError));
    }

    public final void onResetError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    /**
     * Reads the address from currentUser, which was non-null when the request was sent.
     */
    public final void onAskResetPasswordSuccess(AskResetPasswordResponse askResetPasswordResponse) {
        emailSentTo.setValue(currentUser.getEmail());
        Logger.d(askResetPasswordResponse.toString());
    }

    public final void onUserLoadError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    private void setCurrentUser(User user) {
        currentUser = user;
    }

    /**
     * Sends the reset request for the cached user's email; with no user, errorMessage gets the
     * invalid-email string resource and no request is made.
     */
    public void requestPasswordReset() {
        if (currentUser != null) {
            disposables.add(((io.reactivex.Single<AskResetPasswordResponse>) repository
                    .askResetPassword(currentUser.getEmail()))
                    .subscribe(this::onAskResetPasswordSuccess, this::onUserLoadError));
        } else {
            errorMessage.setValue(R.string.error_login_invalid_email);
        }
    }

    public LiveData<Boolean> getResetSuccess() {
        return resetSuccess;
    }

    public LiveData<String> getPasswordError() {
        return passwordError;
    }

    public LiveData<String> getConfirmPasswordError() {
        return confirmPasswordError;
    }

    public LiveData<PasswordPolicyResponse> getPasswordPolicy() {
        return passwordPolicy;
    }

    public LiveData<String> getEmailError() {
        return emailError;
    }

    public LiveData<String> getEmailSentTo() {
        return emailSentTo;
    }

    /**
     * Results are moved to the Android main thread because LiveData.setValue must be called there;
     * errors are only logged.
     */
    public void loadPasswordPolicy() {
        disposables.add((repository
                .fetchServerInfo())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPasswordPolicyLoaded, Logger::e));
    }

    public final void onPasswordPolicyLoaded(PasswordPolicyResponse passwordPolicyResponse) {
        passwordPolicy.setValue(passwordPolicyResponse);
    }

    /**
     * Without a user, or when validation fails, it returns before loading is raised; after that,
     * both result handlers lower loading again.
     */
    public void changePassword(Context ctx, String oldPassword, String newPassword, String newPasswordCnf) {
        if (currentUser == null) return;

        if (!validateInputs(ctx, oldPassword, newPassword, newPasswordCnf)) return;

        loading.setValue(true);

        disposables.add(((io.reactivex.Single<DefaultResponse>) repository
                .updatePassword(currentUser.getEmail(), oldPassword, newPassword, newPasswordCnf))
                .subscribe(this::onChangePasswordResponse, this::onChangePasswordError));
    }

    public final void onChangePasswordResponse(DefaultResponse defaultResponse) {
        loading.setValue(false);
        // When status is false and getError returns null, loading is cleared but no message is
        // set.
        if (defaultResponse.isStatus()) {
            resetSuccess.setValue(true);
        } else {
            Error error = defaultResponse.getError();
            if (error != null) {
                errorMessage.setValue(error.getCode());
            }
        }
    }

    /**
     * An ApiException supplies its own error code; any other throwable maps to the generic
     * unknown-error string resource.
     */
    public final void onChangePasswordError(Throwable error) {
        loading.setValue(false);
        if (error instanceof ApiException) {
            errorMessage.setValue(((ApiException) error).getError().code);
        } else {
            errorMessage.setValue(R.string.common_unknown_error);
        }
    }

    /**
     * Clears all three error fields first, then records every problem instead of stopping at the
     * first. An empty old password is reported through emailError. The mismatch check runs only
     * when the new password is not empty: old "a", new "x", confirm "y" puts the should-be-equals
     * message in both passwordError and confirmPasswordError and returns false.
     */
    public final boolean validateInputs(Context ctx, String oldPassword, String newPassword, String newPasswordCnf) {
        boolean result = true;
        passwordError.setValue(null);
        emailError.setValue(null);
        confirmPasswordError.setValue(null);

        final StringUtils.TextChecks checks = StringUtils.checks;

        if (checks.isEmpty(oldPassword)) {
            emailError.setValue(ctx.getString(R.string.error_field_should_not_be_empty));
            result = false;
        }

        if (checks.isEmpty(newPasswordCnf)) {
            confirmPasswordError.setValue(ctx.getString(R.string.error_field_should_not_be_empty));
            result = false;
        }

        if (checks.isEmpty(newPassword)) {
            passwordError.setValue(ctx.getString(R.string.error_field_should_not_be_empty));
            result = false;
        } else if (!newPassword.equals(newPasswordCnf)) {
            passwordError.setValue(ctx.getString(R.string.error_field_should_be_equals));
            confirmPasswordError.setValue(ctx.getString(R.string.error_field_should_be_equals));
            result = false;
        }
        return result;
    }

    /**
     * Resets emailSentTo to null, so observers no longer see the last sent-to address.
     */
    public void clearEmailSentTo() {
        emailSentTo.setValue(null);
    }

}
