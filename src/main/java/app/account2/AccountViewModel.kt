/*
 * Turns user actions on an account screen into repository calls and exposes their outcomes as
 * observable values. Deleting the account and logging in each run one subscription kept in
 * disposables. On success a Boolean flag is set, and on failure the error goes to a registry of
 * handlers that is filled in at construction. Each handler posts a string resource id to
 * passwordError or generalError. Reauthentication first reads the cached user, then logs in with
 * that user's email, and the loading flag it sets is cleared by whichever path ends the sequence.
 */
package app.account2

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.error.DefaultErrorAction
import app.error.ErrorCodeAction
import app.error.ErrorFallbackAction
import app.error.ErrorHandlerRegistry
import app.helpers.ConfigManager
import logging.AppLogger
import livedata.ObservableList
import app.account.UserRepository
import tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount.DeleteAccountRequest
import tv.clap.nc.R

class AccountViewModel(
    private val userRepository: UserRepository,
    private val configHelper: ConfigManager
) : BaseViewModel() {

    val passwordError = MutableLiveData<Int>()    // int == resource id
    /**
     * Receives string resource ids from both the delete-account and the login error handlers, so
     * both flows share one message slot.
     */
    val generalError = MutableLiveData<Int>()
    val passwordValid = MutableLiveData<Boolean>()
    val passwordCheckResult = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()

    /**
     * Set to true when the delete request completes without error; nothing here ever sets it to
     * false.
     */
    val deleteAccountSuccess = ObservableList<Boolean>()
    private val loginErrors = ErrorHandlerRegistry()
    private val deleteAccountErrors = ErrorHandlerRegistry()

    /**
     * Handlers are registered at construction so that they are in place before any subscription
     * can call handle on either registry.
     */
    init {
        registerLoginErrorHandlers()
        registerDeleteAccountErrorHandlers()
    }

    //region Error Handlers Registry
    private fun postDeleteNetworkError() {
        generalError.setValue(R.string.common_network_error)
    }

    private fun postDeleteInvalidAuth() {
        generalError.setValue(R.string.error_invalid_auth)
    }

    private fun postDeleteActiveSubscription() {
        generalError.setValue(R.string.error_active_subscription_found_for_the_customer)
    }

    private fun postDeletePositiveBalance() {
        generalError.setValue(R.string.error_positive_accounting_balance_found_for_the_customer)
    }

    private fun postDeleteActionNotAllowed() {
        generalError.setValue(R.string.error_action_not_allowed)
    }

    private fun postDeleteUnknownError() {
        generalError.setValue(R.string.common_unknown_error)
    }

    private fun postLoginNetworkError() {
        generalError.setValue(R.string.common_network_error)
    }

    private fun postLoginWrongPassword() {
        passwordError.setValue(R.string.error_wrong_password_match)
    }

    private fun postLoginUnknownError() {
        generalError.setValue(R.string.common_unknown_error)
    }

    private fun registerDeleteAccountErrorHandlers() {
        deleteAccountErrors.register(DefaultErrorAction(this::postDeleteNetworkError))
        // Codes -1, -2374, -2375 and -2376 are each tied to their own message; the default action
        // and the fallback post the network message and the unknown-error message.
        deleteAccountErrors.register(ErrorCodeAction(this::postDeleteInvalidAuth, -1))
        deleteAccountErrors.register(ErrorCodeAction(this::postDeleteActiveSubscription, -2374))
        deleteAccountErrors.register(ErrorCodeAction(this::postDeletePositiveBalance, -2375))
        deleteAccountErrors.register(ErrorCodeAction(this::postDeleteActionNotAllowed, -2376))
        deleteAccountErrors.register(ErrorFallbackAction(this::postDeleteUnknownError))
    }

    private fun registerLoginErrorHandlers() {
        loginErrors.register(DefaultErrorAction(this::postLoginNetworkError))
        // Unlike the other login handlers, this one posts to passwordError rather than
        // generalError.
        loginErrors.register(ErrorCodeAction(this::postLoginWrongPassword))
        loginErrors.register(ErrorFallbackAction(this::postLoginUnknownError))
    }
    //endregion

    //region Delete Account
    fun deleteAccount() {
        // The request is built with no arguments, and the outcome only tells success apart from
        // failure.
        val flow = userRepository.deleteAccount(DeleteAccountRequest())
        disposables.add(
            flow.subscribe(
                { this.deleteAccountSuccess.setValue(true) },
                { error ->
                    this.deleteAccountErrors.handle(error as Throwable)
                    AppLogger.d(error)
                }
            )
        )
    }
    //endregion

    //region Login
    private fun hideLoading() {
        loading.setValue(false)
    }

    fun validatePassword(password: String) {
        // An empty password sets only passwordError; a non-empty one sets both passwordValid and
        // passwordCheckResult to true, and neither is set to false here.
        if (password.isEmpty()) {
            passwordError.setValue(R.string.error_empty_password)
        } else {
            passwordValid.setValue(true)
            passwordCheckResult.setValue(true)
        }
    }

    private fun performLogin(email: String, password: String) {
        if (email.isNotEmpty() && password.isNotEmpty()) {
            // The grant type falls back to "password" when the active config or its SSO options
            // are absent.
            val grantType = configHelper.activeConfig?.implicitSSOOptions?.grantType ?: "password"
            val apiKey = configHelper.activeConfig?.environment?.apiKey ?: ""

            // doFinally clears the loading flag that reauthenticate set, whether the login
            // succeeds, fails or is disposed.
            val flow =
                userRepository
                    .loginWithPassword(email, password, grantType, apiKey)
                    .doFinally { hideLoading() }

            disposables.add(flow.subscribe(
                { this.loginSuccess.setValue(true) },
                { error ->
                    this.loginErrors.handle(error)
                    AppLogger.d(error)
                }
            ))
        }
    }

    /**
     * Loading is turned on here. It is turned off by the login flow started from the cached user,
     * or here if no cached user can be read.
     */
    fun reauthenticate(password: String) {
        if (password.isNotEmpty()) {
            loading.setValue(true)
            // Only the first emitted user is used to log in again
            var userFound = false
            // take(1) completes the stream after the first cached user, so a later emission cannot
            // start a second login.
            disposables.add(userRepository.fetchCachedPartners().take(1).subscribe(
                { userProfile ->
                    userFound = true
                    performLogin(userProfile.email, password)
                },
                {
                    // No login was started on this path, so the loading flag must be cleared here
                    // rather than by the doFinally in performLogin.
                    hideLoading()
                    this.loginErrors.handle(it)
                    AppLogger.d(it)
                },
                {
                    // Completing with userFound still false means the cache emitted no user;
                    // without this branch loading would stay on and no message would be shown.
                    if (!userFound) {
                        hideLoading()
                        postLoginUnknownError()
                    }
                }
            ))
        }
    }
    //endregion
}
