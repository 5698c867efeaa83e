/*
 * Only a DetailsRequestFactory event opens anything, and it opens in the VOD player; a null or any
 * other event is ignored.
 */
package navigation

import android.app.Activity
import player.model.DetailsRequestFactory
import vodplayer.BaseVodPlayerActivity

/** Opens the screen that a list's event asks for: a player request plays in the VOD player. */
object Navigator {

    @JvmStatic
    fun handleEvent(activity: Activity, event: Any?) {
        if (event is DetailsRequestFactory) {
            BaseVodPlayerActivity.start(activity, event)
        }
    }
}
