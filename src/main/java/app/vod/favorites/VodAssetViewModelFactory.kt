/*
 * Builds VodAssetViewModel from the content repository, the user repository and the configuration
 * its constructor received. It answers any ViewModelProvider that asks for that class or one of
 * its supertypes, and rejects every other class with IllegalArgumentException.
 */
package app.vod.favorites

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.account.VodContentRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class VodAssetViewModelFactory(
    private val vodRepository: VodContentRepository,
    private val userRepository: UserRepository,
    private val configHelper: ConfigManager
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        if (modelClass.isAssignableFrom(VodAssetViewModel::class.java)) {
            return VodAssetViewModel(vodRepository, userRepository, configHelper)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
