/*
 * Every entry ends in a Timber call, so nothing prints until a tree is planted. Message methods go
 * through write, which picks between a tag and a format. Throwable-only methods call Timber
 * directly, and the trace methods log at verbose. Instance repeats a subset as instance methods
 * that call back into the statics.
 */
package logging;

import android.util.Log;

import timber.log.Timber;

/**
 * App-wide log facade over Timber. A message followed by arguments is a format; a first string
 * without a '%' followed by one string is a tag and its message.
 */
public final class Logger {

    /**
     * Timber's own tree, which forwards each call to all planted trees.
     */
    public static final Timber.Tree log = Timber.asTree();

    public static final Instance instance = new Instance();

    private Logger() {
    }

    /**
     * Example: write(DEBUG, null, "Search", "no result") has no '%' and one string argument, so it
     * logs "no result" under tag "Search".
     */
    static void write(int priority, Throwable t, String message, Object... args) {
        if (message != null && message.indexOf('%') < 0 && args != null && args.length == 1
                && args[0] instanceof String) {
            Timber.tag(message).log(priority, t, (String) args[0]);
        } else {
            // Anything else is a format: write(DEBUG, null, "%d items", 3) logs "3 items"; a null
            // message also lands here.
            Timber.log(priority, t, message, args);
        }
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void debug(Throwable t) {
        Timber.d(t);
    }

    public static void d(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void d(Throwable t) {
        Timber.d(t);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void warn(Throwable t) {
        Timber.w(t);
    }

    public static void warning(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void warning(Throwable t) {
        Timber.w(t);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    /**
     * error, logError, logException and log(Throwable) all log the throwable alone at error
     * priority.
     */
    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void log(Throwable t) {
        Timber.e(t);
    }

    /**
     * Logs at debug priority, like d and debug.
     */
    public static void log(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    /**
     * Logs "method [args]" at verbose under the tag: trace("Epg", "load", 3, "a") logs "load [3,
     * a]".
     */
    public static void trace(String tag, String method, Object... args) {
        Timber.tag(tag).v("%s %s", method, java.util.Arrays.toString(args));
    }

    public static void traceMethod(String tag, String method) {
        Timber.tag(tag).v(method);
    }

    /**
     * Same output as trace.
     */
    public static void traceArgs(String tag, String method, Object... args) {
        trace(tag, method, args);
    }

    /** The same entries reached through an instance, for callers that hold a logger. */
    public static final class Instance {
        /**
         * Each method calls back into the static method of the same name.
         */
        public void d(String message, Object... args) {
            Logger.d(message, args);
        }

        public void d(Throwable t) {
            Logger.d(t);
        }

        public void debug(String message, Object... args) {
            Logger.debug(message, args);
        }

        public void info(String message, Object... args) {
            Logger.info(message, args);
        }

        public void error(Throwable t) {
            Logger.error(t);
        }

        public void log(String message, Object... args) {
            Logger.log(message, args);
        }

        public void logError(Throwable t) {
            Logger.logError(t);
        }
    }
}
