/*
 * Logs a fixed logout message at debug level, ignoring the flag's value.
 */
package app.login

import timber.log.Timber
import kotlin.jvm.internal.Lambda

internal object LogoutLogger : (Boolean?) -> Unit, Lambda<Unit>(1) {
    override operator fun invoke(loggedOut: Boolean?) {
        Timber.d("User log out")
    }
}
