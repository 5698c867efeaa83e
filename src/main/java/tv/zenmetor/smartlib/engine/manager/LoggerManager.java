/*
 * Process-wide logger that filters messages by a level and hands each one to the JS-side
 * LoggerManager singleton once CoreEngine is initialized. Before initialization it falls back to
 * the native LoggerHandler. Each print method first checks the level, then calls printLogs with a
 * fixed severity (0 verbose up to 4 error). setLogLevel changes the filter and forwards it to JS.
 */
package tv.zenmetor.smartlib.engine.manager;

import com.hippo.quickjs.android.JSContext;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;

import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.system.LoggerHandler;

public class LoggerManager {
    public static LoggerManager instance;
    public static final int LOG_LEVEL_OUTPUT_NONE = -1;
    public static final int LOG_LEVEL_OUTPUT_BASIC = 0;
    public static final int LOG_LEVEL_OUTPUT_VERBOSE = 1;
    /**
     * Filter for the print methods. At -1 (NONE) every method drops its message, at 0 (BASIC)
     * verbose and debug are dropped, and at 1 (the default) everything passes.
     */
    public int logLevel = LOG_LEVEL_OUTPUT_VERBOSE;
    public final LoggerHandler handler = new LoggerHandler(this);
    /**
     * Stored for callers to read through getRedirectListener; this class does not call it itself.
     */
    public LogRedirectListener redirectListener;


    public interface LogRedirectListener {
        void onLog(String message);
    }

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized LoggerManager getInstance() {
        if (instance == null) {
            instance = new LoggerManager();
        }
        return instance;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public LoggerHandler getLoggerHandler() {
        return handler;
    }

    public LogRedirectListener getRedirectListener() {
        return redirectListener;
    }

    /**
     * Needs logLevel of at least 1, so debug output appears only at VERBOSE; it is sent with
     * severity 1.
     */
    public void printDebugLogs(String tag, String message) {
        if (logLevel < 1) return;
        printLogs(1, tag, message);
    }

    public void printErrorLogs(String tag, String message) {
        if (logLevel <= LOG_LEVEL_OUTPUT_NONE) return;
        printLogs(4, tag, message);
    }

    public void printInfoLogs(String tag, String message) {
        if (logLevel <= LOG_LEVEL_OUTPUT_NONE) return;
        printLogs(2, tag, message);
    }

    /**
     * The logLevel parameter is the message severity and hides the filter field of the same name.
     * The trailing undefined fills the JS function's fourth argument.
     */
    public void printLogs(int logLevel, String tag, String message) {
        if (CoreEngine.getInstance().isInitialized()) {
            JSContext jsContext = CoreEngine.getInstance().getJSContext();
            CoreEngine.getInstance().getSingleton("LoggerManager", (JSObject JSManager) -> {
                    JSManager.getProperty("printLogs").cast(JSFunction.class).invoke(
                            JSManager,
                            new JSValue[]{
                                    jsContext.createJSNumber(logLevel),
                                    jsContext.createJSString(tag),
                                    jsContext.createJSString(message),
                                    jsContext.createJSUndefined()
                            });
            });
        } else {
            handler.log(logLevel, tag, message, null);
        }
    }

    /**
     * Uses the same VERBOSE-only filter as debug but sends severity 0.
     */
    public void printVerboseLogs(String tag, String message) {
        if (logLevel < 1) return;
        printLogs(0, tag, message);
    }

    public void printWarnLogs(String tag, String message) {
        if (logLevel <= LOG_LEVEL_OUTPUT_NONE) return;
        printLogs(3, tag, message);
    }

    /**
     * The Java field changes first, so filtering takes effect even if the JS call fails.
     */
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        CoreEngine.getInstance().getSingleton("LoggerManager", (JSObject JSManager) -> {
                JSManager.getProperty("setLogLevel").cast(JSFunction.class).invoke(
                        JSManager,
                        new JSValue[]{CoreEngine.getInstance().getJSContext().createJSNumber(logLevel)});
        });
    }

    public void setLogRedirectListener(LogRedirectListener listener) {
        redirectListener = listener;
    }
}
