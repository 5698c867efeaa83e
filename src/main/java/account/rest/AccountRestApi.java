/*
 * Implements the account REST calls on the Retrofit interface held in the inherited api field, and
 * returns RxJava Singles, plus one raw Observable for a stream download. Most methods build an
 * anonymous RequestHelper, whose apiRequest issues the HTTP call and whose parseData casts the
 * reply, and then run it with makeRequest. The other methods call the interface directly and chain
 * small handler methods. Those handlers keep shared state: they write tokens into the shared
 * headersMap or hand them to setAuthToken and setProfileToken, so the order in which the sign-in
 * chains run decides which tokens are held afterwards. The longest chain, casAuth with
 * credentials, runs a DV login, a device add, a CAS auth and an optional second DV login, then
 * emits true; several chains move their results to the Android main thread with observeOn.
 */
package account.rest;

import timber.log.Timber;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.os.Build;

import app.KeyboardUtils;
import app.LocaleUtils;
import app.TextUtils2;

import retrofit2.Retrofit;

import app.api.ApiError;

import app.api.ApiException;

import network.HeadersStore;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import response.ResetPasswordResponseBase;

import app.vod.rest.UserApi;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.RetrofitProvider;
import tv.cybedex.tucano.common.model.user.AccountDetails;
import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.PasswordPolicyResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.DeleteRecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordRequest;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.readrecord.ReadRecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.redirecturi.RedirectUriResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.AvailableOfferResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ListOptionsResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity.OptionsValidityRequest;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity.OptionsValidityResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.RequestHelper;
import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AccountDetailsResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.address.UpdateAddressRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword.AskResetPasswordRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casadddevice.AddDeviceRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casadddevice.AddDeviceResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casauth.CasAuthRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casauth.CasAuthResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.AvailableDeviceResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casdevicecount.CasDeviceCountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casremovedevice.RemoveDeviceRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.changedetails.ChangeDetailsRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.country.ListCountriesResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.createaccount.CreateAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.createaccount.CreateAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount.DeleteAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount.DeleteAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.faq.FAQResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.getexportaccount.GetExportAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.CreateAccountFromTveRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.CreateAccountFromTveResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginByPairingRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginFromTveRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginOAuthRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginOAuthResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginSSOAppleRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginSSOAppleResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginSSOGoogleRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginSSOGoogleResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.logindv.LoginDVResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.product.ActiveProductResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.product.AddProductsRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.product.InAppTransactionRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.AvatarsResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.DeleteProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.FetchProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.SetActiveProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.SetActiveProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.SetActiveProfileResult;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.UpdateProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.UpdateProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount.RequestExportAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount.RequestExportAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.resendemail.ResendEmailRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.resendemail.ResendEmailResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.updatePassword.UpdatePasswordRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateaccount.ValidateAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateaccount.ValidateAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.UpdateParentalCodeRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.UpdateParentalCodeResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.ValidateAdultCodeRequest;
import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.CoreRestApi;
import tv.cybedex.tucano.core.restservice.DefaultResponse;
import tv.cybedex.tucano.core.restservice.DefaultTveResponse;
import tv.cybedex.tucano.core.restservice.NetworkCheckResponse;
import tv.clap.nc.R;

/**
 * The interface class passed to the CoreRestApi constructor is the one that the inherited api
 * field is cast to in the calls below. The implemented interface is written in full because the
 * simple name UserApi in this file resolves to the imported interface, not to one in this package.
 */
public class AccountRestApi extends CoreRestApi implements account.rest.UserApi {

    /**
     * Supplies the default language for request bodies and the device type string resource used
     * when building CAS requests; getContext also hands it out.
     */
    public final Context context;

    /**
     * The Retrofit provider and the headers store go to the superclass; only the context is kept
     * in this class.
     */
    public AccountRestApi(RetrofitProvider retrofitProvider, HeadersStore headersStore, Context context) {
        super(retrofitProvider, UserApi.class, headersStore);
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Only the id goes into the body map; the access token is sent as its own argument. The call
     * subscribes on the IO scheduler. handleSsoAppleResult then runs handleResult, and an
     * ApiException thrown there becomes the Single's error through flatMap instead of the reply
     * being emitted.
     */
    @Override
    public Single<LoginSSOAppleResponse> login(String accessToken, String id) {
        LoginSSOAppleRequest loginSsoAppleRequest = new LoginSSOAppleRequest(id);
        return ((UserApi) api).loginSsoApple(accessToken, loginSsoAppleRequest.getBodyMap())
                .subscribeOn(Schedulers.io())
                .flatMap(input -> handleSsoAppleResult(input));
    }

    /**
     * Same shape as the Apple login above, but with the Google request and reply types. A failed
     * check in handleSsoGoogleResult ends the Single with an error, and a passed check emits the
     * reply unchanged.
     */
    @Override
    public Single<LoginSSOGoogleResponse> registerUser(String accessToken, String id) {
        LoginSSOGoogleRequest loginSsoGoogleRequest = new LoginSSOGoogleRequest(id);
        return ((UserApi) api).loginSsoGoogle(accessToken, loginSsoGoogleRequest.getBodyMap())
                .subscribeOn(Schedulers.io())
                .flatMap(input -> handleSsoGoogleResult(input));
    }


    /**
     * Bypasses both the inherited api field and RequestHelper. The application's shared bus
     * supplies the current Retrofit instance, a new UserApi proxy is created from it on each call,
     * and the downloadStream Observable is returned with no scheduler set.
     */
    @Override
    public Observable getProfileName(String druid) {
        Retrofit retrofitInstance = TucanoApplication.getSharedBus().getRetrofitProvider().getRetrofitInstance();
        // A missing Retrofit instance gives an Observable that fails at once with a plain
        // Throwable, so callers get an error event rather than a null return.
        if (retrofitInstance == null)
            return Observable.error(new Throwable("Nullable retrofit instance"));
        else {
            UserApi userApi = retrofitInstance.create(UserApi.class);
            return userApi.downloadStream(druid);
        }
    }

    /**
     * The empty RecordRequest exists only to satisfy RequestHelper. requestApi does not read it
     * and calls addRecord with 0, the password and the auth value taken from the method arguments.
     * parseData casts the reply to RecordResponse, so a reply of any other type fails with
     * ClassCastException.
     */
    @Override
    public Single changePasswordWithCode(String appVersion, String password, String auth) {
        RecordRequest recordRequest = new RecordRequest();
        // This is the pattern most methods below follow. apiRequest gives RequestHelper the HTTP
        // call, parseData gives it the typed result, and makeRequest on the built helper returns
        // the Single the caller receives. castResponse returns its argument, so parseData amounts
        // to a cast.
        return new RequestHelper(recordRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((RecordRequest) baseRequest);
            }

            public Single requestApi(final RecordRequest input) {
                return ((UserApi) AccountRestApi.this.api).addRecord(0, password, auth);
            }

            public RecordResponse castResponse(RecordResponse recordResponse) {
                return recordResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((RecordResponse) response);
            }
        }.makeRequest();

    }

    /**
     * The body map is built from the product id and the receipt, and s is logged at debug level
     * and then sent as the separate first argument. No scheduler is set here, so the call
     * subscribes on whatever thread the caller uses.
     */
    @Override
    public Single<LoginOAuthResponse> validateDevice(String s, String productId, String transactionReceipt) {
        Timber.d(" user loginOAuth to be called %s", s);
        LoginOAuthRequest loginOAuthRequest = new LoginOAuthRequest(productId, transactionReceipt);
        // A failed status ends the sign-in with its ApiException before any token is stored.
        return ((UserApi) api).loginOAuth(s, loginOAuthRequest.getBodyMap())
                .flatMap(input -> storeOAuthToken(input));
    }

    /**
     * After the helper's Single succeeds, handleActiveProfileResult passes the profile token to
     * setProfileToken only when the status is true. A false status still emits the response, and
     * no token changes.
     */
    @Override
    public Single setActiveProfile(SetActiveProfileRequest setActiveProfileRequest) {
        return new RequestHelper(setActiveProfileRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((SetActiveProfileRequest) baseRequest);
            }

            public Single requestApi(final SetActiveProfileRequest input) {
                return ((UserApi) AccountRestApi.this.api).setActiveProfile(input.getBodyMap());
            }

            public SetActiveProfileResponse castResponse(SetActiveProfileResponse setActiveProfileResponse) {
                return setActiveProfileResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((SetActiveProfileResponse) response);
            }
        }.makeRequest().flatMap(input -> handleActiveProfileResult((SetActiveProfileResponse) input));
    }

    /**
     * The device auth token is stored and the response checked as a side step. The result is then
     * moved to the scheduler from AndroidSchedulers.mainThread().
     */
    public Single addDevice2(AddDeviceRequest addDeviceRequest) {
        // handleAddDeviceResult can throw ApiException through handleResult, and doOnSuccess turns
        // that throw into this Single's error. There is no subscribeOn, so the request runs on the
        // subscribing thread.
        return ((UserApi) api).casAddDevice(addDeviceRequest.getBodyMap())
                .doOnSuccess(input -> handleAddDeviceResult(input))
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The order matters here. handleAddDeviceAuthResult passes the pairing reply's new auth token
     * to setAuthToken before retryAddDevice sends a fresh add-device request. A failed check at
     * the first step stops the chain before that second request is made.
     */
    @Override
    public Single loginByPairing(LoginByPairingRequest pairingRequest) {
        return ((UserApi) api).addMaterialByPairing(pairingRequest.getBodyMap())
                .doOnSuccess(input -> handleAddDeviceAuthResult(input))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(input -> retryAddDevice(input));
    }

    /**
     * observeOn comes before doOnSuccess, so handleResult runs on the main thread, and an
     * ApiException it throws becomes the Single's error. The parameter is named like its type, so
     * CasAuthRequest in the body is the variable.
     */
    public Single casAuth(CasAuthRequest CasAuthRequest) {
        return ((UserApi) api).casAuth(CasAuthRequest.getBodyMap())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(input -> handleResult((BaseResponse) input));
    }

    /**
     * Only an explicit Boolean.FALSE status counts as failure. For example, a status of true or
     * null runs storeLoginDvToken, and a status of false runs throwLoginDvError, which always
     * throws.
     */
    public final void checkLoginDvResult(final LoginDVResponse loginDVResponse) throws ApiException {
        if (!Boolean.FALSE.equals(loginDVResponse.getStatus())) {
            storeLoginDvToken(loginDVResponse);
        } else {
            throwLoginDvError(loginDVResponse);
        }
    }

    /**
     * Always throws. When the response carries no error object, the ApiError is built from an
     * empty message and code 0, so callers get an ApiException in both branches.
     */
    public final void throwLoginDvError(final LoginDVResponse loginDVResponse) throws ApiException {
        String message;
        int code;
        if (loginDVResponse.getError() != null) {
            message = loginDVResponse.getError().getMessage();
            code = loginDVResponse.getError().getCode();
        } else {
            message = "";
            code = 0;
        }
        throw new ApiException(ApiError.create(message, code, null));
    }

    /**
     * Writes the access token straight into the headers map under the customer auth header name
     * instead of going through a setter. When isEmpty reports the token empty, any earlier value
     * under that name is left in place.
     */
    public final void storeLoginDvToken(final LoginDVResponse loginDVResponse) {
        if (!TextUtils2.INSTANCE.isEmpty(loginDVResponse.getAccessToken())) {
            headersMap.getHeaders().put("X-AN-WebService-CustomerAuthToken", loginDVResponse.getAccessToken());
        }
    }

    /**
     * Sends the available-offers request with a BaseRequest that carries only the device's default
     * language, and emits the reply cast to AvailableOfferResponse.
     */
    @Override
    public Single<AvailableOfferResponse> getUserProfile() {
        return new RequestHelper(new BaseRequest(LocaleUtils.getDefaultLanguage(context)), headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).getAvailableOffers(baseRequest.getBodyMap());
            }

            public AvailableOfferResponse castResponse(AvailableOfferResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((AvailableOfferResponse) response);
            }
        }.makeRequest();
    }

    /**
     * The device auth token is stored first, and only for a true status. handleResult then checks
     * the same reply, so a status that handleResult rejects still leaves headersMap unchanged only
     * when the status was false.
     */
    public final void handleAddDeviceResult(AddDeviceResponse response) throws ApiException {
        if (response.isStatus()) {
            headersMap.setDeviceAuthToken(response.getDefaultResult().getDeviceAuthToken());
        }
        handleResult(response);
    }

    /**
     * Sends the request's body map to createAccountFromTve and emits the reply as
     * CreateAccountFromTveResponse. No token is stored from it, unlike loginFromTve below.
     */
    @Override
    public Single<CreateAccountFromTveResponse> createAccountFromTve(CreateAccountFromTveRequest request) {
        return new RequestHelper(request, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((CreateAccountFromTveRequest) baseRequest);
            }

            public Single requestApi(final CreateAccountFromTveRequest input) {
                return ((UserApi) AccountRestApi.this.api).createAccountFromTve(input.getBodyMap());
            }

            public CreateAccountFromTveResponse castResponse(CreateAccountFromTveResponse createAccountFromTveResponse) {
                return createAccountFromTveResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((CreateAccountFromTveResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Repeats the device-token store that addDevice2's side step already made for the same reply,
     * then builds a CAS request. The request's device name joins the brand and the model with a
     * hyphen, for example brand B and model M give "B-M". The type comes from the device_type
     * string resource.
     */
    public final SingleSource addDeviceAndCas(final AddDeviceResponse response) {
        if (response.isStatus()) {
            headersMap.setDeviceAuthToken(response.getDefaultResult().getDeviceAuthToken());
        }
        final CasAuthRequest CasAuthRequest = new CasAuthRequest(Build.BRAND.concat("-" + Build.MODEL), context.getString(R.string.device_type));
        // casAuth has already run handleResult in its own doOnSuccess, and this runs it again on
        // the same reply. The final map step turns the CAS reply into the Boolean true.
        return casAuth(CasAuthRequest)
                .doOnSuccess(input -> handleResult((BaseResponse) input))
                .map(input -> isCasAuthSuccessful((CasAuthResponse) input));
    }

    /**
     * Unlike handleAddDeviceResult, a true status passes the reply's new auth token to
     * setAuthToken rather than storing a device token in headersMap. handleResult then checks the
     * reply and may throw ApiException.
     */
    public final void handleAddDeviceAuthResult(final AddDeviceResponse response) throws ApiException {
        if (response.isStatus()) {
            setAuthToken(response.getDefaultResult().getNewAuthToken());
        }
        handleResult(response);
    }

    /**
     * Calls listCountries with a body holding only the default language, and emits the reply as
     * ListCountriesResponse.
     */
    @Override
    public Single<ListCountriesResponse> getAccountDetails() {
        return new RequestHelper(new BaseRequest(LocaleUtils.getDefaultLanguage(context)), headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).listCountries(baseRequest.getBodyMap());
            }

            public ListCountriesResponse castResponse(ListCountriesResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((ListCountriesResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Inside the anonymous helper, the apiRequest parameter shadows the method's
     * createAccountRequest. The body map therefore comes from whatever request RequestHelper
     * passes in, cast back to CreateAccountRequest.
     */
    @Override
    public Single createAccount(CreateAccountRequest createAccountRequest) {
        return new RequestHelper(createAccountRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest createAccountRequest) {
                return requestApi((CreateAccountRequest) createAccountRequest);
            }

            public Single requestApi(final CreateAccountRequest loginRequest) {
                return ((UserApi) AccountRestApi.this.api).createAccount(loginRequest.getBodyMap());
            }

            public CreateAccountResponse castResponse(CreateAccountResponse createAccountResponse) {
                return createAccountResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((CreateAccountResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Sends the password update body and emits the plain DefaultResponse. There is no follow-up
     * call and no token handling.
     */
    @Override
    public Single updatePassword(UpdatePasswordRequest updatePasswordRequest) {
        return new RequestHelper(updatePasswordRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((UpdatePasswordRequest) baseRequest);
            }

            public Single requestApi(final UpdatePasswordRequest input) {
                return ((UserApi) AccountRestApi.this.api).updatePassword(input.getBodyMap());
            }

            public DefaultResponse castResponse(DefaultResponse updatePasswordResponse) {
                return updatePasswordResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultResponse) response);
            }
        }.makeRequest();
    }

    /**
     * The change-details reply is not read. Account details are fetched again through getRegions,
     * so changeDetails emits fresh AccountDetails, and a failed getRegions fails the whole chain.
     */
    public final SingleSource loadAccountDetails(final DefaultResponse input) {
        return getRegions();
    }

    /**
     * Second step of the export. The job queue id from the first reply is sent back to
     * getExportAccount. A null or empty id, for example "", gives an error Single instead of a
     * request.
     */
    public final Single downloadExportedAccount(RequestExportAccountResponse input) {
        final String jobQueueId = input.getDefaultResult().getIdJobQueue();
        if (jobQueueId != null && !jobQueueId.isEmpty()) {
            return ((UserApi) api).getExportAccount(new GetExportAccountRequest(jobQueueId).getBodyMap());
        } else {
            return Single.error(new Throwable("Error occured while downloading data"));
        }
    }

    /**
     * Two requests run in order: startExportAccount asks for the export, then
     * downloadExportedAccount fetches it using the returned job queue id. If the first request
     * fails, the second is never sent.
     */
    @Override
    public Single requestExportAccount(RequestExportAccountRequest requestExportAccountRequest) {
        return startExportAccount(requestExportAccountRequest)
                .flatMap(input -> downloadExportedAccount((RequestExportAccountResponse) input));
    }

    /**
     * handleTveDevice stores the reply's device auth token when the status is true and passes the
     * reply on. observeOn is applied after that, so only the delivery to the caller moves to the
     * main thread.
     */
    @Override
    public Single<DefaultTveResponse> loginFromTve(LoginFromTveRequest request) {
        return new RequestHelper(request, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((LoginFromTveRequest) baseRequest);
            }

            public Single requestApi(final LoginFromTveRequest input) {
                return ((UserApi) AccountRestApi.this.api).loginFromTve(input.getBodyMap());
            }

            public DefaultTveResponse castResponse(DefaultTveResponse defaultTveResponse) {
                return defaultTveResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultTveResponse) response);
            }
        }.makeRequest().flatMap(input -> handleTveDevice((DefaultTveResponse) input)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * subscribeOn puts the request on the IO scheduler. observeOn then moves handleResult and the
     * caller's callbacks to the main thread, and a throw from handleResult becomes the Single's
     * error.
     */
    @Override
    public Single askResetPassword(final AskResetPasswordRequest mdpRequest) {
        return ((UserApi) api).askResetPassword(mdpRequest.getBodyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(input -> handleResult((BaseResponse) input));
    }

    /**
     * Has the shape flatMap needs after addDevice2. The add-device reply is not read, and the
     * given CAS request is sent as it is.
     */
    public final SingleSource casAuthAfterAddDevice(final CasAuthRequest casAuthRequest, final AddDeviceResponse addDeviceResponse) {
        return casAuth(casAuthRequest);
    }

    /**
     * Sends the product list body to addProducts and emits the plain DefaultResponse.
     */
    @Override
    public Single<DefaultResponse> addProducts(AddProductsRequest request) {
        return new RequestHelper(request, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((AddProductsRequest) baseRequest);
            }

            public Single requestApi(final AddProductsRequest input) {
                return ((UserApi) AccountRestApi.this.api).addProducts(input.getBodyMap());
            }

            public DefaultResponse castResponse(DefaultResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Runs after the second DV login. When the new DV status is not FALSE, the DV token is stored
     * first and then the original CAS reply is passed to handleResult. A FALSE status throws the
     * DV error instead. The returned true is what alwaysTrue later receives.
     */
    public final Boolean handleCasLoginDv(final CasAuthResponse casAuthResponse, final LoginDVResponse loginDVResponse) throws ApiException {
        if (!Boolean.FALSE.equals(loginDVResponse.getStatus())) {
            storeLoginDvToken(loginDVResponse);
            handleResult(casAuthResponse);
        } else {
            throwLoginDvError(loginDVResponse);
        }
        return true;
    }

    public final SingleSource loginDvIfRequired(final String username, final String password, final String licenceKey,
                                       final String isoCountry, final String livePwd, final CasAuthResponse casAuthResponse) {
        // CAS error -11: log in through DV again before the CAS result is accepted
        if (!casAuthResponse.isStatus() && casAuthResponse.getError().getCode() == -11) {
            // The repeated DV login uses the same credentials as the first one. Its reply is
            // combined with the earlier CAS reply in handleCasLoginDv.
            return ((UserApi) api).loginDv(username, password, licenceKey, isoCountry, livePwd)
                    .map(input -> handleCasLoginDv(casAuthResponse, input));
        }
        // Reached for a successful CAS reply, or for a failed one whose code is not -11, for
        // example -3. In both cases the reply goes on unchanged, and no check happens in this
        // method.
        return Single.just(casAuthResponse);
    }

    /**
     * Sends a fresh add-device request built from the app identifier, then CAS auth, then the
     * conditional second DV login, and finally maps whatever comes out to true. The casts assume
     * each step emits the reply type the next step expects.
     */
    public final SingleSource addDeviceAndLogin(final CasAuthRequest casAuthRequest, final String username, final String password, final String licenceKey, final String isoCountry,
                                       final String livePwd, final LoginDVResponse loginDVResponse) {
        return addDevice2(new AddDeviceRequest(KeyboardUtils.getAppIdentifier()))
                .flatMap(input -> casAuthAfterAddDevice(casAuthRequest, (AddDeviceResponse) input))
                .flatMap(input -> loginDvIfRequired(username, password, licenceKey, isoCountry, livePwd, (CasAuthResponse) input))
                .map(input -> alwaysTrue(input));
    }

    /**
     * Passes a null request to RequestHelper because getPasswordPolicy takes no body. The reply is
     * emitted as PasswordPolicyResponse.
     */
    @Override
    public Single getCurrentUser() {
        return new RequestHelper(null, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).getPasswordPolicy();
            }

            public PasswordPolicyResponse castResponse(PasswordPolicyResponse passwordPolicyResponse) {
                return passwordPolicyResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((PasswordPolicyResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Same steps as handleAddDeviceResult: for a true status the device auth token goes into
     * headersMap, and then handleResult checks the reply.
     */
    public final void handleAddDeviceTokenResult(final AddDeviceResponse response) throws ApiException {
        if (response.isStatus()) {
            headersMap.setDeviceAuthToken(response.getDefaultResult().getDeviceAuthToken());
        }
        handleResult(response);
    }

    /**
     * Sends the adult code body and emits the plain DefaultResponse. Judging whether the code was
     * accepted is left to the response and the caller.
     */
    @Override
    public Single<DefaultResponse> validateAdultCode(ValidateAdultCodeRequest validateAdultCodeRequest) {
        return new RequestHelper(validateAdultCodeRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((ValidateAdultCodeRequest) baseRequest);
            }

            public Single requestApi(final ValidateAdultCodeRequest input) {
                return ((UserApi) AccountRestApi.this.api).validateAdultCode(input.getBodyMap());
            }

            public DefaultResponse castResponse(DefaultResponse validateAdultCodeResponse) {
                return validateAdultCodeResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultResponse) response);
            }
        }.makeRequest();
    }

    /**
     * The argument is not read. A new add-device request is built from the app identifier. The
     * device token is stored by addDevice2's side step and then again by
     * handleAddDeviceTokenResult, and the result is delivered on the main thread.
     */
    public final SingleSource retryAddDevice(final AddDeviceResponse addDeviceResponse) {
        return addDevice2(new AddDeviceRequest(KeyboardUtils.getAppIdentifier()))
                .doOnSuccess(input -> handleAddDeviceTokenResult((AddDeviceResponse) input))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A fresh HeadersStore goes to RequestHelper instead of the shared headersMap, so none of the
     * tokens held in headersMap are given to this helper.
     */
    @Override
    public Single validateAccount(ValidateAccountRequest validateAccountRequest) {
        return new RequestHelper(validateAccountRequest, new HeadersStore(), this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((ValidateAccountRequest) baseRequest);
            }

            public Single requestApi(final ValidateAccountRequest input) {
                return ((UserApi) AccountRestApi.this.api).validateAccount(input.getBodyMap());
            }

            public ValidateAccountResponse castResponse(ValidateAccountResponse validateAccountResponse) {
                return validateAccountResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((ValidateAccountResponse) response);
            }
        }.makeRequest();
    }

    /**
     * The caller's request is handed to RequestHelper. The apiRequest parameter shadows it, so the
     * getFaq body comes from whatever request RequestHelper passes in.
     */
    @Override
    public Single<FAQResponse> getUserInfo(BaseRequest baseRequest) {

        return new RequestHelper(baseRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).getFaq(baseRequest.getBodyMap());
            }

            public FAQResponse castResponse(FAQResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((FAQResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Sends the new parental code through setAdultCode and emits the reply as
     * UpdateParentalCodeResponse.
     */
    @Override
    public Single<UpdateParentalCodeResponse> updateParentalCode(UpdateParentalCodeRequest updateParentalCodeRequest) {

        return new RequestHelper(updateParentalCodeRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((UpdateParentalCodeRequest) baseRequest);
            }

            public Single requestApi(final UpdateParentalCodeRequest input) {
                return ((UserApi) AccountRestApi.this.api).setAdultCode(input.getBodyMap());
            }

            public UpdateParentalCodeResponse castResponse(UpdateParentalCodeResponse updateParentalCodeResponse) {
                return updateParentalCodeResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((UpdateParentalCodeResponse) response);
            }
        }.makeRequest();
    }

    /**
     * The add-device reply from addDevice2 feeds addDeviceAndCas, which stores the device token
     * again, runs CAS auth with a device-built request and emits true. The caller's request is
     * used only for the first call.
     */
    @Override
    public Single addDevice(AddDeviceRequest addDeviceRequest) {
        return addDevice2(addDeviceRequest).flatMap(input -> addDeviceAndCas((AddDeviceResponse) input));
    }

    /**
     * Calls logout and delivers its reply on the main thread. Nothing in headersMap is cleared by
     * this method.
     */
    @Override
    public Single<DefaultResponse> getParentalSettings() {
        // Sends the stored auth and device tokens as they are, null if none has been set yet.
        return ((UserApi) api).logout(headersMap.getAuthToken(), headersMap.getDeviceAuthToken())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the stored auth token to loginDevice. On a true status, storeDeviceAuthToken passes
     * the reply's new auth token to setAuthToken, and the reply is emitted whatever its status.
     */
    @Override
    public Single<DefaultResponse> getSession() {

        return ((UserApi) api).loginDevice(headersMap.getAuthToken())
                .doOnSuccess(input -> storeDeviceAuthToken(input));

    }

    /**
     * The available-device reply is wrapped in a new DeviceContainer. fetchDeviceCount then makes
     * a second request and fills in the counts, and only the final container is delivered on the
     * main thread.
     */
    @Override
    public Single<DeviceContainer> getDevices() {

        return new RequestHelper(null, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {

                return ((UserApi) AccountRestApi.this.api).getCasAvailableDevices();
            }

            public DeviceContainer castResponse(AvailableDeviceResponse response) {
                return new DeviceContainer(response);
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((AvailableDeviceResponse) response);
            }
        }.makeRequest().flatMap(input -> fetchDeviceCount((DeviceContainer) input)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike most calls, this sends the profile id and the profile parameters as separate
     * arguments rather than one body map.
     */
    @Override
    public Single<UpdateProfileResponse> updateProfile(UpdateProfileRequest updateProfileRequest) {

        return new RequestHelper(updateProfileRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((UpdateProfileRequest) baseRequest);
            }

            public Single requestApi(final UpdateProfileRequest input) {
                return ((UserApi) AccountRestApi.this.api).updateProfile(input.getProfileId(), input.getProfileParams());
            }

            public UpdateProfileResponse castResponse(UpdateProfileResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((UpdateProfileResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Sends only the profile parameters to fetchProfile; the request's profile id is not used. The
     * reply comes back as FetchProfileResponse.
     */
    @Override
    public Single<FetchProfileResponse> updateProfileDetails(UpdateProfileRequest updateProfileRequest) {
        return new RequestHelper(updateProfileRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((UpdateProfileRequest) baseRequest);
            }

            public Single requestApi(final UpdateProfileRequest input) {
                return ((UserApi) AccountRestApi.this.api).fetchProfile(input.getProfileParams());
            }

            public FetchProfileResponse castResponse(FetchProfileResponse fetchProfileResponse) {
                return fetchProfileResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((FetchProfileResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Reads the new auth token from the default result only when the status is true, so a failed
     * reply leaves the auth token unchanged.
     */
    public final void storeDeviceAuthToken(final DefaultResponse response) {
        if (response.isStatus()) {
            setAuthToken(response.getDefaultResult().getNewAuthToken());
        }
    }

    /**
     * A DV login comes first. checkLoginDvResult throws on a FALSE status, which stops the chain,
     * or stores the customer token. addDeviceAndLogin then adds the device, runs CAS auth and, on
     * CAS error -11, runs the DV login again. The Single emits true on success and an error
     * otherwise, delivered on the main thread.
     */
    @Override
    public Single<Boolean> casAuth(final String username, final String password, final String licenceKey,
                                final String isoCountry, final String livePwd, String licenceKey2, final CasAuthRequest casAuthRequest) {
        return ((UserApi) api).loginDv(username, password, licenceKey, isoCountry, livePwd)
                .doOnSuccess(input -> checkLoginDvResult(input))
                .flatMap(input -> addDeviceAndLogin(casAuthRequest, username, password, licenceKey, isoCountry, livePwd, input))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * After the details are changed, loadAccountDetails replaces the DefaultResponse with freshly
     * fetched AccountDetails. The caller therefore never sees the change reply itself.
     */
    @Override
    public Single<AccountDetails> changeDetails(ChangeDetailsRequest changeDetailsRequest) {
        return new RequestHelper(changeDetailsRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((ChangeDetailsRequest) baseRequest);
            }

            public Single requestApi(final ChangeDetailsRequest input) {
                return ((UserApi) AccountRestApi.this.api).changeDetails(input.getBodyMap());
            }

            public DefaultResponse castResponse(DefaultResponse changeDetailsResponse) {
                return changeDetailsResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultResponse) response);
            }
        }.makeRequest().flatMap(input -> loadAccountDetails((DefaultResponse) input));

    }

    /**
     * Passes a null request because getAccountDetails takes no body. castResponse wraps the reply
     * in a new AccountDetails rather than returning it as it is.
     */
    @Override
    public Single<AccountDetails> getRegions() {

        return new RequestHelper(null, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).getAccountDetails();
            }

            public AccountDetails castResponse(AccountDetailsResponse response) {
                return new AccountDetails(response);
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((AccountDetailsResponse) response);
            }
        }.makeRequest();
    }


    /**
     * The RecordRequest only satisfies RequestHelper. The page, the page size and the token go
     * straight to getRecord, and the reply is cast to ReadRecordResponse.
     */
    @Override
    public Single getTransactions(int page, Long pageSize, String token) {

        RecordRequest recordRequest = new RecordRequest();
        return new RequestHelper(recordRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((RecordRequest) baseRequest);
            }

            public Single requestApi(final RecordRequest input) {
                return ((UserApi) AccountRestApi.this.api).getRecord(page, pageSize, token);
            }


            public ReadRecordResponse castResponse(ReadRecordResponse readRecordResponse) {
                return readRecordResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((ReadRecordResponse) response);
            }
        }.makeRequest();

    }

    /**
     * Logs the argument and calls checkNetwork with it. A fresh HeadersStore is passed in place of
     * headersMap. The language-bearing BaseRequest is handed to RequestHelper, but the call does
     * not send its body.
     */
    @Override
    public Single<NetworkCheckResponse> getProfileImage(final String data) {
        Timber.d(" user checkNetwork to be called %s", data);
        return new RequestHelper(new BaseRequest(LocaleUtils.getDefaultLanguage(context)), new HeadersStore(), this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).checkNetwork(data);
            }

            public NetworkCheckResponse castResponse(NetworkCheckResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((NetworkCheckResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Uses a BaseRequest with no language, because getRedirectUri takes only the string argument.
     * The reply is cast to RedirectUriResponse.
     */
    @Override
    public Single getProfileSettings(final String data) {
        return new RequestHelper(new BaseRequest(), headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).getRedirectUri(data);
            }

            public RedirectUriResponse castResponse(RedirectUriResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((RedirectUriResponse) response);
            }
        }.makeRequest();
    }

    /**
     * data is sent as a separate argument next to the transaction body map, and the reply is
     * emitted as DefaultResponse.
     */
    @Override
    public Single<DefaultResponse> purchaseInApp(final String data, InAppTransactionRequest request) {
        return new RequestHelper(request, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((InAppTransactionRequest) baseRequest);
            }

            public Single requestApi(final InAppTransactionRequest input) {
                return ((UserApi) AccountRestApi.this.api).linkInapp(data, input.getBodyMap());
            }

            public DefaultResponse castResponse(DefaultResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Calls listRecords with the integer argument. The RecordRequest is not read by requestApi,
     * and the reply is cast to RecordResponse.
     */
    @Override
    public Single getProfile(final int data) {
        RecordRequest recordRequest = new RecordRequest();
        return new RequestHelper(recordRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((RecordRequest) baseRequest);
            }

            public Single requestApi(final RecordRequest input) {
                return ((UserApi) AccountRestApi.this.api).listRecords(data);
            }

            public RecordResponse castResponse(RecordResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((RecordResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Runs after the device list is fetched. The count request's reply is merged into the same
     * container, which is then emitted.
     */
    public final SingleSource fetchDeviceCount(final DeviceContainer deviceContainer) {
        return ((UserApi) api).getCasDeviceCount()
                .map(input -> applyDeviceCount(deviceContainer, input));
    }

    /**
     * Changes the given container in place and returns it. For example, a default result with 3
     * devices and a maximum of 5 makes the container report 3 and 5. A null default result leaves
     * both counts as they were.
     */
    public static DeviceContainer applyDeviceCount(final DeviceContainer deviceContainer, final CasDeviceCountResponse countResponse) {
        if (countResponse.getDefaultResult() != null) {
            deviceContainer.setNumberOfDevices(countResponse.getDefaultResult().getNumberOfDevices());
            deviceContainer.setMaxNumberOfDevices(countResponse.getDefaultResult().getMaxNumberOfDevices());
        }
        return deviceContainer;
    }

    /**
     * The request object only satisfies RequestHelper, because requestExportAccount is called
     * without a body. The reply carries the job queue id that downloadExportedAccount needs.
     */
    public final Single startExportAccount(final RequestExportAccountRequest requestExportAccountRequest) {
        return new RequestHelper(requestExportAccountRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((RequestExportAccountRequest) baseRequest);
            }

            public Single requestApi(final RequestExportAccountRequest input) {
                return ((UserApi) AccountRestApi.this.api).requestExportAccount();
            }

            public RequestExportAccountResponse castResponse(RequestExportAccountResponse requestExportAccountResponse) {
                return requestExportAccountResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((RequestExportAccountResponse) response);
            }
        }.makeRequest();
    }


    /**
     * Stores the device auth token for a true status and emits the reply in either case. Unlike
     * the add-device handlers, this one calls no handleResult.
     */
    public final SingleSource handleTveDevice(final DefaultTveResponse response) {
        if (response.isStatus()) {
            headersMap.setDeviceAuthToken(response.getDefaultResult().getDeviceAuthToken());
        }
        return Single.just(response);
    }

    /**
     * Calls getAvatars with no body; the language BaseRequest only goes to RequestHelper. The
     * reply is emitted as AvatarsResponse.
     */
    @Override
    public Single<AvatarsResponse> getAccountStatus() {
        return new RequestHelper(new BaseRequest(LocaleUtils.getDefaultLanguage(context)), headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).getAvatars();
            }

            public AvatarsResponse castResponse(AvatarsResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((AvatarsResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Calls getQuota with the integer argument and casts the reply to ResetPasswordResponseBase,
     * so a reply of another type fails with ClassCastException.
     */
    @Override
    public Single getProduct(final int data) {
        RecordRequest recordRequest = new RecordRequest();
        return new RequestHelper(recordRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((RecordRequest) baseRequest);
            }

            public Single requestApi(final RecordRequest input) {
                return ((UserApi) AccountRestApi.this.api).getQuota(data);
            }

            public ResetPasswordResponseBase castResponse(ResetPasswordResponseBase response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((ResetPasswordResponseBase) response);
            }
        }.makeRequest();
    }

    /**
     * Calls getProfile with no arguments and emits the reply as FetchProfileResponse.
     */
    @Override
    public Single<FetchProfileResponse> getPairingCode() {
        return new RequestHelper(new BaseRequest(), headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).getProfile();
            }

            public FetchProfileResponse castResponse(FetchProfileResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((FetchProfileResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Sends only the profile id, taken from the request, to deleteProfile.
     */
    @Override
    public Single<DefaultResponse> deleteProfile(DeleteProfileRequest deleteProfileRequest) {
        return new RequestHelper(deleteProfileRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((DeleteProfileRequest) baseRequest);
            }

            public Single requestApi(final DeleteProfileRequest input) {
                return ((UserApi) AccountRestApi.this.api).deleteProfile(input.getProfileId());
            }

            public DefaultResponse castResponse(DefaultResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultResponse) response);
            }
        }.makeRequest();
    }

    /**
     * deleteAccount is called with no body. The request object goes only to RequestHelper, and the
     * reply is cast to DeleteAccountResponse.
     */
    @Override
    public Single<DeleteAccountResponse> deleteAccount(DeleteAccountRequest deleteAccountRequest) {
        return new RequestHelper(deleteAccountRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((DeleteAccountRequest) baseRequest);
            }

            public Single requestApi(final DeleteAccountRequest input) {
                return ((UserApi) AccountRestApi.this.api).deleteAccount();
            }

            public DeleteAccountResponse castResponse(DeleteAccountResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DeleteAccountResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Calls deleteRecord with the integer and the token from the arguments, and casts the reply to
     * DeleteRecordResponse. The RecordRequest is not read.
     */
    @Override
    public Single getProfileInfo(int data, String token) {
        RecordRequest recordRequest = new RecordRequest();
        return new RequestHelper(recordRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((RecordRequest) baseRequest);
            }

            public Single requestApi(final RecordRequest input) {
                return ((UserApi) AccountRestApi.this.api).deleteRecord(data, token);
            }


            public DeleteRecordResponse castResponse(DeleteRecordResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DeleteRecordResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Sends the address body through changeAddress and emits the plain DefaultResponse.
     */
    @Override
    public Single updateAddress(UpdateAddressRequest updateAddressRequest) {
        return new RequestHelper(updateAddressRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((UpdateAddressRequest) baseRequest);
            }

            public Single requestApi(final UpdateAddressRequest input) {
                return ((UserApi) AccountRestApi.this.api).changeAddress(input.getBodyMap());
            }

            public DefaultResponse castResponse(DefaultResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Calls listOptions with a body holding only the default language, and emits the reply as
     * ListOptionsResponse.
     */
    @Override
    public Single<ListOptionsResponse> getAddress() {
        return new RequestHelper(new BaseRequest(LocaleUtils.getDefaultLanguage(context)), headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {

                return ((UserApi) AccountRestApi.this.api).listOptions(baseRequest.getBodyMap());
            }

            public ListOptionsResponse castResponse(ListOptionsResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((ListOptionsResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Sends the options body to getOptionsValidity and emits the reply as OptionsValidityResponse.
     */
    @Override
    public Single<OptionsValidityResponse> checkOptionsValidity(OptionsValidityRequest optionsValidityRequest) {
        return new RequestHelper(optionsValidityRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((OptionsValidityRequest) baseRequest);
            }

            public Single requestApi(final OptionsValidityRequest input) {
                return ((UserApi) AccountRestApi.this.api).getOptionsValidity(input.getBodyMap());
            }

            public OptionsValidityResponse castResponse(OptionsValidityResponse optionsValidityResponse) {
                return optionsValidityResponse;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((OptionsValidityResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Calls getActiveProducts with a body holding only the default language, and casts the reply
     * to ActiveProductResponse.
     */
    @Override
    public Single getUserPreferences() {
        return new RequestHelper(new BaseRequest(LocaleUtils.getDefaultLanguage(context)), headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return ((UserApi) AccountRestApi.this.api).getActiveProducts(baseRequest.getBodyMap());
            }

            public ActiveProductResponse castResponse(ActiveProductResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((ActiveProductResponse) response);
            }
        }.makeRequest();
    }

    /**
     * subscribeOn still puts the HTTP subscription on the IO scheduler even though it comes after
     * flatMap. resendEmailResult turns a non-successful reply into an error, and the outcome is
     * delivered on the main thread.
     */
    @Override
    public Single resendEmail(ResendEmailRequest resendEmailRequest) {

        return ((UserApi) api).resendActivationEmail(resendEmailRequest.getBodyMap())
                .flatMap(input -> resendEmailResult(input))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the device removal body through casRemoveDevice and emits the plain DefaultResponse.
     */
    @Override
    public Single<DefaultResponse> removeDevice(RemoveDeviceRequest removeDeviceRequest) {
        return new RequestHelper(removeDeviceRequest, headersMap, this) {
            @Override
            public Single apiRequest(BaseRequest baseRequest) {
                return requestApi((RemoveDeviceRequest) baseRequest);
            }

            public Single requestApi(final RemoveDeviceRequest input) {
                return ((UserApi) AccountRestApi.this.api).casRemoveDevice(input.getBodyMap());
            }

            public DefaultResponse castResponse(DefaultResponse response) {
                return response;
            }

            @Override
            public Object parseData(BaseResponse response) {
                return castResponse((DefaultResponse) response);
            }
        }.makeRequest();
    }

    /**
     * Returns true for any response. By the time addDeviceAndCas maps the CAS reply here, that
     * reply has already been passed through handleResult twice.
     */
    public static Boolean isCasAuthSuccessful(final CasAuthResponse casAuthResponse) {
        return true;
    }

    /**
     * Returns a Single so that validateDevice can use it in flatMap. The token is read with
     * getNewAuthToken directly on the reply, not from a default result as in the device handlers.
     */
    public final SingleSource storeOAuthToken(final LoginOAuthResponse response) throws ApiException {
        handleResult(response);
        headersMap.setAuthToken(response.getNewAuthToken());
        return Single.just(response);
    }

    /**
     * handleResult runs before the reply is wrapped, so a failed reply reaches the caller as the
     * ApiException rather than as a value.
     */
    public final SingleSource handleSsoAppleResult(final LoginSSOAppleResponse ssoAppleResponse) throws ApiException {
        handleResult(ssoAppleResponse);
        return Single.just(ssoAppleResponse);
    }

    /**
     * Same steps as the Apple handler: the reply is checked by handleResult and then emitted
     * unchanged.
     */
    public final SingleSource handleSsoGoogleResult(final LoginSSOGoogleResponse ssoGoogleResponse) throws ApiException {
        handleResult(ssoGoogleResponse);
        return Single.just(ssoGoogleResponse);
    }

    /**
     * Maps whatever the sign-in chain emits to true, so casAuth never emits false: every failure
     * arrives as an error instead.
     */
    public static Boolean alwaysTrue(final Object any) {
        return true;
    }

    /**
     * Checking for null first avoids unboxing a null Boolean. A status of true emits the reply. A
     * false or null status with an error object gives an ApiException built from its message and
     * code. A false or null status with no error object gives a plain Exception.
     */
    public static SingleSource resendEmailResult(final ResendEmailResponse resendEmailResponse) {
        if (resendEmailResponse.getStatus() != null && resendEmailResponse.getStatus()) {
            return Single.just(resendEmailResponse);
        } else if (resendEmailResponse.getError() != null) {
            return Single.error(new ApiException(ApiError.create(resendEmailResponse.getError().getMessage(), resendEmailResponse.getError().getCode(), null)));
        }
        return Single.error(new Exception());
    }

    /**
     * Reads the profileToken field directly from the default result, and only for a true status.
     * The reply is emitted unchanged in both cases.
     */
    public final SingleSource handleActiveProfileResult(final SetActiveProfileResponse response) {
        if (response.isStatus()) {
            setProfileToken(response.getDefaultResult().profileToken);
        }
        return Single.just(response);
    }


}
