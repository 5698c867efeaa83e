/*
 * Drives an account verification screen. It can resend the verification email. It can also
 * validate the token from the mail, then log the stored account in and add the configured product,
 * and finally set one of two LiveData flags depending on whether subscription is allowed. Both
 * request paths send failures to one ErrorHandlerRegistry, filled in init with four actions that
 * each put a string resource into the inherited errorMessage. Rx subscriptions are added to the
 * inherited disposables. setAccount should come before validateAccount, since the email and
 * password are read from account.
 */
package app.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.UserRepository
import app.helpers.ConfigManager
import base.BaseViewModel
import androidx.databinding.ObservableField
import app.error.DefaultErrorAction
import app.error.ErrorCodeAction
import app.error.ErrorFallbackAction
import app.error.ErrorHandlerRegistry
import logging.Logger
import app.models.User2
import tv.clap.nc.R
import tv.cybedex.tucano.common.restservice.pojo.user.resendemail.ResendEmailResponse
import tv.cybedex.tucano.common.restservice.pojo.user.validateaccount.ValidateAccountRequest
import tv.cybedex.tucano.common.restservice.pojo.user.validateaccount.ValidateAccountResponse

class AccountValidationViewModel(
    accountService: UserRepository?,
    internal val configHelper: ConfigManager
) : BaseViewModel() {
    /**
     * When this is null, resendEmail and validateAccount return at once without sending anything.
     */
    val accountService: UserRepository? = accountService
    /**
     * Supplies the credentials for validateAccount: a null email becomes an empty string in the
     * request, while login receives the email and password as they are, nulls included.
     */
    internal var account: User2? = null
    private val subscriptionAllowed = MutableLiveData<Boolean?>()
    val subscriptionAllowedLive: LiveData<Boolean?> = this.subscriptionAllowed
    private val subscriptionDenied = MutableLiveData<Boolean?>()
    val subscriptionDeniedLive: LiveData<Boolean?> = this.subscriptionDenied
    /**
     * Only the success path sets this, always to true; unlike the two subscription flags, it is
     * exposed as mutable.
     */
    val resendEmailSuccess: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val emailField = ObservableField("")
    internal val taskQueue: ErrorHandlerRegistry


    /**
     * Resend verification email.
     *
     * @param email Email where verification mail must be sended.
     */
    fun resendEmail(email: String) {
        if(accountService == null) {
            return
        }
        // If resendEmail returns null there is no subscription, and nothing is added to
        // disposables.
        val disposable = accountService.resendEmail(email)?.subscribe(
            { response: ResendEmailResponse? -> this.resendEmailSuccess.setValue(true) },
            { e: Throwable? -> this.taskQueue.handle(e) })
        disposable?.let { this.disposables.add(it) }
    }

    /**
     * Set user account.
     */
    fun setAccount(it: User2) {
        this.account = it
    }


    /**
     * Set description for email field.
     */
    fun setEmailDescription(description: String) {
        this.emailField.set(description)
    }

    /**
     * Validate account.
     *
     * @param token Verification code from the mail.
     */
    fun validateAccount(token: String) {
        if (accountService == null) {
            return
        }
        // The steps run strictly in order: validate the token, log in with grant type "password"
        // and an empty API key when the config lacks them, then add the configured productId. A
        // failure at any step skips the rest and goes to taskQueue and the log. The addProducts
        // step needs an active config, because the !! throws otherwise.
        val disposable = accountService
            .validateAccount(ValidateAccountRequest(account?.email ?: "", token))
            ?.flatMap { _: ValidateAccountResponse ->
                accountService.loginWithPassword(
                    account?.email, account?.password,
                    configHelper.getActiveConfig()?.implicitSSOOptions?.grantType ?: "password",
                    configHelper.getActiveConfig()?.environment?.apiKey ?: ""
                ).flatMap { _: Boolean ->
                    accountService.addProducts(intArrayOf(configHelper.getActiveConfig()!!.environment.productId))
                }
            }
            ?.subscribe(
                { _: Boolean? -> this.updateSubscriptionState() },
                { e: Throwable -> this.taskQueue.handle(e); Logger.logError(e) })
        disposable?.let { this.disposables.add(it) }
    }

    /**
     * Each call sets exactly one flag. A missing config or missing features counts as not allowed,
     * so subscriptionDenied gets true.
     */
    internal fun updateSubscriptionState() {
        if (configHelper.getActiveConfig()?.features?.isSubscriptionAllowed == true) {
            this.subscriptionAllowed.setValue(true)
        } else {
            this.subscriptionDenied.setValue(true)
        }
    }

    /**
     * Maps errors to messages: DefaultErrorAction shows the network error, code -30 shows the
     * invalid email error, the ErrorCodeAction without an explicit code shows the validation
     * error, and ErrorFallbackAction shows the unknown error.
     */
    private fun registerTasks() {
        taskQueue.register(
            DefaultErrorAction {
                this@AccountValidationViewModel.showNetworkError()
            }
        )

        taskQueue.register(
            ErrorCodeAction(
                {
                    this@AccountValidationViewModel.showInvalidEmailError()
                },
                -30
            )
        )

        taskQueue.register(
            ErrorCodeAction {
                this@AccountValidationViewModel.showEmailValidationError()
            }
        )

        taskQueue.register(
            ErrorFallbackAction {
                this@AccountValidationViewModel.showUnknownError()
            }
        )
    }

    private fun showNetworkError() {
        this.errorMessage.setValue(R.string.common_network_error)
    }

    private fun showInvalidEmailError() {
        this.errorMessage.setValue(R.string.error_email_is_not_valid)
    }

    private fun showEmailValidationError() {
        this.errorMessage.setValue(R.string.error_email_validation)
    }

    private fun showUnknownError() {
        this.errorMessage.setValue(R.string.common_unknown_error)
    }

    /**
     * taskQueue has no initializer, so it must be assigned here before registerTasks adds actions
     * to it.
     */
    init {
        taskQueue = ErrorHandlerRegistry()
        this.registerTasks()
    }
}
