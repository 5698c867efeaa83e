/*
 * Stateless companion helpers for asset items. One maps a numeric asset type to an intent that
 * selects a navigation section. The other counts whole days between an asset's UTC start time and
 * now. Both return null or zero instead of throwing.
 */
package tv.cybedex.tucano.common.model.helper

import android.annotation.SuppressLint
import android.content.Intent
import android.text.format.DateUtils
import app.DurationFormatter
import logging.Logger
import navigation.NavigationItem
import tv.cybedex.tucano.common.model.AssetItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AssetItemHelper {

    companion object {

        /**
         * Generate the relevant intent to select the right category
         */
        fun generateIntentFor(assetType: Int, assetItem: AssetItem?): Intent? {
            // Only types 1, 12, 4 and 8 yield an intent, all with one action and the section in
            // the selected-view extra; any other type gives null.
            return when (assetType) {
                1 -> Intent("ACTION_SELECT_NAVIGATION_ITEM").putExtra("EXTRA_SELECTED_VIEW", NavigationItem.LIVE)
                12 -> Intent("ACTION_SELECT_NAVIGATION_ITEM").putExtra("EXTRA_SELECTED_VIEW", NavigationItem.EPG)
                // Type 4 selects catch-up only when its metadata flags catch-up; type 8, a null
                // item or null metadata fall back to VOD.
                4, 8 -> {
                    Intent("ACTION_SELECT_NAVIGATION_ITEM")
                        .putExtra(
                            "EXTRA_SELECTED_VIEW",
                            if (assetType == 4 && assetItem?.directMetadata?.isCatchUp == true) NavigationItem.CATCHUP
                            else NavigationItem.VOD
                        )
                }
                else -> null
            }
        }


        @SuppressLint("SimpleDateFormat")
        fun getRemainingTime(assetItem: AssetItem): Int {
            val beginTime: String = assetItem.directMetadata.gettSSTARTUTC()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // UTC makes the start string parse the same on any device zone.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                // The result is now minus start in whole days, truncated toward zero: a start 36
                // hours ago gives 1, a future start gives zero or less.
                val currentTime = DurationFormatter.durationFormat.adjust(Date(), Calendar.HOUR, Calendar.HOUR_OF_DAY,
                    Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
                val futureTime = DurationFormatter.durationFormat.adjust(dateFormat.parse(beginTime), Calendar.HOUR, Calendar.HOUR_OF_DAY,
                    Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
                ((currentTime.time - futureTime.time) / DateUtils.DAY_IN_MILLIS).toInt()
            } catch (e: Exception) {
                // Any parse or adjust failure is logged and reported as 0, the same value as a
                // start under one day away.
                Logger.error(e)
                0
            }
        }
    }
}
