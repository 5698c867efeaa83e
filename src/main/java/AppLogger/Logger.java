/*
 * Forwards each log call unchanged to logging.Logger, so the screens that use this facade share
 * its output and settings; e and error both reach logging.Logger.error.
 */
package AppLogger;

/**
 * Log facade of the consent, profile and home screens; every entry goes to {@link logging.Logger}.
 */
public final class Logger {

    /**
     * The same instance object as logging.Logger's, read once when this class loads.
     */
    public static final logging.Logger.Instance instance = logging.Logger.instance;

    private Logger() {
    }

    public static void d(String message, Object... args) {
        logging.Logger.d(message, args);
    }

    public static void d(Throwable t) {
        logging.Logger.d(t);
    }

    public static void debug(String message, Object... args) {
        logging.Logger.debug(message, args);
    }

    public static void e(Throwable t) {
        logging.Logger.error(t);
    }

    public static void error(Throwable t) {
        logging.Logger.error(t);
    }

    public static void log(String message, Object... args) {
        logging.Logger.log(message, args);
    }
}
