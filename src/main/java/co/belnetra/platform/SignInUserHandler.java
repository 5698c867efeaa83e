/*
 * Abstract callback for sign-in. Failure carries the loading error, response code and message;
 * success carries the user plus an access token and a refresh token.
 */
package co.belnetra.platform;

public abstract class SignInUserHandler {
    public abstract void onSignInUserError(HttpLoadingError httpLoadingError, int responseCode, String error);

    public abstract void onSignInUserSuccess(User user, String accessToken, String refreshToken);
}
