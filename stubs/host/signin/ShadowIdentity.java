/* Stand-in for Google's sign-in service (One Tap through Play services, which can't run here): a
   Robolectric shadow of Identity, listed under shadows= in robolectric.properties. */
package signin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.UUID;

/**
 * The device's Google account is set with {@link #setDeviceAccount}; with none, a sign-in request
 * fails as One Tap does when it finds no credential. With one, the request answers with the intent
 * of the account chooser, and the result intent that the chooser would return (see
 * {@link #chooserResult}) holds an ID token for the requesting server client id.
 */
@Implements(Identity.class)
public class ShadowIdentity {

    public static final String EXTRA_EMAIL = "signin.EMAIL";
    public static final String EXTRA_ID_TOKEN = "signin.ID_TOKEN";

    private static String deviceAccount;
    private static String lastClientId;

    public static void setDeviceAccount(String email) {
        deviceAccount = email;
    }

    /**
     * What the account chooser hands back once the user picks the device's account.
     */
    public static Intent chooserResult() {
        Intent data = new Intent();
        data.putExtra(EXTRA_EMAIL, deviceAccount);
        // The ID token is a plain dotted string, not a signed JWT as Google issues. Its last part
        // is a UUID made from the account text, so it is the same on every call for one account.
        data.putExtra(EXTRA_ID_TOKEN, "google." + lastClientId + "." + UUID.nameUUIDFromBytes(String.valueOf(deviceAccount).getBytes()));
        return data;
    }

    @Implementation
    protected static SignInClient getSignInClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static SignInClient getSignInClient(Context context) {
        return client(context);
    }

    private static SignInClient client(Context context) {
        return (SignInClient) Proxy.newProxyInstance(SignInClient.class.getClassLoader(), new Class<?>[]{SignInClient.class},
                (proxy, method, args) -> {
                    // Only these three SignInClient calls are served by this proxy; any other
                    // method throws UnsupportedOperationException, unlike the Play services
                    // client, which implements them all.
                    switch (method.getName()) {
                        case "beginSignIn":
                            return beginSignIn(context, (BeginSignInRequest) args[0]);
                        case "getSignInCredentialFromIntent":
                            return credential((Intent) args[0]);
                        case "signOut":
                            return Tasks.forResult(null);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static Object beginSignIn(Context context, BeginSignInRequest request) {
        if (deviceAccount == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "No credentials on this device")));
        }
        lastClientId = request.getGoogleIdTokenRequestOptions().getServerClientId();
        PendingIntent chooser = PendingIntent.getActivity(context, 0,
                new Intent("com.google.android.gms.auth.api.identity.CHOOSER"), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forResult(new BeginSignInResult(chooser));
    }

    /**
     * SignInCredential's constructor is not public: it is read back from a parcel with its fields
     * 1 (id, the e-mail) and 7 (the Google ID token).
     */
    private static SignInCredential credential(Intent data) throws ApiException {
        if (data == null || data.getStringExtra(EXTRA_ID_TOKEN) == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "Sign-in cancelled"));
        }
        Parcel parcel = Parcel.obtain();
        try {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 1, data.getStringExtra(EXTRA_EMAIL), false);
            SafeParcelWriter.writeString(parcel, 7, data.getStringExtra(EXTRA_ID_TOKEN), false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
            parcel.setDataPosition(0);
            return SignInCredential.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
