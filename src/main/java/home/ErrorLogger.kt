package home

import AppLogger.Logger

/** Logs the given error. */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Errors are only logged here and are not rethrown to the caller.
        Logger.error(e)
    }
}
