/*
 * Holds only a uid, where Firebase's user is abstract and also gives e-mail, provider data and ID
 * tokens.
 */
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's user (see FirebaseAuth).
 */
public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
