package favorites

import androidx.lifecycle.ViewModel
import app.account.VodContentRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class FavoritesViewModelFactory(
    private val vodRepository: VodContentRepository,
    private val configManager: ConfigManager
) : BaseViewModelFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FavoritesViewModel::class.java)) {
            return FavoritesViewModel(vodRepository, configManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
