/*
 * Builds FavoritesViewModel with its repository and config manager for ViewModelProvider; a
 * request for any other class is rejected with IllegalArgumentException.
 */
package favorites

import androidx.lifecycle.ViewModel
import app.account.VodContentRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class FavoritesViewModelFactory(
    private val vodRepository: VodContentRepository,
    private val configManager: ConfigManager
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        if (modelClass.isAssignableFrom(FavoritesViewModel::class.java)) {
            return FavoritesViewModel(vodRepository, configManager)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
