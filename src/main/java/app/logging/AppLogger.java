/*
 * The class is stateless; the message and varargs reach logging.Logger.log unchanged, so
 * formatting is decided there.
 */
package app.logging;

/**
 * Log facade of the VOD action menu and cast items; every entry goes to {@link logging.Logger}.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String message, Object... args) {
        logging.Logger.log(message, args);
    }

    public static void logException(Throwable t) {
        logging.Logger.logException(t);
    }
}
