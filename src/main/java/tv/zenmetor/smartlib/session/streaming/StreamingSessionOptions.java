package tv.zenmetor.smartlib.session.streaming;

import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.executor.CoreExecutor;

/**
 * A {@link StreamingSessionOptions} object lets you manage all overloads of smart library behavior
 * from within the application.
 */
public class StreamingSessionOptions {

    /**
     * MultiCDN mode.
     */
    public static final int REQUEST_DIVERSITY = 101;

    /**
     * Nano-CDN mode.
     */
    public static final int REQUEST_NANO_CDN = 102;

    /**
     * Requests Zenmetor CDN streaming when possible.
     */
    public static final int REQUEST_ZENMETOR_CDN = 103;

    /**
     * Option keys are grouped by hundreds: 100s request routing, 200s session, 300s user agent,
     * 500s timeouts, 600s priorities.
     */
    public static final int REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI = 104;

    /**
     * Enables or disables MultiCDN failover.
     */
    public static final int REQUEST_DIVERSITY_DYNAMIC_FAILOVER = 105;

    public static final int REQUEST_NANO_CDN_DURING_GET_QUERY = 106;

    /**
     * Requests the zenmetor CDN only if Zenmetor DeliveryCDN and/or BK-CDN are in domains list.
     */
    public static final int REQUEST_BKYOU_IF_ZENMETOR_CDN = 107;

    /**
     * Sets Nano CDN priority versus REQUEST_REDIRECT_THIRD_PARTY_CDN and Zenmetor CDN.
     */
    public static final int REQUEST_NANO_CDN_PRIORITY = 108;

    public static final int REQUEST_REDIRECT_THIRD_PARTY_CDN = 100;

    public static final int SESSION_KEEPALIVE = 200;

    public static final int SESSION_TEARDOWN = 201;

    public static final int USERAGENT_AD_EVENT = 300;
    /**
     * The values from -1 to 1 are option values, not keys; they are meant to be passed as the
     * value argument of option().
     */
    public static final int SESSION_DISABLED = -1;
    public static final int SESSION_ENABLED_IF_ZENMETOR_DOMAIN = 0;
    public static final int SESSION_ENABLED = 1;

    public static final int MULTICAST_ONLY = 0;
    /**
     * Value constants may share numbers with keys, for example MULTICAST_ONLY is 0, the same as
     * SESSION_ENABLED_IF_ZENMETOR_DOMAIN.
     */
    public static final int LEGACY_MULTICAST_ONLY = 1000;

    /**
     * Possible results of the StreamingSession multicast status getters.
     */
    public static final int MULTICAST_UNKNOWN = -1;
    public static final int MULTICAST_INACTIVE = 0;
    public static final int MULTICAST_INACTIVE_WAS_ACTIVE = 1;
    public static final int MULTICAST_ACTIVE = 2;

    /**
     * Define the version of the session: start/stop only or session report.
     */
    public static final int SESSION_REPORTING_MODE = 202;

    /**
     * Set of possible values for SESSION_REPORTING_MODE option:
     * - DEFAULT: session report
     * - KEEPALIVE_TEARDOWN: start/stop only
     * - METRICS_RECEIVER: beaconning to a receiver
     */
    public static final int SESSION_REPORTING_MODE_DEFAULT = 0;
    public static final int SESSION_REPORTING_MODE_KEEPALIVE_TEARDOWN = 1;
    public static final int SESSION_REPORTING_MODE_METRICS_RECEIVER = 2;
    public static final int SESSION_REPORTING_MODE_DISABLED = -1;

    /**
     * Define the interval between keep-alive requests (in seconds).
     */
    public static final int SESSION_KEEPALIVE_FREQUENCY = 203;

    public static final int TIMEOUT_NANO_CDN_REQUEST_ROUTER = 500;

    /**
     * The following are used in conjunction with TIMEOUT_NANO_CDN_REQUEST_ROUTER:
     */
    public static final int TIMEOUT_NANO_CDN_STATIC_RESOLVING = 501;
    public static final int TIMEOUT_NANO_CDN_DISCOVER_RESOLVING = 502;

    public static final int PRIORITY_NANO_CDN_CONF = 600;
    public static final int PRIORITY_APP_CONF = 601;
    public static final int PRIORITY_LOAD_BALANCING = 602;

    /**
     * Ultra Low Latency mode.
     */
    public static final int ULTRA_LOW_LATENCY_SUPPORT = 1;

    /**
     * PIP_SESSION and GDPR_PREFERENCE both equal 2, so this key space must not be mixed with
     * another that also uses 2.
     */
    public static final int PIP_SESSION = 2;

    public static final int GDPR_PREFERENCE = 2;

    public static final int GDPR_DELETE = 1;
    public static final int GDPR_ANONYMIZED = 2;
    public static final int GDPR_ENCRYPTED = 3;
    public static final int GDPR_CLEAR = 4;

    /**
     * Both are taken from the CoreEngine singleton when the object is built, so the engine must
     * exist before any options are created.
     */
    public final CoreExecutor coreExecutor = CoreEngine.getInstance().getCoreExecutor();
    public final JSContext jsContext = CoreEngine.getInstance().getJSContext();

    /**
     * Filled in asynchronously by initJSObject; it is null until that task has run on the core
     * executor.
     */
    public JSObject jsObject;

    public StreamingSessionOptions() {
        // Queued before any option() call, so FIFO execution creates the script object before the
        // first option is applied.
        coreExecutor.execute(this::initJSObject);
    }

    public static StreamingSessionOptions create() {
        return new StreamingSessionOptions();
    }

    /**
     * Returns this so calls can be chained; each value is queued and applied in call order.
     */
    public StreamingSessionOptions option(int key, int value) {
        coreExecutor.execute(() -> applyIntOption(key, value));
        return this;
    }

    public void set(int key, int value) {
        option(key, value);
    }

    public StreamingSessionOptions option(int key, String value) {
        coreExecutor.execute(() -> applyStringOption(key, value));
        return this;
    }

    public void set(int key, String value) {
        option(key, value);
    }

    public StreamingSessionOptions option(int key, boolean value) {
        coreExecutor.execute(() -> applyBooleanOption(key, value));
        return this;
    }

    public void set(int key, boolean value) {
        option(key, value);
    }

    /**
     * May return null if called before the executor has run initJSObject.
     */
    public JSObject getJSObject() {
        return jsObject;
    }

    private void initJSObject() {
        // Builds an instance of the script class smartlib.StreamingSessionOptions in the shared
        // context.
        jsObject = QuickJSUtils.create(jsContext, "smartlib.StreamingSessionOptions");
    }

    private void applyIntOption(int key, int value) {
        JSFunction pOptionFn = jsObject.getProperty("option").cast(JSFunction.class);
        // Keys and values are sent as JS numbers; Java ints fit exactly in a double.
        pOptionFn.invoke(jsObject, new JSValue[]{jsContext.createJSNumber(key),
                jsContext.createJSNumber(value)});
    }

    private void applyStringOption(int key, String value) {
        JSFunction pOptionFn = jsObject.getProperty("option").cast(JSFunction.class);
        pOptionFn.invoke(jsObject, new JSValue[]{jsContext.createJSNumber(key),
                jsContext.createJSString(value)});
    }

    private void applyBooleanOption(int key, boolean value) {
        JSFunction pOptionFn = jsObject.getProperty("option").cast(JSFunction.class);
        pOptionFn.invoke(jsObject, new JSValue[]{jsContext.createJSNumber(key),
                jsContext.createJSBoolean(value)});
    }
}
