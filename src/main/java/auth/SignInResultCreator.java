/*
 * Rebuilds a SignInResultImpl from a parcel using the ids that SignInResultImpl.writeToParcel
 * writes: 1 for the user, 2 for the additional user info and 3 for the credential, each read
 * through that type's CREATOR.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = h5.b_2.B(parcel);
        FirebaseUserImpl user = null;
        ProviderCredential additionalUserInfo = null;
        z7.p0_2 credential = null;
        // Loops over field headers until the end from h5.b_2.B and skips unknown ids with
        // h5.b_2.A; any field that is absent stays null in the result.
        while (parcel.dataPosition() < end) {
            int n = h5.b_2.t(parcel);
            switch (h5.b_2.m(n)) {
                case 1: {
                    user = (FirebaseUserImpl)h5.b_2.f(parcel, n, FirebaseUserImpl.CREATOR);
                    continue;
                }
                case 2: {
                    additionalUserInfo = (ProviderCredential)h5.b_2.f(parcel, n, ProviderCredential.CREATOR);
                    continue;
                }
                case 3: {
                    credential = (z7.p0_2)h5.b_2.f(parcel, n, z7.p0_2.CREATOR);
                    continue;
                }
                default: {
                    h5.b_2.A(parcel, n);
                    continue;
                }
            }
        }
        h5.b_2.l(parcel, end);
        return new SignInResultImpl(user, additionalUserInfo, credential);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new SignInResultImpl[n];
    }
}
