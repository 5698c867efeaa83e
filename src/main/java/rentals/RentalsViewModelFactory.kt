/*
 * Builds a RentalsViewModel from the config manager and VOD repository when asked for that class,
 * and throws IllegalArgumentException for any other class.
 */
package rentals

import androidx.lifecycle.ViewModel

import base.BaseViewModelFactory

import app.helpers.ConfigManager
import app.account.UserRepository
import app.account.VodContentRepository

class RentalsViewModelFactory(
    val configHelper: ConfigManager,
    val userRepository: UserRepository,
    val vodRepository: VodContentRepository
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        if (modelClass.isAssignableFrom(RentalsViewModel::class.java)) {
            return RentalsViewModel(configHelper, vodRepository)
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
