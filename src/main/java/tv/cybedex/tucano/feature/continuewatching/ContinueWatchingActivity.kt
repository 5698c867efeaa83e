package tv.cybedex.tucano.feature.continuewatching

import base.FragmentHostActivity

/**
 * Activity that is used to host [ContinueWatchingFragment].
 */
class ContinueWatchingActivity : FragmentHostActivity() {
    /**
     * The fragment is rebuilt through its factory on every creation of the host; no arguments are
     * passed.
     */
    override fun createFragment() = ContinueWatchingFragment.newInstance()

    companion object
}
