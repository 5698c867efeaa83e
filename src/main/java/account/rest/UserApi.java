package account.rest;

import android.content.Context;
import tv.cybedex.tucano.common.model.user.DeviceContainer;

import io.reactivex.Observable;
import io.reactivex.Single;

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

    Single addProducts(AddProductsRequest addProductsRequest);

    Single getProduct(int idProduct);

    Single registerUser(String email, String password);

    Single login(String userName, String password);

    Single createAccount(CreateAccountRequest createAccountRequest);

    Single getAccountDetails();

    Single changeDetails(ChangeDetailsRequest changeDetailsRequest);

    Single askResetPassword(AskResetPasswordRequest askResetPasswordRequest);

    Single changePasswordWithCode(String code, String email, String password);

    Single createAccountFromTve(CreateAccountFromTveRequest createAccountFromTveRequest);

    Single loginFromTve(LoginFromTveRequest loginFromTveRequest);

    Single getRegions();

    Single updateAddress(UpdateAddressRequest updateAddressRequest);

    Single getAddress();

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

    Single getUserPreferences();

    Single getUserProfile();

    Single getParentalSettings();

    Single updateParentalCode(UpdateParentalCodeRequest updateParentalCodeRequest);

    Single deleteAccount(DeleteAccountRequest deleteAccountRequest);

    Single requestExportAccount(RequestExportAccountRequest requestExportAccountRequest);

    Single getAccountStatus();

    Single getUserInfo(BaseRequest validateDeviceRequest);

    Single getPairingCode();

    Single loginByPairing(LoginByPairingRequest loginByPairingRequest);

    Single checkOptionsValidity(OptionsValidityRequest optionsValidityRequest);

    Single getSession();

    Single getCurrentUser();

    Single<DeviceContainer> getDevices();

    Single removeDevice(RemoveDeviceRequest removeDeviceRequest);

    /**
     * The credentials and partner details go as separate arguments next to the request object.
     */
    Single casAuth(String username, String password, String deviceId, String deviceToken, String partnerToken, String partnerUrl, CasAuthRequest casAuthRequest);

    Single addDevice(AddDeviceRequest addDeviceRequest);

    Single updateProfileDetails(UpdateProfileRequest updateProfileRequest);

    Single validateAdultCode(ValidateAdultCodeRequest validateAdultCodeRequest);

    /**
     * The only call here that returns the Observable type rather than Single.
     */
    Observable getProfileName(String currentUserId);

    Single getProfileImage(String currentUserId);

    Single getProfileSettings(String currentUserId);

    /**
     * Takes a numeric profile id, unlike the other profile calls that take it as a String.
     */
    Single getProfileInfo(int currentUserId, String currentToken);

    /**
     * Exposes the Android Context of the implementation.
     */
    Context getContext();

    Single updateProfile(UpdateProfileRequest updateProfileRequest);

    Single setActiveProfile(SetActiveProfileRequest setActiveProfileRequest);

    Single deleteProfile(DeleteProfileRequest deleteProfileRequest);

    Single resendEmail(ResendEmailRequest resendEmailRequest);

    Single purchaseInApp(String language, InAppTransactionRequest inAppTransactionRequest);

    Single getProfile(int idCurrentProfile);

    /**
     * The asset id is a boxed Long and may therefore be null.
     */
    Single getTransactions(int idProfile, Long idAsset, String type);

    Single validateDevice(String idAsset, String idSerie, String model);

    Single updatePassword(UpdatePasswordRequest updatePasswordRequest);

    Single validateAccount(ValidateAccountRequest validateAccountRequest);
}
