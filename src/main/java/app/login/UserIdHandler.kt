package app.login

import if_.a_2
import kotlin.jvm.internal.Lambda

internal class UserIdHandler(private val loginViewModel: LoginViewModel) : (String?) -> Unit, Lambda<Unit>(1) {
    override operator fun invoke(userId: String?) {
        a_2.a.a("checkNetwork user Id %s", userId)
        // Null and empty ids both take the false branch; a non-empty id is also passed to
        // dismissProgress.
        if (userId != null && userId.length > 0) {
            loginViewModel.networkCheckFailed.o(true)
            loginViewModel.dismissProgress.o(userId)
        } else {
            loginViewModel.networkCheckFailed.o(false)
        }
    }

}
