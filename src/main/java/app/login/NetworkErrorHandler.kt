package app.login

import if_.a_2
import kotlin.jvm.internal.Lambda

internal class NetworkErrorHandler(private val loginViewModel: LoginViewModel) : (Throwable) -> Unit, Lambda<Unit>(1) {
    override operator fun invoke(throwable: Throwable) {
        // An error posts false, the same as a null or empty id.
        loginViewModel.networkCheckFailed.o(false)
        a_2.a.c("checkNetwork error %s", throwable.message)
    }

}
