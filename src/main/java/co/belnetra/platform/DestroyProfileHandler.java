package co.belnetra.platform;

/**
 * Callbacks that provide the result of destroying a profile.
 */
public abstract class DestroyProfileHandler {
  /**
   * Called when the profile has been destroyed.
   */
  public abstract void onDestroyProfileSuccess();

  /**
   * @param error The type of error as defined by {@link HttpLoadingError}.
   * @param httpResponseCode The HTTP response code.
   * @param message A corresponding error message if available.
   */
  public abstract void onDestroyProfileError(HttpLoadingError error, int httpResponseCode, String message);
}
