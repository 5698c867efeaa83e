package app.vod.rest;

import network.g0_2;

import ef.s_2;

import http.Body;
import http.DELETE;
import http.Field;
import http.FieldMap;
import http.FormUrlEncoded;
import http.GET;
import http.HTTP;
import http.Header;
import http.POST;
import http.PUT;
import http.Path;
import http.Streaming;
import http.Url;

import java.util.Map;

import kb.i_2;
import kb.o_2;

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

/**
 * Account, profile, device, subscription and recording calls; most post form fields to proxy
 * endpoints.
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("proxy/createAccount")
    o_2<CreateAccountResponse> createAccount(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/createAccountFromTve")
    o_2<CreateAccountFromTveResponse> createAccountFromTve(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/validateAdultCode")
    o_2<DefaultResponse> validateAdultCode(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/validateAccount")
    o_2<ValidateAccountResponse> validateAccount(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/resendAccountActivationEmail")
    o_2<ResendEmailResponse> resendActivationEmail(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST
    o_2<LoginSSOGoogleResponse> loginSsoGoogle(@Url String url, @FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST
    o_2<LoginSSOAppleResponse> loginSsoApple(@Url String url, @FieldMap Map<String, String> body);

    /**
     * The token goes in a header, and this request has no body.
     */
    @POST("proxy/loginDevice")
    o_2<DefaultResponse> loginDevice(@Header("X-AN-WebService-CustomerAuthToken") String token);

    @FormUrlEncoded
    @POST("proxy/loginFromTve")
    o_2<DefaultTveResponse> loginFromTve(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/casAddDevice")
    o_2<AddDeviceResponse> casAddDevice(@FieldMap Map<String, String> body);

    /**
     * Sends both the customer token and the device token as headers.
     */
    @POST("proxy/logout")
    o_2<DefaultResponse> logout(@Header("X-AN-WebService-CustomerAuthToken") String token, @Header("X-AN-WebService-DeviceAuthToken") String deviceAuth);

    @POST("proxy/accountDetails")
    o_2<AccountDetailsResponse> getAccountDetails();

    @GET("proxy/getPasswordPolicy")
    o_2<PasswordPolicyResponse> getPasswordPolicy();

    @GET("crm/profile/avatars")
    o_2<AvatarsResponse> getAvatars();

    /**
     * Fetches profiles with a POST carrying form parameters; getProfile uses GET with no
     * parameters.
     */
    @FormUrlEncoded
    @POST("crm/profile")
    o_2<FetchProfileResponse> fetchProfile(@FieldMap Map<String, String> params);

    @GET("crm/profile")
    o_2<FetchProfileResponse> getProfile();

    @FormUrlEncoded
    @POST("crm/profile/active")
    o_2<SetActiveProfileResponse> setActiveProfile(@FieldMap Map<String, String> body);

    /**
     * The profile ID is both in the path and alongside the form parameters in the body.
     */
    @FormUrlEncoded
    @PUT("crm/profile/{profileId}")
    o_2<UpdateProfileResponse> updateProfile(@Path("profileId") long profileId, @FieldMap Map<String, String> params);

    @DELETE("crm/profile/{profileId}")
    o_2<DefaultResponse> deleteProfile(@Path("profileId") long profileId);

    @POST("proxy/casDeviceCount")
    o_2<CasDeviceCountResponse> getCasDeviceCount();

    @POST("proxy/casAvailableDevice")
    o_2<AvailableDeviceResponse> getCasAvailableDevices();

    @FormUrlEncoded
    @POST("proxy/casAuth")
    o_2<CasAuthResponse> casAuth(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/casRemoveDevice")
    o_2<DefaultResponse> casRemoveDevice(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/listCountries")
    o_2<ListCountriesResponse> listCountries(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/listOptions")
    o_2<ListOptionsResponse> listOptions(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @HTTP(method = "POST", hasBody = true, path = "inapp/{idTransaction}/link")
    o_2<DefaultResponse> linkInapp(@Path("idTransaction") String transactionId, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/optionsValidity")
    o_2<OptionsValidityResponse> getOptionsValidity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/availableOffers")
    o_2<AvailableOfferResponse> getAvailableOffers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/addProducts")
    o_2<DefaultResponse> addProducts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/activeProducts")
    o_2<ActiveProductResponse> getActiveProducts(@FieldMap Map<String, String> map);

    @POST("proxy/anonymizeMe")
    o_2<DeleteAccountResponse> deleteAccount();

    @FormUrlEncoded
    @POST("proxy/changeAddress")
    o_2<DefaultResponse> changeAddress(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/faqData")
    o_2<FAQResponse> getFaq(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/askResetPassword")
    o_2<AskResetPasswordResponse> askResetPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("proxy/updatePassword")
    o_2<DefaultResponse> updatePassword(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/changeDetails")
    o_2<DefaultResponse> changeDetails(@FieldMap Map<String, String> body);

    /**
     * Sends the map as a serialized body, not as form fields, unlike the other login calls.
     */
    @POST
    o_2<LoginOAuthResponse> loginOAuth(@Url String url, @Body Map<String, String> body);

    @FormUrlEncoded
    @POST("proxy/setAdultCode")
    o_2<UpdateParentalCodeResponse> setAdultCode(@FieldMap Map<String, String> body);

    /**
     * Sends four fixed fields to a URL supplied by the caller.
     */
    @FormUrlEncoded
    @POST
    o_2<LoginDVResponse> loginDv(@Url String url, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Field("client_id") String client_id);

    @FormUrlEncoded
    @HTTP(method = "POST", hasBody = true, path = "/npvr/{idUser}")
    o_2<RecordResponse> addRecord(@Path("idUser") int idUser, @Field("idEvent") String idEvent, @Field("idChannel") String idChannel);

    /**
     * A GET with no body, listing the user's recordings.
     */
    @HTTP(method = "GET", hasBody = false, path = "/npvr/{idUser}")
    o_2<RecordResponse> listRecords(@Path("idUser") int idUser);

    @HTTP(method = "DELETE", hasBody = false, path = "/npvr/{idUser}/{idRecord}")
    o_2<DeleteRecordResponse> deleteRecord(@Path("idUser") int idUser, @Path("idRecord") String idRecord);

    /**
     * The record ID is a boxed Long, so a null value cannot fill the path.
     */
    @HTTP(method = "GET", hasBody = false, path = "/npvr/{idUser}/{idRecord}/read/{idLanguage}")
    o_2<ReadRecordResponse> getRecord(@Path("idUser") int idUser, @Path("idRecord") Long idRecord, @Path("idLanguage") String idLanguage);

    @POST("proxy/requestExportAccount")
    o_2<RequestExportAccountResponse> requestExportAccount();

    @FormUrlEncoded
    @POST("proxy/getExportAccount")
    o_2<GetExportAccountResponse> getExportAccount(@FieldMap Map<String, String> body);

    /**
     * The quota reply is read as the base password-reset response type.
     */
    @HTTP(method = "GET", hasBody = false, path = "/identity/{idUser}/quota")
    o_2<ResetPasswordResponseBase> getQuota(@Path("idUser") int idUser);

    @FormUrlEncoded
    @POST("proxy/addMaterialByPairing")
    o_2<AddDeviceResponse> addMaterialByPairing(@FieldMap Map<String, String> body);

    /**
     * The whole URL comes from the caller.
     */
    @GET
    o_2<RedirectUriResponse> getRedirectUri(@Url String url);

    /**
     * Checks the network against a URL the caller supplies.
     */
    @GET
    o_2<NetworkCheckResponse> checkNetwork(@Url String url);

    @GET
    @Streaming
    i_2<s_2<g0_2>> downloadStream(@Url String url);
}
