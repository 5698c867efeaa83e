/*
 * Binds downloadable movie and episode items into one row layout for a RecyclerView. bind
 * dispatches on the concrete item type, and each path does the same steps. It sets the headline
 * and a metadata line built from duration and age limit, resizes the cover for COVER mode and
 * shows the bitmap. It then redraws the circular download indicator from the item's state and
 * progress and wires the indicator's tap to the matching listener. The listeners are public vars
 * assigned by the holder's owner, and a tap does nothing while the matching one is null.
 */
package app.injection

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.DurationFormatter
import app.TextUtils2
import app.databinding.ItemAssetDownloadBinding
import app.helpers.ImageType
import app.parsing.parseOrNull
import app.resetIndicator
import app.setDeterminateProgress
import app.setIndicatorColors
import app.showPendingState
import app.toPx
import co.belnetra.platform.DownloadState
import com.google.android.material.progressindicator.CircularProgressIndicator
import functions.TernaryFunction
import tv.clap.nc.R
import kotlin.properties.Delegates

internal sealed class AssetViewHolder(
    binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called with the row's root view, the bound item and the adapter position read at tap time.
     */
    var movieClickListener: TernaryFunction<View, AssetListItem.Movie, Int, Unit>? = null
    var episodeClickListener: TernaryFunction<View, AssetListItem.Episode, Int, Unit>? = null

    /**
     * Change the Width and Height of the [sourceImageV]
     *
     * @param sourceImageV the imageView to resize
     * @param displayMode the type with dimension of imageV
     */
    fun applyCoverSize(
        sourceImageV: ImageView,
        displayMode: ImageType,
    ) {
        // Delegates.notNull lets the when branches assign these later; both must be assigned
        // before the layout params below read them.
        var outWidth: Int by Delegates.notNull()
        var outHeight: Int by Delegates.notNull()

        val res: Resources = sourceImageV.context.resources

        // -- Convert from pixels to DP --

        when (displayMode) {

            ImageType.POSTER -> {
                // getDimension returns pixels, and dividing by density gives a dp value truncated
                // to Int before toPx. For example, 241px at density 2.0 gives 120.5, which
                // truncates to 120.
                outWidth = res.getDimension(R.dimen.recyclerview_asset_standard_width).div(res.displayMetrics.density).toInt().toPx()

                outHeight = res.getDimension(R.dimen.recyclerview_asset_standard_height).div(res.displayMetrics.density).toInt().toPx()
            }

            ImageType.COVER -> {
                outWidth = res.getDimension(R.dimen.recyclerview_asset_standard_width_cover).div(res.displayMetrics.density).toInt().toPx()

                outHeight = res.getDimension(R.dimen.recyclerview_asset_standard_height_cover).div(res.displayMetrics.density).toInt().toPx()
            }

            else -> {}

        }
        // -- Apply to layout params width & height --

        val params = sourceImageV.layoutParams

        // Mutates the view's existing LayoutParams object in place, and requestLayout makes the
        // new size take effect.
        params.width = outWidth

        params.height = outHeight

        // -- Apply layout params to view --
        sourceImageV.requestLayout()
    }

    class BindingAssetViewHolder(
        private val binding: ItemAssetDownloadBinding
    ) : AssetViewHolder(binding)  {

        /**
         * No else branch is needed because DownloadableItem is sealed and has exactly these two
         * subclasses.
         */
        fun bind(asset: AssetListItem.DownloadableItem) {
            when (asset) {
                is AssetListItem.Movie -> bindMovie(asset)
                is AssetListItem.Episode -> bindEpisode(asset)
            }
        }

        fun bindMovie(
            movieItem: AssetListItem.Movie,
        ) {
            binding.txtVAssetHeadline.text = movieItem.title

            // If parseOrNull returns null, the age limit is omitted from the line.
            val meta = buildMetadataLine(
                durationSeconds = movieItem.assetInfo.duration,
                ageLimit = movieItem.assetInfo.directMetadata.ageLimit.parseOrNull()
            )

            binding.txtVAssetMetadata.text = meta

            // Always sized as COVER, whatever the item's own displayMode holds.
            applyCoverSize(binding.imgVAsset, ImageType.COVER)

            binding.imgVAsset.setImageBitmap(movieItem.bitmapCover)

            // Update download progress
            updateDownloadIndicator(
                binding.circularProgressIndicator,
                movieItem.downloadState,
                movieItem.downloadProgress
            )

            // Passes binding.root rather than the tapped indicator. bindingAdapterPosition is read
            // when the tap happens, not at bind time, so it reflects the row's current position.
            binding.circularProgressIndicator.setOnClickListener { view ->
                movieClickListener?.apply(binding.root, movieItem, bindingAdapterPosition)
            }
        }

        fun bindEpisode(
            episodeItem: AssetListItem.Episode
        ) {
            // Built from a string resource that takes the title, the season and the episode
            // number.
            binding.txtVAssetHeadline.text = buildEpisodeTitle(
                binding.txtVAssetHeadline.context,
                episodeItem
            )

            val meta = buildMetadataLine(
                durationSeconds = episodeItem.assetInfo.duration,
                ageLimit = episodeItem.assetInfo.directMetadata.ageLimit.parseOrNull()
            )

            binding.txtVAssetMetadata.text = meta

            applyCoverSize(binding.imgVAsset, ImageType.COVER)

            binding.imgVAsset.setImageBitmap(episodeItem.bitmapCover)

            updateDownloadIndicator(
                binding.circularProgressIndicator,
                episodeItem.downloadState,
                episodeItem.downloadProgress
            )

            binding.circularProgressIndicator.setOnClickListener { view ->
                episodeClickListener?.apply(binding.root, episodeItem, bindingAdapterPosition)
            }
        }

        /**
         * Null, zero or a negative value gives an empty string, and 12 gives "12+".
         */
        private fun Int?.formatAgeLimit(): String =
            if (this != null && this > 0) "$this+" else ""

        /**
         * A duration of zero or less gives an empty string, which buildMetadataLine treats as
         * missing.
         */
        private fun Int.formatDuration(): String =
            if (this > 0) DurationFormatter.format(this, "H", "MN") else ""

        /**
         * Parts are duration first, then age limit. With a duration and age 12 both present, the
         * result is the formatted duration, " | ", then "12+". With only a duration, no separator
         * is added. With duration 0, the result is "" even when an age limit is set.
         */
        fun buildMetadataLine(durationSeconds: Int, ageLimit: Int?): String {

            val parts = listOf(
                durationSeconds.formatDuration(),
                ageLimit.formatAgeLimit()
            )
            // Only the leading non-empty parts are shown
            val shownParts = parts.takeWhile { it.isNotEmpty() }
            // A single part or none is joined without " | ", giving that part or an empty string.
            return if (shownParts.size > 1) {
                shownParts.joinToString(separator = " | ")
            } else {
                shownParts.joinToString()
            }
        }

        fun buildEpisodeTitle(context: Context, episodeItem: AssetListItem.Episode): String {
            // A non-numeric episode value falls back to 0 rather than failing the bind.
            val episodeNumber = try {
                episodeItem.assetInfo.directMetadata.episode.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            return context.getString(
                R.string.rental_episode_headline_format,
                episodeItem.title,
                TextUtils2.formatTwoDigits(episodeItem.assetInfo.season),
                TextUtils2.formatTwoDigits(episodeNumber)
            )
        }

        fun updateDownloadIndicator(
            downloadIndicator: CircularProgressIndicator?,
            downloadState: DownloadState,
            downloadProgress: Int,
        ) {
            // A null indicator or null resources leaves the row unchanged.
            if (downloadIndicator == null) return

            val resources: Resources = downloadIndicator.resources ?: return

            // Cleared before every state, so states not listed below exit with only this change
            // applied.
            downloadIndicator.isIndeterminate = false

            when (downloadState) {

                DownloadState.COMPLETED -> {
                    // Completed rows show a full ring and the completed icon as the background.
                    downloadIndicator.setProgress(100)
                    downloadIndicator.setIndicatorColors(resources)
                    downloadIndicator.setBackgroundResource(R.mipmap.ic_download_completed)
                }

                // Error states set only the red color and error icon, and they leave the current
                // progress value as it was.
                DownloadState.FAILED, DownloadState.UNKNOWN -> {
                    downloadIndicator.setIndicatorColor(resources.getColor(R.color.ayp_red))
                    downloadIndicator.setBackgroundResource(R.mipmap.ic_download_error)
                }

                // Queued and removing rows are reset and then drawn in their pending look.
                DownloadState.QUEUED, DownloadState.REMOVING -> {
                    downloadIndicator.setIndicatorColors(resources)
                    downloadIndicator.resetIndicator()
                    downloadIndicator.showPendingState()
                }

                // Stopped rows are reset without the pending look.
                DownloadState.STOPPED -> {
                    downloadIndicator.setIndicatorColors(resources)
                    downloadIndicator.resetIndicator()
                }

                // Only this state uses the item's downloadProgress value.
                DownloadState.DOWNLOADING -> {
                    downloadIndicator.setIndicatorColors(resources)
                    downloadIndicator.setDeterminateProgress(downloadProgress)
                }

                else -> return
            }
        }
    }

}
