/*
 * Stores three authentication strings in the app's default shared preferences, each under its own
 * fixed header-style key, and serves them through the TokenStorage interface. Every getter, setter
 * and remover delegates to readPref, writePref or removePref, which look up the default
 * preferences from the saved application context on each call. The getters log only whether a
 * value is present. Clearing is per key, so each clear method drops exactly one of the three
 * tokens.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import logging.Logger;

public class AuthTokenStore implements TokenStorage {

    /**
     * Application context taken once at construction; every preference access resolves the default
     * preferences from it.
     */
    public Context appContext;

    public AuthTokenStore(Application application) {
        appContext = application.getApplicationContext();
    }

    @Override
    public String getAccessToken() {
        // The access token is kept under the device auth token key, separate from the keys used
        // for the profile and refresh tokens.
        String s = readPref("X-AN-WebService-DeviceAuthToken");
        // Logs "***" when a token exists and null when it is absent, so the token text itself is
        // not written by this line.
        Logger.debug("%s -> %s", "X-AN-WebService-DeviceAuthToken", s != null ? "***" : null);
        return s;
    }

    @Override
    public void setAccessToken(String accessToken) {
        writePref("X-AN-WebService-DeviceAuthToken", accessToken);
    }

    @Override
    public String getProfileToken() {
        String s = readPref("X-AN-WebService-CustomerAuthToken");
        Logger.debug("%s -> %s", "X-AN-WebService-CustomerAuthToken", s != null ? "***" : null);
        return s;
    }

    @Override
    public void clearSession() {
        // Removes only the device key, which holds the access token; the profile and refresh
        // tokens stay stored.
        removePref("X-AN-WebService-DeviceAuthToken");
    }

    @Override
    public void setProfileToken(String accessToken) {
        writePref("X-AN-WebService-CustomerAuthToken", accessToken);
    }

    @Override
    public String getRefreshToken() {
        // The refresh token is kept under the profile token key, not under the customer key that
        // getProfileToken reads.
        String s = readPref("X-AN-WebService-ProfileToken");
        Logger.debug("%s -> %s", "X-AN-WebService-ProfileToken", s != null ? "***" : null);
        return s;
    }

    @Override
    public void clearTokens() { removePref("X-AN-WebService-CustomerAuthToken"); }

    @Override
    public void setRefreshToken(String refreshToken) {
        writePref("X-AN-WebService-ProfileToken", refreshToken);
    }

    @Override
    public void removeProfileToken() { removePref("X-AN-WebService-ProfileToken"); }
    /**
     * Read a key from Default Shared Preference.
     *
     * @param key the key name
     * @return the value associated to the key specified
     */
    public final String readPref(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        // Returns null when the key was never written or has been removed.
        return preferences.getString(key, null);
    }

    /**
     * Write a string key-value pair to Default Shared Preference.
     *
     * @param key   the key name
     * @param value the value to store
     */
    public final void writePref(String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = preferences.edit();
        // With SharedPreferences, putting a null value works like removing the key, so setting a
        // token to null also clears it.
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a readPref right after sees the new value.
        editor.apply();
    }

    /**
     * Remove a key from Default Shared Preference.
     *
     * @param key the key name
     */
    public final void removePref(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Same apply behaviour as writePref; a later readPref for this key returns null.
        editor.apply();
    }

}
