/*
 * Function object that passes each error it receives to Logger.logError.
 */
package app.profiles

import logging.Logger

object ErrorLogConsumer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.logError(error)
    }
}
