/*
 * Runs each HTTP request as an HttpRequestTask on AsyncTaskV2.THREAD_POOL_EXECUTOR. executePool
 * counts and registers the task. The task opens an HttpURLConnection, sends headers and body, and
 * collects status and headers. It then either streams the body to an HttpDataHandler or reads it
 * into a string, and reports through the HttpHandler. The shared requestCount and tasks list tie
 * tasks to the client, and finish undoes both. URL encoding and parsing helpers are also supplied.
 */
package co.belnetra.platform;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Map;

/**
 * Http client that sends requests asynchronously.
 */
public class HttpClientImpl extends HttpClient {

    /**
     * Request task whose post-execution step does nothing.
     */
    public static class HttpRequestSyncTask extends HttpRequestTask {
        
        /**
         * Same wiring as HttpRequestTask without a data handler. Because onPostExecute is empty,
         * normal completion never reaches finish, so requestCount and tasks are left unchanged by
         * it.
         */
        public HttpRequestSyncTask(HttpClientImpl client, HttpHandler handler) {
            super(client, handler);
        }

        @Override
        public void onPostExecute(HttpResponse result) { }

    }

    /**
     * Send http request, parse response and call appropriate handler methods
     */
    public static class HttpRequestTask extends AsyncTaskV2<HttpRequest, Void, HttpResponse> {
        private HttpClientImpl client;
        private HttpHandler handler;
        private HttpDataHandler dataHandler;
        /**
         * Set by executeRequest and read by onCancelled, so a cancel can disconnect a connection
         * still in use.
         */
        private HttpURLConnection conn = null;
        
        public HttpRequestTask(HttpClientImpl client, HttpHandler handler) {
            this.handler = handler;
            this.client = client;
        }

        public HttpRequestTask(HttpClientImpl client, HttpHandler handler, HttpDataHandler dataHandler) {
            this.handler = handler;
            this.client = client;
            this.dataHandler = dataHandler;
        }


        /**
         * readLine strips line endings and each line gets '\n' appended, so a body of a, CRLF, b
         * comes back as a, LF, b, LF. A cancel seen between lines returns an empty string.
         */
        private String convertStreamToString(java.io.InputStream is, String charset)
                throws java.io.IOException {
            StringBuilder sb = new StringBuilder();

            BufferedReader bufferedReader =
                    new BufferedReader(new InputStreamReader(is, charset));

            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()){
                // Check for cancellation after each line
                if (isCancelled()) {
                    return "";
                }
                sb.append(line);
                sb.append('\n');
            }
            return sb.toString();
        }

        private HttpResponse executeRequest(HttpRequest request) throws IOException {
            try {
                URL url = new URL(request.getUrl());

                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // Indexes methods by HttpMethod ordinal, so both must keep the order GET, POST,
                // PUT, DELETE; POST has ordinal 1 and maps to "POST".
                conn.setRequestMethod(methods[request.getMethod().ordinal()]);


                for(Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }

                conn.setDoInput(true);

                // Output is enabled only for a non-empty body, with a fixed length so the exact
                // byte count is declared before writing.
                if (request.getBody().length > 0) {
                    byte body[] = request.getBody();

                    conn.setDoOutput(true);
                    conn.setFixedLengthStreamingMode(body.length);
                    OutputStream os = conn.getOutputStream();
                    os.write(body);
                    os.flush();
                }
                // A null return here and below means no onSuccess call; the finally block still
                // disconnects.
                if (isCancelled()) {
                    return null;
                }

                int status = conn.getResponseCode();

                java.util.HashMap<String, String> respHeaders = new java.util.HashMap<String, String>();

                // Walks header fields until the first null key. A repeated header name keeps only
                // its last value because put overwrites.
                for (int i = 0; ; i++) {
                    if(conn.getHeaderFieldKey(i) == null)
                        break;
                    respHeaders.put(conn.getHeaderFieldKey(i), conn.getHeaderField(i));
                }

                InputStream is;

                // Statuses of 400 and up read the error stream, falling back to an empty stream
                // when there is none, so a 404 without a body yields an empty string body.
                if (status < 400) {
                    is = conn.getInputStream();
                } else {
                    is = conn.getErrorStream();
                    if (is == null) {
                        is = new ByteArrayInputStream(new byte[0]);
                    }
                }

                if (isCancelled()) {
                    return null;
                }

                String redirectedUrl = null;
                HttpResponse httpResponse = null;
                // If a data handler is set, pass the response body to it in chunks
                if(dataHandler != null) {
                    // The data handler gets onResponse before any onData. The returned
                    // HttpResponse then carries an empty body and raw array.
                    dataHandler.onResponse(status, conn.getResponseMessage());

                    int read;
                    byte[] buffer = new byte[8192];

                    while ((read = is.read(buffer)) != -1) {
                        // A full read passes the shared buffer itself, which the next read
                        // overwrites, so a handler keeping a chunk must copy it. A short read of,
                        // say, 3616 bytes is copied into a 3616-byte array.
                        if (read == buffer.length) {
                            dataHandler.onData(buffer);
                        } else {
                            dataHandler.onData(Arrays.copyOfRange(buffer, 0, read));
                        }
                    }

                    // redirectedUrl stays null unless the connection's final URL differs from the
                    // requested one.
                    if(!url.equals(conn.getURL())) {
                        redirectedUrl = conn.getURL().toString();

                    }

                    httpResponse = new HttpResponse(status, conn.getResponseMessage(),"", new byte[0], respHeaders, redirectedUrl, request);

                    return httpResponse;

                }


                if(!url.equals(conn.getURL())) {
                    redirectedUrl = conn.getURL().toString();

                }

                httpResponse = new HttpResponse(status, conn.getResponseMessage(),convertStreamToString(is, "UTF-8"), new byte[0], respHeaders, redirectedUrl, request);

                return httpResponse;
            } finally {
                if(conn != null) {
                    conn.disconnect();
                }
            }
        }

        /**
         * Uses only the first request. Any exception becomes CANNOT_CONNECT_TO_HOST with its
         * message. onSuccess fires for every non-null response whatever its status, so a 500 still
         * reaches onSuccess.
         */
        @Override
        public HttpResponse doInBackground(HttpRequest... httpRequests) {

            HttpResponse httpResponse = null;
            try {
                httpResponse = executeRequest(httpRequests[0]);
            } catch(IOException e) {
                if(handler != null)
                    handler.onError(HttpLoadingError.CANNOT_CONNECT_TO_HOST, e.getMessage());
            } catch (Exception e) {
                if(handler != null)
                    handler.onError(HttpLoadingError.CANNOT_CONNECT_TO_HOST, e.getMessage());
            }

            if(httpResponse != null) {
                if(handler != null)
                    handler.onSuccess(httpResponse);

            }

            return httpResponse;
        }

        @Override
        public void onPostExecute(HttpResponse result) {
            finish(result);
        }

        /**
         * Clearing handler after disconnecting stops later callbacks through this task; finish
         * keeps the client's count and list in step.
         */
        @Override
        public void onCancelled(HttpResponse result) {
            // cancel raw connection requests
            if (conn != null) {
                conn.disconnect();
            }
            handler = null;
            finish(result);
        }

        public void cancel() {
            cancel(true);
        }

        /**
         * Called on post or cancel; it takes the same tasks lock used by executePool and cancel.
         */
        public void finish(HttpResponse response) {
            // Keep the pending request count in sync
            client.requestCount.decrementAndGet();
            synchronized (client.tasks) {
                client.tasks.remove(this);
            }
        }
    }

    private static final String[] methods = new String[]{"GET", "POST", "PUT", "DELETE"};
    private java.util.concurrent.atomic.AtomicInteger requestCount;
    private LinkedList<AsyncTaskV2> tasks;
    private Handler handler;
    
    public HttpClientImpl() {
        this.requestCount =  new java.util.concurrent.atomic.AtomicInteger();
        this.tasks = new LinkedList<AsyncTaskV2>();
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Cancellation with interruption is requested for every task registered at the time; the list
     * itself shrinks only as tasks call finish.
     */
    @Override
    public void cancel() {
        synchronized (tasks) {
            for (AsyncTaskV2 task : tasks) {
                task.cancel(true);
            }
        }
    }

    @Override
    public void execute(final HttpRequest request, HttpHandler handler) {
        executePool(request, handler, null);
    }

    @Override
    public void executePool(HttpRequest request, final HttpHandler handler, HttpDataHandler dataHandler) {
        // The count rises before the task starts, so pendingRequests is true at once; finish
        // brings it back down.
        requestCount.incrementAndGet();
        HttpRequestTask httpRequestTask = new HttpRequestTask(this, handler, dataHandler);
        synchronized (tasks) {
            tasks.add(httpRequestTask);
        }
        httpRequestTask.executeOnExecutor(AsyncTaskV2.THREAD_POOL_EXECUTOR, request);
    }

    @Override
    public void executeWithDataHandler(HttpRequest request, HttpHandler handler, HttpDataHandler dataHandler) {
        executePool(request, handler, dataHandler);
    }

    @Override
    public boolean pendingRequests() {
        return requestCount.get() > 0;
    }

    @Override
    public void runAndWaitForRequests() {
        // noop
    }

    /**
     * Form encoding in UTF-8, so "a b&c" becomes "a+b%26c". UTF-8 support is guaranteed, so the
     * checked exception is only rethrown unchecked.
     */
    @Override
    public String urlEncode(String unencoded) {
        try {
            return java.net.URLEncoder.encode(unencoded, "utf-8");
        } catch (java.io.UnsupportedEncodingException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Scheme, host, port and path come from java.net.URI, where a URL with no explicit port gives
     * -1. Query pairs go from UrlQuerySanitizer into a map, where a repeated name keeps its last
     * value. A malformed URL throws RuntimeException wrapping URISyntaxException.
     */
    @Override
    public HttpUrl urlParse(String url) {
        try {
            java.net.URI uri = new java.net.URI(url);

            java.util.HashMap<String, String> queryParams = new java.util.HashMap<>();

            android.net.UrlQuerySanitizer sanitizer = new android.net.UrlQuerySanitizer(url);
            for (android.net.UrlQuerySanitizer.ParameterValuePair p: sanitizer.getParameterList()) {
                queryParams.put(p.mParameter, p.mValue);
            }

            return new HttpUrl(
                    uri.getScheme(),
                    uri.getHost(),
                    uri.getPort(),
                    uri.getPath(),
                    queryParams
            );
        } catch (java.net.URISyntaxException e) {
            throw new RuntimeException(e);
        }

    }

}
