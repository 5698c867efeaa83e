/*
 * Static log calls forward to logging.Logger. The nested Tree makes Timber's tree type available
 * under this package for log destinations to extend.
 */
package applog;

import timber.log.Timber;

/**
 * Log facade whose trees are Timber trees; entries go to {@link logging.Logger}.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String message, Object... args) {
        // The varargs array is handed over as a single array, not wrapped again.
        logging.Logger.d(message, args);
    }

    /** A log destination, planted through {@code log.AppLogger.plant}. */
    public abstract static class Tree extends Timber.Tree {
    }
}
