/*
 * The adapter pages over its own copy of the items. setItems replaces the copy and notifies, and
 * getItemPosition returning POSITION_NONE makes the pager rebuild every page on each change
 * instead of keeping fragments for old items. Only the current page's fragment is resumed.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.cast.CastListener
import tv.clap.nc.R
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem

/**
 * The home screen's top slider: one HomeSubFragment page per item of the first home row, sized to
 * the screen width and the slider's height.
 */
class HomePagerAdapter(private val activity: FragmentActivity, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items = ArrayList<HomeContentItem>()
    private var posterPlaceholder = R.mipmap.placeholder_poster

    fun setPosterPlaceholder(placeholder: Int) {
        posterPlaceholder = placeholder
    }

    fun setItems(rails: List<HomeContentItem>?) {
        items.clear()
        // A null list clears the slider.
        rails?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val metrics = activity.resources.displayMetrics
        val width = metrics.widthPixels
        // The height is 16:9 of the width with integer division: 1080 px wide gives 607.
        val height = width * 9 / 16
        // The activity is cast to CastListener here, so an activity that does not implement it
        // throws ClassCastException when the first page is built. The placeholder is read now, so
        // setPosterPlaceholder affects only pages built later.
        return HomeSubFragment.newInstance(
            activity, items[position], -1L, width, height, posterPlaceholder,
            activity as CastListener
        )
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
