package account.rest;

import android.content.Context;

import kb.i_2;
import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.subscriptions.optionsvalidity.OptionsValidityRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.address.UpdateAddressRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.askresetpassword.AskResetPasswordRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casadddevice.AddDeviceRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casauth.CasAuthRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.casremovedevice.RemoveDeviceRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.changedetails.ChangeDetailsRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.createaccount.CreateAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.deleteAccount.DeleteAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.CreateAccountFromTveRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginByPairingRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginFromTveRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.product.AddProductsRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.product.InAppTransactionRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.DeleteProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.SetActiveProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.UpdateProfileRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount.RequestExportAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.resendemail.ResendEmailRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.updatePassword.UpdatePasswordRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateaccount.ValidateAccountRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.UpdateParentalCodeRequest;
import tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode.ValidateAdultCodeRequest;
import tv.cybedex.tucano.core.restservice.BaseRequest;

/**
 * Account, profile, device and purchase calls. Every REST API here also hands this interface to
 * its request helper.
 */
public interface UserApi {

    o_2 addProducts(AddProductsRequest addProductsRequest);

    o_2 getProduct(int idProduct);

    o_2 registerUser(String email, String password);

    o_2 login(String userName, String password);

    o_2 createAccount(CreateAccountRequest createAccountRequest);

    o_2 getAccountDetails();

    o_2 changeDetails(ChangeDetailsRequest changeDetailsRequest);

    o_2 askResetPassword(AskResetPasswordRequest askResetPasswordRequest);

    o_2 changePasswordWithCode(String code, String email, String password);

    o_2 createAccountFromTve(CreateAccountFromTveRequest createAccountFromTveRequest);

    o_2 loginFromTve(LoginFromTveRequest loginFromTveRequest);

    o_2 getRegions();

    o_2 updateAddress(UpdateAddressRequest updateAddressRequest);

    o_2 getAddress();

    /**
     * Clears the stored token with no network call, so it returns nothing.
     */
    void removeAuthToken();

    /**
     * Clears the stored device token locally.
     */
    void removeDeviceToken();

    /**
     * Clears the stored profile token locally.
     */
    void removeProfileToken();

    o_2 getUserPreferences();

    o_2 getUserProfile();

    o_2 getParentalSettings();

    o_2 updateParentalCode(UpdateParentalCodeRequest updateParentalCodeRequest);

    o_2 deleteAccount(DeleteAccountRequest deleteAccountRequest);

    o_2 requestExportAccount(RequestExportAccountRequest requestExportAccountRequest);

    o_2 getAccountStatus();

    o_2 getUserInfo(BaseRequest validateDeviceRequest);

    o_2 getPairingCode();

    o_2 loginByPairing(LoginByPairingRequest loginByPairingRequest);

    o_2 checkOptionsValidity(OptionsValidityRequest optionsValidityRequest);

    o_2 getSession();

    o_2 getCurrentUser();

    o_2 getDevices();

    o_2 removeDevice(RemoveDeviceRequest removeDeviceRequest);

    /**
     * The credentials and partner details go as separate arguments next to the request object.
     */
    o_2 casAuth(String username, String password, String deviceId, String deviceToken, String partnerToken, String partnerUrl, CasAuthRequest casAuthRequest);

    o_2 addDevice(AddDeviceRequest addDeviceRequest);

    o_2 updateProfileDetails(UpdateProfileRequest updateProfileRequest);

    o_2 validateAdultCode(ValidateAdultCodeRequest validateAdultCodeRequest);

    /**
     * The only call here that returns the i_2 type rather than o_2.
     */
    i_2 getProfileName(String currentUserId);

    o_2 getProfileImage(String currentUserId);

    o_2 getProfileSettings(String currentUserId);

    /**
     * Takes a numeric profile id, unlike the other profile calls that take it as a String.
     */
    o_2 getProfileInfo(int currentUserId, String currentToken);

    /**
     * Exposes the Android Context of the implementation.
     */
    Context getContext();

    o_2 updateProfile(UpdateProfileRequest updateProfileRequest);

    o_2 setActiveProfile(SetActiveProfileRequest setActiveProfileRequest);

    o_2 deleteProfile(DeleteProfileRequest deleteProfileRequest);

    o_2 resendEmail(ResendEmailRequest resendEmailRequest);

    o_2 purchaseInApp(String language, InAppTransactionRequest inAppTransactionRequest);

    o_2 getProfile(int idCurrentProfile);

    /**
     * The asset id is a boxed Long and may therefore be null.
     */
    o_2 getTransactions(int idProfile, Long idAsset, String type);

    o_2 validateDevice(String idAsset, String idSerie, String model);

    o_2 updatePassword(UpdatePasswordRequest updatePasswordRequest);

    o_2 validateAccount(ValidateAccountRequest validateAccountRequest);
}
