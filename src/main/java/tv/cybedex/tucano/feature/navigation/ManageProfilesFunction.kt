/*
 * Wraps NavigationFragment.onItemsChanged as a one-argument function object that forwards a list
 * and returns Unit.
 */
package tv.cybedex.tucano.feature.navigation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ManageProfilesFunction(receiver: Any?) : FunctionReferenceImpl(
        1, receiver, NavigationFragment::class.java,
        "manageProfiles",
        "manageProfiles(Ljava/util/List;)V",
        0
), (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        // The cast checks only that the value is a List; element types are not checked here.
        manageProfiles2(value as List<*>)

        return Unit
    }

    fun manageProfiles2(p0: List<*>) {
        (receiver as NavigationFragment).onItemsChanged(p0)
    }
}
