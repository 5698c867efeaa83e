/*
 * Builds a DownloadsViewModel with the given ConfigManager when the requested class is assignable
 * from it, and throws IllegalArgumentException for any other class.
 */
package app.downloads

import androidx.lifecycle.ViewModel
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class DownloadsViewModelFactory(private var configHelper: ConfigManager
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        if (modelClass.isAssignableFrom(DownloadsViewModel::class.java)) {
            return DownloadsViewModel(configHelper)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
