/*
 * These static pass-throughs rename the levels on the way: logThrowable maps to error, logHandled
 * to debug, and logMessage to log. The class holds no state and cannot be instantiated.
 */
package app.logging;

/**
 * Log facade of the error chain and the live screens; every entry goes to {@link logging.Logger}.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String message, Object... args) {
        logging.Logger.d(message, args);
    }

    /**
     * For a lone Throwable argument, Java picks this overload over the String one.
     */
    public static void d(Throwable t) {
        logging.Logger.d(t);
    }

    public static void debug(String message, Object... args) {
        logging.Logger.debug(message, args);
    }

    public static void logError(Throwable t) {
        logging.Logger.logError(t);
    }

    public static void logThrowable(Throwable t) {
        logging.Logger.error(t);
    }

    /** A throwable that an error handler has dealt with: kept at debug level. */
    public static void logHandled(Throwable t) {
        logging.Logger.debug(t);
    }

    public static void logMessage(String message) {
        logging.Logger.log(message);
    }
}
