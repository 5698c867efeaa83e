/*
 * Builds AccountValidationViewModel with the stored repository and config, and rejects any other
 * requested class with IllegalArgumentException.
 */
package app.profiles

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class AccountValidationViewModelFactory(
    private val accountService: UserRepository?,
    private val configHelper: ConfigManager
) : BaseViewModelFactory(){

    override fun create(
        modelClass: Class<*>
    ): ViewModel {
        // This passes for AccountValidationViewModel itself or any of its supertypes, such as
        // ViewModel.
        if (modelClass.isAssignableFrom(AccountValidationViewModel::class.java)) {
            return AccountValidationViewModel(this.accountService, this.configHelper)
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
