/*
 * Wraps NavigationFragment.onProfileUpdated as a one-argument function object, so a fragment
 * method can be handed to code that expects a generic callable such as LiveDataFunctionObserver.
 */
package tv.cybedex.tucano.feature.navigation

import kotlin.jvm.internal.FunctionReferenceImpl
import tv.cybedex.tucano.common.model.profile.ProfileUpdate

internal class ActiveProfileUpdatedFunction(receiver: Any?) : FunctionReferenceImpl(
        1, receiver, NavigationFragment::class.java,
        "manageActiveProfileUpdated",
        "manageActiveProfileUpdated(Ltv/cybedex/tucano/common/model/profile/ProfileUpdate;)V",
        0
), (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        // The cast is non-null, so a null or non-ProfileUpdate value throws before reaching the
        // fragment.
        manageActiveProfileUpdated2(value as ProfileUpdate)

        return Unit
    }

    fun manageActiveProfileUpdated2(p0: ProfileUpdate) {
        (receiver as NavigationFragment).onProfileUpdated(p0)
    }
}
