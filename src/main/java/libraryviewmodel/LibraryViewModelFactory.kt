package libraryviewmodel

import androidx.lifecycle.ViewModel
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class LibraryViewModelFactory(private val configManager: ConfigManager) : BaseViewModelFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LibraryViewModel::class.java)) {
            return LibraryViewModel(configManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
