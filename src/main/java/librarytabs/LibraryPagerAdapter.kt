/*
 * Each page is built through its item's factory when the pager asks for it. selectedPosition only
 * records the chosen tab and does not affect paging.
 */
package librarytabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of the library: one fragment per tab item. */
class LibraryPagerAdapter(
    private val items: List<LibraryFragItem>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var selectedPosition: Int = 0
        private set

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position].createFragment()
}
