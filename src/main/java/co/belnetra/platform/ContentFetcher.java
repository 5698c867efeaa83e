package co.belnetra.platform;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("unused")
public abstract class ContentFetcher {
    /**
     * Return the API token for this ContentFetcher.
     */
    @Nonnull
    public abstract String apiToken();

    /**
     * Request a password reset for a user.
     *
     * @param username the username to request the password reset.
     * @param email    the email the username belongs to.
     */
    public abstract void askResetUserPassword(
            @Nonnull String username,
            @Nonnull Email email,
            @Nonnull AskResetUserPasswordHandler handler
    );

    /**
     * Confirm the current user using the given token.
     */
    public abstract void confirmUser(
            @Nonnull String token,
            @Nonnull ConfirmUserHandler handler
    );

    /**
     * Create a new profile for the current user.
     */
    public abstract void createProfile(
            @Nonnull Profile profile,
            @Nonnull CreateProfileHandler handler
    );

    /**
     * Return the current user.
     */
    public abstract @Nullable User currentUser();

    /**
     * Destroy the given profile.
     */
    public abstract void destroyProfile(
            @Nonnull String profileId,
            @Nonnull DestroyProfileHandler handler
    );

    /**
     * Destroy the current user, if any.
     */
    public abstract void destroyUser(
            @Nonnull DestroyUserHandler handler
    );

    /**
     * Return the device this fetcher is for.
     */
    @Nonnull
    public abstract String device();

    /**
     * Return the end point for this fetcher.
     */
    @Nonnull
    public abstract String endPoint();

    /**
     * Fetch the EPG information starting at the given time.
     */
    public abstract void fetchEpg(
            @Nonnull Date startTime,
            byte rangeHours,
            @Nonnull EpgAiringHandler handler
    );

    /**
     * Fetch the current user, if any.
     */
    public abstract void fetchUser(
            @Nonnull FetchUserHandler handler
    );

    /**
     * Like a medium for a specific profile.
     */
    public abstract void likeMedium(
            @Nonnull Medium medium,
            @Nonnull Profile profile,
            @Nonnull LikeMediumHandler handler
    );

    /**
     * Whether there are pending requests.
     */
    public abstract boolean pendingRequests();

    /**
     * Initiate a ping to the end point.
     */
    public abstract int ping(
            @Nonnull PingHandler handler
    );

    /**
     * Returns the URL needed to play the medium.
     */
    @Nullable
    public abstract String playMediumUrl(
            @Nonnull Medium medium,
            @Nonnull Profile profile
    );

    /**
     * Register the given user.
     * <p>
     * {@code User} is the user to create.
     * <p>
     * {@code Email} is the user's primary email.
     */
    public abstract void registerUser(
            @Nonnull User user,
            @Nonnull Email email,
            @Nonnull RegisterUserHandler handler
    );

    /**
     * Reset the password for a user, using the given token.
     *
     * @param token       the token given to the user.
     * @param newPassword the new password
     */
    public abstract void resetUserPassword(
            @Nonnull String token,
            @Nonnull String newPassword,
            @Nonnull ResetUserPasswordHandler handler
    );

    /**
     * Sign the user in with the given credentials.
     */
    public abstract void signInUser(
            @Nonnull String email,
            @Nonnull String password,
            @Nonnull String deviceId,
            @Nonnull SignInUserHandler handler
    );

    /**
     * Sign the user in with the given token.
     */
    public abstract void signInUserToken(
            @Nonnull String token,
            @Nonnull String deviceId,
            @Nonnull SignInUserHandler handler
    );

    /**
     * Sign out the current user, in case there's one signed in.
     */
    public abstract void signOutUser(
            @Nonnull SignOutUserHandler handler
    );

    /**
     * Fetch the content that changed since the given `updatedFrom` date.
     */
    public abstract void since(
            @Nonnull Date updatedFrom,
            @Nonnull ContentHandler handler
    );

    /**
     * Unlike a medium for a specific profile.
     */
    public abstract void unlikeMedium(
            @Nonnull Medium medium,
            @Nonnull Profile profile,
            @Nonnull UnlikeMediumHandler handler
    );

    /**
     * Update the given profile.
     */
    public abstract void updateProfile(
            @Nonnull String profileId,
            @Nonnull Profile profile,
            @Nonnull UpdateProfileHandler handler
    );

    /**
     * Update the current user.
     */
    public abstract void updateUser(
            @Nonnull User user,
            @Nonnull UpdateUserHandler handler
    );

    /**
     * Return a {@code ContentFetcher} initialized with the given parameters.
     */
    public static native ContentFetcher factory(
            @Nonnull String endPoint,
            @Nonnull String device,
            @Nonnull String apiToken
    );

    /**
     * Validate the `receipt` returned by an Apple Store payment.
     */
    public abstract void validateApplePurchase(
            @Nonnull String receipt,
            @Nonnull ValidateApplePurchaseHandler handler
    );

    /**
     * Returns a new {@code Email} with given {@code name}, {@code subaddress} and {@code domain}.
     */
    public static native Email emailFactory(
            @Nonnull String name,
            @Nonnull String subaddress,
            @Nonnull String domain
    );

    /**
     * Returns a new {@code User} with given {@code name}, {@code username} and {@code profiles}.
     */
    public static native User userFactory(
            @Nonnull String name,
            @Nonnull String username,
            @Nonnull ArrayList<Profile> profiles
    );

    /**
     * Returns a new {@code Profile} with given {@code name} and {@code avatar}.
     */
    public static native Profile profileFactory(
            @Nonnull String name,
            @Nonnull String avatar
    );

    /**
     * Java proxy for a native object; every call forwards the stored handle to native code.
     */
    public static final class CppProxy extends ContentFetcher
    {
        /**
         * Handle to the native peer; it is never zero, and after destroy it must not be used
         * again.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would point at no native object, so construction fails at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet makes release happen once, even if destroy and finalize both run or race.
            if (!destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Frees the native peer if the owner never called destroy.
            destroy();
            super.finalize();
        }

        @Nonnull
        @Override
        public String apiToken()
        {
            return native_apiToken(this.nativeRef);
        }
        private native String native_apiToken(long _nativeRef);

        @Override
        public void askResetUserPassword(@Nonnull String username, @Nonnull Email email, @Nonnull AskResetUserPasswordHandler handler)
        {
            native_askResetUserPassword(this.nativeRef, username, email, handler);
        }
        private native void native_askResetUserPassword(long _nativeRef, String username, Email email, AskResetUserPasswordHandler handler);

        @Override
        public void confirmUser(@Nonnull String token, @Nonnull ConfirmUserHandler handler)
        {
            native_confirmUser(this.nativeRef, token, handler);
        }
        private native void native_confirmUser(long _nativeRef, String token, ConfirmUserHandler handler);

        @Override
        public void createProfile(@Nonnull Profile profile, @Nonnull CreateProfileHandler handler)
        {
            native_createProfile(this.nativeRef, profile, handler);
        }
        private native void native_createProfile(long _nativeRef, Profile profile, CreateProfileHandler handler);

        /**
         * Returns null when no user is current, matching the nullable contract.
         */
        @Override
        public User currentUser()
        {
            return native_currentUser(this.nativeRef);
        }
        private native User native_currentUser(long _nativeRef);

        @Override
        public void destroyProfile(@Nonnull String profileId, @Nonnull DestroyProfileHandler handler)
        {
            native_destroyProfile(this.nativeRef, profileId, handler);
        }
        private native void native_destroyProfile(long _nativeRef, String profileId, DestroyProfileHandler handler);

        @Override
        public void destroyUser(@Nonnull DestroyUserHandler handler)
        {
            native_destroyUser(this.nativeRef, handler);
        }
        private native void native_destroyUser(long _nativeRef, DestroyUserHandler handler);

        @Nonnull
        @Override
        public String device()
        {
            return native_device(this.nativeRef);
        }
        private native String native_device(long _nativeRef);

        @Nonnull
        @Override
        public String endPoint()
        {
            return native_endPoint(this.nativeRef);
        }
        private native String native_endPoint(long _nativeRef);

        /**
         * rangeHours is a byte, so values above 127 cannot be passed.
         */
        @Override
        public void fetchEpg(@Nonnull Date startTime, byte rangeHours, @Nonnull EpgAiringHandler handler)
        {
            native_fetchEpg(this.nativeRef, startTime, rangeHours, handler);
        }
        private native void native_fetchEpg(long _nativeRef, Date startTime, byte rangeHours, EpgAiringHandler handler);

        @Override
        public void fetchUser(@Nonnull FetchUserHandler handler)
        {
            native_fetchUser(this.nativeRef, handler);
        }
        private native void native_fetchUser(long _nativeRef, FetchUserHandler handler);

        @Override
        public void likeMedium(@Nonnull Medium medium, @Nonnull Profile profile, @Nonnull LikeMediumHandler handler)
        {
            native_likeMedium(this.nativeRef, medium, profile, handler);
        }
        private native void native_likeMedium(long _nativeRef, Medium medium, Profile profile, LikeMediumHandler handler);

        @Override
        public boolean pendingRequests()
        {
            return native_pendingRequests(this.nativeRef);
        }
        private native boolean native_pendingRequests(long _nativeRef);

        /**
         * Returns an int at once while the handler gets the ping outcome later.
         */
        @Override
        public int ping(@Nonnull PingHandler handler)
        {
            return native_ping(this.nativeRef, handler);
        }
        private native int native_ping(long _nativeRef, PingHandler handler);

        /**
         * May return null when no play URL is available for this medium and profile.
         */
        @Nullable
        @Override
        public String playMediumUrl(@Nonnull Medium medium, @Nonnull Profile profile)
        {
            return native_playMediumUrl(this.nativeRef, medium, profile);
        }
        private native String native_playMediumUrl(long _nativeRef, Medium medium, Profile profile);

        @Override
        public void registerUser(@Nonnull User user, @Nonnull Email email, @Nonnull RegisterUserHandler handler)
        {
            native_registerUser(this.nativeRef, user, email, handler);
        }
        private native void native_registerUser(long _nativeRef, User user, Email email, RegisterUserHandler handler);

        @Override
        public void resetUserPassword(@Nonnull String token, @Nonnull String newPassword, @Nonnull ResetUserPasswordHandler handler)
        {
            native_resetUserPassword(this.nativeRef, token, newPassword, handler);
        }
        private native void native_resetUserPassword(long _nativeRef, String token, String newPassword, ResetUserPasswordHandler handler);

        @Override
        public void signInUser(@Nonnull String email, @Nonnull String password, @Nonnull String deviceId, @Nonnull SignInUserHandler handler)
        {
            native_signInUser(this.nativeRef, email, password, deviceId, handler);
        }
        private native void native_signInUser(long _nativeRef, String email, String password, String deviceId, SignInUserHandler handler);

        @Override
        public void signInUserToken(@Nonnull String token, @Nonnull String deviceId, @Nonnull SignInUserHandler handler)
        {
            native_signInUserToken(this.nativeRef, token, deviceId, handler);
        }
        private native void native_signInUserToken(long _nativeRef, String token, String deviceId, SignInUserHandler handler);

        @Override
        public void signOutUser(@Nonnull SignOutUserHandler handler)
        {
            native_signOutUser(this.nativeRef, handler);
        }
        private native void native_signOutUser(long _nativeRef, SignOutUserHandler handler);

        @Override
        public void since(@Nonnull Date updatedFrom, @Nonnull ContentHandler handler)
        {
            native_since(this.nativeRef, updatedFrom, handler);
        }
        private native void native_since(long _nativeRef, Date updatedFrom, ContentHandler handler);

        @Override
        public void unlikeMedium(@Nonnull Medium medium, @Nonnull Profile profile, @Nonnull UnlikeMediumHandler handler)
        {
            native_unlikeMedium(this.nativeRef, medium, profile, handler);
        }
        private native void native_unlikeMedium(long _nativeRef, Medium medium, Profile profile, UnlikeMediumHandler handler);

        @Override
        public void updateProfile(@Nonnull String profileId, @Nonnull Profile profile, @Nonnull UpdateProfileHandler handler)
        {
            native_updateProfile(this.nativeRef, profileId, profile, handler);
        }
        private native void native_updateProfile(long _nativeRef, String profileId, Profile profile, UpdateProfileHandler handler);

        @Override
        public void updateUser(@Nonnull User user, @Nonnull UpdateUserHandler handler)
        {
            native_updateUser(this.nativeRef, user, handler);
        }
        private native void native_updateUser(long _nativeRef, User user, UpdateUserHandler handler);

        @Override
        public void validateApplePurchase(@Nonnull String receipt, @Nonnull ValidateApplePurchaseHandler handler)
        {
            native_validateApplePurchase(this.nativeRef, receipt, handler);
        }
        private native void native_validateApplePurchase(long _nativeRef, String receipt, ValidateApplePurchaseHandler handler);

        private native void nativeDestroy(long nativeRef);
    }
}
