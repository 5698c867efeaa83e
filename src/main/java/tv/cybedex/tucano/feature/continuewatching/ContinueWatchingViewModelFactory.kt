package tv.cybedex.tucano.feature.continuewatching

import androidx.lifecycle.ViewModel
import app.SessionPrefs
import app.account.ContinueWatchingRepository
import app.account.UserRepository
import base.BaseViewModelFactory

class ContinueWatchingViewModelFactory(
    private val repository: ContinueWatchingRepository,
    private val userRepository: UserRepository,
    private val sessionPrefs: SessionPrefs
) : BaseViewModelFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ContinueWatchingViewModel::class.java)) {
            return ContinueWatchingViewModel(repository, userRepository, sessionPrefs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
