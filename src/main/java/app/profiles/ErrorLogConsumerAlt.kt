/*
 * Behaves the same as ErrorLogConsumer: each error goes to Logger.logError.
 */
package app.profiles

import logging.Logger

object ErrorLogConsumerAlt : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.logError(error)
    }
}
