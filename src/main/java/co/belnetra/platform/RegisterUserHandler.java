/*
 * Registration callback with an error method carrying the status code and message, and a success
 * method carrying the User.
 */
package co.belnetra.platform;

public abstract class RegisterUserHandler {
    public abstract void onRegisterUserError(HttpLoadingError error,
                                             int httpCode,
                                             String message);

    public abstract void onRegisterUserSuccess(User user);
}
