/*
 * Displays one continue-watching video entry as a FastAdapter row, with a cover, title, subtitle,
 * duration, progress bar, badge and play icon. The item holds an AssetItem, a click listener and a
 * placeholder image, set through chained setters. When the adapter binds a row, the ViewHolder
 * fills the text and progress, wires the play and row clicks to the listener, and posts a cover
 * load that runs once the image view has a measured size. Series assets load a cover by series id,
 * with a category-cover retry if that load fails; other assets use their own cover builder with no
 * retry. Unbinding removes both click listeners, and ViewHolder_ViewBinding assigns and clears the
 * same view fields by id.
 */
package tv.cybedex.tucano.feature.continuewatching.entry

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.DurationFormatter
import app.LocaleUtils
import app.PreferenceStore
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import app.imageloader.ImageLoadCallback
import app.imageloader.ImageLoader
import com.mikepenz.fastadapter.items.AbstractItem
import butterknife.internal.Utils
import tv.cybedex.tucano.common.model.AssetItem
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory
import tv.clap.nc.R
import app.model.BadgeHelper
import media.image.ImageUriBuilder
import java.net.URI

/**
 * Row model for FastAdapter; each setter returns this so calls chain, and item and callback must
 * be set before binding because bindItem reads them then.
 */
class ContinueWatchingContentVodItem : AbstractItem<ContinueWatchingContentVodItem, ContinueWatchingContentVodItem.ViewHolder>() {

    private var item: AssetItem? = null
    private var callback: ItemActionListener? = null
    /**
     * Passed to ImageLoader as the placeholder, and shown directly when a series path has fewer
     * than two segments.
     */
    private var placeholderRes = R.mipmap.placeholder_thumbnail

    fun getItem(): AssetItem? {
        return item
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_vod_cw_vod_content
    }

    /**
     * An id resource separate from the layout, which FastAdapter uses to tell this row type from
     * others in the same list.
     */
    override fun getType(): Int {
        return R.id.item_vod_cw_vod_content
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    fun setCallback(callback: ItemActionListener): ContinueWatchingContentVodItem {
        this.callback = callback
        return this
    }

    fun setItem(data: AssetItem): ContinueWatchingContentVodItem {
        this.item = data
        return this
    }

    fun setPlaceholderRes(placeholderRes: Int): ContinueWatchingContentVodItem {
        this.placeholderRes = placeholderRes
        return this
    }

    /**
     * Both methods receive the whole row item; getItem on it gives the asset that was tapped.
     */
    interface ItemActionListener {
        fun onItemClick(item: ContinueWatchingContentVodItem)
        fun onPlayClick(item: ContinueWatchingContentVodItem)
    }

    /**
     * An inner class, so callback and placeholderRes below are read from the item whose
     * getViewHolder created this holder, while the listener is given the vodItem being bound.
     */
    inner class ViewHolder(view: View) : FastAdapter.ViewHolder<ContinueWatchingContentVodItem>(view) {
        @BindView(R.id.iv_cw_vod_cover)
        var coverIV: ImageView? = null
        @BindView(R.id.iv_cw_vod_play)
        var playIV: ImageView? = null
        @BindView(R.id.tv_cw_vod_program_name)
        var programName: TextView? = null
        @BindView(R.id.tv_cw_vod_description)
        var description: TextView? = null
        @BindView(R.id.tv_cw_vod_program_duration)
        var durationTime: TextView? = null
        @BindView(R.id.pb_cw_vod_progress)
        var progressBar: ProgressBar? = null
        @BindView(R.id.iv_cw_vod_type)
        var vodTypeIV: ImageView? = null

        /**
         * Both are 0 until the runnable posted in bindItem measures coverIV; that runnable is the
         * only caller of loadCover here.
         */
        private var coverWidth: Int = 0
        private var coverHeight: Int = 0

        init {
            // Fills every @BindView field from the row view, so the later !! accesses rely on the
            // layout having each id.
            ButterKnife.bind(this, view)
        }

        /**
         * Chooses a cover URI, a cache key and an optional error callback by asset kind, then
         * starts one image load.
         */
        fun loadCover(item: ContinueWatchingContentVodItem) {
            val language = LocaleUtils.getSelectedLanguage(itemView.context)
            val asset = item.getItem() ?: return

            val uri: URI
            val imageKey: String
            val loadCallback: ImageLoadCallback?
            if (asset.isSerie()) {
                // Only the second-to-last segment is used, in the cache key; "a/b/c" splits to
                // three parts and gives "b", while "abc" gives one part and falls back to the
                // placeholder.
                val pathParts = asset.path[0].split("/")
                if (pathParts.size < 2) {
                    coverIV!!.setImageResource(placeholderRes)
                    return
                }

                // The series id comes from the catalog id stored in preferences under
                // "catalog_id", read as a Long and narrowed to Int.
                uri = asset.coverUriBuilder
                    .id(asset.getSerieId(PreferenceStore.getInstance(itemView.context).getLong("catalog_id").toInt()).toString())
                    .language(language)
                    .build(coverWidth, coverHeight)
                // Built the same way as the key for the retry in onError, so both loads of this
                // series share one cache entry.
                imageKey = ImageUriBuilder.helper.buildKey("${BasicCategory.getCatCoverType()}", pathParts[pathParts.size - 2], language)
                loadCallback = object : ImageLoadCallback {
                    // Retry with a fixed-size category cover of the series
                    override fun onError() {
                        // The retry passes a null callback, so a failing retry shows the
                        // placeholder instead of retrying again.
                        ImageLoader.loadImage(itemView.context, coverIV!!,
                                ImageUriBuilder().id(asset.getSerieId(PreferenceStore.getInstance(itemView.context).getLong("catalog_id").toInt()).toString())
                                        .withType("${BasicCategory.getCatCoverType()}")
                                        .width(640)
                                        .height(360)
                                        .ratio(169)
                                        .language(language)
                                        .build(coverWidth, coverHeight),
                                ImageUriBuilder.helper.buildKey("${BasicCategory.getCatCoverType()}", pathParts[pathParts.size - 2], language),
                                placeholderRes, null, null)
                    }

                    override fun onSuccess() {}
                }
            } else {
                // Non-series assets get no error callback, so a failed load ends at the
                // placeholder.
                uri = asset.coverUriBuilder.language(language).build(coverWidth, coverHeight)
                imageKey = ImageUriBuilder.helper.buildKey(asset.coverType.toString(), asset.imageId, language)
                loadCallback = null
            }
            ImageLoader.loadImage(itemView.context, coverIV!!, uri, imageKey, placeholderRes, loadCallback, null)
        }

        /**
         * Removing both listeners stops a recycled row from reporting clicks for the item it
         * showed before.
         */
        fun clearListeners(item: ContinueWatchingContentVodItem) {
            itemView.setOnClickListener(null)
            playIV!!.setOnClickListener(null)
        }

        override fun bindView(item: ContinueWatchingContentVodItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: ContinueWatchingContentVodItem) {
            clearListeners(item)
        }

        fun bindItem(vodItem: ContinueWatchingContentVodItem, payloads: List<Any>) {
            // A missing item or metadata gives 0, which formatDuration turns into an empty part.
            val duration = vodItem.getItem()?.directMetadata?.duration ?: 0
            val durationStr = DurationFormatter.format(duration, "H", "MN")

            val item_ = vodItem.getItem()
            if (item_ != null) {
                if (item_.isSerie()) {
                    programName!!.text = vodItem.getItem()?.directMetadata?.seriesName
                    val context = description!!.context
                    val season = item_.season
                    // Episode and age limit are stored as strings; text that is not a number
                    // becomes null, which drops that part of the subtitle.
                    val episode = item_.episode.toIntOrNull()
                    val ageLimit = item_.directMetadata.ageLimit.toIntOrNull()
                    val subtitle = formatSubtitle(context, season, episode, duration, ageLimit)
                    // An empty subtitle clears the description, so a recycled holder does not
                    // keep the text of the item it showed before.
                    description!!.text = subtitle
                } else {
                    programName!!.text = vodItem.getItem()?.directMetadata?.assetTitle
                    val ageLimit = item_.directMetadata.ageLimit.toIntOrNull()
                    description!!.text = formatDurationAndAge(duration, ageLimit)
                }

                // The bar's progress is the raw seekTime, measured against this maximum.
                progressBar!!.max = DurationFormatter.maxProgress(item_.directMetadata.duration).toInt()
                // The progress bar is hidden only when seekTime is exactly 0; a null seekTime
                // shows the bar with no progress.
                val visible = if (item_.seekTime != null && item_.seekTime!! == 0) View.GONE else View.VISIBLE
                // A null seekTime gives progress 0.
                progressBar!!.progress = item_.seekTime?.toInt() ?: 0
                durationTime!!.text = durationStr
                progressBar!!.visibility = visible
                // The listeners read callback when tapped, not when bound, so they use whatever
                // listener is set at that time.
                playIV!!.setOnClickListener { callback?.onPlayClick(vodItem) }
                itemView.setOnClickListener { callback?.onItemClick(vodItem) }
                item_.coverUriBuilder.let {
                    // The cover size is only known after layout
                    coverIV!!.post {
                        // The measured size goes into build(coverWidth, coverHeight) in loadCover.
                        coverWidth = coverIV!!.measuredWidth
                        coverHeight = coverIV!!.measuredHeight
                        loadCover(vodItem)
                    }
                }
            }
            // Badge and play icon are set even when the item is null, with a null asset passed in.
            BadgeHelper.showAdFlyLabel(vodTypeIV!!, vodItem.getItem(), true)
            BadgeHelper.setPlayIconForContent(playIV!!, null, vodItem.getItem())
        }

        /**
         * For season 2, episode 5, a positive duration and age 12 the result is the season and
         * episode texts, the duration and "12+" joined by " | "; season 0 leaves the first part
         * empty, so the loop stops at once and returns "" even if a duration exists.
         */
        fun formatSubtitle(context: Context, season: Int, episode: Int?, duration: Int, ageLimit: Int?): String {
            var seasonKey = ""
            if (season > 0) {
                seasonKey = String.format(context.getString(R.string.season_num), season)
                // An episode label is added only after a positive season.
                if (episode != null && episode > 0) {
                    seasonKey += " " + String.format(context.getString(R.string.episode_num), episode)
                }
            }
            val durationKey = formatDuration(duration)
            val ageKey = formatAgeLimit(ageLimit)
            val originKeys = mutableListOf<String>().let {
                it.add(seasonKey)
                it.add(durationKey)
                it.add(ageKey)
                it
            }

            // Keep the leading non-empty parts only
            val keys: MutableList<String> = mutableListOf()
            for (key in originKeys) {
                if (key.isNotEmpty()) {
                    keys.add(key)
                } else {
                    break
                }
            }

            // joinToString on a single element returns that element and on an empty list returns
            // "", so the separator only appears between two or more parts.
            return if (keys.size > 1) {
                keys.joinToString(" | ")
            } else {
                keys.joinToString()
            }
        }

        /**
         * 12 gives "12+"; null, 0 or a negative value gives "".
         */
        fun formatAgeLimit(ageLimit: Int?): String {
            return if (ageLimit != null && ageLimit > 0) {
                "${ageLimit.toString()}+"
            } else ""
        }

        /**
         * Uses the same "H" and "MN" units as the duration text in bindItem.
         */
        fun formatDuration(duration: Int) = if (duration > 0) DurationFormatter.format(duration, "H", "MN") else ""

        /**
         * A positive duration with age 16 gives the duration, then " | 16+"; a duration of 0
         * empties the first part, the loop stops, and the age is not shown either.
         */
        fun formatDurationAndAge(duration: Int, ageLimit: Int?): String {
            val durationKey = formatDuration(duration)
            val ageKey = formatAgeLimit(ageLimit)
            val originKeys = mutableListOf<String>().let {
                it.add(durationKey)
                it.add(ageKey)
                it
            }

            // Keep the leading non-empty parts only
            val keys: MutableList<String> = mutableListOf()
            for (key in originKeys) {
                if (key.isNotEmpty()) {
                    keys.add(key)
                } else {
                    break
                }
            }

            return if (keys.size > 1) {
                keys.joinToString(" | ")
            } else {
                keys.joinToString()
            }
        }
    }

    /**
     * Looks up each required view by id and stores it in the holder's fields; unbind sets them all
     * back to null.
     */
    class ViewHolder_ViewBinding(target: ViewHolder, view: View) : Unbinder {
        var target: ViewHolder? = target

        init {
            target.coverIV = Utils.findRequiredViewAsType(view, R.id.iv_cw_vod_cover, "field 'coverIV'", ImageView::class.java)
            target.playIV = Utils.findRequiredViewAsType(view, R.id.iv_cw_vod_play, "field 'playIV'", ImageView::class.java)
            target.programName = Utils.findRequiredViewAsType(view, R.id.tv_cw_vod_program_name, "field 'programName'", TextView::class.java)
            target.description = Utils.findRequiredViewAsType(view, R.id.tv_cw_vod_description, "field 'description'", TextView::class.java)
            target.durationTime = Utils.findRequiredViewAsType(view, R.id.tv_cw_vod_program_duration, "field 'durationTime'", TextView::class.java)
            target.progressBar = Utils.findRequiredViewAsType(view, R.id.pb_cw_vod_progress, "field 'progressBar'", ProgressBar::class.java)
            target.vodTypeIV = Utils.findRequiredViewAsType(view, R.id.iv_cw_vod_type, "field 'vodTypeIV'", ImageView::class.java)

            this.target = target
        }

        override fun unbind() {
            // A second unbind finds target already null and throws IllegalStateException.
            val target = target ?: throw IllegalStateException("Bindings already cleared.")

            target.coverIV = null
            target.playIV = null
            target.programName = null
            target.description = null
            target.durationTime = null
            target.progressBar = null
            target.vodTypeIV = null

            this.target = null
        }
    }
}
