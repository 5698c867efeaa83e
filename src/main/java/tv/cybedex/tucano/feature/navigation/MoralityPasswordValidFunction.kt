/*
 * Wraps NavigationFragment.handleChildLock as a one-argument function object, turning a Boolean
 * validity result into a call on the fragment.
 */
package tv.cybedex.tucano.feature.navigation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MoralityPasswordValidFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, NavigationFragment::class.java, "manageMoralityLevelPasswordValid", "manageMoralityLevelPasswordValid(Z)V", 0), (Any?) -> Any? {
    fun manageMoralityLevelPasswordValid2(valid: Boolean) {
        (receiver as NavigationFragment).handleChildLock(valid)
    }

    override fun invoke(value: Any?): Any {
        // Boolean is non-null here, so a null value throws instead of reaching handleChildLock.
        manageMoralityLevelPasswordValid2((value as Boolean))
        return Unit
    }
}
