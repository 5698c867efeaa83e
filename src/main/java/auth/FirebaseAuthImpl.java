/*
 * Subclass of FirebaseAuth that only forwards the app and provider to its constructor.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthImpl extends FirebaseAuth {
    public FirebaseAuthImpl(t7.e_2 app, x8.b_2 provider) {
        super(app, provider);
    }
}
