/*
 * Posts true to the view model's loading state when given a disposable, ignoring the disposable
 * itself.
 */
package app.login

import kotlin.jvm.internal.Lambda
import io.reactivex.disposables.Disposable

internal class ReadyHandler(private val loginViewModel: LoginViewModel) : (Disposable?) -> Unit, Lambda<Unit>(1) {
    override operator fun invoke(disposable: Disposable?) {
        loginViewModel.loadingState.postValue(true)
    }

}
