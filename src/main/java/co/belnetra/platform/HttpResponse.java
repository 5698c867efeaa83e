package co.belnetra.platform;

/**
 * Response model that contains the data parsed from a server response.
 * Headers map will contain the response header fields in a format [name]:[value]
 */
public final class HttpResponse {

    /** Http response status like 200, 404, 302 etc. */
    final int status;

    /** Http response message */
    final String message;

    /** Http response body */
    final String body;

    /** Http response raw bytes */
    final byte[] raw;

    /** Map of headers from the parsed response */
    final java.util.HashMap<String, String> headers;

    /** Url after redirection */
    final String redirected;

    /** Original request that was sent to get this response back */
    final HttpRequest request;

    /**
     * Values are stored as given. raw and headers are shared with the caller, not copied.
     */
    public HttpResponse(int status, String message, String body, byte[] raw, java.util.HashMap<String, String> headers, String redirected, HttpRequest request) {
        this.status = status;
        this.message = message;
        this.body = body;
        // HttpClientImpl always passes an empty array here. In chunked mode it also passes an
        // empty body.
        this.raw = raw;
        this.headers = headers;
        // This is null unless the final URL differed from the requested one.
        this.redirected = redirected;
        this.request = request;

    }

    public String getBody() {
        return body;
    }

    /**
     * Returns the stored map itself, so a change made through it is seen by every holder of this
     * response.
     */
    public java.util.HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getRaw() {
        return raw;
    }

    public String getRedirected() {
        return redirected;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // raw prints as an array type and hash, not its bytes. body and headers print in full.
        return "HttpResponse" + "{"
                + "status=" + status + ","
                + "message=" + message + ","
                + "body=" + body + ","
                + "raw=" + raw + ","
                + "headers=" + headers + ","
                + "redirected=" + redirected + ","
                + "request=" + request
                + "}";
    }
}
