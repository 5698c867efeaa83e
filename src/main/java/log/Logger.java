/*
 * Static only: d logs at debug priority, while e and log both send a throwable to Timber at error
 * priority.
 */
package log;

/**
 * Log facade of the EPG and avatar screens; every entry goes to {@link logging.Logger}.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String message, Object... args) {
        logging.Logger.d(message, args);
    }

    public static void e(Throwable t) {
        logging.Logger.error(t);
    }

    public static void log(Throwable t) {
        logging.Logger.log(t);
    }
}
