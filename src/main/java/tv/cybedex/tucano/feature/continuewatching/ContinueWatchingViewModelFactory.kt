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

    override fun create(modelClass: Class<*>): ViewModel {
        if (modelClass.isAssignableFrom(ContinueWatchingViewModel::class.java)) {
            return ContinueWatchingViewModel(repository, userRepository, sessionPrefs)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
