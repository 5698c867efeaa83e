/*
 * Builds the account screen's ItemViewModel from the repository and configuration it holds. A
 * requested class that ItemViewModel can't be assigned to is refused with
 * IllegalArgumentException, so asking for ItemViewModel or for ViewModel itself succeeds.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.helpers.ConfigManager
import base.BaseViewModelFactory

class MyAccountViewModelFactory(
    private val userRepository: UserRepository,
    private val configHelper: ConfigManager
) : BaseViewModelFactory(configHelper) {

    override fun create(modelClass: Class<*>): ViewModel = if (modelClass.isAssignableFrom(ItemViewModel::class.java)) {
        ItemViewModel(userRepository, configHelper)
    } else {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
