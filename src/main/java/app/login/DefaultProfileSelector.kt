package app.login

import app.account.UserRepository
import kb.o_2
import kb.s_2
import kotlin.jvm.internal.Lambda
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile

internal class DefaultProfileSelector(private val userRepository: UserRepository) : (List<Profile>) -> s_2<Profile>, Lambda<s_2<Profile>>(1) {
    override operator fun invoke(profiles: List<Profile>): s_2<Profile> {
        // Only the first profile marked default is saved and returned.
        for (profile in profiles) if (profile.isDefault) {
            userRepository.saveProfileLocally(profile)
            return o_2.k(profile)
        }
        // An empty list or one with no default yields a fake profile, which is never saved
        // locally.
        return o_2.k(Profile.fakeProfile())
    }

}
