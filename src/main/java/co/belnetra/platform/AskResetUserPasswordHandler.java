/*
 * Callback for a password-reset request: one error method with code and description, one success
 * method.
 */
package co.belnetra.platform;

@SuppressWarnings("unused")
public abstract class AskResetUserPasswordHandler {
    public abstract void onAskResetUserPasswordError(HttpLoadingError error, int code, String description);
    public abstract void onAskResetUserPasswordSuccess();
}
