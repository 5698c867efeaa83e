/*
 * Backs the sign-up screen: it checks email and password input locally, loads countries, languages
 * and the password policy through the repository, and submits the account request. Work runs on
 * the io scheduler and results come back on the main thread, so LiveData can be set with setValue.
 * After a successful request it either logs in with the new credentials or picks a navigation
 * target. Backend error codes become either a screen-wide message in errorLive or a field key with
 * a message id in fieldErrors or countryErrors. Countries and languages should be loaded before
 * createAccount, because the request translates form values through those lists.
 */
package app.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.UserRepository
import base.BaseViewModel
import app.error.DefaultErrorAction
import app.error.ErrorCodeAction
import app.error.ErrorFallbackAction
import app.forms.FormValidator
import app.helpers.ConfigManager
import livedata.ObservableList
import app.logging.Logger
import app.models.User2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import tv.cybedex.tucano.common.model.Country
import tv.cybedex.tucano.common.model.Language
import tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.PasswordPolicyResponse
import tv.cybedex.tucano.common.restservice.pojo.user.createaccount.CreateAccountRequest
import tv.clap.nc.R

/**
 * Every repository call is null-safe, so with a null repository the load methods and createAccount
 * do nothing. configProvider's active config decides login parameters and whether the subscription
 * screen is reachable.
 */
class SignUpViewModel(
    val repository: UserRepository?,
    private val configProvider: ConfigManager
) : BaseViewModel() {

    /**
     * Written at the start of createAccount and read in its callback. A response that arrives
     * while this is null is ignored.
     */
    var currentFormData: User2? = null

    private val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Java callers see this getter as getSignUpLoading. Only postLoading writes it.
     */
    @get:JvmName("getSignUpLoading") val loading: LiveData<Boolean> = mutableLoading

    /**
     * An empty string means no password error. validatePasswords writes "" again once the
     * passwords match.
     */
    private val mutablePasswordError = MutableLiveData<String>("")
    val passwordError: LiveData<String> = mutablePasswordError

    /**
     * Holds an error message string, or "" when both email checks pass. Only validateEmails writes
     * it.
     */
    private val mutableEmailError = MutableLiveData<String>("")
    val emailError: LiveData<String> = mutableEmailError

    private val mutableCountries = MutableLiveData<List<Country>>()
    val countries: LiveData<List<Country>> = mutableCountries

    private val mutableLanguages = MutableLiveData<List<Language>>()
    val languages: LiveData<List<Language>> = mutableLanguages

    private val mutableFormData = MutableLiveData<User2>()
    val formData: LiveData<User2> = mutableFormData

    val navigateToSubscription = ObservableList<Boolean>()

    val navigateEmailConfirm = ObservableList<Boolean>()

    val navigateToLogin = ObservableList<Boolean>()

    private val navigateToSuccess = ObservableList<Boolean>()
    val navigateSuccess: LiveData<Boolean> = navigateToSuccess

    private val mutablePasswordPolicy = MutableLiveData<PasswordPolicyResponse?>()
    val passwordPolicy: LiveData<PasswordPolicyResponse?> = mutablePasswordPolicy

    /**
     * The first value is a field key such as "email" or "password", the second a string resource
     * id. The initial ("", -1) means no field is flagged.
     */
    private val mutableFieldErrors = MutableLiveData<Pair<String, Int>>(Pair("", -1))
    val fieldErrors: LiveData<Pair<String, Int>> = mutableFieldErrors

    /**
     * Same shape as fieldErrors, but only the "country" and "preferred_language" keys are sent
     * here, so the country and language pickers can be observed separately.
     */
    private val mutableCountryErrors = MutableLiveData<Pair<String, Int>>(Pair("", -1))
    val countryErrors: LiveData<Pair<String, Int>> = mutableCountryErrors

    /**
     * Built from the same LiveData this class writes, so loading and validation results reach the
     * validator without extra calls.
     */
    val formValidator = FormValidator(
        loading,
        passwordError,
        emailError,
        EmptyFieldsPredicate
    )

    /**
     * Exposes the base class errorLive, which carries a string resource id for a screen-wide
     * message.
     */
    val error get() = errorLive

    init {
        // Runs at construction, so any request failure after that can be mapped to a message.
        registerErrorHandlers()
    }

    // Maps backend error codes to a general message or to the form field they concern.
    private fun registerErrorHandlers() {
        // Handlers are appended in order: a default action first, then one action per backend
        // code, then a fallback last. For example, code -30 is paired with setEmailNotValidError
        // and yields ("email", subscription_error_email_not_valid).
        errorHandlers.add(DefaultErrorAction { showNetworkError() })
        errorHandlers.add(ErrorCodeAction({ showSubscriptionNotValidError() }, -1))
        errorHandlers.add(ErrorCodeAction({ showInvalidCharacterError() }, -12))
        errorHandlers.add(ErrorCodeAction({ setPasswordTooShortError() }, -10))
        errorHandlers.add(ErrorCodeAction({ setPasswordMismatchError() }, -11))
        errorHandlers.add(ErrorCodeAction({ setPasswordRequiredError() }, -13))
        // Code -14 has two handlers. Both write the same key and message, so the outcome is the
        // same whichever one runs.
        errorHandlers.add(ErrorCodeAction({ setConfirmPasswordRequiredError() }, -14))
        errorHandlers.add(ErrorCodeAction({ setConfirmPasswordEmptyError() }, -14))
        errorHandlers.add(ErrorCodeAction({ setNewPasswordSameAsOldError() }, -19))
        errorHandlers.add(ErrorCodeAction({ setNewPasswordPolicyError() }, -18))
        errorHandlers.add(ErrorCodeAction({ setEmailInUseError() }, -1000))
        errorHandlers.add(ErrorCodeAction({ setUsernameInvalidError() }, -16))
        errorHandlers.add(ErrorCodeAction({ setUsernameOrEmailRequiredError() }, -15))
        errorHandlers.add(ErrorCodeAction({ showMustAcceptTermsError() }, -21))
        errorHandlers.add(ErrorCodeAction({ showAllowNewsRequiredError() }, -48))
        errorHandlers.add(ErrorCodeAction({ setFirstNameRequiredError() }, -40))
        errorHandlers.add(ErrorCodeAction({ setLastNameRequiredError() }, -41))
        errorHandlers.add(ErrorCodeAction({ setFirstAndLastNameIncorrectError() }, -177))
        errorHandlers.add(ErrorCodeAction({ setEmailMismatchError() }, -32))
        errorHandlers.add(ErrorCodeAction({ setEmailNotValidError() }, -30))
        errorHandlers.add(ErrorCodeAction({ setEmailRequiredError() }, -33))
        errorHandlers.add(ErrorCodeAction({ setEmailTooShortError() }, -31))
        errorHandlers.add(ErrorCodeAction({ setEmailConfirmTooShortError() }, -34))
        errorHandlers.add(ErrorCodeAction({ setPhoneRequiredError() }, -2028))
        errorHandlers.add(ErrorCodeAction({ setPhoneValidationFailedError() }, -2311))
        errorHandlers.add(ErrorCodeAction({ setDateOfBirthInvalidError() }, -47))
        errorHandlers.add(ErrorCodeAction({ setDateOfBirthRequiredError() }, -46))
        errorHandlers.add(ErrorCodeAction({ setLegalAgeError() }, -45))
        errorHandlers.add(ErrorCodeAction({ setStreetRequiredError() }, -50))
        errorHandlers.add(ErrorCodeAction({ setZipRequiredError() }, -52))
        errorHandlers.add(ErrorCodeAction({ setCityRequiredError() }, -53))
        errorHandlers.add(ErrorCodeAction({ setCountryRequiredError() }, -54))
        errorHandlers.add(ErrorCodeAction({ setCountryNotSupportedError() }, -181))
        errorHandlers.add(ErrorCodeAction({ setLanguageRequiredError() }, -60))
        errorHandlers.add(ErrorCodeAction({ setLanguageNotSupportedError() }, -179))
        // Code 0 is paired with the language conversion message, which goes to countryErrors.
        errorHandlers.add(ErrorCodeAction({ setLanguageConversionError() }, 0))
        errorHandlers.add(ErrorCodeAction({ setSmartCardVerificationError() }, -1701))
        errorHandlers.add(ErrorCodeAction({ showMissingConfigError() }, -500))
        errorHandlers.add(ErrorCodeAction({ showInvalidDataFormatError() }, -77))
        errorHandlers.add(ErrorCodeAction({ setAddressNumberRequiredError() }, -51))
        errorHandlers.add(ErrorFallbackAction { showUnknownError() })
    }

    /**
     * The show methods below write a message id to errorLive. The set methods write a field key
     * and message id pair instead.
     */
    private fun showUnknownError() {
        errorLive.setValue(R.string.common_unknown_error)
    }

    private fun showNetworkError() {
        errorLive.setValue(R.string.common_network_error)
    }

    private fun showSubscriptionNotValidError() {
        errorLive.setValue(R.string.subscription_error_not_valid)
    }

    private fun showInvalidCharacterError() {
        errorLive.setValue(R.string.subscription_error_invalid_character)
    }

    private fun setPasswordTooShortError() {
        mutableFieldErrors.setValue(Pair("password", R.string.subscription_error_password_too_short))
    }

    private fun setPasswordMismatchError() {
        mutableFieldErrors.setValue(Pair("password", R.string.subscription_error_password_miss_match))
    }

    private fun setPasswordRequiredError() {
        mutableFieldErrors.setValue(Pair("password", R.string.subscription_error_password_required))
    }

    private fun setConfirmPasswordRequiredError() {
        mutableFieldErrors.setValue(Pair("password_confirm", R.string.subscription_error_password_confirm_required))
    }

    private fun setConfirmPasswordEmptyError() {
        mutableFieldErrors.setValue(Pair("password_confirm", R.string.subscription_error_password_confirm_required))
    }

    private fun setNewPasswordSameAsOldError() {
        mutableFieldErrors.setValue(Pair("password", R.string.subscription_error_new_password_cannot_be_the_same))
    }

    private fun setNewPasswordPolicyError() {
        mutableFieldErrors.setValue(Pair("password", R.string.subscription_error_new_password_not_match_policy))
    }

    private fun setEmailInUseError() {
        mutableFieldErrors.setValue(Pair("email", R.string.subscription_error_email_already_in_use))
    }

    private fun setUsernameInvalidError() {
        mutableFieldErrors.setValue(Pair("username", R.string.subscription_error_username_not_valid))
    }

    /**
     * Both values are set in turn. Each setValue reaches active observers at once, so the username
     * and email fields both receive the message.
     */
    private fun setUsernameOrEmailRequiredError() {
        mutableFieldErrors.setValue(Pair("username", R.string.subscription_error_username_or_email_required))
        mutableFieldErrors.setValue(Pair("email", R.string.subscription_error_username_or_email_required))
    }

    private fun showMustAcceptTermsError() {
        errorLive.setValue(R.string.subscription_error_must_accept_terms)
    }

    private fun showAllowNewsRequiredError() {
        errorLive.setValue(R.string.subscription_error_allow_news_required)
    }

    private fun setFirstNameRequiredError() {
        mutableFieldErrors.setValue(Pair("firstname", R.string.subscription_error_first_name_required))
    }

    private fun setLastNameRequiredError() {
        mutableFieldErrors.setValue(Pair("lastname", R.string.subscription_error_last_name_required))
    }

    /**
     * Flags both name fields with one shared message, one setValue after the other.
     */
    private fun setFirstAndLastNameIncorrectError() {
        mutableFieldErrors.setValue(Pair("firstname", R.string.subscription_error_firestname_lastname_incorrect))
        mutableFieldErrors.setValue(Pair("lastname", R.string.subscription_error_firestname_lastname_incorrect))
    }

    private fun setEmailMismatchError() {
        mutableFieldErrors.setValue(Pair("email", R.string.subscription_error_email_mismatch))
    }

    private fun setEmailNotValidError() {
        mutableFieldErrors.setValue(Pair("email", R.string.subscription_error_email_not_valid))
    }

    private fun setEmailRequiredError() {
        mutableFieldErrors.setValue(Pair("email", R.string.subscription_error_email_required))
    }

    private fun setEmailTooShortError() {
        mutableFieldErrors.setValue(Pair("email", R.string.subscription_error_email_too_short))
    }

    /**
     * Uses the "email_confirm" key but reuses the email too-short message.
     */
    private fun setEmailConfirmTooShortError() {
        mutableFieldErrors.setValue(Pair("email_confirm", R.string.subscription_error_email_too_short))
    }

    private fun setPhoneRequiredError() {
        mutableFieldErrors.setValue(Pair("phone", R.string.subscription_error_phone_required))
    }

    private fun setPhoneValidationFailedError() {
        mutableFieldErrors.setValue(Pair("phone", R.string.subscription_error_phone_validation_failed))
    }

    private fun setDateOfBirthInvalidError() {
        mutableFieldErrors.setValue(Pair("date_of_birth", R.string.subscription_error_date_of_birth_invalid))
    }

    private fun setDateOfBirthRequiredError() {
        mutableFieldErrors.setValue(Pair("date_of_birth", R.string.subscription_error_date_of_birth_required))
    }

    private fun setLegalAgeError() {
        mutableFieldErrors.setValue(Pair("date_of_birth", R.string.subscription_error_legal_age))
    }

    private fun setStreetRequiredError() {
        mutableFieldErrors.setValue(Pair("street", R.string.subscription_error_street_required))
    }

    private fun setZipRequiredError() {
        mutableFieldErrors.setValue(Pair("postal_code", R.string.subscription_error_zip_required))
    }

    private fun setCityRequiredError() {
        mutableFieldErrors.setValue(Pair("city", R.string.subscription_error_city_required))
    }

    /**
     * Goes to countryErrors, not fieldErrors, as do the other country and language setters below.
     */
    private fun setCountryRequiredError() {
        mutableCountryErrors.setValue(Pair("country", R.string.subscription_error_country_required))
    }

    private fun setCountryNotSupportedError() {
        mutableCountryErrors.setValue(Pair("country", R.string.subscription_error_country_not_supported))
    }

    private fun setLanguageRequiredError() {
        mutableCountryErrors.setValue(Pair("preferred_language", R.string.subscription_error_language_required))
    }

    private fun setLanguageNotSupportedError() {
        mutableCountryErrors.setValue(Pair("preferred_language", R.string.subscription_error_language_not_supported))
    }

    private fun setLanguageConversionError() {
        mutableCountryErrors.setValue(Pair("preferred_language", R.string.subscription_error_unable_to_convert_language))
    }

    private fun setSmartCardVerificationError() {
        mutableFieldErrors.setValue(Pair("smart_card_id", R.string.subscription_error_verification_smart_card_failed))
    }

    private fun showMissingConfigError() {
        errorLive.setValue(R.string.subscription_error_missing_parameters_config)
    }

    private fun showInvalidDataFormatError() {
        errorLive.setValue(R.string.subscription_error_invalid_datas_format)
    }

    private fun setAddressNumberRequiredError() {
        mutableFieldErrors.setValue(Pair("address_number", R.string.subscription_error_address_number_required))
    }

    /**
     * Fetches server info on io and stores the response on the main thread. Errors go only to
     * ErrorLogConsumer and leave passwordPolicy unchanged. The subscription is tracked in
     * disposables.
     */
    fun loadPasswordPolicy() {
        repository?.fetchServerInfo()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.let { single ->
                disposables.add(
                    single.subscribe(
                        { response -> mutablePasswordPolicy.setValue(response) },
                        ErrorLogConsumer
                    )
                )
            }
    }

    fun validateEmails(email: String, confirmEmail: String) {
        val emailPattern = "^([A-Za-z0-9_\\-\\.]){1,}\\@([A-Za-z0-9_\\-\\.]){1,}\\.([A-Za-z]){2,}\$"
        val matcher = Pattern.compile(emailPattern).matcher(email)

        // The format is checked before equality. If the email is malformed, the format message is
        // shown even when the confirmation also differs. Any message resolves to null when context
        // is null.
        if (!matcher.matches()) {
            mutableEmailError.setValue(context?.getString(R.string.error_email_is_not_valid))
        } else if (email != confirmEmail) {
            mutableEmailError.setValue(context?.getString(R.string.subscription_error_email_mismatch))
        } else {
            mutableEmailError.setValue("")
        }
    }

    /**
     * Checks equality only. Two empty strings count as a match and clear the error. Password
     * policy is not applied here.
     */
    fun validatePasswords(password: String, confirmPassword: String) {
        if (password != confirmPassword) {
            mutablePasswordError.setValue(context?.getString(R.string.subscription_error_password_miss_match))
            return
        }
        mutablePasswordError.setValue("")
    }

    fun loadCountries() {
        disposables.add(
            Observable.just(true).flatMap {
                repository?.fetchCountries()?.toObservable()
            }.flatMap(CountryListMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { countries -> countries?.let { mutableCountries.setValue(it) } },
                    ErrorLogConsumerAlt
                )
        )
    }

    /**
     * Priority is fixed: a sent confirmation email wins, then the subscription flag, then login.
     * Example: false with subscription allowed sets navigateToSubscription to true.
     */
    internal fun navigateAfterSignUp(confirmEmailSent: Boolean) {
        when {
            confirmEmailSent -> navigateEmailConfirm
            isSubscriptionAllowed() -> navigateToSubscription
            else -> navigateToLogin
        }.setValue(true)
    }

    /**
     * Flow: store the form, send the translated request, publish the form on success, then either
     * auto-login or navigate. A failure goes through errorHandlers.
     */
    fun createAccount(formData: User2) {
        currentFormData = formData
        // submitting turns true when the request is subscribed, before any response arrives.
        repository?.createAccount(getCreateAccountRequest(formData))?.doOnSubscribe {
            submitting.setValue(true)
        }
            ?.subscribe { response, throwable ->
                run {
                    // The response and the stored form must both be present before the form is
                    // republished through formData.
                    if (response != null && currentFormData != null) {
                        val validFormData = currentFormData!!
                        mutableFormData.setValue(validFormData)

                        // Auto-login happens only when defaultResult exists and confirmEmailSent
                        // is exactly false. The login uses the form's email and password, the
                        // configured grant type (default "password") and the api key (default "").
                        // In that case the value here is the login subscription's disposable.
                        val skipDisposable = response.defaultResult?.let {
                            if (it.confirmEmailSent == false) {
                                return@let repository!!.loginWithPassword(
                                    validFormData.email,
                                    validFormData.password,
                                    configProvider.getActiveConfig()?.implicitSSOOptions?.grantType
                                        ?: "password",
                                    configProvider.getActiveConfig()?.environment?.apiKey ?: ""
                                )
                                    .doFinally {
                                        // Runs once the login ends, whether it succeeds or fails.
                                        // postValue allows it to run from any thread.
                                        submitting.postValue(false)
                                    }
                                    .subscribe(
                                        OnRegistrationSuccessConsumer(this),
                                        OnRegistrationErrorConsumer(this)
                                    )
                            } else {
                                // A confirmation email was sent, or its flag is null, so no login
                                // is started and navigation happens below.
                                return@let null
                            }
                        }

                        // Null means defaultResult was missing or no login started. Example:
                        // defaultResult null passes false, which leads to subscription or login.
                        // confirmEmailSent true leads to the email confirmation screen.
                        if (skipDisposable === null) {
                            navigateAfterSignUp(response.defaultResult?.confirmEmailSent == true)
                        }
                    }
                    // submitting is cleared before the error is handed to the registered handlers.
                    // The throwable is then logged.
                    throwable?.let {
                        submitting.setValue(false)
                        errorHandlers.handle(it)
                        Logger.d(it)
                    }
                }
            }?.let { disp -> disposables.add(disp) }
    }

    /**
     * Copies the form into the request. country and language go through the loaded lists first,
     * and an unresolved null becomes "".
     */
    private fun getCreateAccountRequest(formData: User2): CreateAccountRequest {
        return CreateAccountRequest.Builder()
            .username(formData.username)
            .firstName(formData.firstName)
            .lastName(formData.lastName)
            .middleName(formData.middleName)
            .email(formData.email)
            .emailConfirm(formData.emailConfirm)
            .password(formData.password)
            .passwordConfirm(formData.passwordConfirm)
            .addressNumber(formData.addressNumber)
            .city(formData.city)
            .country(findCountryName(formData.country) ?: "")
            .postalCode(formData.postalCode)
            .phoneNumber(formData.phoneNumber)
            .street(formData.street)
            .dateofbirth(formData.dateOfBirth)
            .brandId(formData.brandId)
            .smartCardId(formData.smartCardId)
            .languageId(findLanguageId(formData.language) ?: "")
            .allowNews(formData.allowNews)
            .acceptTerms(formData.acceptTerms).build()
    }

    /**
     * Same choice as navigateAfterSignUp, without the email confirmation branch.
     */
    internal fun navigateToSubscriptionOrLogin() {
        if (isSubscriptionAllowed()) {
            navigateToSubscription
        } else {
            navigateToLogin
        }.setValue(true)
    }

    /**
     * Matches the input case-sensitively against each country's desc and returns the first match's
     * name. With no match, or before countries load, the input is returned unchanged, null
     * included.
     */
    fun findCountryName(country: String?): String? {
        var countryName = country
        countries.value?.let {
            for (item in it) {
                if (item.getDesc().equals(country, false)) {
                    countryName = item.getName()
                    break
                }
            }
        }
        return countryName
    }

    /**
     * Same lookup as findCountryName, but matches language names and returns the id. Unmatched
     * input passes through unchanged.
     */
    fun findLanguageId(language: String?): String? {
        var languageId = language
        languages.value?.let {
            for (item in it) {
                if (item.getName().equals(language, false)) {
                    languageId = item.getId()
                    break
                }
            }
        }
        return languageId
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun postLanguages(list: List<Language>) {
        mutableLanguages.setValue(list)
    }

    /**
     * Same main-thread rule as postLanguages. This is the only writer of loading.
     */
    fun postLoading(loading: Boolean) {
        mutableLoading.setValue(loading)
    }

    /**
     * True only when the active config, its features and the flag are all present and the flag is
     * true. A null at any step gives false.
     */
    fun isSubscriptionAllowed(): Boolean {
        return configProvider.getActiveConfig()?.features?.isSubscriptionAllowed == true
    }
}
