/*
 * Creates a SubscriptionOffersViewModel from the stored repository and config, and throws
 * IllegalArgumentException for any other requested class.
 */
package app.profiles

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class SignInViewModelFactory(
    private val accountService: UserRepository?,
    private val configHelper: ConfigManager
) : BaseViewModelFactory() {

    override fun create(
        modelClass: Class<*>
    ): ViewModel {
        // Only SubscriptionOffersViewModel or one of its supertypes passes this check.
        return if (modelClass.isAssignableFrom(SubscriptionOffersViewModel::class.java)) {
            SubscriptionOffersViewModel(accountService, configHelper)
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
