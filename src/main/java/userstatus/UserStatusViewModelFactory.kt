/*
 * Builds a UserStatusViewModel with the injected repository for any requested class it can be
 * assigned to; every other class throws IllegalArgumentException.
 */
package userstatus

import androidx.lifecycle.ViewModel
import base.BaseViewModelFactory
import app.account.UserRepository

class UserStatusViewModelFactory(
    private val userRepository: UserRepository
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        return if (modelClass.isAssignableFrom(UserStatusViewModel::class.java)) {
            UserStatusViewModel(userRepository) as ViewModel
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
