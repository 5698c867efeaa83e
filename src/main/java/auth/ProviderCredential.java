/*
 * Parcelable holding an id token, a provider id and a new-user flag, plus a claims map that
 * JsonHelper.parseMap builds from the provider id string. Only the three plain fields go into the
 * parcel; claims is rebuilt when ProviderCredentialCreator calls the three-argument constructor.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class ProviderCredential implements h5.d_2 {

    public static final Parcelable.Creator<ProviderCredential> CREATOR = new ProviderCredentialCreator();

    public final boolean isNewUser;

    public final String idToken;

    public final Map claims;

    public final String providerId;

    public ProviderCredential(String idToken, String providerId, boolean isNewUser) {
        g5.q_2.f(idToken);
        g5.q_2.f(providerId);
        this.idToken = idToken;
        this.providerId = providerId;
        this.claims = JsonHelper.parseMap(providerId);
        this.isNewUser = isNewUser;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = h5.c_2.a(parcel);
        h5.c_2.t(parcel, 1, this.idToken, false);
        h5.c_2.t(parcel, 2, this.providerId, false);
        h5.c_2.c(parcel, 3, this.isNewUser);
        h5.c_2.b(parcel, start);
    }

    /**
     * Carries only the new-user flag; the token, provider id and claims stay null.
     */
    public ProviderCredential(boolean isNewUser) {
        this.isNewUser = isNewUser;
        this.idToken = null;
        this.providerId = null;
        this.claims = null;
    }
}
