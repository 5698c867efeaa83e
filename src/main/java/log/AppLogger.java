/*
 * A static holder with no instances: planting goes straight to Timber, and errors go to
 * logging.Logger.
 */
package log;

import timber.log.Timber;

/**
 * Entry point of the log trees: plants them in Timber, and logs through {@link logging.Logger}.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void plant(Timber.Tree tree) {
        Timber.plant(tree);
    }

    /**
     * Logged at error priority, under logging.Logger's format-or-tag rule.
     */
    public static void error(String message, Object... args) {
        logging.Logger.error(message, args);
    }
}
