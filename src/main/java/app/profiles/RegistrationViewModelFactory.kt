/*
 * Creates a SignUpViewModel from the stored repository and config. For any class that
 * SignUpViewModel cannot be assigned to, it throws IllegalArgumentException.
 */
package app.profiles

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class RegistrationViewModelFactory(private val accountService: UserRepository?, private val configHelper: ConfigManager) : BaseViewModelFactory() {

    override fun create(
        modelClass: Class<*>
    ): ViewModel {
        return if (modelClass.isAssignableFrom(SignUpViewModel::class.java)) {
            // A null repository is passed to the view model unchanged.
            SignUpViewModel(accountService, configHelper)
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
