/*
 * Holds a signed-in user as a parcelable z7.r_2: its user infos, provider ids, token response,
 * anonymity flag, metadata, new-user flag, multi-factor data and enrolled factors. f0 rebuilds the
 * info and provider lists and picks the entry that G and X read from. U and Y read claims by
 * parsing the response's token string through TokenResultFactory. writeToParcel stores the fields
 * under ids 1 to 12 and gets the anonymity flag from Y.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.ri_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirebaseUserImpl extends z7.r_2 {
    public static final Parcelable.Creator<FirebaseUserImpl> CREATOR = new ConstructorMarker();
    public InjectorModuleHolder firebaseUserInfo;
    public List userInfos;
    public final String appName;
    public List providerIds;
    public String typeName;
    public String version;
    public ri_2 response;
    /**
     * Null means not yet computed; Y caches its result here, and markNotAnonymous pins it to
     * false.
     */
    public Boolean anonymous;
    public ChannelItemAction metadata;
    public boolean isCreated;
    public z7.p0_2 multiFactor;
    public EnrolledFactors enrollments;



    @Override
    public final String G() {
        return this.firebaseUserInfo.G();
    }

    @Override
    public final z7.w_2 S() {
        return new UserMultiFactor(this);
    }

    @Override
    public final List T() {
        return this.userInfos;
    }

    /**
     * Returns the tenant claim from the nested firebase claim map, or null when there is no
     * response, no token string or no such map; a parse error gives an empty map and so also null.
     */
    @Override
    public final String U() {
        if (this.response != null && this.response.X() != null) {
            final Map map = (Map) TokenResultFactory.parseTokenResult(this.response.X()).a().get("firebase");
            if (map != null) {
                return (String)map.get("tenant");
            }
        }
        return null;
    }

    @Override
    public final String X() {
        return this.firebaseUserInfo.S();
    }

    @Override
    public final boolean Y() {
        // Recomputed only while the value is null or true, so once it is false it stays false. The
        // user counts as anonymous when there is at most one info and the token's b() is not
        // custom: two infos give false, and one info with no response gives true.
        if (this.anonymous == null || this.anonymous) {
            String b;
            if (this.response != null) {
                b = TokenResultFactory.parseTokenResult(this.response.X()).b();
            }
            else {
                b = "";
            }
            this.anonymous = (this.userInfos.size() <= 1 && (b == null || !b.equals("custom")));
        }
        return this.anonymous;
    }

    @Override
    public final t7.e_2 d0() {
        return t7.e_2.m(this.appName);
    }

    @Override
    public final z7.r_2 e0() {
        this.markNotAnonymous();
        return this;
    }

    @Override
    public final z7.r_2 f0(final List list) {
        g5.q_2.l(list);
        int i = 0;
        // Both lists are replaced rather than appended to; each element must be an
        // InjectorModuleHolder, or the casts below throw.
        this.userInfos = new ArrayList(list.size());
        this.providerIds = new ArrayList(list.size());
        while (i < list.size()) {
            final z7.h0_2 userInfo = (z7.h0_2)list.get(i);
            // An entry whose G() is firebase becomes firebaseUserInfo and is left out of
            // providerIds, but every entry still goes into userInfos; entries [firebase, p1] give
            // providerIds [p1] and two userInfos.
            if (userInfo.G().equals("firebase")) {
                this.firebaseUserInfo = (InjectorModuleHolder)userInfo;
            }
            else {
                synchronized (this) {
                    this.providerIds.add(userInfo.G());
                }
            }
            synchronized (this) {
                this.userInfos.add((InjectorModuleHolder)userInfo);
                ++i;
            }
        }
        // If no firebase entry was found and the field is still null, the first entry is used; an
        // empty list then throws from get(0).
        if (this.firebaseUserInfo == null) {
            synchronized (this) {
                this.firebaseUserInfo = (InjectorModuleHolder)this.userInfos.get(0);
            }
        }
        return this;
    }

    @Override
    public final ri_2 g0() {
        return this.response;
    }

    @Override
    public final String i0() {
        return this.response.X();
    }

    @Override
    public final String k0() {
        return this.response.Z();
    }

    @Override
    public final List l0() {
        return this.providerIds;
    }

    @Override
    public final void m0(final ri_2 response) {
        this.response = (ri_2)g5.q_2.l(response);
    }

    @Override
    public final void n0(final List list) {
        Parcelable.Creator<EnrolledFactors> creator = EnrolledFactors.CREATOR;
        EnrolledFactors enrollments = null;
        // A null or empty list clears enrollments to null; otherwise only factors that are z7.e0_2
        // are kept, so a list with none of them gives an empty EnrolledFactors.
        if (list != null && !list.isEmpty()) {
            final ArrayList list2 = new ArrayList<z7.e0_2>();
            for (final z7.x_2 factor : (List<z7.x_2>) list) {
                if (factor instanceof z7.e0_2) {
                    list2.add((z7.e0_2)factor);
                }
            }
            enrollments = new EnrolledFactors(list2);
        }
        this.enrollments = enrollments;
    }

    public final z7.s_2 getMetadata() {
        return this.metadata;
    }

    public final z7.p0_2 getMultiFactor() {
        return this.multiFactor;
    }

    public final FirebaseUserImpl setVersion(final String version) {
        this.version = version;
        return this;
    }

    public final FirebaseUserImpl markNotAnonymous() {
        this.anonymous = false;
        return this;
    }

    public final List getMfaEnrollments() {
        // Returns a new empty list when no enrollments are set, so callers get a list instead of
        // null.
        if (this.enrollments != null) {
            return this.enrollments.S();
        }
        return new ArrayList();
    }

    public final List getUserInfoList() {
        return this.userInfos;
    }

    public final void setMultiFactor(z7.p0_2 multiFactor) {
        this.multiFactor = multiFactor;
    }

    public final void setNewUser(final boolean isCreated) {
        this.isCreated = isCreated;
    }

    public final void setMetadata(ChannelItemAction metadata) {
        this.metadata = metadata;
    }


    public final boolean isNewUser() {
        return this.isCreated;
    }

    /**
     * Builds a user from an app and its user infos: it stores the app's name, gives typeName and
     * version fixed values, and lets f0 fill the info and provider lists.
     */
    public FirebaseUserImpl(final t7.e_2 app, final List list) {
        g5.q_2.l(app);
        this.appName = app.n();
        this.typeName = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.version = "2";
        this.f0(list);
    }

    public FirebaseUserImpl(final ri_2 response, final InjectorModuleHolder userInfo,
                     final String appName, final String typeName,
                     final List userInfoList, final List providerIds,
                     final String version,
                     final Boolean anonymous, final ChannelItemAction metadata,
                     final boolean isCreated,
                     final z7.p0_2 multiFactor, final EnrolledFactors enrollments) {
        this.response = response;
        this.firebaseUserInfo = userInfo;
        this.appName = appName;
        this.typeName = typeName;
        this.userInfos = userInfoList;
        this.providerIds = providerIds;
        this.version = version;
        this.anonymous = anonymous;
        this.metadata = metadata;
        this.isCreated = isCreated;
        this.multiFactor = multiFactor;
        this.enrollments = enrollments;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        // The start value from h5.c_2.a is passed to h5.c_2.b at the end to close the block; the
        // ids written here must stay in step with whatever reads this parcel.
        int start = h5.c_2.a(parcel);

        h5.c_2.s(parcel, 1, this.response, flags, false);

        h5.c_2.s(parcel, 2, this.firebaseUserInfo, flags, false);

        h5.c_2.t(parcel, 3, this.appName, false);

        h5.c_2.t(parcel, 4, this.typeName, false);

        h5.c_2.x(parcel, 5, this.userInfos, false);

        h5.c_2.v(parcel, 6, this.providerIds, false);

        h5.c_2.t(parcel, 7, this.version, false);

        // The anonymity flag is written through Y, so it is computed and cached at this point even
        // if nothing read it before.
        h5.c_2.d(parcel, 8, Y(), false);

        h5.c_2.s(parcel, 9, this.metadata, flags, false);

        h5.c_2.c(parcel, 10, this.isCreated);

        h5.c_2.s(parcel, 11, this.multiFactor, flags, false);
        h5.c_2.s(parcel, 12, this.enrollments, flags, false);
        h5.c_2.b(parcel, start);
    }

}
