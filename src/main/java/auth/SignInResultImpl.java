package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class SignInResultImpl implements z7.c_2 {

    public static final Parcelable.Creator<SignInResultImpl> CREATOR = new SignInResultCreator();

    public FirebaseUserImpl user;

    public z7.p0_2 credential;

    public ProviderCredential additionalUserInfo;



    public SignInResultImpl(final FirebaseUserImpl user) {
        this.user = (FirebaseUserImpl) g5.q_2.l(user);

        List info = this.user.getUserInfoList();
        this.additionalUserInfo = null;

        // Each info with a non-empty a() replaces the previous value, so the last such entry wins;
        // for infos [x, y, z] where only y and z have a(), z's G() and a() are used.
        for (int i = 0; i < info.size(); i++) {
            if (!TextUtils.isEmpty(((InjectorModuleHolder)info.get(i)).a())) {
                this.additionalUserInfo = new ProviderCredential((
                        (InjectorModuleHolder)info.get(i)).G(),
                        ((InjectorModuleHolder)info.get(i)).a(),
                        user.isNewUser());
            }
        }

        // No info had a(), so a credential carrying only the new-user flag is used instead.
        if (this.additionalUserInfo == null) {
            this.additionalUserInfo = new ProviderCredential(user.isNewUser());
        }
        this.credential = user.getMultiFactor();
    }

    public SignInResultImpl(FirebaseUserImpl user, ProviderCredential additionalUserInfo, z7.p0_2 credential) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }


    @Override
    public final z7.b_2 I() {
        return this.credential;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = h5.c_2.a(parcel);
        h5.c_2.s(parcel, 1, this.user, flags, false);
        h5.c_2.s(parcel, 2, this.additionalUserInfo, flags, false);
        h5.c_2.s(parcel, 3, this.credential, flags, false);
        h5.c_2.b(parcel, start);
    }
}
