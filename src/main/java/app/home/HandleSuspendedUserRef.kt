/*
 * Wraps HomeFragment.handleSuspendedUserPopup as a Boolean function; each call is forwarded to the
 * receiver, which must be a HomeFragment, and returns Unit.
 */
package app.home

import kotlin.jvm.internal.FunctionReferenceImpl

class HandleSuspendedUserRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, HomeFragment::class.java, "handleSuspendedUserPopup",
    "handleSuspendedUserPopup(Z)V", 0
), (Boolean) -> Any? {

    override fun invoke(z: Boolean): Any? {
        (receiver as HomeFragment).handleSuspendedUserPopup(z)
        return Unit
    }
}
