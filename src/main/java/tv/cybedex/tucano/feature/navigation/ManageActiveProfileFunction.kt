/*
 * Wraps NavigationFragment.applyProfile as a one-argument function object; invoke casts its
 * argument to a nullable Profile, forwards it and returns Unit.
 */
package tv.cybedex.tucano.feature.navigation

import kotlin.jvm.internal.FunctionReferenceImpl
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile

internal class ManageActiveProfileFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, NavigationFragment::class.java, "manageActiveProfile", "manageActiveProfile(Ltv/cybedex/tucano/common/restservice/pojo/user/profile/Profile;)V", 0), (Any?) -> Any? {
    fun manageActiveProfile2(profile: Profile?) {
        (receiver as NavigationFragment).applyProfile(profile)
    }

    override fun invoke(value: Any?): Any {
        // The nullable cast lets null pass through to applyProfile, while a value of another type
        // throws.
        manageActiveProfile2(value as Profile?)
        return Unit
    }
}
