package tv.cybedex.tucano.feature.continuewatching

import jg.BaseContainerActivity

/**
 * Activity that is used to host [ContinueWatchingFragment].
 */
class ContinueWatchingActivity : BaseContainerActivity() {
    /**
     * The fragment is rebuilt through its factory on every creation of the host; no arguments are
     * passed.
     */
    override fun createFragment() = ContinueWatchingFragment.newInstance()

    companion object
}
