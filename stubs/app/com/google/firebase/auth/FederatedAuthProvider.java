package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's provider base (see FirebaseAuth).
 */
public abstract class FederatedAuthProvider {

    public abstract String getProviderId();
}
