/*
 * The factory receives the tab's tag string, so each page knows which tab it is; createFragment
 * builds a new fragment at each call.
 */
package librarytabs

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** One library tab: its tag, its title and how its page fragment is made. */
class LibraryFragItem(
    val tag: LibraryFragTag,
    @StringRes val titleRes: Int,
    private val factory: (String) -> Fragment
) {
    fun createFragment(): Fragment = factory(tag.getTag())
}
