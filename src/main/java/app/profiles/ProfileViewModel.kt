/*
 * Holds the state for choosing a user profile: the selected profile and a profile-selection-needed
 * flag, exposed as LiveData, plus loadingState, errorMessage and compositeDisposable from the base
 * class. loadProfile and loadProfiles set loadingState to true, subscribe to a repository Single,
 * and on success store the profile and clear loadingState. Each subscription is added to
 * compositeDisposable. loadActiveProducts runs three repository requests together and publishes
 * nothing. With a null repository, none of the repository requests run.
 */
package app.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import AppLogger.Logger
import app.account.UserRepository
import base.BaseViewModel
import io.reactivex.Single
import java.util.LinkedList
import tv.cybedex.tucano.common.restservice.pojo.user.product.ActiveProductResult
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile
import tv.clap.nc.R

class ProfileViewModel(
    private val repository: UserRepository?
) : BaseViewModel() {

    /**
     * Only requireProfileSelection writes this, and only ever with true; nothing here resets it.
     */
    private val profileSelectionNeededData = MutableLiveData<Boolean?>()
    private val selectedProfileData = MutableLiveData<Profile?>()

    fun loadProfile() {

        loadingState.value = true
        // With a null repository nothing is subscribed, and loadingState stays true.
        repository?.loadProfileFromContext()?.let {
            compositeDisposable.add(

                it.subscribe({ profile ->

                    finishProfileSelection(profile)

                }, { error ->
                    loadingState.value = false
                    // A failed lookup still yields a profile, the fake one, and sets no error
                    // message, unlike loadProfiles.
                    selectedProfileData.value = Profile.fakeProfile()
                    Logger.instance.d(error)

                })
            )
        }
    }

    fun loadProfiles() {

        loadingState.value = true
        // The first profile flagged isDefault wins and is saved; later defaults are ignored. For
        // example, [A, B(default), C(default)] emits B and saves only B.
        repository?.fetchProfiles()?.flatMap { profiles ->
            for (p in profiles) {
                //Have a local cache of which profile we're using
                if (p.isDefault) {
                    repository.saveProfileLocally(p)
                    return@flatMap Single.just(p)
                }
            }

            // If no profile is flagged, including an empty list, the fake profile is emitted and
            // is not saved locally.
            return@flatMap Single.just(Profile.fakeProfile())
        }?.let {
            compositeDisposable.add(it.subscribe({ profile ->
                selectProfile(profile)
            }, { throwable ->
                loadingState.value = false
                // Only this loader reports a failure to the view, as a string resource id.
                errorMessage.value = R.string.retrieve_profiles_error
                Logger.instance.d(throwable)
            }))
        }
    }

    private fun selectProfile(profile: Profile) {
        selectedProfileData.value = profile
        loadingState.setValue(false)
    }

    private fun finishProfileSelection(profile: Profile) {
        loadingState.value = false
        selectedProfileData.value = profile
    }

    fun requireProfileSelection() {
        profileSelectionNeededData.value = true
    }

    fun getSelectedProfile(): LiveData<Profile?> {
        return selectedProfileData
    }

    fun getProfileSelectionNeeded(): LiveData<Boolean?> {
        return profileSelectionNeededData
    }

    fun getRepository(): UserRepository? {
        return repository
    }

    fun loadActiveProducts() {

        repository?.let {
            // Star-projected so Singles of different result types can be zipped together.
            val singles = LinkedList<Single<*>>()

            singles.add(it.fetchAccountDetails())
            singles.add(it.fetchOptions())

            val single = it.fetchUserSettings().flatMap { activeProductResponse ->
                val products = (activeProductResponse.defaultResult as ActiveProductResult).productIds

                if (products != null && !products.isEmpty()) {
                    // Only the first product id is added. For example, ids [7, 12] call
                    // addProducts([7]).
                    return@flatMap it.addProducts(intArrayOf(products[0]))
                }

                // Fall back to the product of the active environment, if any
                val environment = configManager.getActiveConfig()?.environment
                // With no active config or no environment, addProducts receives an empty array.
                return@flatMap it.addProducts(
                    if (environment != null) intArrayOf(environment.productId) else intArrayOf()
                )
            }

            singles.add(single)

            compositeDisposable.add(
                Single.zip(singles) { true }.subscribe { t1, t2 -> }
            )
        }
    }


}
