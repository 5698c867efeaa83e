/*
 * Wraps NavigationFragment.onUserChanged as a one-argument function object; invoke casts to a
 * nullable User, forwards it and returns Unit.
 */
package tv.cybedex.tucano.feature.navigation

import kotlin.jvm.internal.FunctionReferenceImpl
import tv.cybedex.tucano.common.model.user.User

internal class PopulateHeaderFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, NavigationFragment::class.java, "populateHeader", "populateHeader(Ltv/cybedex/tucano/common/model/user/User;)V", 0), (Any?) -> Any? {
    fun populateHeader2(user: User?) {
        (this.receiver as NavigationFragment).onUserChanged(user)
    }

    override fun invoke(value: Any?): Any {
        // Null is allowed through, so onUserChanged must accept a missing user.
        populateHeader2(value as User?)
        return Unit
    }
}
