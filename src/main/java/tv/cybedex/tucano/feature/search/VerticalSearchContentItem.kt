/*
 * Renders one search result as a vertical poster cell in a FastAdapter list. The holder binds its
 * views with ButterKnife, sizes the poster to the item's width and the constructor height, and
 * then, per bind, loads a language-specific poster, sets the title, badge and lock icon, and
 * forwards clicks to the item's listener. The title depends on the shared configuration read
 * through TucanoApplication.
 */
package tv.cybedex.tucano.feature.search

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.LocaleUtils
import app.ViewUtils2
import com.mikepenz.fastadapter.FastAdapter
import app.helpers.ConfigManager
import app.imageloader.ImageLoader
import media.image.ImageUriBuilder
import app.model.BadgeHelper
import app.search.SearchItem
import butterknife.BindView
import butterknife.ButterKnife
import tv.cybedex.tucano.TucanoApplication
import tv.clap.nc.R

/**
 * height is applied to the poster view when each holder is created, so changing it affects only
 * holders made afterwards.
 */
internal class VerticalSearchContentItem(
        var configHelper: ConfigManager,
        var position: Int,
        var height: Int
) : SearchItem(configHelper, position) {

    override fun getLayoutRes(): Int = R.layout.item_vod_movie_list_content

    override fun getPlaceholderRes(): Int = R.mipmap.placeholder_poster

    override fun getViewHolder(v: View): FastAdapter.ViewHolder<SearchItem> = ViewHolder(v)

    inner class ViewHolder(v: View) : FastAdapter.ViewHolder<SearchItem>(v) {

        @JvmField @BindView(R.id.item_progress) internal var prItemProgress: ProgressBar? = null
        // Throws if read before ButterKnife.bind has filled the field; the other view getters
        // below follow the same rule.
        val progressView: ProgressBar
            get() = prItemProgress ?: throw UninitializedPropertyAccessException("lateinit property prItemProgress has not been initialized")

        @JvmField @BindView(R.id.item_imageview) internal var ivItemBackground: ImageView? = null
        val backgroundView: ImageView
            get() = ivItemBackground ?: throw UninitializedPropertyAccessException("lateinit property ivItemBackground has not been initialized")

        @JvmField @BindView(R.id.item_title) internal var title: TextView? = null
        val titleView: TextView
            get() = title ?: throw UninitializedPropertyAccessException("lateinit property title has not been initialized")

        @JvmField @BindView(R.id.item_vod_type) internal var ivVodType: ImageView? = null
        val vodTypeView: ImageView
            get() = ivVodType ?: throw UninitializedPropertyAccessException("lateinit property ivVodType has not been initialized")

        @JvmField @BindView(R.id.item_content_lock) internal var ivContentLock: ImageView? = null
        val contentLockView: ImageView
            get() = ivContentLock ?: throw UninitializedPropertyAccessException("lateinit property ivContentLock has not been initialized")

        init {

            ButterKnife.bind(this, v)

            // The layout params are changed in place and then reassigned, so the view requests a
            // new layout with the new size.
            backgroundView.layoutParams = backgroundView.layoutParams.apply {
                width = this@VerticalSearchContentItem.width
                height = this@VerticalSearchContentItem.height
            }
        }

        // Nothing is bound when the item has no asset, so a recycled holder keeps whatever it
        // showed before.
        override fun bindView(item: SearchItem, list: List<Any>) {
            item.getAssetItem()?.let { assetItem ->
                val selectedLanguage = LocaleUtils.getSelectedLanguage(itemView.context)

                ViewUtils2.hide(progressView)

                // This first builder is used only to read the category for the cache key; the URI
                // itself is built from a second builder that has the language added.
                val imageBuilder = buildPosterUri(assetItem)
                val tentCategory = imageBuilder.getCategory()
                // The !! throws if no language is selected.
                val imageUri = buildPosterUri(assetItem).withLanguage(selectedLanguage!!).build()

                // The cache key combines category, image id and language, so the same poster in
                // two languages is cached as two entries.
                ImageLoader.loadBitmap(itemView.context, backgroundView, imageUri, ImageUriBuilder.buildKey(tentCategory, assetItem.getImageId(), selectedLanguage), placeholder, null, null)

                bindTitle(item)

                BadgeHelper.showAdFlyLabel(vodTypeView, assetItem, true)

                // For a parent series asset the lock view is not updated and keeps its previous
                // state.
                if (!assetItem.isParentAssetSerie) {
                    BadgeHelper.updateLockIcon(contentLockView, null, assetItem)
                }

                // The click does nothing when the item has no listener.
                itemView.setOnClickListener { v -> item.listener?.onItemSelected(item) }
            }
        }

        override fun unbindView(item: SearchItem) {

        }

        // Shows the title only when the configuration enables content titles.
        fun bindTitle(item: SearchItem) {

            // If the config or features are missing, or showContentTitle is false, the title's
            // text and visibility are left unchanged.
            val bus = TucanoApplication.getSharedBus()
            bus.getConfig()?.features?.let { features ->

                if (features.showContentTitle) {
                    titleView.text = item.assetItem?.title
                    ViewUtils2.show(titleView)
                }
            }
        }
    }
}
