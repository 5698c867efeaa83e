/*
 * Binds favorite entries into either a poster row or a thumbnail row through a sealed base holder
 * whose helpers both subclasses share. Each subclass's bind sets click handlers, loads the cover
 * image, fills title and subtitle, and shows or hides the mode logo and lock icon. Clicks go to
 * the one Listener passed to setListener. That listener is read at click time, so setListener may
 * be called before or after bind. Only the poster row also fills a description.
 */
package favorites

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.LocaleUtils
import app.TextUtils2
import app.hideView
import app.show
import app.databinding.FavoritesCoverItemBinding
import app.databinding.ItemFavoritesBinding
import app.imageloader.ImageLoader
import media.image.ImageUriBuilder
import app.model.BadgeHelper
import metadata.VodMetadata
import tv.cybedex.tucano.common.model.AssetItem
import tv.clap.nc.R

sealed class FavoriteViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each callback receives the FavoriteItem captured when the holder was last bound.
     */
    interface Listener {
        fun onItemClick(item: FavoriteItem)
        fun onContentLockClick(item: FavoriteItem)
        fun onDeleteClick(item: FavoriteItem)
    }

    /**
     * Null until setListener is called, and clicks are then ignored.
     */
    private var listener: Listener? = null
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Each call replaces the view's single click listener, so rebinding a recycled holder drops
     * the previous item's handler.
     */
    open fun setItemClickListener(view: View, item: FavoriteItem) {
        view.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    open fun setContentLockClickListener(view: View, item: FavoriteItem) {
        view.setOnClickListener {
            listener?.onContentLockClick(item)
        }
    }

    open fun setDeleteClickListener(view: View, item: FavoriteItem) {
        view.setOnClickListener {
            listener?.onDeleteClick(item)
        }
    }

    open fun loadImage(
        view: ImageView,
        item: FavoriteItem,
        placeholder: Int,
        width: Int,
        height: Int,
    ) {
        // An id of 0 counts as no image. The placeholder resource is shown directly and no request
        // is made.
        val id = item.data.imageFavoriteId.takeIf { it != 0L }
        val type = item.data
            .getFavoriteImageType(item.displayMode)
            .toString()
        if (id == null) {
            view.setImageResource(placeholder)
        } else {
            // The selected language goes into both the URI and the cache key, so keys differ per
            // language.
            val language = LocaleUtils.getSelectedLanguage(view.context)
            val uri = ImageUriBuilder()
                .paddedId(id.toString())
                .imageType(type)
                .width(width)
                .height(height)
                .ratio(23)
                .language(language)
                .build()
            // The key is built from type, id and language but not from width and height, so the
            // same image requested at other sizes gets the same key.
            val cacheKey = ImageUriBuilder.cacheKey(type, id, language)
            ImageLoader.loadBitmap(view.context, view, uri, cacheKey, placeholder, null, null)
        }
    }

    open fun showVodTypeLogo(
        view: ImageView, showLabel: Boolean, data: VodMetadata,
    ) =
        view.run {
            val language = LocaleUtils.getSelectedLanguage(context)
            val flyVodAds = data.adFlies
            data.channelIds
            // The logo shows only when the label is wanted and at least one ad fly exists. Only
            // the first entry is used: adFlies ["a", "b"] gives padded id "fly_a". In every other
            // case the view is hidden, so a recycled row never keeps an older logo.
            when {
                showLabel && flyVodAds.isNotEmpty() -> {
                    val uri = ImageUriBuilder()
                        .paddedId("fly_" + data.adFlies[0])
                        .imageType("global")
                        .ratio(21)
                        .language(language)
                        .build()
                    // Keyed by the asset id rather than by the fly entry used in the URI.
                    val cacheKey = ImageUriBuilder.cacheKey("fly", data.id, language)
                    ImageLoader.loadImage(context, view, uri, cacheKey, 0, null, null)
                    show()
                }
                else -> hideView()
            }
        }

    open fun setTitle(view: TextView, data: String) =
        view.run {
            text = data
        }

    open fun setSubtitle(view: TextView, item: VodMetadata) =
        view.run {
            val s = buildString {
                // For series, an episode above 0 gives the formatted season-and-episode string
                // with the title. An episode of 0 or lower falls back to the plural count of
                // seasons.
                if (item.isSerie) {
                    val episode = item.episode.toInt()
                    append(
                        if (episode > 0) {
                            String.format(
                                context.getString(R.string.season_n_episode),
                                TextUtils2.formatTwoDigits(item.season),
                                TextUtils2.formatTwoDigits(episode),
                                item.title
                            )
                        } else {
                            with(item.amountOfSeasons) {
                                context.resources.getQuantityString(
                                    R.plurals.season_amount, this, this
                                )
                            }
                        }
                    )
                } else {
                    // For non-series, the text is the release date, then at most two genres. Date
                    // "X" with genres [A, B, C] gives "X | A, B". A blank date with the same
                    // genres gives "A, B".
                    var hasReleaseDate = false
                    item.releaseDate?.takeIf { it.isNotBlank() }?.let {
                        append(it)
                        hasReleaseDate = true
                    }
                    item.genres.apply {
                        if (isNotEmpty()) {
                            // The bar separator is added only when a date was actually written
                            // first.
                            if (hasReleaseDate) append(" | ")
                            val count = size.coerceAtMost(2)
                            for (i in 0 until count) {
                                append(this@apply[i])
                                // Commas go only between entries, never after the last one.
                                if (i < count - 1) append(", ")
                            }
                        }
                    }
                }
            }
            // This stays empty when a non-series item has neither a date nor genres.
            text = s
        }

    class PosterViewHolder(val binding: ItemFavoritesBinding) :
        FavoriteViewHolder(binding) {
        fun bind(item: FavoriteItem) = binding.run {
            setItemClickListener(itemView, item)

            setContentLockClickListener(itemContentLock, item)
            // In this layout the delete action sits on the included text view.
            setDeleteClickListener(include.textView, item)

            loadImage(
                ivItemBackground,
                item,
                R.mipmap.placeholder_poster,
                143,
                217
            )

            setTitle(itemFavoriteTitle, item.data.title ?: "")
            setSubtitle(itemFavoriteSubtitle, item.data)
            showVodTypeLogo(vodTypeLogo, item.showVodModLabel, item.data)

            (item.data as? AssetItem)?.let {
                // Lock state comes from BadgeHelper only when the data is an AssetItem. For any
                // other data the lock view is hidden.
                BadgeHelper.updateLockIcon(itemContentLock, null, it)
            } ?: run {
                itemContentLock.hideView()
            }

            itemFavoriteContent.run {
                val defaultText = context.getString(R.string.default_text_if_no_description)
                // A null or blank description both fall back to the default string.
                text = item.data.description?.ifBlank { defaultText } ?: defaultText
            }
        }
    }

    class ThumbnailViewHolder(val binding: FavoritesCoverItemBinding) :
        FavoriteViewHolder(binding) {
        /**
         * Same steps as the poster row, but with the thumbnail placeholder and height and no
         * description.
         */
        fun bind(item: FavoriteItem) = binding.run {
            setItemClickListener(itemView, item)

            setContentLockClickListener(lockIcon, item)
            setDeleteClickListener(deleteIcon, item)

            loadImage(
                backgroundImage,
                item,
                R.mipmap.placeholder_thumbnail,
                143,
                80
            )

            // orEmpty matches the poster row's ?: "", so a null title shows as empty text.
            setTitle(titleText, item.data.title.orEmpty())
            setSubtitle(subtitleText, item.data)
            showVodTypeLogo(typeLogo, item.showVodModLabel, item.data)

            (item.data as? AssetItem)?.let {
                BadgeHelper.updateLockIcon(lockIcon, null, it)
            } ?: run {
                lockIcon.hideView()
            }
        }
    }
}
