/*
 * Abstract callback for a password reset. It reports either a loading error with its response code
 * and message, or the resulting user.
 */
package co.belnetra.platform;

public abstract class ResetUserPasswordHandler {
    public abstract void onResetUserPasswordError(HttpLoadingError httpLoadingError, int responseCode, String error);

    public abstract void onResetUserPasswordSuccess(User user);
}
