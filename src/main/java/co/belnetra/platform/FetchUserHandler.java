/*
 * Two callbacks for a user fetch: success passes the User, and failure passes an HttpLoadingError,
 * an HTTP status code and a message.
 */
package co.belnetra.platform;

public abstract class FetchUserHandler {
    public abstract void onFetchUserError(HttpLoadingError error,
                                          int httpStatusCode,
                                          String errorMessage);
    public abstract void onFetchUserSuccess(User user);
}
