package co.belnetra.platform;

/**
 * HTTP client used to send requests.
 */
@SuppressWarnings("ALL")
public abstract class HttpClient {

    /**
     * Cancel all pending requests.
     */
    public abstract void cancel();

    /**
     * Sends a simple request asynchronously. Suitable for small responses. For large
     * responses use the HttpDataHandler variants to receive the response in chunks.
     *
     * @param request request to be sent
     * @param handler response handler
     */
    public abstract void execute(HttpRequest request, HttpHandler handler);

    /**
     * Send a http request asynchronously and parses the response body in chunks using
     * the data handler. This is used for large requests for which we can't allocate enough memory.
     *
     * @param request     request data
     * @param handler     response handler
     * @param dataHandler data chunk handler
     */
    public abstract void executePool(HttpRequest request, HttpHandler handler, HttpDataHandler dataHandler);

    /**
     * Send a http request asynchronously and parses the response body in chunks using
     * provided http data handler. This enables handling large responses for which we cannot
     * allocate enough memory.
     *
     * @param request     request data
     * @param handler     response handler
     * @param dataHandler data chunk handler
     */
    public abstract void executeWithDataHandler(HttpRequest request, HttpHandler handler, HttpDataHandler dataHandler);

    /**
     * @return true if there is a request executing at the moment
     */
    public abstract boolean pendingRequests();

    /**
     * Runs and waits for all enqueued requests to be executed and their handlers called.
     */
    public abstract void runAndWaitForRequests();


    /**
     * @return URL-encoded.
     */
    public abstract String urlEncode(String unencoded);

    /**
     * Returns an HttpUrl object that represents the URL.
     * @return HttpUrl
     */
    public abstract HttpUrl urlParse(String url);


}
