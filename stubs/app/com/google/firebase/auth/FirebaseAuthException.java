/*
 * Joins the error code and the message into one string, where Firebase's exception also keeps the
 * code apart through getErrorCode.
 */
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's error (see FirebaseAuth).
 */
public class FirebaseAuthException extends Exception {

    public FirebaseAuthException(String errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
