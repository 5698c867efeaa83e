/*
 * On a network-check error, sets the view model's network-check-failed value to false and logs the
 * message at error level.
 */
package app.login

import timber.log.Timber
import kotlin.jvm.internal.Lambda

internal class NetworkErrorHandler(private val loginViewModel: LoginViewModel) : (Throwable) -> Unit, Lambda<Unit>(1) {
    override operator fun invoke(throwable: Throwable) {
        loginViewModel.getNetworkCheckFailed().setValue(false)
        Timber.e("checkNetwork error %s", throwable.message)
    }

}
