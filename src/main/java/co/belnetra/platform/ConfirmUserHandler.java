/*
 * Callback for user confirmation: an error with code and description, or success with the User.
 */
package co.belnetra.platform;

@SuppressWarnings("unused")
public abstract class ConfirmUserHandler {
    public abstract void onConfirmUserError(HttpLoadingError error, int code, String description);
    public abstract void onConfirmUserSuccess(User user);
}
