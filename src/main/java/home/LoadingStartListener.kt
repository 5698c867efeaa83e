package home

import io.reactivex.disposables.Disposable

/** Flags the view model as loading when the subscription starts. */
class LoadingStartListener(private val viewModel: HomeViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // Runs on subscription, so loading is flagged before any content or error arrives.
        viewModel.loading.postValue(true)
    }
}
