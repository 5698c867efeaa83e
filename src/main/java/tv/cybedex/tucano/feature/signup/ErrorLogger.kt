/*
 * Logs any throwable it receives at error level through Timber.
 */
package tv.cybedex.tucano.feature.signup

import timber.log.Timber

internal object ErrorLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) = Timber.e(throwable)
}
