/*
 * Builds a serializable Java view of one streaming session's report held in a QuickJS object:
 * URLs, session flags, device and library info, status codes, nested playback metrics, per-ad
 * metrics and request times. The constructor reads properties in a fixed order inside one try
 * block, so a failure anywhere leaves that field and all later ones at defaults. Nested parts are
 * built by PlaybackMetrics and AdMetrics, which catch their own errors. The network type list is
 * produced by calling a function on the JavaScript object, not by reading a plain value.
 */
package analytics;

import com.hippo.quickjs.android.JSArray;
import com.hippo.quickjs.android.JSBoolean;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSUndefined;
import com.hippo.quickjs.android.JSValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SessionReport implements Serializable {
    public String requestedUrl;
    public String redirectedUrl;
    public boolean sessionRunning;
    public String sessionId;
    public boolean teardownActivated;
    /**
     * Holds six fixed keys with mixed value types: forceTeardown is an Integer and the rest are
     * Strings.
     */
    public HashMap smartLibParameters;
    public String playerName;
    public String playerVersion;
    public String osName;
    public String osVersion;
    public String deviceType;
    public String smartLibVersion;
    public String networkTypeList;
    public int nanoCdnStatus;
    public int statusCode;
    public int cdnStatusCode;
    public int nanoCdnStatusCode;
    public PlaybackMetrics metrics;
    /**
     * Elements are AdMetrics, one per entry of the JavaScript adMetrics array, in array order.
     */
    public ArrayList adMetrics;
    /**
     * This and the three fields below are JavaScript numbers truncated to long.
     */
    public long endSessionDate;
    public long keepaliveRequestDate;
    public long teardownRequestDate;
    public long endSessionRequestDate;

    public SessionReport(JSObject o) {
        try {
            // JavaScript names use uppercase URL and CDN, such as requestedURL and nanoCDNStatus,
            // while the Java fields use camel case.
            requestedUrl = o.getProperty("requestedURL").cast(JSString.class).getString();
            redirectedUrl = o.getProperty("redirectedURL").cast(JSString.class).getString();
            sessionRunning = o.getProperty("sessionRunning").cast(JSBoolean.class).getBoolean();
            sessionId = o.getProperty("sessionId").cast(JSString.class).getString();
            teardownActivated = o.getProperty("teardownActivated").cast(JSBoolean.class).getBoolean();

            // The map is created before the presence check, so an undefined smartLibParameters
            // leaves it empty. If any of its six inner reads fails, the later inner keys are
            // missing and every top-level field after it stays at its default.
            smartLibParameters = new HashMap();
            JSValue parameters = o.getProperty("smartLibParameters");
            if (!(parameters instanceof JSUndefined)) {
                JSObject smartLibParametersJS = parameters.cast(JSObject.class);
                smartLibParameters.put("analyticsAddress", smartLibParametersJS.getProperty("analyticsAddress").cast(JSString.class).getString());
                smartLibParameters.put("nanoCDNHost", smartLibParametersJS.getProperty("nanoCDNHost").cast(JSString.class).getString());
                smartLibParameters.put("zenmetorDomainNames", smartLibParametersJS.getProperty("zenmetorDomainNames").cast(JSString.class).getString());
                smartLibParameters.put("forceTeardown", smartLibParametersJS.getProperty("forceTeardown").cast(JSNumber.class).getInt());
                smartLibParameters.put("uuid", smartLibParametersJS.getProperty("uuid").cast(JSString.class).getString());
                smartLibParameters.put("deviceType", smartLibParametersJS.getProperty("deviceType").cast(JSString.class).getString());
            }

            playerName = o.getProperty("playerName").cast(JSString.class).getString();
            playerVersion = o.getProperty("playerVersion").cast(JSString.class).getString();
            osName = o.getProperty("osName").cast(JSString.class).getString();
            osVersion = o.getProperty("osVersion").cast(JSString.class).getString();
            deviceType = o.getProperty("deviceType").cast(JSString.class).getString();
            smartLibVersion = o.getProperty("smartLibVersion").cast(JSString.class).getString();
            // Invokes the JavaScript function getNetworkTypeListStr with this object as its
            // receiver and no arguments. This runs engine code during construction, and the result
            // must be a JavaScript string.
            networkTypeList = o.getProperty("getNetworkTypeListStr").cast(JSFunction.class).invoke(o, new JSValue[0]).cast(JSString.class).getString();
            nanoCdnStatus = o.getProperty("nanoCDNStatus").cast(JSNumber.class).getInt();
            statusCode = o.getProperty("statusCode").cast(JSNumber.class).getInt();
            cdnStatusCode = o.getProperty("cdnStatusCode").cast(JSNumber.class).getInt();
            nanoCdnStatusCode = o.getProperty("nanoCDNStatusCode").cast(JSNumber.class).getInt();

            // PlaybackMetrics copes with an undefined value itself, so metrics is non-null once
            // this line is reached. A failure from its cast lands in the catch below.
            metrics = new PlaybackMetrics(o.getProperty("metrics"));

            adMetrics = new ArrayList();
            JSValue adMetricsNoSSAI = o.getProperty("adMetrics");
            // Anything other than an array, including undefined, leaves adMetrics empty. Each
            // element must cast to an object, and a failing cast stops the loop and skips the four
            // time fields.
            if (adMetricsNoSSAI instanceof JSArray) {
                JSArray ads = adMetricsNoSSAI.cast(JSArray.class);
                for (int i = 0; i < ads.getLength(); i++) {
                    JSObject ad = ads.getProperty(i).cast(JSObject.class);
                    adMetrics.add(new AdMetrics(ad));
                }
            }

            // getDouble and then the long cast truncate any fraction toward zero, so 12.7 becomes
            // 12.
            endSessionDate = (long) o.getProperty("endSessionDate").cast(JSNumber.class).getDouble();
            keepaliveRequestDate = (long) o.getProperty("keepaliveRequestDate").cast(JSNumber.class).getDouble();
            teardownRequestDate = (long) o.getProperty("teardownRequestDate").cast(JSNumber.class).getDouble();
            endSessionRequestDate = (long) o.getProperty("endSessionRequestDate").cast(JSNumber.class).getDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timeline and Diversity are fixed text, not fields. endSessionDate, teardownRequestDate and
     * the request URLs' sources are not all shown: endSessionDate and teardownRequestDate are
     * absent from this output.
     */
    @Override
    public String toString() {
        return "SessionReport {\n" +
                "RequestedURL='" + requestedUrl + '\'' + "\n" +
                "RedirectedURL='" + redirectedUrl + '\'' + "\n" +
                "SessionRunning=" + sessionRunning + "\n" +
                "SessionId='" + sessionId + '\'' +  "\n" +
                "TeardownActivated=" + teardownActivated + "\n" +
                "SmartLibParameters=" + smartLibParameters + "\n" +
                "PlayerName='" + playerName + '\'' + "\n" +
                "PlayerVersion='" + playerVersion + '\'' + "\n" +
                "OsName='" + osName + '\'' + "\n" +
                "OsVersion='" + osVersion + '\'' + "\n" +
                "DeviceType='" + deviceType + '\'' + "\n" +
                "SmartLibVersion='" + smartLibVersion + '\'' + "\n" +
                "NanoCDNStatus=" + nanoCdnStatus + "\n" +
                "StatusCode=" + statusCode + "\n" +
                "CDNStatusCode=" + cdnStatusCode + "\n" +
                "NanoCDNStatusCode=" + nanoCdnStatusCode + "\n" +
                "Metrics=" + metrics + "\n" +
                "AdMetrics=" + adMetrics + "\n" +
                "Timeline='null'" + "\n" +
                "Diversity='null'" + "\n" +
                "EndSessionRequestDate=" + endSessionRequestDate + "\n" +
                "KeepaliveRequestDate=" + keepaliveRequestDate + "\n" +
                "NetworkType=" + networkTypeList + "\n" +
                '}';
    }
}
