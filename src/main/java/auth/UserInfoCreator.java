/*
 * Rebuilds an InjectorModuleHolder from a parcel by reading field headers up to the end from
 * h5.b_2.B and skipping unknown ids through h5.b_2.A.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = h5.b_2.B(parcel);
        // The ids map as 1 display name, 2 uid, 3 provider id, 4 extra info, 5 email, 6 photo uri,
        // 7 email-verified flag and 8 phone number; absent fields keep null or false.
        String displayName = null;
        String uid = null;
        String providerId = null;
        String extraInfo = null;
        String email = null;
        String photoUri = null;
        String phoneNumber = null;
        boolean isEmailVerified = false;
        while (parcel.dataPosition() < end) {
            final int n = h5.b_2.t(parcel);
            switch (h5.b_2.m(n)) {
                case 1: {
                    displayName = h5.b_2.g(parcel, n);
                    continue;
                }
                case 2: {
                    uid = h5.b_2.g(parcel, n);
                    continue;
                }
                case 3: {
                    providerId = h5.b_2.g(parcel, n);
                    continue;
                }
                case 4: {
                    extraInfo = h5.b_2.g(parcel, n);
                    continue;
                }
                case 5: {
                    email = h5.b_2.g(parcel, n);
                    continue;
                }
                case 6: {
                    photoUri = h5.b_2.g(parcel, n);
                    continue;
                }
                case 7: {
                    isEmailVerified = h5.b_2.n(parcel, n);
                    continue;
                }
                case 8: {
                    phoneNumber = h5.b_2.g(parcel, n);
                    continue;
                }
                default: {
                    h5.b_2.A(parcel, n);
                    continue;
                }
            }
        }

        h5.b_2.l(parcel, end);
        // The constructor takes email third, extraInfo fourth and providerId fifth, which is not
        // id order, so reordering these arguments would silently swap those strings.
        return new InjectorModuleHolder(displayName, uid, email, extraInfo, providerId, photoUri, isEmailVerified, phoneNumber);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new InjectorModuleHolder[n];
    }
}
