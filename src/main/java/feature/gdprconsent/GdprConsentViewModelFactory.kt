/*
 * Creates GdprConsentViewModel instances with the config manager and user repository it was given.
 */
package feature.gdprconsent

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class GdprConsentViewModelFactory(
    private var configHelper: ConfigManager,
    private var userRepository: UserRepository
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        // This check also passes when a supertype such as BaseViewModel is requested; any other
        // class throws.
        if (modelClass.isAssignableFrom(GdprConsentViewModel::class.java)) {
            return GdprConsentViewModel(configHelper, userRepository)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
