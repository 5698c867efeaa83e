/*
 * Binds rental list entries to RecyclerView rows. GroupViewHolder shows a Series with its episode
 * count, and AssetViewHolder shows a Movie or an Episode with a classification icon, subtitle,
 * watch progress and headline. Both share the base class's thumbnail sizing, which converts
 * dimension resources for the item's display mode before ImageLoader fills the view. Both send row
 * clicks to the listener with the item and its current adapter position. The listener is read when
 * the click happens, so it can be assigned before or after bind.
 */
package tv.cybedex.tucano.feature.library.rentals

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.DimensionUtils
import app.TextUtils2
import app.ClassificationIcons
import app.DurationFormatter
import app.ViewUtils2
import app.databinding.ItemAssetGroupRentalBinding
import app.databinding.ItemAssetRentalBinding
import app.helpers.ImageType
import app.imageloader.ImageLoader
import functions.TernaryFunction
import kotlin.properties.Delegates
import tv.clap.nc.R

sealed class RentalViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callback to handle item click. It is invoked with the clicked view, the item and the
     * item's binding adapter position
     */
    var listener: TernaryFunction<View, RentalItem, Int, Unit>? = null

    /** Apply a thumbnail size to given image view that depends on the image display mode */
    fun applyThumbnailSize(sourceImageV: ImageView, displayMode: ImageType) {
        // Select target width and height according to display mode
        var outWidth by Delegates.notNull<Int>()
        // Delegates.notNull lets both sizes be declared unassigned; each must be set by the when
        // below before it is read when the layout params are applied.
        var outHeight by Delegates.notNull<Int>()
        // Dividing a pixel dimension by display density gives its dp value, e.g. 300px at density
        // 2.0 becomes 150 before DimensionUtils.dpToPx.
        val resources = sourceImageV.context.resources

        // POSTER and COVER each pick their own width and height dimension resources, and the same
        // px-to-dp-to-px round trip is done for all four values.
        when (displayMode) {
            ImageType.POSTER -> {
                outWidth =
                    DimensionUtils.dpToPx(
                        (resources.getDimension(R.dimen.recyclerview_asset_standard_width) /
                                resources.displayMetrics.density).toInt())
                outHeight =
                    DimensionUtils.dpToPx(
                        (resources.getDimension(R.dimen.recyclerview_asset_standard_height) /
                                resources.displayMetrics.density).toInt())
            }
            ImageType.COVER -> {
                outWidth =
                    DimensionUtils.dpToPx((resources.getDimension(
                        R.dimen.recyclerview_asset_standard_width_cover) /
                        resources.displayMetrics.density).toInt())
                outHeight =
                    DimensionUtils.dpToPx((resources.getDimension(
                        R.dimen.recyclerview_asset_standard_height_cover) /
                        resources.displayMetrics.density).toInt())
            }
            else -> {}
        }

        // Apply size
        sourceImageV.layoutParams.width = outWidth
        sourceImageV.layoutParams.height = outHeight
        // The layout params are changed in place, so requestLayout is needed for the new size to
        // be measured.
        sourceImageV.requestLayout()
    }

    /** ViewHolder to show a series entities information */
    class GroupViewHolder(val binding: ItemAssetGroupRentalBinding) : RentalViewHolder(binding) {

        /**
         * Fills the series row with the title and with the episode count formatted into the
         * rental_total_episodes string, sizes and loads the thumbnail, then sets the click
         * listener.
         */
        fun bind(assetGroup: RentalItem.Series) {
            binding.txtVAssetGrpHeadline.text = assetGroup.title
            binding.txtVAssetGrpMetadata.text =
                binding.txtVAssetGrpMetadata.context.getString(
                    R.string.rental_total_episodes, assetGroup.episodesCount)

            // Initialize thumbnail's size
            applyThumbnailSize(binding.imgVAssetGrp, assetGroup.displayMode)

            // Load image
            ImageLoader.loadBitmap(
                itemView.context,
                binding.imgVAssetGrp,
                assetGroup.thumbnailURI,
                assetGroup.thumbnailCacheKey,
                assetGroup.placeholder,
                null,
                null)

            // Forward asset clicks
            binding.root.setOnClickListener { listener?.run { apply(binding.root, assetGroup,
                bindingAdapterPosition) } }
        }
    }

    /** ViewHolder to show an asset information, either movie or episode */
    class AssetViewHolder(val binding: ItemAssetRentalBinding) : RentalViewHolder(binding) {

        fun bind(asset: RentalItem.RentalAsset) {
            // Dispatches on the concrete subtype; Movie and Episode are the only RentalAsset
            // subclasses, so every asset is bound before the click listener is set.
            when (asset) {
                is RentalItem.Movie -> bindMovie(asset)
                is RentalItem.Episode -> bindEpisode(asset)
            }

            // Forward asset clicks
            binding.root.setOnClickListener { listener?.run { apply(binding.root, asset,
                bindingAdapterPosition) } }
        }

        /**
         * Follows the same steps as bindMovie except for the headline, which is built from the
         * season and episode numbers instead of the plain title.
         */
        fun bindEpisode(episode: RentalItem.Episode) {
            // Classification
            val klazz = episode.assetInfo.directMetadata.autoClassification.orEmpty()
            // A null autoClassification was turned into an empty string above, which
            // bindClassification treats as unclassified, hiding the icon and divider.
            bindClassification(binding.classificationIcon, binding.divider, klazz)

            // Headline texts
            binding.txtVAssetHeadline.text = buildEpisodeHeadline(binding.txtVAssetHeadline.context,
                episode)

            // Subtitle
            binding.txtVAssetMetadata.text =
                buildSubtitle(episode.assetInfo.directMetadata.ageLimit, episode.duration, klazz)

            // Progress info
            bindProgress(binding.groupContinueWatchingAsset, binding.progressBarAsset,
                DurationFormatter.hoursToMinutes(episode.assetInfo.duration), episode.seekTime)

            // Initialize thumbnail's size
            applyThumbnailSize(binding.imgVAsset, episode.displayMode)

            // Load image
            ImageLoader.loadBitmap(
                itemView.context,
                binding.imgVAsset,
                episode.thumbnailURI,
                episode.thumbnailCacheKey,
                episode.placeholder,
                null,
                null)
        }

        fun bindMovie(movie: RentalItem.Movie) {
            // Classification
            val klazz = movie.assetInfo.directMetadata.autoClassification.orEmpty()
            bindClassification(binding.classificationIcon, binding.divider, klazz)

            // Headline texts
            binding.txtVAssetHeadline.text = movie.title

            // Subtitle
            binding.txtVAssetMetadata.text =
                buildSubtitle(movie.assetInfo.directMetadata.ageLimit, movie.duration, klazz)

            // Progress info
            bindProgress(binding.groupContinueWatchingAsset, binding.progressBarAsset,
                DurationFormatter.hoursToMinutes(movie.assetInfo.duration), movie.seekTime)

            // Initialize thumbnail's size
            applyThumbnailSize(binding.imgVAsset, movie.displayMode)

            // Load image
            ImageLoader.loadBitmap(
                itemView.context,
                binding.imgVAsset,
                movie.thumbnailURI,
                movie.thumbnailCacheKey,
                movie.placeholder,
                null,
                null)
        }

        fun buildSubtitle(ageLimit: String, duration: String, classification: String) =
            when {
                // Without classification, a positive age limit is appended to the duration
                classification.isEmpty() ->
                    ageLimit.toDoubleOrNull()
                        ?.takeIf { it.toInt() > 0 }
                        ?.run { "$duration | $ageLimit+" } ?: duration
                // Otherwise only the duration is shown
                else -> duration
            }

        fun buildEpisodeHeadline(context: Context, episode: RentalItem.Episode) =
            with(episode) {
                // The episode metadata is a string; anything toInt rejects, including an empty
                // string, yields episode number 0 rather than failing the bind.
                val episodeNo =
                    try {
                        assetInfo.directMetadata.episode.toInt()
                    } catch (ex: NumberFormatException) {
                        0
                    }
                when {
                    // Rows flagged as part of a series group use a format with only season and
                    // episode; other episodes also pass the title as the first format argument.
                    isOnSeriesGrp ->
                        context.getString(
                            R.string.rental_episode_list_headline_format,
                            TextUtils2.formatNumber(assetInfo.season),
                            TextUtils2.formatNumber(episodeNo))
                    else ->
                        context.getString(
                            R.string.rental_episode_headline_format,
                            title,
                            TextUtils2.formatNumber(assetInfo.season),
                            TextUtils2.formatNumber(episodeNo))
                }
            }

        /**
         * The group stays hidden when seekTime is 0 or negative, yet the bar still receives
         * duration and seekTime, so its values are current whenever it becomes visible.
         */
        fun bindProgress(
            continueWatchingGroup: Group,
            progressBar: ProgressBar,
            duration: Int,
            seekTime: Int
        ) {
            // Only when a seek was registered we show progress
            ViewUtils2.setVisible(continueWatchingGroup, seekTime > 0)

            // Bind duration and seek progress
            progressBar.max = duration
            // max is set before progress because ProgressBar clamps progress to the current max;
            // reversing the order could cut a seek time down to a recycled row's shorter duration.
            progressBar.progress = seekTime
        }

        /**
         * The icon resource is set even when the icon is hidden, so a recycled row does not keep a
         * previous item's image.
         */
        fun bindClassification(icon: ImageView, divider: TextView, classification: String) {
            // Only when asset is classified we show its icon and our separator divider
            ViewUtils2.setVisible(icon, isClassified(classification))
            // The icon and divider always share one visibility, so the divider appears only next
            // to an icon.
            ViewUtils2.setVisible(divider, isClassified(classification))

            // Determine icon based on classification
            icon.setImageResource(ClassificationIcons.iconFor(classification))
        }

        /**
         * Emptiness is the only test; classifications reach here already null-free through
         * orEmpty.
         */
        fun isClassified(classification: String) = classification.isNotEmpty()
    }
}
