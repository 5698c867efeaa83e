/*
 * Keeps one process-wide manager that owns at most one broadcast receiver for the auth intent
 * action, and turns intents that carry a verify-assertion request into credentials. register
 * builds an AuthIntentReceiver and subscribes it through v0.a_2. The static signIn, completeAuth
 * and reauthenticate methods start a task with the credential and attach a success listener and a
 * failure listener. Each of those listeners passes its outcome to the completionSource and calls
 * reset, which unsubscribes the receiver and clears the registered flag so that a later register
 * can succeed.
 */
package auth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.firebase_auth_api.ej;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthReceiverManager {

    /**
     * Created lazily by getInstance; reset dereferences it, so getInstance must have run before
     * any listener fires.
     */
    public static AuthReceiverManager instance; // reference to Singleton
    public BroadcastReceiver receiver;
    /**
     * Guards register so that only one receiver is subscribed at a time; only reset sets it back
     * to false.
     */
    public boolean registered = false;

    /**
     * Reads the request parcelable from the intent extra under the verify-assertion key, calls
     * X(true) on it and wraps it as a credential through z7.p0_2.X.
     */
    public static final z7.b_2 getCredentialFromIntent(final Intent intent) {
        g5.q_2.l(intent);
        final ej request = (ej) h5.e_2.b(intent, "com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST", ej.CREATOR);
        request.X(true);
        return z7.p0_2.X(request);
    }

    public static AuthReceiverManager getInstance() {
        if (AuthReceiverManager.instance == null) {
            AuthReceiverManager.instance = new AuthReceiverManager(); // Singleton pattern
        }
        return AuthReceiverManager.instance;
    }

    public static void reset(final Context context) {
        AuthReceiverManager.instance.registered = false;
        if (AuthReceiverManager.instance.receiver != null) {
            v0.a_2.b(context).e(AuthReceiverManager.instance.receiver);
        }
        AuthReceiverManager.instance.receiver = null;
    }

    public static void signInWithIntent(final AuthReceiverManager signInResultManager, final Intent intent,
                                        final h6.g_2 resultGiver, final z7.r_2 user, final Context context) {
        user.Z(getCredentialFromIntent(intent))
                .addOnSuccessListener(new AssertionSuccessListener(signInResultManager, resultGiver, context))
                .addOnFailureListener(new AssertionFailureListener(signInResultManager, resultGiver, context));
    }

    public static void completeAuthWithIntent(final AuthReceiverManager authResultManager, final Intent reauthIntent,
                                              final h6.g_2 resultGiver, final FirebaseAuth firebaseAuth, final Context context) {
        firebaseAuth.g(getCredentialFromIntent(reauthIntent))
                .addOnSuccessListener(new AuthSuccessListener(authResultManager, resultGiver, context))
                .addOnFailureListener(new MediaCodecSurfaceView(authResultManager, resultGiver, context));
    }

    /**
     * Returns true when a new receiver was subscribed, and false while an earlier one is still
     * registered and has not yet been reset.
     */
    public final boolean register(final Activity activity, final h6.g_2 completionSource, final FirebaseAuth auth, final z7.r_2 user) {
        if (!this.registered) {
            this.registerReceiver(activity, new AuthIntentReceiver(this, activity, completionSource, auth, user));
            this.registered = true;
            return true;
        }
        return false;
    }

    /**
     * Stores the receiver first so that reset can later find it and unsubscribe it.
     */
    public final void registerReceiver(final Activity activity, final BroadcastReceiver receiver) {
        this.receiver = receiver;
        v0.a_2.b(activity).c(receiver, new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
    }


    public static void reauthenticateWithIntent(final AuthReceiverManager reauthResultManager, final Intent intent, final h6.g_2 resultGiver, final z7.r_2 user, final Context context) {
        user.c0(getCredentialFromIntent(intent))
                .addOnSuccessListener(new ReauthSuccessListener(reauthResultManager, resultGiver, context))
                .addOnFailureListener(new ReauthFailureListener(reauthResultManager, resultGiver, context));
    }
}
