/*
 * Connects account screens to a REST client, a cache gateway and two preference stores. Most
 * methods send one request through the UserApi field and then either map the response to a
 * Boolean, list or profile, or write it into the cache and preferences. Sign-in handlers save a
 * fresh User and set the signed-in flag. Logout and account deletion drop three API tokens, clear
 * the stored profile and ID keys, and reset the cache to an empty user. Subscription fetches zip
 * several calls, merge the results, apply validity data, then cache the list and derive ID sets.
 * GDPR flows walk a partner collection and persist each partner key once, using a set shared
 * across the walk.
 */
package app.account;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.PreferenceManager;

import app.model.BadgeHelper;

import app.helpers.ConfigManager;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

import logging.Logger;

import io.reactivex.Flowable;
import io.reactivex.SingleSource;
import org.reactivestreams.Publisher;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;

import account.rest.UserApi;

import io.reactivex.schedulers.Schedulers;

import app.store.CacheGateway;


import tv.cybedex.tucano.common.model.ApiCountry;
import tv.cybedex.tucano.common.model.config.ConfigGdprPartner;
import tv.cybedex.tucano.common.model.config.GdprPartner;
import tv.cybedex.tucano.common.model.sso.SSOData;
import tv.cybedex.tucano.common.model.user.AccountDetails;
import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.model.user.UpdateUserAccountData;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.AvailableOfferResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ListOptionsResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.OfferStatus;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity.OptionsItemValidity;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity.OptionsValidityRequest;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity.OptionsValidityResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.address.UpdateAddressRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword.AskResetPasswordRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casadddevice.AddDeviceRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casauth.CasAuthRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;
import tv.cybedex.tucano.common.restservice.pojo.user.casremovedevice.RemoveDeviceRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.changedetails.ChangeDetailsRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.country.ListCountriesResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.createaccount.CreateAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount.DeleteAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount.DeleteAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.faq.FAQResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.CreateAccountFromTveRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.CreateAccountFromTveResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginByPairingRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginFromTveRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginOAuthResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginSSOAppleResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginSSOGoogleResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.product.AddProductsRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.product.InAppTransactionRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.AvatarsResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.DeleteProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.FetchProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.SetActiveProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Avatar;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.ProfileParams;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.SetActiveProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.UpdateProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.UpdateProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount.RequestExportAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.resendemail.ResendEmailRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.updatePassword.UpdatePasswordRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateaccount.ValidateAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.UpdateParentalCodeRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.UpdateParentalCodeResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.ValidateAdultCodeRequest;
import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.cybedex.tucano.core.restservice.DefaultResponse;
import tv.cybedex.tucano.core.restservice.DefaultTveResponse;
import tv.cybedex.tucano.core.restservice.NetworkCheckResponse;
import tv.clap.nc.R;

import app.KeyboardUtils;
import app.LocaleUtils;
import app.PreferenceStore;
import app.SessionPrefs;
import app.TextUtils2;

/**
 * All fields are public and are set once in the constructor; nothing here reassigns them
 * afterwards.
 */
public class UserRepository {

    /**
     * Carries every network call in this class, and also holds the auth, device and profile tokens
     * that logout and account deletion remove.
     */
    public UserApi api;
    /**
     * Session preferences whose signed-in flag is set true by the sign-in handlers and false by
     * logout and account deletion; getLoginStatus reads it.
     */
    public SessionPrefs loginState;
    /**
     * Preference store that receives the derived package, option and download ID sets and the
     * suspended flag.
     */
    public PreferenceStore settings;
    // Application context.
    public Context context;
    /**
     * Cache for the current user, account details, devices, subscription items and GDPR partners.
     */
    public CacheGateway userManager;
    /**
     * Source of the active config. Its environment gives the default language, base URLs, product
     * id and sync delay used below.
     */
    public ConfigManager configProvider;

    public UserRepository(UserApi api, Application app, CacheGateway store, ConfigManager configProvider) {
        this.api = api;
        // The preference singletons below are obtained with this application context.
        this.context = app.getApplicationContext();
        this.userManager = store;
        this.settings = PreferenceStore.getInstance(context);
        loginState = SessionPrefs.getInstance(context);
        this.configProvider = configProvider;
    }

    public Single<String> checkNetworkEligibility(String userName) {
        Logger.debug(" checkNetworkElligibility to be called");
        // The response becomes a user id string through networkCheckUserId, so a response without
        // an id still succeeds and yields "-1".
        return api.getProfileImage(userName).flatMap(UserRepository::networkCheckUserId);
    }

    /**
     * Constructs an empty user object.
     */
    public final User createEmptyUser() {
        // The empty user has id 0, flag false, no email, the device language and the config
        // default language. The active config is dereferenced without a check, so one must be
        // loaded first.
        return new User(0, false, null, getLanguage(), configProvider.getActiveConfig().getEnvironment().getDefaultLanguage());
    }

    /**
     * No-op success consumer; logout uses it to start a request whose result it never reads.
     */
    public static void ignoreResponse(DefaultResponse x) {
    }

    public static SingleSource logAndExtractProfiles(FetchProfileResponse x) {
        // The whole response is logged before its profile list is emitted; saveProfile relies on
        // this.
        Logger.debug(x.toString());
        return Single.just(x.getDefaultResult().profiles);
    }

    public void saveProfileLocally(Profile p) {
        // The Gson JSON stored here is what loadStoredProfile reads back. Logout and account
        // deletion remove it.
        String serializedProfile = new Gson().toJson(p);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes to disk in the background, but later reads of the same preferences see
        // the new value at once.
        prefs.edit().putString("PREF_PROFILE", serializedProfile).apply();
        User current = null;
        // Read first so the replacement user can keep the email of the cached user. With no cached
        // user the email becomes null.
        current = getUser();
        User newUser;
            newUser = new User((int) p.getId(),
                true,
                current != null ? current.getEmail() : null,
                p.getLanguage(),
                configProvider.getActiveConfig().getEnvironment().getDefaultLanguage()
        );


        // The cached user is replaced outright, so any account details it held are not carried
        // over.
        userManager.saveUser(newUser);
    }

    public Single<List<Avatar>> fetchAvatars() {
        // The AvatarsResponse is reduced to its avatar list by extractAvatars.
        return api.getAccountStatus().flatMap(UserRepository::extractAvatars);
    }

    public static SingleSource extractAvatars(AvatarsResponse avatarsResponse) {
        return Single.just(avatarsResponse.getDefaultResult().getAvatars());
    }

    public Single<List<Profile>> fetchProfiles() {
        // The FetchProfileResponse is reduced to its profile list by extractProfiles, without
        // logging, unlike logAndExtractProfiles.
        return api.getPairingCode().flatMap(UserRepository::extractProfiles);
    }

    public static SingleSource extractProfiles(FetchProfileResponse fetchProfileResponse) {
        return Single.just(fetchProfileResponse.getDefaultResult().profiles);
    }

    public Single loginByPairing(LoginByPairingRequest request) {
        // This only forwards the request. No user is saved here and the signed-in flag is not
        // changed.
        return api.loginByPairing(request);
    }

    public Single<tv.cybedex.tucano.common.restservice.pojo.user.product.ActiveProductResponse> fetchUserSettings() {
        return api.getUserPreferences();
    }

    public Single<RecordResponse> fetchOptionsById(int optionId) {
        // The option id goes straight to api.getProfile.
        return api.getProfile(optionId);
    }

    /**
     * Builds the download package IDs. A subscription counts only if BadgeBinder reports it
     * active, its download flag is true, and its status equals the ACTIVE or TERMINATED value.
     * Each package id of a counted subscription is added as a decimal string, and ids repeated
     * across subscriptions appear more than once.
     */
    public final List<String> collectDownloadPackageIds(List<Subscription> subscriptionList) {

        List<String> packageIds = new ArrayList<>();
        for (Subscription subscription : subscriptionList) {
            // A null status id is read as 0 so unboxing cannot throw. It passes only if 0 matches
            // one of the two accepted status values.
            int status = subscription.getStatusId() == null ? 0 : subscription.getStatusId();

            // The download flag is a boxed Boolean: it is null-checked before unboxing, and null
            // counts as false.
            if (BadgeHelper.BadgeBinder.isSubscriptionActive(subscription) && subscription.getDownloadContent() != null && subscription.getDownloadContent()) {
                if (status == OfferStatus.ACTIVE.getValue() ||
                        status == OfferStatus.TERMINATED.getValue()) {

                    for (int id : subscription.getObjectIds().getPackages()) {
                        packageIds.add(Integer.toString(id));
                    }
                }
            }
        }
        return packageIds;
    }

    /**
     * Uses the same active-and-status filter as the package collectors but ignores the download
     * flag. It adds one option id string per subscription that passes.
     */
    public final List<String> collectOptionIds(List<Subscription> subscriptionList) {

        List<String> optionIds = new ArrayList<>();
        for (Subscription subscription : subscriptionList) {

            int status = subscription.getStatusId() == null ? 0 : subscription.getStatusId();

            if (BadgeHelper.BadgeBinder.isSubscriptionActive(subscription)) {
                if (status == OfferStatus.ACTIVE.getValue() ||
                        status == OfferStatus.TERMINATED.getValue()) {

                    optionIds.add(String.valueOf(subscription.getIdOption()));
                }
            }
        }
        return optionIds;
    }

    public Single fetchPackage(int id) {
        // Forwards the id to api.getProduct and returns the raw response.
        return api.getProduct(id);
    }

    public Single<Boolean> loginFromTve(SSOData ssoData) {
        // The device app identifier is the fallback whenever the SSO data has no user id or an
        // empty one.
        String appId = KeyboardUtils.getAppIdentifier();

        if (ssoData.getUserId() != null && !ssoData.getUserId().isEmpty()) {
            appId = ssoData.getUserId();
        }

        String finalAppId = appId;
        // Provider id, chosen id, adapter and params go in that order. onTveLogin then decides
        // whether the user is signed in.
        return api.loginFromTve(new LoginFromTveRequest(ssoData.getProviderId(),
                finalAppId,
                ssoData.getTveAdapter(),
                ssoData.getTveParams())).flatMap(this::onTveLogin);
    }

    public Flowable<User> fetchCachedPartners() {
        // Turns the cache's user stream into a Flowable of User values.
        return userManager.getUserStream().toFlowable();
    }

    public Single<Boolean> createAccountFromTve(SSOData ssoData) {

        // For example, user id "abc" sends "abc" as both id and external id. A null id sends the
        // device identifier and "".
        String appId = KeyboardUtils.getAppIdentifier();
        String userId = ssoData.getUserId();
        String externalUserId;

        // Without an SSO user id the device identifier is sent and the external id stays empty.
        if (userId != null && !userId.isEmpty()) {
            externalUserId = userId;
        } else {
            userId = appId;
            externalUserId = "";
        }

        // The response content is ignored: createAccountResult maps any successful response to
        // true.
        return api.createAccountFromTve(new CreateAccountFromTveRequest(ssoData.getProviderId(),
                userId,
                ssoData.getTveAdapter(),
                ssoData.getTveParams(),
                externalUserId,
                "1")).flatMap(UserRepository::createAccountResult);
    }

    public Single<List<Profile>> saveProfile(ProfileParams profileParams) {
        // Unlike updateProfile, nothing is saved locally; the server's profile list is logged and
        // emitted.
        return api.updateProfileDetails(new UpdateProfileRequest(profileParams))
                .flatMap(fetchProfileResponse -> logAndExtractProfiles(fetchProfileResponse));
    }

    public Single<tv.cybedex.tucano.common.restservice.pojo.user.createaccount.CreateAccountResponse> createAccount(CreateAccountRequest createAccountRequest) {
        return api.createAccount(createAccountRequest);
    }

    public Single requestAccountExport(RequestExportAccountRequest request) {
        return api.requestExportAccount(request);
    }

    public Single<tv.cybedex.tucano.common.restservice.pojo.user.validateaccount.ValidateAccountResponse> validateAccount(ValidateAccountRequest request) {
        return api.validateAccount(request);
    }

    public Single<tv.cybedex.tucano.common.restservice.pojo.user.resendemail.ResendEmailResponse> resendEmail(String email) {
        return api.resendEmail(new ResendEmailRequest(email));
    }

    public Single askResetPassword(String email) {
        return api.askResetPassword(new AskResetPasswordRequest(email));
    }

    public Single updateCredentials(String authCode, String username, String newPassword) {
        // Passes the auth code, username and new password to changePasswordWithCode as separate
        // arguments, with no request object.
        return api.changePasswordWithCode(authCode, username, newPassword);
    }

    public Single updatePassword(String oldPassword, String newPassword, String repeatPassword, String authToken) {
        // All four values are wrapped in order into one UpdatePasswordRequest.
        return api.updatePassword(new UpdatePasswordRequest(oldPassword, newPassword, repeatPassword, authToken));
    }

    public Single updateAddress(UpdateUserAccountData address) {
        // The ten address fields are copied positionally, so their order must match the
        // UpdateAddressRequest constructor.
        return api.updateAddress(new UpdateAddressRequest(address.firstName,
                address.lastName,
                address.number,
                address.firstLineAddress,
                address.secondLineAddress,
                address.thirdLineAddress,
                address.zipCode,
                address.city,
                address.country,
                address.state));
    }

    public Single fetchOffer(int type, Long transactionId, String device) {
        // Type, transaction id and device go unchanged to api.getTransactions.
        return api.getTransactions(type, transactionId, device);
    }

    public static SingleSource<Boolean> okResult(DefaultResponse defaultResponse) {

        // The response is ignored, so any completed call counts as success. addProducts uses this.
        return Single.just(true);
    }

    public Single<Boolean> purchaseInApp(String idTransaction, String transactionParams) {

        // The request object produces the encoded transaction id and params that are logged and
        // sent.
        InAppTransactionRequest request = new InAppTransactionRequest(idTransaction, transactionParams);

        Logger.debug("onPurchasesUpdated idTransaction %s", request.getIdTransactionEncoded());
        Logger.debug("onPurchasesUpdated transactionParams %s", request.getTransactionParamsEncoded());

        // The encoded id is passed separately as well as inside the request. statusResult turns a
        // false status into false rather than an error.
        return api.purchaseInApp(request.getIdTransactionEncoded(), request)
                .flatMap(UserRepository::statusResult);
    }

    public static SingleSource<Boolean> statusResult(DefaultResponse response) {
        return Single.just(response.isStatus());
    }

    public Single fetchSettingsKey(String settings) {
        // Same api call as pollLoginResult; the key string is passed through unchanged.
        return api.getProfileSettings(settings);
    }

    public Single<Profile> updateProfile(ProfileParams profileParams) {
        // Starting from Single.just(context) delays the local save until subscription, on the
        // subscribing thread. It also puts the save before the server call, so the local copy is
        // written even if that call fails.
        return Single.just(context)
                .flatMap(c -> {
                    saveProfileLocally(profileParams.getProfile());
                    return Single.just(profileParams);
                })
                .flatMap(this::updateProfileParams);
    }

    public final SingleSource<Profile> updateProfileParams(ProfileParams profileParams) {
        // The response goes through updateProfileResult, so a false status surfaces as an error.
        return api.updateProfile(new UpdateProfileRequest(profileParams))
                .flatMap(UserRepository::updateProfileResult);
    }

    public static SingleSource<Profile> updateProfileResult(UpdateProfileResponse response) {
        // For example, an error object with code 403 gives a Throwable whose message is "403".
        // With no error object the message is "-1".
        if (response.isStatus()) {
            return Single.just(response.getDefaultResult().profile);
        }

        return Single.error(new Throwable(Integer.toString(response.getError() != null ? response.getError().getCode() : -1)));
    }

    public Single<SetActiveProfileResponse> setActiveProfile(Profile profile) {
        // Same deferral as updateProfile: the profile is saved locally, and the user cached,
        // before the server is told which profile is active.
        return Single.just(context)
                .flatMap(c -> {
                    saveProfileLocally(profile);
                    return Single.just(profile);
                })
                .flatMap(this::requestActiveProfile);
    }

    public final SingleSource requestActiveProfile(Profile profile) {
        // Only the profile id is sent.
        return api.setActiveProfile(new SetActiveProfileRequest(profile.getId()));
    }

    public Single<Boolean> deleteProfile(Profile profile) {
        // statusOrError turns a false status into an error carrying the error code, or "-1".
        return api.deleteProfile(new DeleteProfileRequest(profile.getId()))
                .flatMap(UserRepository::statusOrError);
    }

    public static SingleSource<Boolean> statusOrError(DefaultResponse profileResponse) {
        // True status emits true. False status fails with the code as the Throwable message, as in
        // updateProfileResult.
        if (profileResponse.isStatus()) {
            return Single.just(profileResponse.isStatus());
        }

        return Single.error(new Throwable(Integer.toString(profileResponse.getError() != null ? profileResponse.getError().getCode() : -1)));
    }

    public Single changeDetails(ChangeDetailsRequest request) {
        // On success the response is written to the cache as account details; a failure leaves the
        // cache untouched.
        return api.changeDetails(request).doOnSuccess(this::storeAccountDetails);
    }

    public final void storeAccountDetails(AccountDetails details) {

        userManager.saveAccountDetails(details);
    }

    public Single<LoginSSOAppleResponse> loginSsoApple(String identityToken, String language) {
        // The token and language go to api.login. onAppleLogin runs on the thread that delivers
        // the result, before observeOn moves later steps to the io scheduler.
        return api.login(identityToken,language)
                .doOnSuccess(this::onAppleLogin)
                .observeOn(Schedulers.io());
    }

    public Single<LoginSSOGoogleResponse> loginSsoGoogle(String accessToken, String language) {
        // Same shape as loginSsoApple, with the access token sent through api.registerUser and
        // onGoogleLogin saving the user.
        return api.registerUser(accessToken,language)
                .doOnSuccess(this::onGoogleLogin)
                .observeOn(Schedulers.io());
    }

    public void ensureUser() {
        User u = getUser();
        // A cached user is kept as it is; only a missing one is replaced by the empty user.
        if (u == null) {
            resetUser();
        }
    }

    public Single<Profile> loadProfileFromContext() {
        // Wrapping the context delays the preference read until subscription.
        return Single.just(context)
                .flatMap(UserRepository::loadStoredProfile);
    }

    /**
     * Returns an observable emitting the stored {@link Profile}, or a
     * placeholder profile when none is stored.
     */
    public static SingleSource<Profile> loadStoredProfile(Context context) {
        // When the stored JSON is missing or blank a fake profile is emitted, which is also the
        // case after logout or account deletion.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString("PREF_PROFILE", null);
        return Single.just(TextUtils2.emptyChecker.isBlank(json) ? Profile.fakeProfile() : new Gson().fromJson(json, Profile.class));
    }

    public Single<DefaultResponse> validateAdultCode(String code) {
        // Forwards the code; checkAdultCode adds the status check on top of this.
        return api.validateAdultCode(new ValidateAdultCodeRequest(code));
    }

    public SingleSource<Boolean> updateParentalCode(String code) {
        // A false status gives false here, not an error, unlike checkAdultCode.
        return api.updateParentalCode(new UpdateParentalCodeRequest(code))
                .flatMap(changeResponse -> parentalCodeResult(changeResponse));
    }

    public Single<Boolean> checkAdultCode(String code) {

        return validateAdultCode(code)
                .flatMap(UserRepository::defaultResult);
    }

    public static SingleSource<Boolean> defaultResult(DefaultResponse changeResponse) {

        // Same rule as statusOrError: true passes through, anything else becomes an error.
        if (changeResponse.isStatus()) {
            return Single.just(changeResponse.isStatus());
        }
        return Single.error(new Throwable(Integer.toString(changeResponse.getError() != null ? changeResponse.getError().getCode() : -1)));
    }

    public static SingleSource<Boolean> parentalCodeResult(UpdateParentalCodeResponse response) {

        // Emits the status as it is, so false means the change was refused.
        return Single.just(response.isStatus());
    }

    public Single<List<ApiCountry>> fetchCountries() {

        // Country availability filtering happens in mapCountries; an empty result is an empty
        // list, not an error.
        return api.getAccountDetails()
                .flatMap(UserRepository::mapCountries);
    }

    public static SingleSource<List<ApiCountry>> mapCountries(ListCountriesResponse response) {

        // Only countries whose availability allows ordering are kept, in server order, and toList
        // gathers them into a single list.
        return Flowable.fromIterable(response.getDefaultResult().getListCountries())
                .filter(c -> c.getAvailability().isOrder())
                .toList();
    }

    public Single<List<Subscription>> fetchSubscriptions() {


        // All three calls must succeed, or the zipped Single fails and nothing is stored.
        // Available offers, list options and validity feed mergeOffers in that order.
        return Single.zip(api.getUserProfile(),
                api.getAddress(),
                fetchOptionsValidity(),
                this::mergeOffers)
                .doOnSuccess(this::storeSubscriptions);
    }

    /**
     * Caches the merged list, then writes three derived ID lists under the same key names that
     * logout removes from the default preferences.
     */
    public final void storeSubscriptions(List<Subscription> subscriptions) {

        // The raw List cast lets the subscription list pass to saveAssetItems.
        userManager.saveAssetItems((List) subscriptions);

        settings.putStringSet("PACKAGE_IDS",
                collectPackageIds(subscriptions));
        settings.putStringSet("OPTIONS_IDS",
                collectOptionIds(subscriptions));
        settings.putStringSet("DOWNLOAD_PACKAGE_IDS",
                collectDownloadPackageIds(subscriptions));
    }

    public Single fetchOptions() {
        // Unlike fetchSubscriptions, available offers are not fetched; only list options and
        // validity are merged.
        return Single.zip(api.getAddress(),
                fetchOptionsValidity(),
                this::mergeOptions)
                .doOnSuccess(this::storeSubscriptionsAll);
    }


    public Single<DeviceContainer> fetchDevices() {
        // The device container is cached only after a successful response.
        return api.getDevices().doOnSuccess(this::storeDevices);
    }

    public Single fetchFaq(String query) {

        // The query is wrapped in a BaseRequest, and only the result part of the FAQ response is
        // emitted.
        return api.getUserInfo(new BaseRequest(query)).flatMap(UserRepository::extractFaq);
    }

    public static SingleSource<tv.cybedex.tucano.common.restservice.pojo.user.faq.Result> extractFaq(FAQResponse faqResponse) {

        return Single.just(faqResponse.getDefaultResult());
    }

    public Single<Object> addCurrentDevice() {
        // Registers this device by its app identifier, the same request addDeviceAfterLogin sends.
        return api.addDevice(new AddDeviceRequest(KeyboardUtils.getAppIdentifier()));
    }

    public Single<tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.AvailableOfferResponse> fetchAvailableOffers() {

        // Only the offer options are cached; no package or option ID sets are written.
        return api.getUserProfile().doOnSuccess(this::storeOffers);
    }

    public void resetUser() {
        // Replaces the cached user with the empty user built by createEmptyUser.
        userManager.saveUser(createEmptyUser());
    }

    public User getUser() {

        // May return null; ensureUser and saveProfileLocally both check for that.
        return userManager.getCurrentUser();
    }

    public Single logout() {

        // The request is started before the tokens are removed and is not awaited. Its result is
        // discarded and errors are only logged.
        api.getParentalSettings().subscribe(UserRepository::ignoreResponse, Logger::error);
        api.removeAuthToken();
        api.removeDeviceToken();
        api.removeProfileToken();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Removes the stored profile, the three ID keys, the selected language, the suspended flag
        // and the exact selection keys.
        prefs.edit().remove("PREF_PROFILE")
                .remove("PACKAGE_IDS")
                .remove("DOWNLOAD_PACKAGE_IDS")
                .remove("OPTIONS_IDS")
                .remove("clap_SELECTED_LANGUAGE")
                .remove("USER_SUSPENDED")
                .remove("USER_SELECTED_GROUP")
                .remove("USER_SELECTED_SORT")
                .apply();

        // Also removes keys that only start with the selection prefixes, which the exact removals
        // above do not cover.
        clearSelectionPrefs();

        // The flag is cleared before the cache reset, so getLoginStatus reports false even before
        // the returned Single is consumed.
        loginState.setLoggedIn(false);
        return userManager.resetWithUser(createEmptyUser());
    }

    public Single deleteAccount(DeleteAccountRequest request) {
        // onAccountDeleted runs for any successful response, without reading its content.
        return api.deleteAccount(request).flatMap(this::onAccountDeleted);
    }

    public final SingleSource onAccountDeleted(DeleteAccountResponse response) {
        // Same cleanup steps and order as logout, except that no extra request is fired first.
        api.removeAuthToken();
        api.removeDeviceToken();
        api.removeProfileToken();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().remove("PREF_PROFILE")
                .remove("PACKAGE_IDS")
                .remove("OPTIONS_IDS")
                .remove("DOWNLOAD_PACKAGE_IDS")
                .remove("clap_SELECTED_LANGUAGE")
                .remove("USER_SUSPENDED")
                .remove("USER_SELECTED_GROUP")
                .remove("USER_SELECTED_SORT")
                .apply();

        clearSelectionPrefs();

        loginState.setLoggedIn(false);
        // The cache reset Single becomes the result of the deleteAccount chain.
        return userManager.resetWithUser(createEmptyUser());
    }

    public Single fetchCatalogItem(int contentId, String contentToAppId) {
        // Both ids go unchanged to api.getProfileInfo.
        return api.getProfileInfo(contentId, contentToAppId);
    }

    public Single fetchGdprPartners() {

        // Same cache read as fetchPartners, returned as a raw Single.
        return userManager.getPartners();
    }

    public final void onGoogleLogin(LoginSSOGoogleResponse response) {
        // The response is ignored. The saved user has id 0 and an empty email.
        userManager.saveUser(new User(0,
                true,
                "",
                getLanguage(),
                configProvider.getActiveConfig().getEnvironment().getDefaultLanguage()));
        loginState.setLoggedIn(true);
    }

    public final void onAppleLogin(LoginSSOAppleResponse response) {
        userManager.saveUser(new User(0,
                true,
                "",
                getLanguage(),
                configProvider.getActiveConfig().getEnvironment().getDefaultLanguage()));
        loginState.setLoggedIn(true);
    }

    public Single<Boolean> loginWithPassword(String username, String password, String clientId, String clientSecret) {

        // The device name is the build brand and model joined by a hyphen; the device type comes
        // from a string resource.
        CasAuthRequest request = new CasAuthRequest(Build.BRAND + "-" + Build.MODEL,
                context.getString(R.string.device_type));

        // Stays empty when no config is active, so the request goes to an empty URL.
        String AUTHENTICATION_URL = "";
        if (configProvider.getActiveConfig() != null) {
            if (!TextUtils2.emptyChecker.isEmpty(configProvider.getActiveConfig().getEnvironment().getGraphQlBaseUrl())) {
                // The GraphQL base URL wins when it is not empty; otherwise the server URL is
                // used. concat adds no separator, so the base must end with a slash for the path
                // to be ".../oauth/token".
                AUTHENTICATION_URL = Objects.requireNonNull(configProvider.getActiveConfig().getEnvironment().getGraphQlBaseUrl()).concat("oauth/token");
            } else {
                AUTHENTICATION_URL = configProvider.getActiveConfig().getEnvironment().getServerUrl().concat("oauth/token");
            }
        }

        // The token call's result is read as a Boolean and passed, with the username, to
        // onLoginSynced.
        return api.casAuth(AUTHENTICATION_URL, clientId, username,
                password, clientSecret, "access offline_access", request)
                .doOnSuccess(savedProfile -> onLoginSynced(username, savedProfile));
    }

    public Single<Object> loginOAuth(String username, String password, String appName) {
        Logger.debug(" loginOAuth to be called");
        // The user is saved and the flag set before the device is added. If adding the device
        // fails, the sign-in state stays in place. The Single emits the add-device response.
        return api.validateDevice(username, password, appName)
                .doOnSuccess(this::onOAuthLogin)
                .flatMap(this::addDeviceAfterLogin)
                .observeOn(Schedulers.io());
    }

    public final SingleSource addDeviceAfterLogin(LoginOAuthResponse response) {
        // The login response is ignored; only the device app identifier is sent.
        return api.addDevice(new AddDeviceRequest(KeyboardUtils.getAppIdentifier()));
    }

    public final void onOAuthLogin(LoginOAuthResponse loginResponse) {

        // Same user as the SSO handlers: id 0, signed in, empty email.
        User updatedUser = new User(0, true, "", getLanguage(), configProvider.getActiveConfig().getEnvironment().getDefaultLanguage());
        userManager.saveUser(updatedUser);
        loginState.setLoggedIn(true);
    }

    public final String getLanguage() {

        // Every User built in this class takes this device language.
        return LocaleUtils.getDefaultLanguage(context);
    }

    public final void onLoginSynced(String username, Boolean savedToLatitude) {

        // When the config sets a sync delay, the thread delivering the token result is blocked for
        // that many seconds before the user is saved.
        if ((configProvider.getActiveConfig() != null && configProvider.getActiveConfig().getEnvironment().getSleepForSync() != null)) {
            sleepSeconds(configProvider.getActiveConfig().getEnvironment().getSleepForSync());
        }
        // Only this sign-in path stores the username as the user's email. A false result saves
        // nothing and leaves the flag unchanged.
        if (savedToLatitude) {
            User updatedUser = new User(0, true, username, getLanguage(), configProvider.getActiveConfig().getEnvironment().getDefaultLanguage());
            userManager.saveUser(updatedUser);
            loginState.setLoggedIn(true);
        }
    }

    public static void sleepSeconds(int seconds) {
        try {
            // Multiplying by 1000L makes the product a long, so for example 3 becomes 3000 ms
            // without int overflow. An interruption ends the wait early and only prints the stack
            // trace.
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void onDeviceRemoved(DeviceItem item, DefaultResponse response) {
        // The response is ignored; the device is deleted from the cache by item.
        userManager.deleteDeviceItem(item);
    }

    public Single<DefaultResponse> removeDevice(DeviceItem item) {
        // The unique device id is sent, and the cached entry is removed on any successful
        // response, whatever its status.
        return api.removeDevice(new RemoveDeviceRequest(item.getUniqueDeviceId()))
                .doOnSuccess(defaultResponse -> onDeviceRemoved(item, defaultResponse));
    }

    public Single<tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.PasswordPolicyResponse> fetchServerInfo() {
        // Returns the password policy response from api.getCurrentUser unchanged.
        return api.getCurrentUser();
    }

    public Single<AccountDetails> fetchAccountDetails() {
        // On success the details are merged into the cached user by updateUserFromDetails.
        return api.getRegions().doOnSuccess(this::updateUserFromDetails);
    }

    public static SingleSource<String> networkCheckUserId(NetworkCheckResponse response) {
        Logger.debug("checkNetwork response %s", response);
        // A null user id becomes "-1", so callers get a string in both cases.
        return Single.just(response.getUserId() != null ? response.getUserId() : "-1");
    }

    public static SingleSource<Boolean> createAccountResult(CreateAccountFromTveResponse resp) {
        // The TVE create response is ignored; success is always true.
        return Single.just(true);
    }

    public final SingleSource<Boolean> onTveLogin(DefaultTveResponse loginResponse) {

        // Only a true status saves the user and sets the flag, but the Single emits true either
        // way.
        if (loginResponse.isStatus()) {

            User updatedUser = new User(0, true, "", getLanguage(), configProvider.getActiveConfig().getEnvironment().getDefaultLanguage());
            userManager.saveUser(updatedUser);
            loginState.setLoggedIn(true);
        }

        return Single.just(true);
    }

    public Single<OptionsValidityResponse> fetchOptionsValidity() {
        // The product id comes from the active config, which must be loaded. Both subscription
        // zips call this.
        return api.checkOptionsValidity(new OptionsValidityRequest(configProvider.getActiveConfig().getEnvironment().getProductId()));
    }

    public final void storeDevices(DeviceContainer devices) {
        // Replaces the cached device container with the response.
        userManager.saveDeviceContainer(devices);
    }

    public final void storeOffers(AvailableOfferResponse offerResponse) {
        // Only the options inside the offer result are cached, passed through a raw List cast.
        userManager.saveAssetItems((List) offerResponse.getDefaultResult().getOptions());
    }

    public io.reactivex.Observable fetchDetails(String options) {
        // Returns the Observable from api.getProfileName unchanged.
        return api.getProfileName(options);
    }

    public final void updateUserFromDetails(AccountDetails details) {
        // With no cached user nothing is stored, not even the suspended flag.
        User user = userManager.getCurrentUser();
        if (user != null) {
            user.setEmail(details.getEmail());
            settings.putBoolean("USER_SUSPENDED", details.isSuspended());
            user.setAccountDetails(details);
            user.setAdditionalInformation(details.getAdditionalInformation());
            // The account language is applied to the app only when a config is active and the
            // profiles module is off. With profiles on, the app language is not changed here.
            if (configProvider.getActiveConfig() != null && !configProvider.getActiveConfig().getModules().isProfiles()) {
                LocaleUtils.setLanguage(context, details.getLanguageId());
            }

            // The same cached User object, now changed in place, is saved back.
            userManager.saveUser(user);
        }
    }

    public Single<Boolean> addProducts(int[] idsProduct) {
        // okResult maps any completed call to true.
        return api.addProducts(new AddProductsRequest(idsProduct))
                .flatMap(UserRepository::okResult);
    }

    public Flowable<GdprPartner> applyGdprConsent(List<ConfigGdprPartner> privacyPartners, Boolean consent) {
        // Each configured partner is stored with the same consent value and emitted as the new
        // GdprPartner.
        return Flowable.fromIterable(privacyPartners)
                .flatMapSingle(partner -> applyPartnerConsent(consent, partner));
    }

    public final SingleSource<GdprPartner> applyPartnerConsent(Boolean consent, ConfigGdprPartner partner) {
        GdprPartner newPartner = new GdprPartner(
                partner.getKey(),
                partner.getDesc(),
                partner.getLink(),
                partner.getBlockedOn(),
                partner.getSection(),
                consent
        );

        // The save is started and not awaited; the partner is emitted at once.
        userManager.savePartnerAsync(newPartner);

        return Single.just(newPartner);
    }

    public Flowable<GdprPartner> collectGdprPartners(List<ConfigGdprPartner> privacyPartners) {

        // This set is shared by the per-partner streams, so each key is merged only once even if
        // the cache emits again.
        Set<String> saved = new HashSet<>();

        return Flowable.fromIterable(privacyPartners)
                .flatMap(partner -> collectPartnerStatus(saved, privacyPartners, partner));
    }

    public Flowable<Boolean> applyPartnerSettings(Map<String, Boolean> partnerStatus) {

        // Shared across the per-key streams: each map key is applied once, and the set size tells
        // when all are done.
        Set<String> saved = new HashSet<>();

        return Flowable.fromIterable(partnerStatus.keySet())
                .flatMap(partner -> applyPartnerUpdate(saved, partnerStatus, partner));
    }

    public static boolean allPartnersProcessed(Set<String> partners, Map<String, Boolean> partnerStatus, Boolean partner) {
        // The third argument is ignored; completion depends only on the counts.
        return partners.size() == partnerStatus.size();
    }

    public final Publisher applyPartnerUpdate(Set<String> partners, Map<String, Boolean> partnerStatus, String partner) {

        // For example, with two keys the first stream adds one key (1 of 2) and emits true. The
        // second reaches 2 of 2, emits true and completes, and takeWhile then stops any later
        // cache emissions.
        return userManager.getPartnerByKey(partner)
                .takeWhile(submitPartner -> hasPendingMapPartners(partners, partnerStatus, (GdprPartner) submitPartner))
                .flatMap(submitPartner -> applyPartnerEnabled(partners, partner, partnerStatus, (GdprPartner) submitPartner))
                .takeUntil((io.reactivex.functions.Predicate<Object>) complete -> allPartnersProcessed(partners, partnerStatus, (Boolean) complete));
    }

    public static boolean hasPendingMapPartners(Set<String> partners, Map<String, Boolean> partnerStatus, GdprPartner submitPartner) {
        // The third argument is ignored; the check only compares the count processed with the map
        // size.
        return partners.size() < partnerStatus.size();
    }

    public final Publisher applyPartnerEnabled(Set<String> partners, String partner, Map<String, Boolean> partnerStatus, GdprPartner submitPartner) {
        // Set.add returns false for a key already handled, so a repeat emission emits false and
        // saves nothing.
        if (partners.add(partner)) {
            submitPartner.setEnabled(partnerStatus.get(partner));
            userManager.savePartnerAsync(submitPartner);
            return Flowable.just(true);
        }
        return Flowable.just(false);
    }

    public Single<List<GdprPartner>> fetchPartners() {
        // Reads all partners from the cache.
        return userManager.getPartners();
    }

    public final Publisher collectPartnerStatus(Set<String> saved, List<ConfigGdprPartner> privacyPartners, ConfigGdprPartner partner) {
        // Each configured key is looked up in the cache. Lookups stop once as many keys have been
        // merged as there are configured partners.
        return userManager.getPartnerByKey(partner.getKey())
                .takeWhile(oauth -> hasPendingPartners(saved, privacyPartners, (GdprPartner) oauth))
                .flatMap(oauth -> mergePartner(saved, partner, (GdprPartner) oauth));
    }

    public static boolean hasPendingPartners(Set<String> saved, List<ConfigGdprPartner> privacyPartners, GdprPartner oauth) {
        // The third argument is ignored; only the saved count and the list size matter.
        return saved.size() < privacyPartners.size();
    }

    public final Publisher mergePartner(Set<String> saved, ConfigGdprPartner partner, GdprPartner oauth) {
        // Only the first emission per key builds and saves a partner; later ones yield an empty
        // stream.
        if (saved.add(partner.getKey())) {
            GdprPartner newPartner = new GdprPartner(
                    partner.getKey(),
                    partner.getDesc(),
                    partner.getLink(),
                    partner.getBlockedOn(),
                    partner.getSection(),
                    oauth.isEnabled() == null || oauth.isEnabled());
            userManager.savePartnerAsync(newPartner);
            return Flowable.just(newPartner);
        }

        return Flowable.empty();
    }

    public final List<Subscription> applyValidity(List<Subscription> options, List<OptionsItemValidity> validityArrayList) {

        // Each validity entry updates every subscription with the same option id. The objects are
        // changed in place and the same list is returned. If two entries share an id, the later
        // one wins.
        for (OptionsItemValidity optionsItemValidity : validityArrayList) {
            for (Subscription subscription : options) {
                if (subscription.getIdOption() == optionsItemValidity.getOptionId()) {
                    subscription.setValidFrom(optionsItemValidity.getValidFrom());
                    subscription.setStatusId(optionsItemValidity.getStatusId());
                    subscription.setValidTo(optionsItemValidity.getValidTo());
                }
            }
        }

        return options;
    }

    public final List<Subscription> mergeOffers(AvailableOfferResponse availableOfferResponse, ListOptionsResponse listOptionsResponse, OptionsValidityResponse optionsValidityResponse) {

        // LinkedHashSet removes duplicates by Subscription equality while keeping order. Available
        // offers come first, and a list option equal to one of them is dropped.
        Set<Subscription> uniqueItems = new LinkedHashSet<>(availableOfferResponse.getDefaultResult().getOptions());
        uniqueItems.addAll(listOptionsResponse.getDefaultResult().getOptions());
        List<Subscription> comninedUnique = new ArrayList<>(uniqueItems);

        return applyValidity(comninedUnique,
                optionsValidityResponse.getDefaultResult().getOptions());
    }

    public final List<Subscription> mergeOptions(ListOptionsResponse listOptionsResponse,
                                            OptionsValidityResponse optionsValidityResponse) {

        // The response's own list is changed in place by applyValidity and returned.
        return  applyValidity(listOptionsResponse.getDefaultResult().getOptions(),
                optionsValidityResponse.getDefaultResult().getOptions());
    }

    public final void storeSubscriptionsAll(List<Subscription> subscriptions) {

        // Same steps as storeSubscriptions; fetchOptions stores its result through this method.
        userManager
                .saveAssetItems((List) subscriptions);

        settings.putStringSet("PACKAGE_IDS",
                collectPackageIds(subscriptions));
        settings.putStringSet("OPTIONS_IDS",
                collectOptionIds(subscriptions));
        settings.putStringSet("DOWNLOAD_PACKAGE_IDS",
                collectDownloadPackageIds(subscriptions));
    }

    /**
     * Same filter as collectDownloadPackageIds without the download flag. Every package id of an
     * active or terminated subscription is added as a string.
     */
    public final List<String> collectPackageIds(List<Subscription> subscriptions) {

        List<String> packageIds = new ArrayList<>();
        for (Subscription subscription : subscriptions) {

            int status = subscription.getStatusId() == null ? 0 : subscription.getStatusId();

            if (BadgeHelper.BadgeBinder.isSubscriptionActive(subscription)) {
                if (status == OfferStatus.ACTIVE.getValue() ||
                        status == OfferStatus.TERMINATED.getValue()) {

                    for (int id : subscription.getObjectIds().getPackages()) {
                        packageIds.add(Integer.toString(id));
                    }
                }
            }
        }
        return packageIds;
    }

    public final void clearSelectionPrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are read from getAll, and removals go through one separate editor committed by a
        // single apply.
        for (String key : prefs.getAll().keySet()) {
            // Prefix matching catches keys that extend these names, such as
            // "USER_SELECTED_GROUP_2", not just the exact keys.
            if (key.startsWith("USER_SELECTED_GROUP") || key.startsWith("USER_SELECTED_SORT")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * The signed-in flag that sign-in stores.
     */
    public Single<Boolean> getLoginStatus() {
        // The flag is read when the Single is subscribed, not when this method is called.
        return Single.fromCallable(loginState::isLoggedIn);
    }

    /**
     * One look at the pairing URL that tells whether the other screen has signed in.
     */
    public Single<Object> pollLoginResult(String url) {
        // The response is returned unread; any repeat polling is up to the caller.
        return api.getProfileSettings(url);
    }


}
