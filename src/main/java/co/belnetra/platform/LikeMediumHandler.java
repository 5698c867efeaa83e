/*
 * Callback pair: an error with loading error, code and message, or plain success.
 */
package co.belnetra.platform;

public abstract class LikeMediumHandler {

  public abstract void onLikeMediumError(co.belnetra.platform.HttpLoadingError error, int code, String message);

  public abstract void onLikeMediumSuccess();

}
