package tv.cybedex.tucano.feature.signup

import if_.a_2

/**
 * Logs stream errors and swallows them instead of crashing.
 */
internal object ErrorLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) = a_2.a.b(throwable)
}
