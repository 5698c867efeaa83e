/*
 * Fills one continue-watching row from an AssetItem: cover image, type and play badges, a progress
 * bar for resumed playback, title, subtitle, duration and click handling. The @BindView views must
 * be bound, and setSize called, before bind, since bind reads the views and loadImage builds image
 * URIs from the stored width and height. Series items load a series cover. If that load fails,
 * CoverLoadCallback requests the same cover once more with no further callback.
 */
package tv.cybedex.tucano.feature.common

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.DurationFormatter
import app.LocaleUtils
import app.showIf
import app.visibleOr
import app.model.BadgeHelper
import butterknife.BindView
import content.ContentItem2
import media.image.ImageUriBuilder
import app.imageloader.ImageLoadCallback
import app.imageloader.ImageLoader
import interaction.ItemClickListener
import java.net.URI
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.clap.nc.R

open class ContinueWatchingCell {

    companion object {
        fun getLayoutRes() = R.layout.item_continue_watching

        fun getItemId() = R.id.item_continue_watching
    }

    /**
     * Example: season 2 with episode 5 gives the season_num text formatted with 2, a space, then
     * the episode_num text formatted with 5. A negative season gives "".
     */
    fun buildSubtitle(context: Context, season: Int, episode: Int?, ageLimit: Int?): String {
        val list = ArrayList<String>()

        val seasonText = if (season >= 0) {
            var rStr = context.getString(R.string.season_num).format(season)

            // A null episode fails this check, so the episode part is left out when the episode
            // number is unknown.
            if (episode != null && episode >= 0) {
                val episodeStr = context.getString(R.string.episode_num).format(episode)
                rStr += " " + episodeStr
            }

            rStr
        } else ""

        // the age limit is read but not shown
        ageLimit?.toInt()

        list.add(seasonText)

        // Only the season text is in the list, so the result is that text. It is "" when the
        // season text is empty, because takeWhile drops an empty first entry.
        return list.takeWhile { it.isNotEmpty() }
                .let { rl -> if (rl.size > 1) rl.joinToString(" | ") else rl.joinToString() }
    }

    @BindView lateinit var imageView: ImageView
    @BindView lateinit var ivVodType: ImageView
    @BindView lateinit var playButton: ImageView
    @BindView lateinit var titleTextView: TextView
    @BindView lateinit var subtitleTextView: TextView
    @BindView lateinit var descSeparatorTextView: TextView
    @BindView lateinit var timeTextView: TextView
    @BindView lateinit var continueWatchingBar: ProgressBar

    /**
     * These are zero until setSize is called. Both loadImage and the retry in CoverLoadCallback
     * read them.
     */
    private var width: Int = 0
    private var height: Int = 0

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun loadImage(context: Context, item: AssetItem, placeholder: Int) {

        val language = LocaleUtils.getSelectedLanguage(context)

        val targetView: ImageView
        val imageUri: URI
        val cacheId: String
        val loadCallback: ImageLoadCallback?
        if ("series".equals(item.assetType, true)) {
            if (item.serieId == 0L) {
                imageView.setImageResource(placeholder)
                return
            }
            targetView = imageView
            imageUri = ImageUriBuilder()
                    .setSeriesId(item.serieId.toString())
                    .setCoverType(BasicCategory.getCatCoverType().toString())
                    .setAspectRatio(169).setLanguage(language)
                    .build(width, height)
            cacheId = ImageUriBuilder.assetCacheId(BasicCategory.getCatCoverType().toString(), item.id, language)
            loadCallback = CoverLoadCallback(context, this, item, language, placeholder)
        } else {
            targetView = imageView
            imageUri = item.coverUriBuilder.setLanguage(language).build(width, height)
            cacheId = ImageUriBuilder.imageCacheId(item.coverType.toString(), item.imageId, language)
            loadCallback = null
        }

        ImageLoader.loadBitmap(context, targetView, imageUri, cacheId, placeholder, loadCallback, null)
    }

    fun bind(itemView: View, item: AssetItem, listener: ItemClickListener?, placeholder: Int) {
        with(itemView) {
            val context = context

            loadImage(context, item, placeholder)

            BadgeHelper.setVodTypeBadge(ivVodType, item, true)
            BadgeHelper.setPlayButtonBadge(playButton, null, item)


            val duration = item.directMetadata.duration

            // A seekTime of 0 or less passes INVISIBLE as the hidden state, so the bar keeps its
            // space in the row.
            continueWatchingBar.visibleOr(item.seekTime.toInt() > 0, View.INVISIBLE)

            if (item.seekTime.toInt() > 0) {
                // max is set before progress because ProgressBar clamps progress to the current
                // max, and a stale max from a reused view could cut the value short.
                continueWatchingBar.max = DurationFormatter.maxProgress(duration)
                continueWatchingBar.progress = item.seekTime.toInt()
            }

            val time = DurationFormatter.formatDuration(duration, "H", "MN")

            if (item.isSerie) {
                titleTextView.text = item.directMetadata.seriesName
                // episode is a string. A non-numeric value becomes null, which drops the episode
                // part of the subtitle.
                val subtitle = buildSubtitle(subtitleTextView.context, item.season, item.episode.toIntOrNull(), item.directMetadata.ageLimit.toIntOrNull())
                // The subtitle text is always written, so an empty subtitle clears the view.
                subtitleTextView.text = subtitle
            } else {
                titleTextView.text = item.directMetadata.assetTitle
                subtitleTextView.text = ""
            }

            // The separator depends on the text the view actually shows.
            descSeparatorTextView.showIf(subtitleTextView.text.isNotEmpty())

            timeTextView.text = time

            // Listeners are replaced on each bind, so a reused view reports the current item. A
            // null listener makes both clicks do nothing.
            setOnClickListener { onCellClick(listener, item, it) }
            playButton.setOnClickListener { onPlayClick(listener, item, it) }
        }
    }

    private fun onCellClick(listener: ItemClickListener?, item: AssetItem, v: View) {
        listener?.onItemClick(ContentItem2().withData(item))
    }

    private fun onPlayClick(listener: ItemClickListener?, item: AssetItem, v: View) {
        listener?.onPlayClick(ContentItem2().withData(item))
    }

    class CoverLoadCallback(private val context: Context, private val cell: ContinueWatchingCell,
                            private val item: AssetItem, private val languageId: String,
                            private val placeholder: Int): ImageLoadCallback {
        override fun onSuccess() {}

        /**
         * Retries with the same URI and cache id but a null callback, so a second failure does not
         * start another retry.
         */
        override fun onError() {
            val imageView = cell.imageView
            ImageLoader.loadBitmap(context, imageView, ImageUriBuilder()
                    .setSeriesId(item.serieId.toString())
                    .setCoverType(BasicCategory.getCatCoverType().toString())
                    .setAspectRatio(169).setLanguage(languageId)
                    .build(cell.width, cell.height), ImageUriBuilder.assetCacheId(
                    BasicCategory.getCatCoverType().toString(), item.id, languageId), placeholder, null, null)
        }
    }
}
