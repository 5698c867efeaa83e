/*
 * Wraps HomeFragment.manageUser as a function taking a nullable User; each call, null included,
 * goes to the receiver, which must be a HomeFragment.
 */
package app.home

import kotlin.jvm.internal.FunctionReferenceImpl
import tv.cybedex.tucano.common.model.user.User

class ManageUserRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, HomeFragment::class.java, "manageUser",
    "manageUser(Ltv/cybedex/tucano/common/model/user/User;)V", 0
), (User?) -> Any? {

    override fun invoke(user: User?): Any? {
        (receiver as HomeFragment).manageUser(user)
        return Unit
    }
}
