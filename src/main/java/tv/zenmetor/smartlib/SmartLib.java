/*
 * Exposes a Java API that drives a JavaScript object named "SmartLib" held by CoreEngine, covering
 * streaming and analytics sessions, player attachment, options, URL and query lookups, and nanoCDN
 * settings. Almost every method passes a lambda to CoreEngine.getSingleton("SmartLib", ...), which
 * receives that object, reads a property, casts it to a function and invokes it with Java values
 * converted to JS values. Results come back through AtomicReference or AtomicBoolean holders,
 * because the lambda cannot assign the method's locals. Most entry points first check that
 * CoreEngine is initialized, so init or initAnalytics must run before them. After calls that may
 * queue promise work, QuickJSUtils.executePendingJobs is run on the JS context.
 */
package tv.zenmetor.smartlib;

import analytics.SessionReport;

import android.content.Context;

import app.state.AppStateMonitor;

import com.hippo.quickjs.android.JSBoolean;
import com.hippo.quickjs.android.JSContext;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import nanocdn.NanoCDNHostManager;

import registry.GlobalRegistry;

import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.executor.MotorJSStringCallback;
import tv.zenmetor.smartlib.engine.executor.MotorJSValueCallback;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;
import tv.zenmetor.smartlib.engine.player.PlayerAdapterHandler;
import tv.zenmetor.smartlib.request.RequestManager;
import tv.zenmetor.smartlib.session.analytics.AnalyticsSession;
import tv.zenmetor.smartlib.session.streaming.StreamingSession;
import tv.zenmetor.smartlib.session.streaming.StreamingSessionOptions;

/**
 * Holds the Java side of the bridge: the attached player handler and the app state monitor.
 * Everything else lives in the JS object that each call fetches again.
 */
public class SmartLib {
    /**
     * Public int settings meant for setForceTeardown, which forwards whatever int it gets as a JS
     * number without checking it against these three.
     */
    public static final int FORCE_TEARDOWN_DISABLED = -1;
    public static final int FORCE_TEARDOWN_DEFAULT = 0;
    public static final int FORCE_TEARDOWN_ENABLED = 1;

    /**
     * Public status and error code constants. The shown methods neither read nor pass them, so
     * their meaning is set by whoever uses them.
     */
    public static final int BPSessionEndsNormally = 200;
    public static final int BPFormatNotSupportedError = 3001;
    public static final int BPDecodingError = 3002;
    public static final int BPNetworkingError = 3003;
    public static final int BPAccessRightError = 3004;
    public static final int BPUnspecifiedError = 3005;

    /**
     * Filled lazily by getInstance. The field is public and not final, so code outside this class
     * can also replace it.
     */
    public static SmartLib instance;
    /**
     * The handler of the currently attached player, or null. attachPlayer replaces it, while
     * detachPlayer (on JS success) and releaseSingleton clear it. getListener returns it.
     */
    public PlayerAdapterHandler playerHandler;

    /**
     * Created once, on the first init or initAnalytics call, from the context and CoreEngine.
     * releaseSingleton disposes it but leaves the field set, so a later init calls initialize on
     * that same instance again.
     */
    public AppStateMonitor engineBridge;

    /**
     * Callbacks that registerNanoCDNReceiver binds into JS functions, so the JS side invokes them
     * with host names (and an address for onNanoCDNFound).
     */
    public interface NanoCDNReceiver {
        void onNanoCDNFound(String host, String address);
        void onNanoCDNNotFound(String host);
        void onNanoCDNLost(String host);
    }

    public StreamingSession createStreamingSession() {
        return createStreamingSession(null);
    }

    /**
     * Returns a StreamingSession that wraps the JS object produced by
     * SmartLib.createStreamingSession. It returns null if the engine is not initialized, or if the
     * callback has not set the holder by the time getSingleton returns.
     */
    public StreamingSession createStreamingSession(StreamingSessionOptions options) {
        // Shared guard. When the engine is not initialized, the method logs an error, prints the
        // current stack so the caller can see where it was called from, and returns a neutral
        // value instead of touching JS.
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return null;
        }

        // The lambda cannot assign a local variable, so the result travels out through this
        // holder. It is read right after getSingleton returns.
        AtomicReference<StreamingSession> streamingSessionRef = new AtomicReference<>(null);
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSValue jsStreamingSession;
            if (options == null) {
                // With no options the JS function is called with only its receiver, so on the JS
                // side the options argument is undefined rather than null.
                jsStreamingSession = jsObject.getProperty("createStreamingSession").cast(JSFunction.class).invoke(jsObject);
            } else {
                jsStreamingSession = jsObject.getProperty("createStreamingSession").cast(JSFunction.class)
                    .invoke(jsObject, options.getJSObject());
            }
            // The return value is cast to JSObject without a type check, so a non-object result
            // from JS fails at this cast instead of producing a session.
            StreamingSession streamingSession = new StreamingSession(jsStreamingSession.cast(JSObject.class));
            streamingSessionRef.set(streamingSession);
        });

        return streamingSessionRef.get();
    }

    public AnalyticsSession createAnalyticsSession() {
        return createAnalyticsSession(null);
    }

    /**
     * Mirrors createStreamingSession but calls createAnalyticsSession and wraps the result in
     * AnalyticsSession. It takes the same StreamingSessionOptions type for its options.
     */
    public AnalyticsSession createAnalyticsSession(StreamingSessionOptions options) {
        if (CoreEngine.getInstance().isInitialized() == false) {
            // The message points to initAnalytics, but the check is the same engine flag that init
            // also sets through CoreEngine.init.
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().initAnalytics(...) before any calls.");
            Thread.dumpStack();
            return null;
        }

        AtomicReference<AnalyticsSession> analyticsSessionRef = new AtomicReference<>(null);
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSValue jsAnalyticsSession;
            if (options == null) {
                jsAnalyticsSession = jsObject.getProperty("createAnalyticsSession").cast(JSFunction.class).invoke(jsObject);
            } else {
                jsAnalyticsSession = jsObject.getProperty("createAnalyticsSession").cast(JSFunction.class)
                    .invoke(jsObject, options.getJSObject());
            }
            AnalyticsSession analyticsSession = new AnalyticsSession(jsAnalyticsSession.cast(JSObject.class));
            analyticsSessionRef.set(analyticsSession);
        });

        return analyticsSessionRef.get();
    }

    /**
     * Starts a session from a manifest string and a token. Nothing is returned; any outcome stays
     * on the JS side.
     */
    public void startStreamingSession(String manifest, String token) {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return;
        }

        CoreEngine.getInstance().getSingleton("SmartLib", jsObject -> {
            tv.zenmetor.motorjs.JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("startStreamingSession").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSString(manifest),
                jsContext.createJSString(token)
            );
            // Runs the jobs queued by the call, for example promise continuations, so that work
            // started by startStreamingSession moves forward before this method returns.
            QuickJSUtils.executePendingJobs(jsContext);
        });
    }

    /**
     * Stops the current session and converts the report found in the "sessionReport" property of
     * the JS result. If JS returns a non-object, such as undefined, the holder stays empty and the
     * method returns null.
     */
    public SessionReport stopStreamingSession() {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return null;
        }

        AtomicReference<SessionReport> sessionReport = new AtomicReference<SessionReport>(null);
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsSmartLib) -> {
            tv.zenmetor.motorjs.JSContext jsContext = CoreEngine.getInstance().getJSContext();

            JSValue jsSessionReport = jsSmartLib.getProperty("stopStreamingSession").cast(JSFunction.class)
                    .invoke(jsSmartLib);
            // Only an object result is read. A primitive or undefined result is skipped instead of
            // failing on the cast.
            if (jsSessionReport instanceof JSObject) {
                sessionReport.set(new SessionReport(jsSessionReport.cast(JSObject.class)
                        .getProperty("sessionReport").cast(JSObject.class)));
            }
            // Pending jobs run after the report is taken, so this SessionReport wraps the object
            // as it was when stopStreamingSession returned.
            QuickJSUtils.executePendingJobs(jsContext);
        });

        return sessionReport.get();
    }

    /**
     * Same as the no-argument overload, but the session id goes to JS as a number. Its meaning is
     * decided on the JS side.
     */
    public SessionReport stopStreamingSession(int sessionId) {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return null;
        }

        AtomicReference<SessionReport> sessionReport = new AtomicReference<SessionReport>(null);
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsSmartLib) -> {
            tv.zenmetor.motorjs.JSContext jsContext = CoreEngine.getInstance().getJSContext();

            JSValue jsSessionReport = jsSmartLib.getProperty("stopStreamingSession").cast(JSFunction.class)
                    .invoke(jsSmartLib, jsContext.createJSNumber(sessionId));
            if (jsSessionReport instanceof JSObject) {
                sessionReport.set(new SessionReport(jsSessionReport.cast(JSObject.class)
                        .getProperty("sessionReport").cast(JSObject.class)));
            }
            QuickJSUtils.executePendingJobs(jsContext);
        });

        return sessionReport.get();
    }

    public void attachPlayer(Object player) {
        attachPlayer(player, null);
    }

    /**
     * Builds a handler for the new player first, gives its JS adapter to SmartLib.attachPlayer,
     * then tears down the previous handler and attaches the new one. This order keeps the old
     * handler in place until JS has taken the new adapter.
     */
    public void attachPlayer(Object player, Object listener) {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return;
        }

        // The player manager may return null. In that case JS receives undefined as the adapter
        // and playerHandler ends up null.
        PlayerAdapterHandler newPlayerHandler = CoreEngine.getInstance().getPlayerManager()
            .attachPlayer(player, listener);

        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            JSValue jsPlayerAdapter
                = (null != newPlayerHandler) ? newPlayerHandler.getJSPlayerAdapter() : jsContext.createJSUndefined();
            // The nanoCDN launcher argument is always passed as undefined from this method.
            JSValue jsNanoCDNLauncher = jsContext.createJSUndefined();
            jsObject.getProperty("attachPlayer").cast(JSFunction.class)
                .invoke(jsObject, jsPlayerAdapter, jsNanoCDNLauncher);
        });

        // The handler stored before this call is detached from the singleton and from its player
        // on the calling thread before the field is overwritten.
        if (null != this.playerHandler) {
            this.playerHandler.detachPlayerFromSmartLibSingleton();
            this.playerHandler.detachPlayerOnSameThread();
        }

        //  Attach playerAdapter to SmartLib singleton
        if (null != newPlayerHandler) {
            // This runs after JS attachPlayer, so the new handler is linked to a singleton that
            // already holds its adapter.
            newPlayerHandler.attachPlayerFromSmartLibSingleton();
        }

        // Set last, so getListener returns the old handler until the swap is complete.
        this.playerHandler = newPlayerHandler;
    }

    /**
     * Asks JS to detach and clears the Java handler only if JS returns true. On false, the handler
     * and playerHandler stay as they were.
     */
    public void detachPlayer() {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return;
        }

        AtomicBoolean successRef = new AtomicBoolean(false);
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSValue result = jsObject.getProperty("detachPlayer").cast(JSFunction.class).invoke(jsObject);

            // The result is cast to JSBoolean without a check, so JS must return a boolean here.
            if (result.cast(JSBoolean.class).getBoolean() == true) {
                successRef.set(true);
            }
        });

        if (successRef.get() == true) {
            if (null != this.playerHandler) {
                this.playerHandler.detachPlayerFromSmartLibSingleton();
                this.playerHandler.detachPlayerOnSameThread();
                this.playerHandler = null;
            }
        }
    }

    /**
     * Set an option.
     *
     * @param opt The option to set.
     * @param value The numeric value of the option.
     *
     */
    public void setOption(int opt, int value) {
        // The three setOption overloads skip the initialization guard and only differ in how the
        // value is converted: number, boolean or string. The option id is always sent as a number.
        CoreEngine.getInstance().getSingleton("SmartLib", jsObject -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setOption").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSNumber(opt),
                jsContext.createJSNumber(value)
            );
        });
    }

    /**
     * Set an option.
     *
     * @param opt The option to set.
     * @param value The boolean value of the option.
     *
     */
    public void setOption(int opt, boolean value) {
        CoreEngine.getInstance().getSingleton("SmartLib", jsObject -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setOption").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSNumber(opt),
                jsContext.createJSBoolean(value)
            );
        });
    }

    /**
     * Set an option.
     *
     * @param opt The option to set.
     * @param value The string value of the option.
     *
     */
    public void setOption(int opt, String value) {
        CoreEngine.getInstance().getSingleton("SmartLib", jsObject -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setOption").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSNumber(opt),
                jsContext.createJSString(value)
            );
        });
    }

    /**
     * Returns the current player handler, typed as Object, or null before any player is attached
     * or when the engine is not initialized.
     */
    public Object getListener() {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return null;
        }

        return this.playerHandler;
    }

    /**
     * Resolves the promise returned by JS getQuery and blocks the caller until one of its handlers
     * has run. It returns the resolved string, or "" when the value is not a JSString or the
     * promise rejects.
     */
    public String getQuery() {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return "";
        }

        AtomicReference<String> result = new AtomicReference<>("");

        // Fulfilment handler. A non-string value leaves result at "" but still goes to the base
        // callback.
        MotorJSValueCallback stringCallback = new MotorJSValueCallback() {
            @Override
            public void callback(JSValue jsValue) {
                if (jsValue instanceof JSString) {
                    result.set(jsValue.cast(JSString.class).getString());
                }
                // The result is stored before the base callback runs, so anything the base does in
                // response already sees the value.
                super.callback(jsValue);
            }
        };

        // On rejection the caller is released with the initial empty string.
        MotorJSValueCallback rejectCallback = new MotorJSValueCallback() {
            @Override
            public void callback(JSValue jsValue) {
                // Passing null skips the JSString branch, so result keeps "", and the same base
                // callback path runs as for a fulfilment.
                stringCallback.callback(null);
            }
        };

        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            tv.zenmetor.motorjs.JSContext jsContext = CoreEngine.getInstance().getJSContext();

            // getQuery on the JS side returns a promise. Its value arrives only through the "then"
            // handlers.
            JSObject jsQueryPromise = jsObject.getProperty("getQuery").cast(JSFunction.class).invoke(jsObject)
                    .cast(JSObject.class);

            // Both handlers are exposed to JS by reflecting on
            // MotorJSValueCallback.callback(JSValue), so the method name and parameter type here
            // must match that class.
            try {
                jsQueryPromise.getProperty("then")
                        .cast(JSFunction.class)
                        .invoke(jsQueryPromise, jsContext.createJSFunction(stringCallback,
                                Method.create(Void.class,
                                        MotorJSValueCallback.class.getMethod("callback", JSValue.class))),
                                jsContext.createJSFunction(rejectCallback,
                                Method.create(Void.class,
                                        MotorJSValueCallback.class.getMethod("callback", JSValue.class))));
                // Promise handlers run only as queued jobs, so they are flushed here. Without this
                // step the then handlers would not run inside this call.
                QuickJSUtils.executePendingJobs(jsContext);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

        });

        // The caller waits here through waitCallback, and result is read only after it returns.
        stringCallback.waitCallback();

        return result.get();
    }

    /**
     * Passes originalURL and a Java callback to JS getURL, then waits for that callback to supply
     * the resulting URL string, which is returned as is.
     */
    public String getURL(String originalURL) {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return "";
        }

        // Logs the caller's thread, because this method waits for a callback before returning.
        LoggerManager.getInstance().printDebugLogs("BpkSmartLib", "Current thread: " + Thread.currentThread());

        AtomicReference<String> result = new AtomicReference<>("");

        MotorJSStringCallback stringCallback = new MotorJSStringCallback() {
            @Override
            public void callback(String responseURL) {
                result.set(responseURL);
                super.callback(responseURL);
            }
        };

        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            tv.zenmetor.motorjs.JSContext jsContext = CoreEngine.getInstance().getJSContext();

            try {
                // The callback is bound by reflection to MotorJSStringCallback.callback(String),
                // so JS passes a string that is stored in result before the base callback runs.
                jsObject.getProperty("getURL")
                        .cast(JSFunction.class)
                        .invoke(jsObject, jsContext.createJSString(originalURL), jsContext.createJSFunction(stringCallback,
                                Method.create(Void.class, MotorJSStringCallback.class.getMethod("callback", String.class))));
                QuickJSUtils.executePendingJobs(jsContext);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        });

        // Waits for the callback; until it fires result still holds the initial "".
        stringCallback.waitCallback();

        return result.get();
    }

    /**
     * Returns the version string from JS, or "00.00.00" when the engine is not initialized. The
     * result is cast to JSString without a check.
     */
    public String getVersion() {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return "00.00.00";
        }

        AtomicReference<String> result = new AtomicReference<>("");
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            result.set(jsObject.getProperty("getVersion").cast(JSFunction.class).invoke(jsObject).cast(JSString.class)
                    .getString());
        });

        return result.get();
    }

    /**
     * Initializes the engine and the SmartLib singleton.
     * @param context application context
     */
    public void init(Context context, String appKey, String appSecret, String deviceID) {
        // The engine is initialized first because the monitor and the getSingleton call below both
        // use CoreEngine.
        CoreEngine.getInstance().init(context);

        // The monitor is built only once, while initialize runs on every init call, including one
        // after release.
        if (engineBridge == null) {
            engineBridge = new AppStateMonitor(context, CoreEngine.getInstance());
        }
        engineBridge.initialize();

        // The credentials and device id are converted with QuickJSUtils.toJS, unlike the
        // createJSString calls used elsewhere. Pending jobs are then flushed so that work queued
        // by JS init runs before returning.
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            tv.zenmetor.motorjs.JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("init").cast(JSFunction.class).invoke(
                jsObject,
                QuickJSUtils.toJS(jsContext, appKey),
                QuickJSUtils.toJS(jsContext, appSecret),
                QuickJSUtils.toJS(jsContext, deviceID)
            );
            QuickJSUtils.executePendingJobs(jsContext);
        });
    }

    /**
     * Initializes the engine and the SmartLib singleton for analytics.
     * @param context application context
     */
    public void initAnalytics(Context context, String appKey) {
        // Same order as init: engine, app state monitor, then JS initAnalytics with only the app
        // key, followed by a flush of pending jobs.
        CoreEngine.getInstance().init(context);

        if (engineBridge == null) {
            engineBridge = new AppStateMonitor(context, CoreEngine.getInstance());
        }
        engineBridge.initialize();

        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            tv.zenmetor.motorjs.JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("initAnalytics").cast(JSFunction.class).invoke(
                jsObject,
                QuickJSUtils.toJS(jsContext, appKey)
            );
            QuickJSUtils.executePendingJobs(jsContext);
        });
    }

    /**
     * Returns false without logging when the engine is not ready; otherwise it reports what JS
     * isInitialized returns.
     */
    public boolean isInitialized() {
        if (CoreEngine.getInstance().isInitialized() == false) {
            return false;
        }

        AtomicBoolean result = new AtomicBoolean(false);
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            result.set(jsObject.getProperty("isInitialized").cast(JSFunction.class).invoke(jsObject).cast(JSBoolean.class)
                    .getBoolean());
        });

        return result.get();
    }

    /**
     * Like isInitialized, but it asks JS isAnalyticsInitialized, so it reflects initAnalytics
     * rather than init.
     */
    public boolean isAnalyticsInitialized() {
        if (CoreEngine.getInstance().isInitialized() == false) {
            return false;
        }

        AtomicBoolean result = new AtomicBoolean(false);
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            result.set(jsObject.getProperty("isAnalyticsInitialized").cast(JSFunction.class).invoke(jsObject)
                    .cast(JSBoolean.class).getBoolean());
        });

        return result.get();
    }

    /**
     * Reads the report from the JS "session" property without calling any function or flushing
     * jobs. It returns null when there is no session object.
     */
    public SessionReport getSessionReport() {
        if (CoreEngine.getInstance().isInitialized() == false) {
            LoggerManager.getInstance().printErrorLogs("BpkSmartLib", "Please call SmartLib.getInstance().init(...) before any calls.");
            Thread.dumpStack();
            return null;
        }

        AtomicReference<SessionReport> sessionReport = new AtomicReference<SessionReport>(null);
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsSmartLib) -> {
            JSValue jsSession = jsSmartLib.getProperty("session");
            if (jsSession instanceof JSObject) {
                sessionReport.set(new SessionReport(jsSession.cast(JSObject.class)
                        .getProperty("sessionReport").cast(JSObject.class)));
            }
        });

        return sessionReport.get();
    }

    /**
     * Each call builds a new RequestManager over the shared CoreEngine. Callers that need one
     * manager must keep the returned object.
     */
    public RequestManager getRequestManager() {
        return new RequestManager(CoreEngine.getInstance());
    }

    /**
     * Each call builds a new NanoCDNHostManager over the shared CoreEngine.
     */
    public NanoCDNHostManager getNanoCDNHostManager() {
        return new NanoCDNHostManager(CoreEngine.getInstance());
    }

    /**
     * Resets the custom parameters of the SmartLib singleton.
     */
    public void resetCustomParameters() {
        // Unlike most calls here, this runs without the initialization guard.
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            jsObject.getProperty("resetCustomParameters").cast(JSFunction.class).invoke(jsObject);
        });
    }

    /**
     * Wraps the receiver's three methods as JS functions on a new JS object and registers that
     * object. Passing null registers undefined.
     */
    public void registerNanoCDNReceiver(final NanoCDNReceiver nanoCDNReceiver) {
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();

            // If getMethod throws, the object keeps only the functions set before the failure and
            // is still registered.
            JSValue jsNanoCDNReceiver = null;
            if (nanoCDNReceiver != null) {
                jsNanoCDNReceiver = jsContext.createJSObject();
                try {
                    jsNanoCDNReceiver.cast(JSObject.class).setProperty("onNanoCDNFound",
                            jsContext.createJSFunction(nanoCDNReceiver, Method.create(
                                    Void.class,
                                    NanoCDNReceiver.class.getMethod("onNanoCDNFound", String.class, String.class))));
                    jsNanoCDNReceiver.cast(JSObject.class).setProperty("onNanoCDNNotFound",
                            jsContext.createJSFunction(nanoCDNReceiver, Method.create(
                                    Void.class,
                                    NanoCDNReceiver.class.getMethod("onNanoCDNNotFound", String.class))));
                    jsNanoCDNReceiver.cast(JSObject.class).setProperty("onNanoCDNLost",
                            jsContext.createJSFunction(nanoCDNReceiver, Method.create(
                                    Void.class,
                                    NanoCDNReceiver.class.getMethod("onNanoCDNLost", String.class))));
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            } else {
                jsNanoCDNReceiver = jsContext.createJSUndefined();
            }

            // Called in both branches, so a null receiver reaches JS as undefined rather than
            // leaving the previous registration untouched on the Java side.
            jsObject.getProperty("registerNanoCDNReceiver").cast(JSFunction.class).invoke(jsObject, jsNanoCDNReceiver);
        });
    }

    /**
     * Forwards the delay as a JS number with no range check. The ms unit comes from the parameter
     * name, and JS alone decides how it is used.
     */
    public void setNanoCDNResolvingRetryDelay(long delayInMs) {
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setNanoCDNResolvingRetryDelay").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSNumber(delayInMs)
            );
        });
    }

    /**
     * Pending jobs are flushed so that work queued by the restart runs within this call.
     */
    public void restartNanoCDNResolving() {
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            tv.zenmetor.motorjs.JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("restartNanoCDNResolving").cast(JSFunction.class).invoke(jsObject);
            QuickJSUtils.executePendingJobs(jsContext);
        });
    }

    /**
     * Sends the flag as a JS boolean, without the initialization guard.
     */
    public void setNanoCDNHttpsEnabled(boolean enabled) {
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setNanoCDNHttpsEnabled").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSBoolean(enabled)
            );
        });
    }

    /**
     * Any int is forwarded, including values other than the FORCE_TEARDOWN constants.
     */
    public void setForceTeardown(int setting) {
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setForceTeardown").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSNumber(setting)
            );
        });
    }

    /**
     * These setters each pass their string arguments to the same-named JS function without a guard
     * or job flush.
     */
    public void setDeviceType(String deviceType) {
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setDeviceType").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSString(deviceType)
            );
        });
    }

    public void setUUID(String uuid) {
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setUUID").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSString(uuid)
            );
        });
    }

    public void setCustomParameter(String key, String value) {
        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setCustomParameter").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSString(key),
                jsContext.createJSString(value)
            );
        });
    }

    /**
     * The user agent is set twice: on the engine's request handler on the Java side, then on the
     * JS singleton.
     */
    public void setUserAgent(String useragent) {
        // set the user agent on the request handler
        CoreEngine.getInstance().getRequestHandler().setUserAgent(useragent);

        CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            jsObject.getProperty("setUserAgent").cast(JSFunction.class).invoke(
                jsObject,
                jsContext.createJSString(useragent)
            );
        });
    }

    /**
     * Releases the SmartLib singleton and the attached player.
     */
    public void release() {
        // Before release, the player is detached on the calling thread. The JS release and the
        // remaining teardown happen in releaseSingleton. If the engine is not initialized, only a
        // warning is logged.
        if (CoreEngine.getInstance().isInitialized() == true) {
            if (null != playerHandler) {
                playerHandler.detachPlayerOnSameThread();
            }
            // Runs after detachPlayerOnSameThread, so releaseSingleton finds playerHandler still
            // set and can unlink it from the singleton.
            CoreEngine.getInstance().getSingleton("SmartLib", (JSObject jsObject) -> {
                releaseSingleton(jsObject);
            });
        } else {
            LoggerManager.getInstance().printWarnLogs("BpkSmartLib", "SmartLib was not initialized when released");
        }
    }

    /**
     * Calls JS release, unlinks and clears the player handler, disposes the app state monitor and
     * resets the global registry, in that order.
     */
    private void releaseSingleton(JSObject jsObject){
        jsObject.getProperty("release").cast(JSFunction.class).invoke(jsObject);
        if(null != playerHandler) {
            playerHandler.detachPlayerFromSmartLibSingleton();
            playerHandler = null;
        }

        if(null != engineBridge) {
            engineBridge.dispose();
        }

        // The registry is reset last, after the JS object and the monitor are released.
        GlobalRegistry.getInstance().reset();
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls, unless
     * the public field is changed elsewhere.
     */
    public static SmartLib getInstance() {
        if (null == instance) {
            instance = new SmartLib();
        }
        return instance;
    }
}
