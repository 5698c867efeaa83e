/*
 * Keeps one process-wide map of string keys, and writes each recorded exception to the system log
 * at warning level together with every key set so far.
 */
package crashreport;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Crash report of the process: keeps the keys set so far and records each non-fatal exception with
 * them in the system log.
 */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";

    private static final CrashReporter INSTANCE = new CrashReporter();

    /**
     * Insertion order is kept, so the log lists keys in the order they were first set. Setting a
     * key again replaces its value in place.
     */
    private final Map<String, String> keys = new LinkedHashMap<>();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void setStringKey(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void setIntKey(String key, int value) {
        keys.put(key, String.valueOf(value));
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal " + keys, throwable);
    }
}
