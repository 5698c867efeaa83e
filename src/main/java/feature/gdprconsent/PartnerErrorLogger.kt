/*
 * Error callback for partner collection that only logs the throwable.
 */
package feature.gdprconsent

import AppLogger.Logger

internal object PartnerErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1)
    }
}
