package co.belnetra.platform;

/**
 * Callbacks that provide the result of destroying a user.
 */
public abstract class DestroyUserHandler {
  /**
   * Called when the user has been destroyed.
   */
  public abstract void onDestroyUserSuccess();

  /**
   * @param error The type of error as defined by {@link HttpLoadingError}.
   * @param httpResponseCode The HTTP response code.
   * @param message A corresponding error message if available.
   */
  public abstract void onDestroyUserError(HttpLoadingError error, int httpResponseCode, String message);
}
