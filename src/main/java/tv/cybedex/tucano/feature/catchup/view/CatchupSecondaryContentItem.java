/*
 * FastAdapter item that shows one piece of catch-up content as a tile with a cover image, a title
 * and a lock icon. It is configured through chained setters for the content with its category, a
 * click listener and the placeholder, which starts as placeholder_thumbnail. FastAdapter creates
 * the nested ViewHolder and calls bindView and unbindView. Binding loads the cover, sets the
 * title, installs the click handler and updates the lock icon; unbinding removes the click
 * handler. It uses the same layout as the cells of CatchUpMovieGridViewsAdapter.
 */
package tv.cybedex.tucano.feature.catchup.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.LocaleUtils;
import app.ViewUtils2;

import app.imageloader.ImageLoader;

import app.model.BadgeHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import content.ContentEntry;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public class CatchupSecondaryContentItem extends AbstractItem {
    public interface ClickListener {
        void onClick(CatchupSecondaryContentItem item);
    }

    /**
     * Static holder that reaches item data only through the outer class's static getters.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder {
        @BindView(R.id.item_catch_up_video_image)
        AppCompatImageView videoImage;
        @BindView(R.id.item_catch_up_title_textview)
        AppCompatTextView titleTextView;
        @BindView(R.id.item_catch_up_content_lock)
        ImageView contentLock;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(IItem listItem, List list) {
            bindContent((CatchupSecondaryContentItem) listItem, list);
        }

        @Override
        public void unbindView(IItem listItem) {
            clearClickListener((CatchupSecondaryContentItem) listItem);
        }

        /**
         * The content must be set before binding, since every getContentOf result is dereferenced.
         */
        public void bindContent(CatchupSecondaryContentItem item, List list) {
            String selectedLanguage = LocaleUtils.getSelectedLanguage(itemView.getContext());
            // The cover URI has no language, but the cache key built by byId from the content type
            // and cache picture id does include it; the placeholder is the item's own
            // placeholderResId.
            ImageLoader.loadBitmap(
                    itemView.getContext(),
                    videoImage,
                    getContentOf(item).getCoverUriBuilder().build(),
                    ImageUriBuilder.cacheKeys.byId(getContentOf(item).getType() + "", getContentOf(item).getCachePictureId(), selectedLanguage),
                    getPlaceholderResId(item),
                    null,
                    null
            );
            titleTextView.setText(getContentOf(item).getTitle());
            // The listener is read at tap time, so it reflects the item's current listener field.
            itemView.setOnClickListener(v -> onItemClick(item, v));

            // The lock view is set on every bind, either updated or hidden, so a recycled view
            // never keeps the previous item's lock state. The cast to AssetItem throws
            // ClassCastException for other content types.
            try {
                BadgeHelper.BadgeBinder.updateLockIcon(
                        contentLock,
                        null,
                        (AssetItem) item.getContent()
                );
            } catch (ClassCastException e) {
                // Content that is not an asset has no lock state
                ViewUtils2.hideView(contentLock);
            }
        }

        /**
         * The listener must be set before a tap, because it is called without a null check.
         */
        public static void onItemClick(CatchupSecondaryContentItem item, View v) {
            getListener(item).onClick(item);
        }

        /**
         * The item argument is not used; only the handler is removed so the recycled view drops
         * its reference to the item.
         */
        public void clearClickListener(CatchupSecondaryContentItem item) {
            itemView.setOnClickListener(null);
        }
    }

    public static ClickListener getListener(CatchupSecondaryContentItem item) {
        return item.listener;
    }

    public static ContentEntry getContentOf(CatchupSecondaryContentItem item) {
        return item.content;
    }

    public static int getPlaceholderResId(CatchupSecondaryContentItem item) {
        return item.placeholderResId;
    }

    /**
     * Any ContentEntry is accepted, but only AssetItem content gets a lock state.
     */
    public ContentEntry content;
    public BasicCategory category;
    public ClickListener listener;
    /**
     * Drawable shown while the cover loads; the constructor sets its default.
     */
    public int placeholderResId;

    public CatchupSecondaryContentItem() {
        placeholderResId = R.mipmap.placeholder_thumbnail;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_catch_up_home_secondary_content;
    }

    public ContentEntry getContent() {
        return content;
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * This id is the view type that FastAdapter uses to keep this item's views apart from other
     * item kinds.
     */
    @Override
    public int getType() {
        return R.id.item_home_secondary_content;
    }

    public CatchupSecondaryContentItem setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Content and category are replaced together, even when either argument is null.
     */
    public CatchupSecondaryContentItem setContent(BasicCategory category, ContentEntry content) {
        this.content = content;
        this.category = category;
        return this;
    }

    public CatchupSecondaryContentItem setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }
}
