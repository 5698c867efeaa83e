/*
 * Models the rows of a download list as a closed hierarchy keyed by asset id and display mode.
 * Movie and Episode each take their id from the wrapped AssetItem and carry a title, duration
 * text, a cover bitmap and a mutable download state and progress, so a holder can switch on the
 * concrete type and redraw a row when the state changes.
 */
package app.injection

import android.graphics.Bitmap
import android.os.Parcelable
import app.helpers.ImageType
import co.belnetra.platform.DownloadState
import kotlinx.parcelize.Parcelize
import tv.cybedex.tucano.common.model.AssetItem

internal sealed class AssetListItem(
    open val assetId: Long,
    open val displayMode: ImageType,
) {
    /**
     * Both Movie and Episode redeclare state and progress as constructor vars, so these fields
     * count in data-class equality and copy.
     */
    sealed class DownloadableItem(
        assetId: Long,
        open var downloadState: DownloadState,
        open var downloadProgress: Int,
        displayMode: ImageType,
    ) : AssetListItem(assetId, displayMode)

    data class Movie(
        val assetInfo: AssetItem,
        val title: String,
        override var downloadState: DownloadState,
        val duration: String,
        override var downloadProgress: Int,
        val bitmapCover: Bitmap,
        override val displayMode: ImageType
    ) : DownloadableItem(
        assetId = assetInfo.assetId,
        downloadState = downloadState,
        downloadProgress = downloadProgress,
        displayMode = displayMode,
    )

    @Parcelize
    data class Episode(
        val seriesId: Long,
        val assetInfo: AssetItem,
        val title: String,
        override var downloadState: DownloadState,
        val duration: String,
        override var downloadProgress: Int,
        val bitmapCover: Bitmap,
        override val displayMode: ImageType,
    ) : DownloadableItem(
        assetId = assetInfo.assetId,
        downloadState = downloadState,
        downloadProgress = downloadProgress,
        displayMode = displayMode,
    ), Parcelable
}
