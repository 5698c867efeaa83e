/*
 * Emits the first profile flagged default as a Single, after saving it locally. If no profile is
 * flagged, or the list is empty, it emits Profile.fakeProfile() without saving anything.
 */
package app.login

import app.account.UserRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile

internal class DefaultProfileSelector(private val userRepository: UserRepository) : (List<Profile>) -> SingleSource<Profile>, Lambda<SingleSource<Profile>>(1) {
    override operator fun invoke(profiles: List<Profile>): SingleSource<Profile> {
        for (profile in profiles) if (profile.isDefault) {
            userRepository.saveProfileLocally(profile)
            return Single.just(profile)
        }
        return Single.just(Profile.fakeProfile())
    }

}
