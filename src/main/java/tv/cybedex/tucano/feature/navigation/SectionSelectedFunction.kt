package tv.cybedex.tucano.feature.navigation

import navigation.NavigationItem

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapts showSelectedNavigationSection to a generic callable; the cast to NavigationItem is
 * non-null, so a null argument throws instead of reaching the fragment.
 */
internal class SectionSelectedFunction(receiver: Any?) : FunctionReferenceImpl(
        1, receiver, NavigationFragment::class.java,
        "showSelectedNavigationSection",
        "showSelectedNavigationSection(Ltv/cybedex/tucano/feature/navigation/NavigationEnum;)V",
        0
), (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        showSelectedNavigationSection2(value as NavigationItem)

        return Unit
    }

    fun showSelectedNavigationSection2(p0: NavigationItem) {
        (receiver as NavigationFragment).selectSection(p0)
    }
}
