/*
 * Logs the user out through the repository and tells observers when it is done; failures are only
 * logged.
 */
package userstatus

import base.BaseViewModel
import livedata.ObservableList
import logging.Logger
import app.account.UserRepository

class UserStatusViewModel(
    private val userRepo: UserRepository
) : BaseViewModel() {

    val userStatus = ObservableList<Boolean>()

    /**
     * userStatus receives true only after logout succeeds.
     */
    fun checkUser() {
        disposables.add(
            userRepo.logout().subscribe({
                userStatus.setValue(true)
            }, {
                Logger.instance.logError(it as Throwable)
            })
        )
    }
}
