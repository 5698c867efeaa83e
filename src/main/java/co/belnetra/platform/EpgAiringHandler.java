/*
 * Callbacks that take EpgAiring items one at a time, signal completion through onDone, or report
 * an HttpLoadingError with a status code and a message.
 */
package co.belnetra.platform;

public abstract class EpgAiringHandler {
    public abstract void onAiring(EpgAiring epgAiring);
    public abstract void onDone();
    public abstract void onError(HttpLoadingError error,
                                 int httpStatusCode,
                                 String errorMessage);
}
