/*
 * Builds a ProfileViewModel around the given repository; a request for any class it cannot satisfy
 * throws IllegalArgumentException.
 */
package app.profiles

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import base.BaseViewModelFactory

public class ProfileViewModelFactory(
    var repository: UserRepository?
) : BaseViewModelFactory() {

    override fun create(modelClass: Class<*>): ViewModel {
        // isAssignableFrom also accepts supertypes of ProfileViewModel, so asking for ViewModel
        // itself returns a ProfileViewModel.
        return if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            ProfileViewModel(
                repository
            )
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
