/*
 * Builds RecordViewModel from the ConfigManager and UserRepository passed to this factory, and
 * throws for any class it cannot supply.
 */
package records

import app.account.UserRepository
import androidx.lifecycle.ViewModel
import base.BaseViewModelFactory
import app.helpers.ConfigManager

class RecordViewModelFactory(
    private var configHelper: ConfigManager,
    private var userRepository: UserRepository
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        // The check also passes when a supertype of RecordViewModel is requested.
        if (modelClass.isAssignableFrom(RecordViewModel::class.java)) {
            return RecordViewModel(configHelper, userRepository)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
