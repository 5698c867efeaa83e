/*
 * Holds only the signed-in user, unlike Firebase's AuthResult, an interface that also offers
 * getAdditionalUserInfo and getCredential.
 */
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's sign-in result (see FirebaseAuth).
 */
public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
