/*
 * Answers a provider sign-in from the accounts put on the device, and makes the uid a name-based
 * UUID of provider id and e-mail. Firebase instead runs the provider's sign-in flow and gets the
 * uid from its servers.
 */
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication (firebase-auth is not served, and its sign-in service can't
 * run here). It keeps the accounts that are signed in to each provider on this device; a
 * provider sign-in answers with that account's user, and fails as a cancelled sign-in when the
 * device has no account for the provider. Accounts are added with {@link #addDeviceAccount}.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, String> deviceAccounts = new HashMap<>();

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Puts an account (its e-mail) on this device for a provider id such as "apple.com".
     */
    public synchronized void addDeviceAccount(String providerId, String email) {
        deviceAccounts.put(providerId, email);
    }

    public synchronized Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        String email = deviceAccounts.get(provider.getProviderId());
        if (email == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED",
                    "No " + provider.getProviderId() + " account on this device"));
        }
        String uid = UUID.nameUUIDFromBytes((provider.getProviderId() + ":" + email).getBytes()).toString();
        return Tasks.forResult(new AuthResult(new FirebaseUser(uid)));
    }

}
