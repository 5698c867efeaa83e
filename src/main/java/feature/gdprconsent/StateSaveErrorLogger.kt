/*
 * Error callback for saving partner states; it only logs the failure.
 */
package feature.gdprconsent

import AppLogger.Logger

internal object StateSaveErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1)
    }
}
