/*
 * Base holds mutable state and progress that callers change in place, and nothing here notifies
 * observers, so whoever updates a row must also refresh it. A Movie takes its id from its asset,
 * while a Series is given its id apart from its data.
 */
package app.injection

import android.graphics.Bitmap
import app.helpers.ImageType
import co.belnetra.platform.DownloadState
import tv.cybedex.tucano.common.model.AssetItem

/**
 * A row of the downloads screen: a movie, or an episode under its series, with the download's
 * state and progress, which the tracker's callbacks update in place.
 */
sealed class DownloadListItem {
    /**
     * Row identity: for Movie it follows data.assetId; for Series it is passed in and need not
     * match the asset's.
     */
    abstract val id: Long

    abstract class Base(
        var state: DownloadState,
        var progress: Int
    ) : DownloadListItem() {
        abstract val data: AssetItem

        /**
         * These are plain setters; progress is stored as given, with no clamping to a range.
         */
        fun updateState(newState: DownloadState) {
            state = newState
        }

        fun updateProgress(newProgress: Int) {
            progress = newProgress
        }
    }

    class Movie(
        override val data: AssetItem,
        val title: String,
        state: DownloadState,
        val durationText: String,
        progress: Int,
        val coverBitmap: Bitmap,
        val imageType: ImageType
    ) : Base(state, progress) {
        /**
         * Computed on each read from data.
         */
        override val id: Long
            get() = data.assetId
    }

    class Series(
        override val id: Long,
        override val data: AssetItem,
        val name: String,
        state: DownloadState,
        val durationText: String,
        progress: Int,
        val coverBitmap: Bitmap,
        val imageType: ImageType
    ) : Base(state, progress)
}
