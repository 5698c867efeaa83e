/*
 * Hands the library screen's view model its config manager; any requested class that
 * LibraryViewModel cannot be assigned to ends in IllegalArgumentException.
 */
package libraryviewmodel

import androidx.lifecycle.ViewModel
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class LibraryViewModelFactory(private val configManager: ConfigManager) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        if (modelClass.isAssignableFrom(LibraryViewModel::class.java)) {
            return LibraryViewModel(configManager)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
