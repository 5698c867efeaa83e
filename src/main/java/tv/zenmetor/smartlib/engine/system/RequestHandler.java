package tv.zenmetor.smartlib.engine.system;

import android.content.Context;

import network.OkHttpClient;
import network.Request;
import network.Call;
import network.Response;
import network.ResponseBody;
import network.Interceptor;
import network.ConnectionPool;
import network.RequestBody;
import network.Headers;
import network.MediaType;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.executor.CoreWorker;

public class RequestHandler {
    /**
     * Shared by every client that buildClient makes, so connections are reused across requests
     * even though each request gets its own client.
     */
    public static final ConnectionPool connectionPool;
    public final JSContext jsContext;
    public String userAgent;

    public RequestHandler(Context context, JSContext jsContext) {
        this.jsContext = jsContext;
        // If http.agent is not set this produces "null okhttp/4.9.3"; setUserAgent replaces it for
        // later requests.
        this.userAgent = System.getProperty("http.agent") + " okhttp/4.9.3";
    }

    /**
     * This method creates a JS object that exposes this class to javascript.
     * To do so we use the jsContext.createJSObject() that creates an JSObject class.
     * The JSObject is used as a wrapper for native java objects in order to access them in the javascript side.
     *
     * Each java accessible method was added with its corresponding function which is calling the java method implementation
     *
     * @return A JS object exposing the methods of this class
     */
    public JSObject createJSObject() {
        JSObject obj = this.jsContext.createJSObject();

        try {
            obj.setProperty("get",
                    this.jsContext.createJSFunction(this, Method.create(Void.class, RequestHandler.class.getMethod("get", String.class, JSValue.class, int.class, JSValue.class)))
            );

            obj.setProperty("post",
                    this.jsContext.createJSFunction(this, Method.create(Void.class, RequestHandler.class.getMethod("post", String.class, JSValue.class, String.class, int.class, JSValue.class)))
            );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public GetRequestTask createGetRequest(String url, Map<String, String> headers, int timeout) {
        Request.Builder builder = new Request.Builder()
                                                .j(url);

        Headers.Builder headersBuilder = new Headers.Builder();
        // Header values from the map are added in map order; a repeated name in Headers.Builder
        // adds another value rather than replacing it.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headersBuilder.a(header.getKey(), header.getValue());
        }
        Headers httpHeader = headersBuilder.d();
        builder.headers(httpHeader);

        Request request = builder.b();
        OkHttpClient client = buildClient(timeout);
        return new GetRequestTask(client.newCall(request));
    }

    public PostRequestTask createPostRequest(String url, Map<String, String> headers, String postData, int timeout) {
        Request.Builder builder = new Request.Builder()
                                                .j(url)
                                                .g(RequestBody.create(MediaType.f("text"), postData));

        Headers.Builder headersBuilder = new Headers.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headersBuilder.a(header.getKey(), header.getValue());
        }
        Headers httpHeader = headersBuilder.d();
        builder.headers(httpHeader);

        Request request = builder.b();
        OkHttpClient client = buildClient(timeout);
        return new PostRequestTask(client.newCall(request));
    }

    /**
     * Executes an HTTP GET request with the given URL and headers
     *
     * @param url The URL to requests
     * @param customHeaders The headers to add to the requests
     * @param timeout The timeout delay in ms
     * @param callback The callback called on success or error
     */
    public void get(String url, JSValue customHeaders, int timeout, JSValue callback) {
        // Only string-valued headers are kept; numbers or objects from JS are silently dropped.
        Map<String, Object> headers = QuickJSUtils.toMap(this.jsContext, customHeaders.cast(JSObject.class));
        Map<String, String> httpHeaders = new HashMap<>();
        for (String key : headers.keySet()) {
            Object val = headers.get(key);

            if (val instanceof String) {
                httpHeaders.put(key, (String) val);
            }
        }

        // Runs synchronously on the calling thread; the callback is invoked before get returns.
        RequestResult requestResult = createGetRequest(url, httpHeaders, timeout).execute();
        JSObject obj = requestResult.toJSObject(this.jsContext);
        callback.cast(JSFunction.class).invoke(null, new JSValue[]{obj});
    }

    /**
     * Executes an HTTP POST request with the given URL headers
     *
     * @param url The URL to requests
     * @param customHeaders The headers to add to the requests
     * @param postData The body to send with the requests
     * @param timeout The timeout delay in ms
     * @param callback The callback called on success or error
     */
    public void post(String url, JSValue customHeaders, String postData, int timeout, JSValue callback) {
        Map<String, Object> headers = QuickJSUtils.toMap(this.jsContext, customHeaders.cast(JSObject.class));
        Map<String, String> httpHeaders = new HashMap<>();
        for (String key : headers.keySet()) {
            Object val = headers.get(key);

            if (val instanceof String) {
                httpHeaders.put(key, (String) val);
            }
        }

        RequestResult requestResult = createPostRequest(url, httpHeaders, postData, timeout).execute();
        JSObject obj = requestResult.toJSObject(this.jsContext);
        callback.cast(JSFunction.class).invoke(null, new JSValue[]{obj});
    }

    /**
     * Build a new OkHttpClient with the shared connection pool, the given timeout and an interceptor adding the user-agent
     *
     * @param timeout The custom timeout delay in ms
     * @return OkHttpClient
     */
    public final OkHttpClient buildClient(int timeout) {
        // Starts from a default client and applies this connect, read and write timeout in
        // milliseconds, so a timeout of 0 means no limit.
        OkHttpClient.Builder builder = new OkHttpClient().G().e(false);
        builder.c(timeout, TimeUnit.MILLISECONDS);
        builder.K(timeout, TimeUnit.MILLISECONDS);
        builder.J(timeout, TimeUnit.MILLISECONDS);
        builder.connectionPool(RequestHandler.connectionPool);
        builder.a((Interceptor.Chain chain) -> {
            return this.addUserAgent(chain);
        });

        return builder.b();
    }

    /**
     * Method used as a OkHttp interceptor to add the user-agent header to an HTTP requests
     *
     * @param chain The interceptor chain
     * @return Response The requests Response
     * @throws IOException
     */
    private Response addUserAgent(Interceptor.Chain chain) throws IOException {
        // Sets, not adds, User-Agent, so it overrides any User-Agent header given by JS.
        Request request = chain.j().h().d("User-Agent", userAgent).b();
        return chain.proceed(request);
    }

    /**
     * Sets the user agent to use in all requests sent through this core system service
     *
     * @param userAgent The user agent value to set
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public static class GetRequestTask implements CoreWorker.WorkerTask {
        public final Call call;

        public GetRequestTask(Call call) {
            this.call = call;
        }

        /**
         * Never throws: on failure it returns statusCode -1, an empty message and body, and the
         * headers collected so far.
         */
        public RequestResult execute() {
            String data = "";
            Map headers = new HashMap();
            int statusCode = -1;
            String statusMessage = "";
            Response response = null;
            ResponseBody body = null;
            try {
                response = FirebasePerfOkHttpClient.execute(this.call);
                Headers responseHeaders = response.B();

                Iterator nameIterator = responseHeaders.i().iterator();

                while(nameIterator.hasNext()) {
                    String name = (String)nameIterator.next();
                    // Header names are lowercased and only the first value of each name is kept,
                    // so "Set-Cookie" with two values keeps one.
                    headers.put(name.toLowerCase(), response.E(name).get(0));
                }

                statusCode = response.j();
                statusMessage = response.R();

                body = response.c();
                if (body != null) {
                    data = body.t();
                }
            } catch (Exception e) {
                e.printStackTrace();
                statusCode = -1;
                statusMessage = "";
            }

            // Body and response are closed separately so a failed read still releases the
            // connection back to the pool.
            if (body != null) {
                try {
                    body.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (response != null) {
                try {
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return new RequestResult(data, headers, statusCode, statusMessage);
        }

        @Override
        public void cancel() {
            if (this.call != null) {
                try {
                    this.call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public static class PostRequestTask implements CoreWorker.WorkerTask {
        public final Call call;

        public PostRequestTask(Call call) {
            this.call = call;
        }

        public RequestResult execute() {
            String data = "";
            Map headers = new HashMap();
            int statusCode = -1;
            String statusMessage = "";
            Response response = null;
            ResponseBody body = null;
            try {
                response = FirebasePerfOkHttpClient.execute(this.call);
                Headers responseHeaders = response.B();

                Iterator nameIterator = responseHeaders.i().iterator();

                while(nameIterator.hasNext()) {
                    String name = (String)nameIterator.next();
                    headers.put(name.toLowerCase(), response.E(name).get(0));
                }

                statusCode = response.j();
                statusMessage = response.R();

                body = response.c();
                if (body != null) {
                    data = body.t();
                }
            } catch (Exception e) {
                e.printStackTrace();
                statusCode = -1;
                statusMessage = "";
            }

            if (body != null) {
                try {
                    body.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (response != null) {
                try {
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return new RequestResult(data, headers, statusCode, statusMessage);
        }

        @Override
        public void cancel() {
            if (this.call != null) {
                try {
                    this.call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Immutable result handed to JS as {body, headers, statusCode, message}.
     */
    public static class RequestResult implements CoreWorker.WorkerResult {
        public final String body;
        public final Map headers;
        public final int statusCode;
        public final String message;

        public RequestResult(String body, Map headers, int statusCode, String message) {
            this.body = body;
            this.headers = headers;
            this.statusCode = statusCode;
            this.message = message;
        }

        @Override
        public JSObject toJSObject(JSContext context) {
            JSObject result = context.createJSObject();
            JSObject headers = context.createJSObject();

            if (this.headers != null) {
                Iterator entryIterator = this.headers.entrySet().iterator();

                while(entryIterator.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry)entryIterator.next();
                    headers.setProperty((String)entry.getKey(), context.createJSString((String)entry.getValue()));
                }
            }

            result.setProperty("body", QuickJSUtils.toJS(context, this.body));
            result.setProperty("headers", headers);
            result.setProperty("statusCode", context.createJSNumber(this.statusCode));
            result.setProperty("message", context.createJSString(this.message));
            return result;
        }

        @Override
        public String toString() {
            return "RequestResult{mBody='" + this.body + "', mHeaders=" + this.headers + ", mStatusCode=" + this.statusCode + ", mMessage='" + this.message + "'}";
        }
    }

    static {
        // At most 15 idle connections, each kept for 5 minutes.
        connectionPool = new ConnectionPool(15, 5L, TimeUnit.MINUTES);
    }
}
