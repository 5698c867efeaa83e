/*
 * Abstract callback for sign-out. It reports either a loading error with its response code and
 * message, or plain success.
 */
package co.belnetra.platform;

public abstract class SignOutUserHandler {
    public abstract void onSignOutUserError(HttpLoadingError httpLoadingError, int responseCode, String error);

    public abstract void onSignOutUserSuccess();
}
