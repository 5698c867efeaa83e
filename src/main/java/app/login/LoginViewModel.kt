/*
 * Drives the login screen: it reads the active config to decide which login options to show, runs
 * each sign-in flow against UserRepository, and publishes results through LiveData and
 * ObservableField values for the view. The flows are email and password, operator OAuth redirect,
 * submitted SSO data, Google and Apple social sign-in, and status polling. Every successful login
 * saves the login mode and calls refreshSessionState, which loads options, settings and the
 * profile together and then raises the navigate-home event. Failures go through the registered
 * error actions or the code-to-message tables in showSsoError and showAuthError, and subscriptions
 * live in disposables.
 */
package app.login

import android.app.Activity
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.LocaleUtils
import app.PreferenceStore

import app.helpers.ConfigManager

import base.BaseViewModel

import androidx.databinding.ObservableField

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

import credentials.LoginInfo

import app.error.DefaultErrorAction
import app.error.ErrorCodeAction
import app.error.ErrorFallbackAction
import app.error.ErrorHandlerRegistry

import app.api.ApiException

import java.security.SecureRandom
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import events.SingleLiveEvent

import logging.AppLogger

import loginoptions.LoginLayoutType
import loginoptions.LoginMode

import app.account.UserRepository
import app.account.VodContentRepository

import tv.cybedex.tucano.common.model.config.Config
import tv.cybedex.tucano.common.model.config.ConfigFeatures
import tv.cybedex.tucano.common.model.config.ConfigOptions
import tv.cybedex.tucano.common.model.config.ConfigSSOOperatorOptions
import tv.cybedex.tucano.common.model.config.LoginLayout
import tv.cybedex.tucano.common.model.config.ResetPasswordOptions
import tv.cybedex.tucano.common.model.config.SsoSocialData
import tv.cybedex.tucano.common.model.sso.SSOData
import tv.cybedex.tucano.common.model.sso.SSOOperatorData
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.clap.nc.R

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.OAuthProvider
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class LoginViewModel(
    userRepo: UserRepository,
    vodRepository: VodContentRepository,
    configHelper: ConfigManager
) : BaseViewModel() {

    //region Properties

    private val _showProgress = SingleLiveEvent<Boolean>()
    /**
     * One-shot event set to true by the error action registered for API code -11.
     */
    private val _deviceLimitReached = SingleLiveEvent<Boolean>()
    /**
     * One-shot event raised only by refreshSessionState once its parallel loads have finished.
     */
    private val _navigateHome = SingleLiveEvent<Boolean>()
    /**
     * Set by loadSsoOperators; holds an empty list when operator login is off, so observers always
     * get a value.
     */
    val _ssoOperatorList = MutableLiveData<List<SSOOperatorData>>()
    /**
     * Authorization URL built by buildOauthUrl for the view to open.
     */
    val _oauthUrl = MutableLiveData<String>()
    val _resetPasswordEnabled = MutableLiveData<Boolean>()
    val _isLoading=MutableLiveData<Boolean>()
    val  _loginLayoutItems= MutableLiveData<List<LoginLayoutType>?>()
    /**
     * The Boolean is the config's displayAsSingle flag, false when missing.
     */
    val _ssoSocialList=MutableLiveData<Pair<List<SsoSocialData>,Boolean>>()
    /**
     * The request is paired with the social entry that produced it, so the view still has that
     * entry when the sign-in result arrives.
     */
    val _googleSignInRequest = MutableLiveData<Pair<BeginSignInRequest, SsoSocialData>>()

    /**
     * One-shot event; showSsoError and showAuthError set it to false instead of showing a message
     * when the network-check feature is on.
     */
    val _networkCheckFailed = SingleLiveEvent<Boolean>()
    val dismissProgress = SingleLiveEvent<String>()
    private var profile: MutableLiveData<Profile> = MutableLiveData()
    /**
     * Filled once in init from the config options flag, false when missing.
     */
    val tabletImageVisible = ObservableField<Boolean>()
    /**
     * Replaced with a new field in init, so anything bound to this field must read it through
     * networkCheckEnabled after construction.
     */
    var _networkCheckEnabled = ObservableField<Boolean>()
    /**
     * Only written by setLoginMode; the persisted mode is written separately by saveLoginMode.
     */
    private val _loginMode: ObservableField<String> = ObservableField()
    val loginMode: ObservableField<String> get() = _loginMode
    val networkCheckEnabled: ObservableField<Boolean> get() = _networkCheckEnabled
    val title = ObservableField<String>()

    //endregion

    //region companion
    companion object
    //endregion

    val loginLayoutTypes= ArrayList<LoginLayoutType>()
     /**
      * Holds only the current polling loop; pollLoginStatus replaces it on each call and disposes
      * it on success.
      */
     var  compositeDisposable= CompositeDisposable()

     /**
      * Filled by registerErrorHandlers and used by the password, Google, Apple and OAuth login
      * flows to map failures to messages.
      */
     private val errorHandler= ErrorHandlerRegistry()

    /**
     * Kept between building the Apple provider and starting the sign-in activity in
     * signInWithApple.
     */
    private var providerBuilder: OAuthProvider.Builder? = null
    /**
     * Remembered by buildOauthUrl so loginWithOauthRedirect can use its callbackAPI.
     */
    private var selectedOperator: SSOOperatorData? = null
    /**
     * Random state sent in the authorization URL; a redirect is accepted only when its state
     * parameter equals this value, and while it is null every redirect is rejected.
     */
    private var oauthState: String? = null

    /**
     * Null until setRepository runs; every flow is wrapped in repository?.let and silently does
     * nothing while it is null.
     */
    private var repository: UserRepository? = null

    /**
     * Runs setRepository first, so the error handlers are registered before any login call can
     * fail.
     */
    init {
        setRepository(userRepo)
        this.configHelper = configHelper

        val resetPasswordOptions: ResetPasswordOptions? = configHelper.getActiveConfig()?.resetPasswordOptions
        // Reset password stays enabled when the config or its option is missing.
        _resetPasswordEnabled.setValue(resetPasswordOptions?.isResetPasswordEnabled ?: true)

        val features: ConfigFeatures? = configHelper.getActiveConfig()?.features
        val loginWithNetworkCheck: Boolean = features?.isLoginWithNetworkCheck ?: false
        _networkCheckEnabled = ObservableField(loginWithNetworkCheck)

        val options: ConfigOptions? = configHelper.getActiveConfig()?.options
        val tabletUpLeftNDownRightImageVisible: Boolean = options?.isTabletUpLeftNDownRightImageVisible ?: false
        tabletImageVisible.set( tabletUpLeftNDownRightImageVisible)
    }


    /**
     * Fetches the profile list first and only then loads the profile from context; the fetched
     * list itself is not used here.
     */
    fun loadProfileList() {
        _isLoading.setValue(true)
        repository?.let {repo ->
            disposables.add(   repo.fetchProfiles()
                .flatMap { _ -> repo.loadProfileFromContext() }
                .subscribe({ selectedProfile ->
                    onProfileSelected(selectedProfile)
                }
                    ,  { e->
                    _isLoading.setValue(false)
                    // Failure of either step publishes the same profile retrieval message.
                    errorMessage.setValue(R.string.retrieve_profiles_error)
                    AppLogger.logError(e)
                }
                )
            )
        }
    }
    /**
     * Loads the current profile without fetching the list first.
     */
    fun loadProfile() {
        _isLoading.setValue(true)
        repository?.let {repo->
            disposables.add(   repo.loadProfileFromContext()
                .subscribe(
                   { profile ->
                        onProfileLoaded(profile)
                   },
                   { error ->
                       _isLoading.setValue(false)
                        // On failure a fake profile is published, so observers still receive a
                        // profile instead of only an error.
                        getProfile().setValue(Profile.fakeProfile())
                        AppLogger.logError(error)
                    }
                )
            )
        }
    }
    /**
     * Profiles off: the account's default profile is stored and taken.
     */
    fun loadDefaultProfile() {
        // The selection and result handling are done by DefaultProfileSelector and
        // DefaultProfileCallback; results are delivered on the main thread and errors go to
        // ErrorLogger.
        repository?.let { repo ->
            disposables.add(repo.fetchProfiles().flatMap(DefaultProfileSelector(repo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DefaultProfileCallback(this)::invoke, ErrorLogger))
        }
    }

    /**
     * Delegates to onProfileSelected, which publishes the profile and ends loading.
     */
    fun defaultProfileFound(profile: Profile) {
        onProfileSelected(profile)
    }

    /**
     * Asks the configured network check URL whether this device is on the operator's network.
     */
    fun checkNetwork() {
        // The URL comes from the config options, with an empty string passed when none is
        // configured; subscription start and the result and error are handled by ReadyHandler,
        // UserIdHandler and NetworkErrorHandler.
        repository?.let { repo ->
            disposables.add(repo.checkNetworkEligibility(configHelper.getActiveConfig()?.options?.networkCheckUrl ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ReadyHandler(this))
                .subscribe(UserIdHandler(this), NetworkErrorHandler(this)))
        }
    }

    /**
     * Builds the authorization URL as
     * oauthUri?scope=..&client_id=..&redirect_uri=..&state=..&response_type=.., appending each
     * value as it stands, and stores the operator and a fresh state for the redirect check.
     */
    fun buildOauthUrl(
        ssoOperatorData: SSOOperatorData,
        redirectURI: String
    ) {
        selectedOperator=ssoOperatorData
        // A new state is made on every call, so only the redirect from the most recently built URL
        // passes the check in loginWithOauthRedirect.
        val state = generateOauthState()
        oauthState = state
        val uriBuffer = StringBuffer()
            .append(ssoOperatorData.oauthUri)
            .append("?").append("scope=").append(ssoOperatorData.scope)
            .append("&").append("client_id=").append(ssoOperatorData.clientId)
            .append("&").append("redirect_uri=").append(redirectURI)
            .append("&").append("state=").append(state)
            .append("&").append("response_type=").append(ssoOperatorData.responseType)
        _oauthUrl.setValue(uriBuffer.toString())
    }

    /**
     * Returns 64 lowercase hex characters made from 32 random bytes.
     */
    private fun generateOauthState(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        // Each byte becomes two hex digits, negative bytes included: 10 gives "0a" and -1 gives
        // "ff", so the length is always 64.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Converts the config's bracketed layout strings into LoginLayoutType values and publishes
     * them, in config order.
     */
    fun loadLoginLayout(config: Config) {
        // The shared loginLayoutTypes list is filled in place, so it keeps its items between
        // calls.
        val _layoutTypeAux:  MutableList<LoginLayoutType> = loginLayoutTypes ?: mutableListOf()
        val loginLayout: LoginLayout? = config.loginLayout
        if (loginLayout != null) {
            val enabled: Boolean = loginLayout?.isLoginLayout ?: false
            // Only fills the list while it is still empty and only when every entry passes
            // isLoginLayoutValid, so later calls never duplicate or reorder items.
            if (_layoutTypeAux.size <= 0 && enabled && isLoginLayoutValid( loginLayout.loginLayoutList)) {
                val layoutItemsList: List<String> = loginLayout.loginLayoutList ?: emptyList<String>()
                for (layoutItem in layoutItemsList) {
                    val ssoKey: String = extractBracketContent(layoutItem)
                    // Entries whose key gives no LoginLayoutType are skipped.
                    val layoutTypeAux: LoginLayoutType? = LoginLayoutType.fromKey(ssoKey)
                    layoutTypeAux?.let {
                        when (it) {
                            LoginLayoutType.CREDENTIAL -> _layoutTypeAux.add(it)
                            LoginLayoutType.DIVIDER -> _layoutTypeAux.add(it)
                            LoginLayoutType.SIGN_UP -> _layoutTypeAux.add(it)
                            LoginLayoutType.SSO_OPERATOR->_layoutTypeAux.add(it)
                            LoginLayoutType.SSO_SOCIAL -> _layoutTypeAux.add(it)
                        }
                    }
                }
                // Nothing is published when the layout is disabled, invalid or the list already
                // has items.
                _loginLayoutItems.setValue(_layoutTypeAux)
            }
        }
    }





    /**
     * True only when the first character is "[" and the first "]" is the last character: "[x]"
     * passes, "a[x]" and "[x]y" fail.
     */
    fun isBracketed( item: String): Boolean {
        return item.indexOf("[") == 0 && item.indexOf("]") == item.length - 1
    }

    /**
     * Returns the text between the first "[" and the first "]", so "[abc]" gives "abc"; without a
     * "]" the substring call throws, so callers run isBracketed first.
     */
    fun extractBracketContent(layoutItem: String): String {
        return layoutItem.substring(layoutItem.indexOf("[") + 1, layoutItem.indexOf("]"))
    }


    /**
     * Registers the network default, the two code actions (-11 raises the device-limit event, -1
     * shows the invalid email or password message) and the fallback; called from setRepository.
     */
    fun registerErrorHandlers() {
        // Error common network
        errorHandler.register(DefaultErrorAction { errorMessage.setValue(R.string.common_network_error) })
        errorHandler.register(ErrorCodeAction({ _deviceLimitReached.setValue(true) }, -11))
        // Error login invalid email or password
        errorHandler.register(ErrorCodeAction({
            errorMessage.setValue(R.string.error_login_invalid_email_or_password) }, -1))

        // Generic error
        errorHandler.register(ErrorFallbackAction { errorMessage.setValue(R.string.common_unknown_error) })
    }

    /**
     * Null or empty lists are invalid, and one unbracketed entry or one unknown key makes the
     * whole list invalid.
     */
    fun isLoginLayoutValid(loginLayoutList: List<String>?): Boolean {
        if (loginLayoutList != null) {
            for (layoutItem in loginLayoutList!!) {
                if (!isBracketed(layoutItem)) {
                    return false
                } else {
                    val layoutItemContent: String = extractBracketContent(layoutItem)
                    if (!LoginLayoutType.isValid(layoutItemContent)) {
                        return false
                    }
                }
            }
            // Reached only when every entry passed, so this rejects just the empty list.
            return !loginLayoutList.isEmpty()
        }
        return false
    }

    /**
     * Publishes the configured providers only when operator login is enabled, else an empty list.
     */
    fun loadSsoOperators(config: Config) {
       val options: ConfigSSOOperatorOptions? = config.ssoOperatorOptions
       if (options != null && options.isLoginWithOperator){
           val ssoProviders = options.ssoProviders
           _ssoOperatorList.setValue(ssoProviders)
       }
       else{
           _ssoOperatorList.setValue(emptyList())
       }
    }

    /**
     * Unlike loadSsoOperators, nothing is published when social login is off or not configured.
     */
    fun loadSsoSocial(config: Config) {

        config.ssoSocialOptions?.let {option ->
            if (option.isLoginWithSsoSocial){
                // A missing provider list becomes an empty list, so observers still get a value
                // while the feature is on.
                val supportedSsoSocial = option.ssoSocial?: listOf()
                _ssoSocialList.setValue(Pair(supportedSsoSocial,option.displayAsSingle?: false))
            }
        }
    }

    /**
     * Fetches account details and ignores the result; only errors are logged.
     */
    fun fetchUserProfile(){
        repository?.let { repo ->
            disposables.add(
                repo.fetchAccountDetails()
                    .subscribe(
                    { },
                    { error -> AppLogger.logError(error) }
                    )
            )
        }
    }

    /**
     * Called after createAccountFromTve succeeds, and submits the same SSO data again so the new
     * account can log in.
     */
    private fun onSsoDataReceived(ssoData: SSOData) {
        _isLoading.setValue(false)
        submitSso(ssoData)
    }



    /**
     * An ApiException with code -1 triggers account creation and a second submit through
     * loginWithSsoData; other API codes go to showSsoError and any other error shows the generic
     * SSO message.
     */
    private fun handleSsoError(
        ssoData: SSOData,
        error: Throwable
    ) {
        _isLoading.setValue(false)
        if (error is ApiException) {
            val error1: ApiException = error
            if (error1.apiError.code== -1) {
                loginWithSsoData(ssoData)
            } else {
                showSsoError(error1)
            }
        } else {
            errorMessage.setValue(R.string.error_login_sso)
        }
    }

    /**
     * Both fields must be non-empty before a login request starts.
     */
    fun fillCredential(loginInfo: LoginInfo) {
        if (this.isNotEmpty(loginInfo.mUser) && loginInfo.mPassw.isNotEmpty()) {
            _isLoading.setValue(true)
            loginImplicitSso(loginInfo)
        } else {
            // An empty user wins over an empty password, so with both empty the invalid email
            // message is shown.
            this.errorMessage.setValue(if (!this.isNotEmpty(loginInfo.mUser)) R.string.error_login_invalid_email else R.string.password_epmpty_message)
        }
    }

    /**
     * Falls back to the "password" grant type when the config has none; on success the mode is
     * saved and the session refreshed.
     */
    fun loginImplicitSso(creds: LoginInfo){
        repository?.let { repo ->
            disposables.add(
                repo.loginWithPassword(
                    creds.mUser,
                    creds.mPassw,
                   configHelper.getActiveConfig()?.implicitSSOOptions?.grantType ?: "password",
                    configHelper.getActiveConfig()?.environment?.apiKey?: ""
                )
                    .subscribe(
                        { isLogged ->
                            saveLoginMode(LoginMode.IMPLICIT_SSO.value)
                            refreshSessionState()
                        },
                        { error ->
                            _isLoading.setValue(false)
                            // Failures go to the registered actions, for example code -1 shows the
                            // invalid email or password message.
                            this.errorHandler.handle(error)
                            AppLogger.logError(error)
                        }
                    )
            )
        }
    }




    private fun isNotEmpty(sequence: CharSequence): Boolean {
        return sequence.isNotEmpty()
    }

    /**
     * Sets only the observable mode; nothing is stored.
     */
    fun setLoginMode(mode: String){_loginMode.set(mode)}
    /**
     * Modes rejected by LoginMode.isValid are not stored under PREF_LOGIN_MODE.
     */
    private fun saveLoginMode(mode: String) {
        if (LoginMode.isValid(mode)) {
            PreferenceStore.getInstance(
                    this.context
            ).putString("PREF_LOGIN_MODE", mode)
        }
    }

    /**
     * Runs the options, user settings and login status followed by the profile load together with
     * Single.zip and waits for all of them.
     */
    fun refreshSessionState(){
        val doneCategoryList = LinkedList<SingleSource<*>>()
        repository?.let {repo->
            doneCategoryList.add(repo.fetchOptions())
            doneCategoryList.add(repo.fetchUserSettings())
            // The profile is loaded from context only after the login status call emits.
            doneCategoryList.add(repo.getLoginStatus().flatMap { _ -> repo.loadProfileFromContext() })

            // The zipped value is a constant and both outcomes are ignored, so navigate-home fires
            // whether the loads succeed or fail.
            disposables.add(
                Single.zip(
                    doneCategoryList
                ) { false }.subscribe { result: Boolean?, error: Throwable? ->
                    _navigateHome.setValue(true)
                }
            )
        }
    }

    /**
     * Logs in with the SSO data; on failure handleSsoError may create the account and come back
     * here through onSsoDataReceived.
     */
    fun submitSso(ssoData: SSOData) {
        _isLoading.setValue(true)
        repository?.let { repo ->
            disposables.add(
                repo.loginFromTve(ssoData)
                    .subscribe(
                        { _ ->
                            saveLoginMode(LoginMode.SSO.value)
                            onSsoLoginSuccess()
                        },
                        { error ->
                            handleSsoError(ssoData, error)
                        }
                    )
            )
        }
    }

    /**
     * Ends loading before the session refresh.
     */
    fun onSsoLoginSuccess() {
        _isLoading.setValue(false)
        refreshSessionState()
    }

    /**
     * Matches the provider name ignoring case; names other than google and apple do nothing.
     */
    fun signInWithSocial(ssoSocialData: SsoSocialData) {
        when (ssoSocialData.name.lowercase()) {
            "google" -> {
                signInWithGoogle(ssoSocialData)
            }
            "apple" -> {
                signInWithApple(ssoSocialData)
            }
        }

    }

    /**
     * Builds a Google ID token request that shows every account on the device, not only ones
     * already used, and lets a single account be picked automatically.
     */
    fun signInWithGoogle(socialData: SsoSocialData) {
        val options = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
            .setSupported(true)
            .setServerClientId(socialData.clientId)
            .setFilterByAuthorizedAccounts(false)
            .build()

        val centralLoginOptions=BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(options)
            .setAutoSelectEnabled(true)
            .build()
        // Only publishes the request; the view performs the sign-in.
        _googleSignInRequest.setValue(Pair(centralLoginOptions,socialData))

    }
    /**
     * Starts the Firebase Apple sign-in activity with the app locale and, on success, sends the
     * Firebase user's UID to loginWithSso with the entry's callback.
     */
    fun signInWithApple(socialData: SsoSocialData){
        // Initialize Firebase Auth
        val firebaseAuth: FirebaseAuth =  FirebaseAuth.getInstance()
        providerBuilder  = OAuthProvider.newBuilder("apple.com")
        providerBuilder?.let {
            this.context?.let { context->
                providerBuilder?.addCustomParameter("locale", LocaleUtils.getLocale(context).toString())
                // The stored context is cast to Activity, so this throws when the view model holds
                // a non-Activity context.
                val pendingResultTask: Task<AuthResult> = firebaseAuth.startActivityForSignInWithProvider(context as Activity, it.build())
                pendingResultTask
                    .addOnSuccessListener { authResult ->
                            val firebaseUser =authResult.getUser() as FirebaseUser?

                            val firebaseToken = firebaseUser?.getUid()
                            // No login request is made when the result has no user.
                            firebaseToken?.let { token ->
                                loginWithSso(socialData.callback, token)
                            }
                        }
                    .addOnFailureListener { e ->
                            val exception: Exception = e as Exception
                            // Failure is only logged; no message or loading change reaches the
                            // view.
                            AppLogger.logMessage("activitySignIn:onFailure: $exception")
                        }
            }
        }

    }

    /**
     * Creates the account from the SSO data, then submits it again on success; errors go to
     * handleLoginError.
     */
    fun loginWithSsoData(ssoData: SSOData) {
        _isLoading.setValue(true)
        repository?.let { repo ->
            disposables.add(
                repo.createAccountFromTve(ssoData).subscribe(
                    {
                        // Completes the account-creation path that handleSsoError starts for code
                        // -1.
                        onSsoDataReceived(ssoData)
                    }
                    ,
                    {
                        // Account-creation errors use the account field messages of showAuthError.
                        handleLoginError(it)
                    }
                )
            )
        }
    }
    /**
     * On success saves the SSO mode and refreshes the session; errors go to the registered
     * actions.
     */
    fun loginWithGoogleToken(callbackApi: String, idToken: String) {
        repository?.let { repo ->
            disposables.add(
                repo.loginSsoGoogle(callbackApi, idToken)
                    .subscribe(
                        { _ ->
                            saveLoginMode(LoginMode.SSO.value)
                            refreshSessionState()
                        }
                        ,
                        { error ->
                            _isLoading.setValue(false)
                            errorHandler.handle(error)
                            AppLogger.logError(error)
                        }
                    )
            )
        }
    }
    /**
     * Same flow as loginWithGoogleToken but through the Apple endpoint.
     */
    private fun loginWithSso(callback: String, accessToken: String) {
        repository?.let {repo->
            disposables.add( repo.loginSsoApple(callback, accessToken).subscribe(
                { _ ->
                    saveLoginMode(LoginMode.SSO.value)
                    refreshSessionState()
                }
                ,
                { error ->
                    _isLoading.setValue(false)
                    errorHandler.handle(error)
                    AppLogger.logError(error)
                }
            )
            )
        }
    }
    /**
     * Polls the login result every 2500 ms until one request succeeds, then stops and refreshes
     * the session.
     */
    fun pollLoginStatus(url: String) {
        // Disposing the previous loop first keeps only one poller running across repeated calls.
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
        // Adding the loop to disposables also ends it when the view model's subscriptions are
        // cleared.
        disposables.add(compositeDisposable)
        repository?.let { repo ->
            compositeDisposable.add(
                Observable.interval(2500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Each tick starts a new request without waiting for earlier ones, so a
                        // slow request can overlap the next; loading is posted because the request
                        // may finish off the main thread.
                        disposables.add(
                            repo.pollLoginResult(url)
                                .doOnSubscribe { _isLoading.postValue(true) }
                                .doFinally { _isLoading.postValue(false) }
                                .subscribe( { compositeDisposable.dispose(); refreshSessionState() } , { error -> AppLogger.logError(error) })
                        )
                    }
            )
        }
    }
    /**
     * Accepts the redirect only when its state parameter matches oauthState, then exchanges the
     * code parameter through the selected operator's callbackAPI.
     */
    fun loginWithOauthRedirect(url: String, baseRedirectUri: String) {
        val uri = Uri.parse(url)
        val expectedState = oauthState
        // A missing or different state, or a redirect before buildOauthUrl, shows the SSO error
        // and makes no request.
        if (expectedState == null || expectedState != uri.getQueryParameter("state")) {
            errorMessage.setValue(R.string.error_login_sso)
            return
        }
        repository?.let { repo ->
            val callbackAPI: String = selectedOperator?.callbackAPI ?: ""
            disposables.add(
                repo.loginOAuth(callbackAPI, uri.getQueryParameter("code"), baseRedirectUri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { _isLoading.postValue(true) }
                    .doFinally { _isLoading.postValue(false) }
                    .subscribe(
                        { _ ->
                            saveLoginMode(LoginMode.OAUTH.value)
                            refreshSessionState()
                        },
                        { error ->
                            errorHandler.handle(error)
                            AppLogger.logError(error)
                        }
                    )
            )
        }
    }
    /**
     * Null errors or errors without apiError show nothing; -11 and -2001 get specific messages.
     */
    fun showSsoError(error: ApiException?) {
        error?.apiError ?: return
        when (error.apiError.code) {
            -11 -> {
                this.errorMessage.setValue(R.string.error_login_from_tve_max_device_reached)
                return
            }
            -2001 -> {
                this.errorMessage.setValue(R.string.error_login_from_tve_not_entitled_to_use_this_device)
                return
            }
            else-> {
                // Other codes raise the network-check event when that feature is on, and fall
                // through to the unknown-error message otherwise.
                configHelper.getActiveConfig()?.let { config->
                    config.features?.let { fe ->
                        if (fe.isLoginWithNetworkCheck) {
                            this._networkCheckFailed.setValue(false)
                            return
                        }
                    }
                }
            }
        }
        this.errorMessage.setValue(R.string.common_unknown_error)
    }
    /**
     * Maps account validation codes to messages; null errors or errors without apiError show
     * nothing.
     */
    fun showAuthError(error: ApiException?) {
        if (error?.apiError != null) {
            when (error.apiError.code) {
                -1000 -> errorMessage.setValue(R.string.error_manage_account_already_in_use)
                -48 -> errorMessage.setValue(R.string.error_manage_account_allownews_is_required)
                -41 -> errorMessage.setValue(R.string.error_manage_account_lastname_is_required)
                -40 -> errorMessage.setValue(R.string.error_manage_account_first_name_is_required)
                -32 -> errorMessage.setValue(R.string.error_manage_account_email_mismatch)
                -31 -> errorMessage.setValue(R.string.error_manage_account_email_too_short)
                -30 -> errorMessage.setValue(R.string.error_manage_account_email_not_valid)
                -21 -> errorMessage.setValue(R.string.error_create_account_accept_term)
                else -> {
                    // Unmapped codes raise the network-check event when that feature is on, else
                    // show the unknown-error message.
                    configHelper.getActiveConfig()?.let{config->
                        config.features?.let{ fe->
                            if (fe.isLoginWithNetworkCheck) {
                                _networkCheckFailed.setValue(false)
                                return
                            }
                        }
                    }
                    errorMessage.setValue(R.string.common_unknown_error)
                }
            }
        }
    }

    /**
     * Non-API errors are logged and show the unknown-error message; API errors are not logged
     * here.
     */
    private fun handleLoginError( error: Throwable) {
        _isLoading.setValue(false)
        if (error is ApiException) {
            showAuthError(error)
        } else {
            this.errorMessage.setValue(R.string.common_unknown_error)
            AppLogger.logError(error)
        }
    }

    /**
     * onProfileSelected and onProfileLoaded both publish the profile and end loading, in opposite
     * order.
     */
    private fun onProfileSelected(profile: Profile) {
        this.profile.setValue(profile)
        _isLoading.setValue(false)
    }

    private fun onProfileLoaded(profile: Profile) {
        _isLoading.setValue(false)
        this.profile.setValue(profile)
    }

    //region Getters

    fun getProfile() = profile

    fun getLoginLayoutItems() = _loginLayoutItems
    fun getDeviceLimitReached() = _deviceLimitReached
    fun getGoogleSignInRequest() = _googleSignInRequest
    fun getSsoSocialList()=_ssoSocialList
    fun getSsoOperatorList() = _ssoOperatorList
    fun getIsLoading()=_isLoading
    fun getOauthUrl() = _oauthUrl
    fun getNetworkCheckFailed()= _networkCheckFailed
    fun getShowProgress() = _showProgress
    fun getNavigateHome()=_navigateHome
    fun getResetPasswordEnabled()=_resetPasswordEnabled

    //endregion

    //region Setters
    fun setRepository(r: UserRepository) {
        this.repository = r
        registerErrorHandlers()
    }
    //endregion

}
