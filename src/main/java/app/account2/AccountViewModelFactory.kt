/*
 * Builds AccountViewModel from the repository and config manager this factory holds, for a
 * requested class that is AccountViewModel or one of its supertypes.
 */
package app.account2

import androidx.lifecycle.ViewModel
import base.BaseViewModelFactory
import app.helpers.ConfigManager
import app.account.UserRepository

class AccountViewModelFactory(
    private val userRepository: UserRepository,
    private val configHelper: ConfigManager
) : BaseViewModelFactory() {

    /**
     * Any other requested class throws IllegalArgumentException.
     */
    override fun create(modelClass: Class<*>): ViewModel = if (modelClass.isAssignableFrom(AccountViewModel::class.java)) {
        AccountViewModel(this.userRepository, this.configHelper)
    } else {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
