/*
 * Logs any throwable, including null, at debug level through Timber.
 */
package app.login

import timber.log.Timber
import kotlin.jvm.internal.Lambda

internal object ErrorLogger : (Throwable?) -> Unit, Lambda<Unit>(1) {
    override operator fun invoke(t: Throwable?) {
        Timber.d(t)
    }
}
