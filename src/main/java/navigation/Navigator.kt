package navigation

import android.app.Activity
import android.content.Intent
import player.model.DetailsRequestFactory

/** Opens the screen that a list's event asks for: a player request plays in the VOD player. */
object Navigator {

    private const val VOD_PLAYER = "tv.cybedex.tucano.feature.vod.player.VODPlayerActivity"

    @JvmStatic
    fun handleEvent(activity: Activity, event: Any?) {
        if (event is DetailsRequestFactory) {
            activity.startActivity(Intent().setClassName(activity, VOD_PLAYER).putExtra("paramsKey", event))
        }
    }
}
