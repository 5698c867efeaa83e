/*
 * Retrofit interface for account, login, profile, device, subscription, recording and download
 * requests. Each method maps to one HTTP request: the Single-returning calls emit one parsed
 * response or an error per subscription, while downloadStream emits the raw Response. Most calls
 * form-encode a string map onto a relative proxy or crm path that is resolved against the base
 * URL. Methods with an @Url argument request whatever URL the caller passes. The npvr and identity
 * paths start with a slash, so they resolve from the host root. loginDevice and logout carry their
 * tokens in request headers, not in the body.
 */
package app.vod.rest;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import response.ResetPasswordResponseBase;

import tv.cybedex.tucano.common.restservice.pojo.passwordpolicy.PasswordPolicyResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.DeleteRecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.readrecord.ReadRecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.redirecturi.RedirectUriResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.AvailableOfferResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ListOptionsResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity.OptionsValidityResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AccountDetailsResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword.AskResetPasswordResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casadddevice.AddDeviceResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casauth.CasAuthResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.AvailableDeviceResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casdevicecount.CasDeviceCountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.country.ListCountriesResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.createaccount.CreateAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount.DeleteAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.faq.FAQResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.getexportaccount.GetExportAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.CreateAccountFromTveResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginOAuthResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginSSOAppleResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginSSOGoogleResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.logindv.LoginDVResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.product.ActiveProductResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.AvatarsResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.FetchProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.SetActiveProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.UpdateProfileResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount.RequestExportAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.resendemail.ResendEmailResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.validateaccount.ValidateAccountResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.UpdateParentalCodeResponse;
import tv.cybedex.tucano.core.restservice.DefaultResponse;
import tv.cybedex.tucano.core.restservice.DefaultTveResponse;
import tv.cybedex.tucano.core.restservice.NetworkCheckResponse;

public interface UserApi {

    @FormUrlEncoded
    @POST("proxy/createAccount")
    Single<CreateAccountResponse> createAccount(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/createAccountFromTve")
    Single<CreateAccountFromTveResponse> createAccountFromTve(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/validateAdultCode")
    Single<DefaultResponse> validateAdultCode(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/validateAccount")
    Single<ValidateAccountResponse> validateAccount(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/resendAccountActivationEmail")
    Single<ResendEmailResponse> resendActivationEmail(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST
    Single<LoginSSOGoogleResponse> loginSsoGoogle(@Url String url, @FieldMap Map<String, String> body);

    /**
     * Uses the same caller-supplied URL and form body as loginSsoGoogle, but parses the reply into
     * the Apple response type.
     */
    @FormUrlEncoded
    @POST
    Single<LoginSSOAppleResponse> loginSsoApple(@Url String url, @FieldMap Map<String, String> body);

    /**
     * The token travels in the customer auth token header; because there is no body parameter,
     * Retrofit sends an empty POST body.
     */
    @POST("proxy/loginDevice")
    Single<DefaultResponse> loginDevice(@Header("X-AN-WebService-CustomerAuthToken") String token);

    @FormUrlEncoded
    @POST("proxy/loginFromTve")
    Single<DefaultTveResponse> loginFromTve(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/casAddDevice")
    Single<AddDeviceResponse> casAddDevice(@FieldMap Map<String, String> body);

    /**
     * Sends both the customer and device tokens as headers; Retrofit omits a header whose argument
     * is null instead of sending it.
     */
    @POST("proxy/logout")
    Single<DefaultResponse> logout(@Header("X-AN-WebService-CustomerAuthToken") String token, @Header("X-AN-WebService-DeviceAuthToken") String deviceAuth);

    @POST("proxy/accountDetails")
    Single<AccountDetailsResponse> getAccountDetails();

    /**
     * This is a GET, unlike the POST used by most proxy paths here, so it carries no form body.
     */
    @GET("proxy/getPasswordPolicy")
    Single<PasswordPolicyResponse> getPasswordPolicy();

    @GET("crm/profile/avatars")
    Single<AvatarsResponse> getAvatars();

    /**
     * fetchProfile and getProfile share crm/profile: this one POSTs form fields, and getProfile
     * GETs without parameters.
     */
    @FormUrlEncoded
    @POST("crm/profile")
    Single<FetchProfileResponse> fetchProfile(@FieldMap Map<String, String> params);

    @GET("crm/profile")
    Single<FetchProfileResponse> getProfile();

    @FormUrlEncoded
    @POST("crm/profile/active")
    Single<SetActiveProfileResponse> setActiveProfile(@FieldMap Map<String, String> body);

    /**
     * The long profileId is written into the path as its decimal string, so 42 gives
     * crm/profile/42; the map goes in a form-encoded PUT body.
     */
    @FormUrlEncoded
    @PUT("crm/profile/{profileId}")
    Single<UpdateProfileResponse> updateProfile(@Path("profileId") long profileId, @FieldMap Map<String, String> params);

    /**
     * Uses the same profile path as updateProfile, with a DELETE and no body.
     */
    @DELETE("crm/profile/{profileId}")
    Single<DefaultResponse> deleteProfile(@Path("profileId") long profileId);

    @POST("proxy/casDeviceCount")
    Single<CasDeviceCountResponse> getCasDeviceCount();

    @POST("proxy/casAvailableDevice")
    Single<AvailableDeviceResponse> getCasAvailableDevices();

    @FormUrlEncoded
    @POST("proxy/casAuth")
    Single<CasAuthResponse> casAuth(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/casRemoveDevice")
    Single<DefaultResponse> casRemoveDevice(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/listCountries")
    Single<ListCountriesResponse> listCountries(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/listOptions")
    Single<ListOptionsResponse> listOptions(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @HTTP(method = "POST", hasBody = true, path = "inapp/{idTransaction}/link")
    Single<DefaultResponse> linkInapp(@Path("idTransaction") String transactionId, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/optionsValidity")
    Single<OptionsValidityResponse> getOptionsValidity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/availableOffers")
    Single<AvailableOfferResponse> getAvailableOffers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/addProducts")
    Single<DefaultResponse> addProducts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/activeProducts")
    Single<ActiveProductResponse> getActiveProducts(@FieldMap Map<String, String> map);

    /**
     * Posts to anonymizeMe with no parameters and parses the reply as a DeleteAccountResponse.
     */
    @POST("proxy/anonymizeMe")
    Single<DeleteAccountResponse> deleteAccount();

    @FormUrlEncoded
    @POST("proxy/changeAddress")
    Single<DefaultResponse> changeAddress(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/faqData")
    Single<FAQResponse> getFaq(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/askResetPassword")
    Single<AskResetPasswordResponse> askResetPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/updatePassword")
    Single<DefaultResponse> updatePassword(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/changeDetails")
    Single<DefaultResponse> changeDetails(@FieldMap Map<String, String> body);

    @POST
    Single<LoginOAuthResponse> loginOAuth(@Url String url, @Body Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/setAdultCode")
    Single<UpdateParentalCodeResponse> setAdultCode(@FieldMap Map<String, String> body);

    /**
     * Builds the form body from four named fields instead of a map, one field per argument, such
     * as grant_type=value. A null argument leaves that field out.
     */
    @FormUrlEncoded
    @POST
    Single<LoginDVResponse> loginDv(@Url String url, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Field("client_id") String client_id);

    /**
     * The leading slash makes the path absolute, so path segments in the base URL are dropped:
     * with a base URL ending in /api/, idUser 7 resolves to /npvr/7 on the same host.
     */
    @FormUrlEncoded
    @HTTP(method = "POST", hasBody = true, path = "/npvr/{idUser}")
    Single<RecordResponse> addRecord(@Path("idUser") int idUser, @Field("idEvent") String idEvent, @Field("idChannel") String idChannel);

    /**
     * Reads the same npvr path as addRecord, using a GET with no body.
     */
    @HTTP(method = "GET", hasBody = false, path = "/npvr/{idUser}")
    Single<RecordResponse> listRecords(@Path("idUser") int idUser);

    @HTTP(method = "DELETE", hasBody = false, path = "/npvr/{idUser}/{idRecord}")
    Single<DeleteRecordResponse> deleteRecord(@Path("idUser") int idUser, @Path("idRecord") String idRecord);

    /**
     * idRecord is a boxed Long, and Retrofit rejects a null path value when it builds the request,
     * so callers must pass a real id.
     */
    @HTTP(method = "GET", hasBody = false, path = "/npvr/{idUser}/{idRecord}/read/{idLanguage}")
    Single<ReadRecordResponse> getRecord(@Path("idUser") int idUser, @Path("idRecord") Long idRecord, @Path("idLanguage") String idLanguage);

    @POST("proxy/requestExportAccount")
    Single<RequestExportAccountResponse> requestExportAccount();

    @FormUrlEncoded
    @POST("proxy/getExportAccount")
    Single<GetExportAccountResponse> getExportAccount(@FieldMap Map<String, String> body);

    /**
     * The leading slash also makes this path resolve from the host root; the reply is parsed as
     * ResetPasswordResponseBase.
     */
    @HTTP(method = "GET", hasBody = false, path = "/identity/{idUser}/quota")
    Single<ResetPasswordResponseBase> getQuota(@Path("idUser") int idUser);

    @FormUrlEncoded
    @POST("proxy/addMaterialByPairing")
    Single<AddDeviceResponse> addMaterialByPairing(@FieldMap Map<String, String> body);

    /**
     * The caller's URL is requested as is, or resolved against the base URL if it is relative.
     */
    @GET
    Single<RedirectUriResponse> getRedirectUri(@Url String url);

    /**
     * Performs the same bare-URL GET as getRedirectUri but parses the reply into a
     * NetworkCheckResponse.
     */
    @GET
    Single<NetworkCheckResponse> checkNetwork(@Url String url);

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadStream(@Url String url);
}
