/*
 * Error callback for the repository partner list fetch; logs the throwable.
 */
package feature.gdprconsent

import AppLogger.Logger

internal object PartnerListErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1)
    }
}
