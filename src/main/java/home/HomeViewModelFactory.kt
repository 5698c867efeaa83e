/*
 * Builds HomeViewModel from the five dependencies the factory holds, and throws
 * IllegalArgumentException for any other requested class. updateContinueAssets starts a filtered
 * VOD load on the same repository instance that is passed to each view model it creates.
 */
package home

import androidx.lifecycle.ViewModel
import AppLogger.Logger
import app.account.HomeContentRepository
import app.account.LiveTvRepository
import app.account.UserRepository
import app.account.VodContentRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class HomeViewModelFactory(
    private val homeRepo: HomeContentRepository,
    private val userRepo: UserRepository,
    private val vodRepo: VodContentRepository,
    private val liveRepo: LiveTvRepository,
    private val configHelper: ConfigManager
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        // isAssignableFrom is also true for supertypes of HomeViewModel, such as ViewModel itself,
        // so those requests get a HomeViewModel too.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(homeRepo, userRepo, vodRepo, liveRepo, configHelper)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    fun updateContinueAssets(mode: String) {
        Logger.log("HomeViewModelFactory updateContinueAssets")
        vodRepo.loadFilteredContent(mode, "")
    }
}
