package co.belnetra.platform;

/**
 * Handler to implement for an asynchronous ping call.
 */

public abstract class PingHandler
{
    /** Method which is called when the ping fails.
     * @param error HttpLoadingError to notice the error.
     * @param httpCode the last http code received.
     * @param responseBody additional information on the error.
     */
    public abstract void onPingError(HttpLoadingError error, int httpCode, String responseBody);

    /** Method which is called when the ping succeeds.
     * @param response the Ping string response.
     */
    public abstract void onPingSuccess(String response);

};
