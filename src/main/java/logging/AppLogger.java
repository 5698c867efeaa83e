/*
 * Static methods that each make one call on Logger; instance is Logger's own Instance, not a new
 * one.
 */
package logging;

/**
 * Second name of the app's log facade; every entry goes to {@link Logger}.
 */
public final class AppLogger {

    public static final Logger.Instance instance = Logger.instance;

    private AppLogger() {
    }

    public static void d(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void d(Throwable t) {
        Logger.d(t);
    }

    /**
     * e, error and logError all reach Timber at error priority; debug and logDebug reach it at
     * debug, and logWarning at warn.
     */
    public static void e(Throwable t) {
        Logger.error(t);
    }

    public static void debug(Throwable t) {
        Logger.debug(t);
    }

    public static void error(Throwable t) {
        Logger.error(t);
    }

    /**
     * A message logged here goes out at debug priority, not error.
     */
    public static void log(String message, Object... args) {
        Logger.log(message, args);
    }

    public static void logDebug(Throwable t) {
        Logger.debug(t);
    }

    public static void logWarning(Throwable t) {
        Logger.warn(t);
    }

    public static void logError(Throwable t) {
        Logger.logError(t);
    }

    public static void logMessage(String message) {
        Logger.log(message);
    }
}
