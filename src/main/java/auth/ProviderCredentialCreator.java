/*
 * Reads a ProviderCredential back from a parcel using the same ids that
 * ProviderCredential.writeToParcel writes: 1 for the id token, 2 for the provider id and 3 for the
 * new-user flag.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProviderCredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(final Parcel parcel) {
        final int end = h5.b_2.B(parcel);
        // These defaults are kept when an id is absent: false for the flag and null for both
        // strings.
        boolean isNewUser = false;
        String idToken = null;
        String providerId = null;
        // Reads field headers until the end position from h5.b_2.B, and skips any id other than 1
        // to 3 through h5.b_2.A so that unknown fields are passed over.
        while (parcel.dataPosition() < end) {
            int n = h5.b_2.t(parcel);
            switch (h5.b_2.m(n)) {
                case 1: {
                    idToken = h5.b_2.g(parcel, n);
                    continue;
                }
                case 2: {
                    providerId = h5.b_2.g(parcel, n);
                    continue;
                }
                case 3: {
                    isNewUser = h5.b_2.n(parcel, n);
                    continue;
                }
                default: {
                    h5.b_2.A(parcel, n);
                    continue;
                }
            }
        }
        h5.b_2.l(parcel, end);
        return new ProviderCredential(idToken, providerId, isNewUser);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ProviderCredential[size];
    }
}
