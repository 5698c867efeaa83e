package tv.zenmetor.smartlib.session.streaming;

import com.hippo.quickjs.android.JSArray;
import com.hippo.quickjs.android.JSBoolean;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSValue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.executor.CoreExecutor;

/**
 * A {@link StreamingSessionResult} object is an object containing a URL, an error code, a detailed
 * error code and another, more detailed error message.
 */
public class StreamingSessionResult {
    /* Errors */
    /**
     * Operation successfully executed.
     */
    public final static int RESULT_NO_ERROR = 0;
    /**
     * Operation successfully executed.
     */
    public final static int RESULT_NO_DETAILED_ERROR = 0;

    /**
     * CDN URLs could not be read on the configuration XML file.
     */
    public final static int RESULT_NO_STREAMING_URL_FOUND = 3100;

    /**
     * The URL provided by CDN was unreadable (empty or unrecognized).
     */
    public final static int RESULT_CDN_RESPONSE_UNREADABLE = 3101;

    /**
     * CDN does not host the requested URL.
     */
    public final static int RESULT_REQUESTED_URL_NOT_FOUND_ON_CDN = 3102;

    /**
     * The requested URL was not found on the Nano-CDN.
     */
    public final static int RESULT_REQUESTED_URL_NOT_FOUND_ON_NANOCDN = 3103;

    /**
     * Error with the CDN.
     */
    public final static int RESULT_REQUESTED_URL_CDN_ERROR = 3104;

    /**
     * The maximum simultaneous session limit on a Nano-CDN was reached.
     */
    public final static int RESULT_NANOCDN_SESSION_LIMIT_REACHED = 3201;

    /**
     * The session limit for the requested channel on the Nano-CDN was reached.
     */
    public final static int RESULT_NANOCDN_SESSION_LIMIT_REACHED_ON_REQUESTED_CHANNEL = 3202;

    /**
     * The Nano-CDN service is unavailable.
     */
    public final static int RESULT_NANOCDN_SERVICE_UNAVAILABLE = 3203;

    /**
     * The Nano-CDN cannot provide the requested channel.
     */
    public final static int RESULT_NANOCDN_CHANNEL_UNAVAILABLE = 3204;

    /**
     * The Nano-CDN cannot provide the requested channel from a Wi-Fi connection.
     */
    public final static int RESULT_NANOCDN_REQUEST_LOCAL_IF_CONNECTED_TO_WIFI_NOT_ALLOWED = 3205;

    /**
     * The Nano-CDN reply could not be read.
     */
    public final static int RESULT_NANOCDN_RESPONSE_UNREADABLE = 3206;

    /**
     * Erroneous usage of the API.
     */
    public final static int RESULT_API_PARAMETER_FORMAT_ERROR = 3400;

    /**
     * The smart library was required to set up a session without having been properly initialized.
     */
    public final static int RESULT_API_NOT_INITIALIZED = 3401;

    /**
     * The session was stopped during the request.
     */
    public final static int RESULT_SESSION_HAS_BEEN_STOPPED_DURING_REQUEST = 3500;

    /**
     * The request was already done in the same session.
     */
    public final static int RESULT_REQUEST_ALREADY_DONE = 3501;

    /**
     * The detailed error could not be parsed.
     */
    public final static int RESULT_DETAILED_ERROR_PARSING_ERROR = -1;

    /**
     * Captured once per result from the CoreEngine singleton.
     */
    public final CoreExecutor coreExecutor = CoreEngine.getInstance().getCoreExecutor();
    public final JSContext jsContext = CoreEngine.getInstance().getJSContext();
    /**
     * Kept so that methods reading live script state, such as isNanoCDNUsed, can run after
     * construction.
     */
    public final JSObject jsObject;
    /**
     * The url.
     */
    public final String url;
    /**
     * The error code.
     */
    public final int errorCode;
    /**
     * The detailed error code.
     */
    public final int detailedErrorCode;
    /**
     * The detailed error message.
     */
    public final String detailedErrorMessage;

    /**
     * Constructs the result with all the necessary values.
     */
    public StreamingSessionResult(JSObject aObject) {
        // Must be called on the core thread, since it reads script properties directly; a missing
        // or mistyped property makes the cast fail here.
        jsObject = aObject;
        url = jsObject.getProperty("url").cast(JSString.class).getString();
        errorCode = jsObject.getProperty("errorCode").cast(JSNumber.class).getInt();
        detailedErrorCode = jsObject.getProperty("detailedErrorCode").cast(JSNumber.class).getInt();
        detailedErrorMessage = jsObject.getProperty("detailedErrorMessage").cast(JSString.class).getString();
    }

    /**
     * Retrieves the detailed error code for this result.
     *
     * @return This result's detailed error code
     */
    public int getDetailedErrorCode() {
        return detailedErrorCode;
    }

    /**
     * Retrieves the more detailed error message for this result.
     *
     * @return This result's detailed error message
     */
    public String getDetailedErrorMessage() {
        return detailedErrorMessage;
    }

    /**
     * Retrieves the error code for this result.
     *
     * @return This result's error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Retrieves the error message associated with the error code in {@link StreamingSessionResult#getErrorCode()}.
     *
     * @return This result's error description
     */
    public String getErrorMessage() {
        AtomicReference<String> pResult = new AtomicReference<>("");
        coreExecutor.execute(() -> readErrorMessage(pResult));
        // Returns the "" default unless execute ran readErrorMessage before returning.
        return pResult.get();
    }

    public ArrayList<String> getFallbackURLList() {
        // Starts with an empty list, so an empty script array, or a task that has not run yet,
        // returns an empty list rather than null.
        AtomicReference<ArrayList<String>> pResult = new AtomicReference<>(new ArrayList<>());
        coreExecutor.execute(() -> readFallbackURLs(pResult));
        return pResult.get();
    }

    /**
     * Retrieves the CDN URL retrieved by the getURL method for this result.
     *
     * @return This result's URL
     */
    public String getURL() {
        return url;
    }

    /**
     * Indicates whether or not an error occurred.
     *
     * @return True if an error occurred, else false
     */
    public boolean isError() {
        // Only errorCode is checked; a detailed error code alone does not count as an error.
        return errorCode != RESULT_NO_ERROR;
    }

    /**
     * Indicates whether or not nano-CDN is used.
     *
     * @return True If nano-CDN is used, false if not
     */
    public boolean isNanoCDNUsed() {
        AtomicBoolean pResult = new AtomicBoolean(false);
        coreExecutor.execute(() -> readNanoCDNUsed(pResult));
        return pResult.get();
    }

    /**
     * Returns a string that contains information about this object.
     *
     * @return This object in string format
     */
    @Override
    public String toString() {
        return "StreamingSessionResult{" +
                "mURL='" + url + '\'' +
                ", mErrorCode=" + errorCode +
                ", mDetailedErrorCode=" + detailedErrorCode +
                ", mDetailedErrorMessage='" + detailedErrorMessage + '\'' +
                '}';
    }

    private void readErrorMessage(AtomicReference<String> aResult) {
        JSObject pJSGlobal = jsContext.getGlobalObject();
        JSObject pJSSMartLibAPI = pJSGlobal.getProperty("smartlib").cast(JSObject.class);
        JSFunction pJSStaticGetErrorMessage = pJSSMartLibAPI
                .getProperty("StreamingSessionResult")
                .cast(JSObject.class)
                .getProperty("getErrorMessage")
                .cast(JSFunction.class);

        // Calls the static smartlib.StreamingSessionResult.getErrorMessage with a null receiver,
        // passing only the top-level error code.
        aResult.set(pJSStaticGetErrorMessage.invoke(null, new JSValue[]{jsContext.createJSNumber(errorCode)}).cast(JSString.class).getString());
    }

    private void readNanoCDNUsed(AtomicBoolean aResult) {
        JSFunction pFn = jsObject.getProperty("isNanoCDNUsed").cast(JSFunction.class);
        aResult.set(pFn.invoke(jsObject, new JSValue[0]).cast(JSBoolean.class).getBoolean());
    }

    private void readFallbackURLs(AtomicReference<ArrayList<String>> aResult) {
        JSFunction pFn = jsObject.getProperty("getFallbackURLList").cast(JSFunction.class);
        JSArray pJSResult = pFn.invoke(jsObject, new JSValue[0]).cast(JSArray.class);

        // getLength is called again on every pass; each element is expected to be a string,
        // otherwise the cast throws.
        for (int i = 0; i < pJSResult.getLength(); i++) {
            aResult.get().add(pJSResult.getProperty(i).cast(JSString.class).getString());
        }
    }
}
