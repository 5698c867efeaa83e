/*
 * One static call: the throwable reaches Timber at error priority.
 */
package logging;

/**
 * Logs a caught error through {@link Logger}.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Logger.logError(t);
    }
}
