package app.downloads

import androidx.lifecycle.ViewModel
import app.helpers.ConfigManager
import base.BaseViewModelFactory

/**
 * Builds only DownloadsViewModel or its supertypes and rejects any other requested class.
 */
class DownloadsViewModelFactory(private var configHelper: ConfigManager
) : BaseViewModelFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DownloadsViewModel::class.java)) {
            // The cast is unchecked, but the isAssignableFrom test above keeps it from failing.
            return DownloadsViewModel(configHelper) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
