/*
 * Handles the user id from a network check. A non-empty id sets network-check-failed to true and
 * passes the id to dismissProgress. A null or empty id sets it to false.
 */
package app.login

import timber.log.Timber
import kotlin.jvm.internal.Lambda

internal class UserIdHandler(private val loginViewModel: LoginViewModel) : (String?) -> Unit, Lambda<Unit>(1) {
    override operator fun invoke(userId: String?) {
        Timber.d("checkNetwork user Id %s", userId)
        if (userId != null && userId.length > 0) {
            loginViewModel.getNetworkCheckFailed().setValue(true)
            loginViewModel.dismissProgress.setValue(userId)
        } else {
            loginViewModel.getNetworkCheckFailed().setValue(false)
        }
    }

}
