package app.login

import kotlin.jvm.internal.Lambda
import nb.b_2

internal class ReadyHandler(private val loginViewModel: LoginViewModel) : (b_2?) -> Unit, Lambda<Unit>(1) {
    /**
     * The disposable argument is ignored; every call passes true to loadingState.
     */
    override operator fun invoke(disposable: b_2?) {
        loginViewModel.loadingState.m(true)
    }

}
