package app

import android.content.res.Resources
import android.widget.ImageView
import player.model.DetailsRequestFactory
import app.helpers.ImageType
import kotlin.properties.Delegates
import org.joda.time.DateTime
import app.player.MediaSource2
import tv.cybedex.tucano.common.restservice.pojo.record.Record
import tv.clap.nc.R

/**
 * Helpers for media items: image sizing, VOD sessions and recordings.
 */
class MediaHelper private constructor() {

    companion object {

        /**
         * Adjust image view dimensions based on the display mode (poster or cover).
         */
        fun applyDisplayModeSize(sourceImageV: ImageView, displayMode: ImageType) {
            // Delegates.notNull throws if a display mode other than POSTER or COVER leaves these
            // unassigned when they are read below.
            var outWidth: Int by Delegates.notNull()
            var outHeight: Int by Delegates.notNull()
            when (displayMode) {
                ImageType.POSTER -> {
                    val res: Resources = sourceImageV.context.resources
                    // The dimension is divided by density to get dp, then converted back through
                    // DimensionUtils.dpToPx; the toInt truncation can drop a fraction of a dp.
                    outWidth = DimensionUtils.dpToPx((res.getDimension(R.dimen.recyclerview_asset_standard_width) / res.displayMetrics.density).toInt())
                    outHeight = DimensionUtils.dpToPx((res.getDimension(R.dimen.recyclerview_asset_standard_height) / res.displayMetrics.density).toInt())
                }

                ImageType.COVER -> {
                    val res: Resources = sourceImageV.context.resources
                    outWidth = DimensionUtils.dpToPx((res.getDimension(R.dimen.recyclerview_asset_standard_width_cover) / res.displayMetrics.density).toInt())
                    outHeight = DimensionUtils.dpToPx((res.getDimension(R.dimen.recyclerview_asset_standard_height_cover) / res.displayMetrics.density).toInt())
                }
                else -> {}
            }

            sourceImageV.layoutParams.width = outWidth
            sourceImageV.layoutParams.height = outHeight
            sourceImageV.requestLayout()
        }

        /**
         * Build a media source for a VOD stream from the given request parameters.
         */
        fun createVodSession(params: DetailsRequestFactory): MediaSource2 {
            // The stream is created with a zero start position and the false flag, and is always
            // tagged as a "vod" stream.
            return MediaSource2(params.streamUrl, params.name, 0, false).apply {
                setVodStream("vod")
            }
        }

        /**
         * Seek through records to retrieve the identifier associated with a specific event.
         */
        fun findRecordIdByEvent(records: List<Record>, eventId: Long): Int {
            for (record in records) {
                // Records with a missing id or event are skipped rather than treated as matches.
                if (record.idRecord == null || record.idEvent == null) continue
                // The event id is narrowed to Int before comparing, so ids above Int.MAX_VALUE
                // wrap around and can match the wrong record.
                if (record.idEvent == eventId.toInt()) {
                    // Math.toIntExact throws ArithmeticException if the record id does not fit in
                    // an Int.
                    return Math.toIntExact(record.idRecord!!)
                }
            }
            // Returns 0 when no record matches, including for an empty list.
            return 0
        }

        /**
         * Retrieve the recording status for a given event identifier.
         */
        fun findRecordStatusByEvent(records: List<Record>, eventId: Long): String {
            for (record in records) {
                if (record.idEvent == null) continue
                // The first record for the event that has a non-null status wins; later duplicates
                // are ignored.
                if (record.idEvent == eventId.toInt()) {
                    if (record.status != null) {
                        return record.status!!
                    }
                }
            }
            return ""
        }

        /**
         * Determine whether a timestamp in seconds is still in the future relative to the current time.
         */
        fun isBeforeNow(timestamp: Long): Boolean {
            val currentTime = DateTime().millis
            // The timestamp is in seconds, so it is scaled to milliseconds; true means the time is
            // still in the future, despite the name.
            return currentTime < timestamp * 1000
        }
    }
}
