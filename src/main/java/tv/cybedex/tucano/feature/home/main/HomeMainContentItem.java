/*
 * A FastAdapter list item carrying one home content entry and its id, plus a ViewHolder that loads
 * the poster and wires the clicks. Items are built with the chaining setters setContent and
 * setPlaceholderResId. FastAdapter uses getType and getLayoutRes to pick and inflate the row, and
 * getViewHolder to wrap it. bindView loads the image sized to two-thirds of the screen, or shows a
 * brand placeholder when there is no content. unbindView removes both click listeners so a
 * recycled row stops reacting for its old item.
 */
package tv.cybedex.tucano.feature.home.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.LocaleUtils;
import app.helpers.DisplayUtils;
import app.imageloader.ImageLoader;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import java.util.List;

import media.image.ImageUriBuilder;

import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;
import tv.clap.nc.R;

public class HomeMainContentItem extends AbstractItem {

    /**
     * Null until setContent is called; bindItem falls back to the brand placeholder while it is
     * null.
     */
    public HomeContentItem contentItem;

    public Long contentId;

    /**
     * Passed to the image loader as its placeholder argument; defaults to the poster placeholder.
     */
    public int placeholderResId = R.mipmap.placeholder_poster;

    public static ItemMarker requireListener(HomeMainContentItem item) {
        return null;
    }

    public static HomeContentItem contentItemOf(HomeMainContentItem item) {
        return item.contentItem;
    }

    public static int placeholderResIdOf(HomeMainContentItem item) {
        return item.placeholderResId;
    }

    public Long getContentId() {
        return contentId;
    }

    public HomeContentItem getContentItem() {
        return contentItem;
    }

    @Override
    public int getType() {
        // An id resource serves as the view type, so it must differ from those of other item kinds
        // in the same adapter.
        return R.id.item_main_content;
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_main_content;
    }

    /**
     * Returns this so construction can be chained.
     */
    public HomeMainContentItem setContent(HomeContentItem contentItem, Long contentId) {
        this.contentItem = contentItem;
        this.contentId = contentId;

        return this;
    }

    public HomeMainContentItem setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;

        return this;
    }

    public interface ItemMarker {

    }

    public static class ViewHolder extends FastAdapter.ViewHolder {
        @BindView(R.id.video_image)
        protected AppCompatImageView videoImage;

        @BindView(R.id.video_button)
        protected View button;

        public ViewHolder(View view) {
            super(view);
            // Fills videoImage and button through the generated binding; both ids must exist in
            // the inflated layout or binding throws.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(IItem listItem, List payloads) {
            HomeMainContentItem item = (HomeMainContentItem) listItem;

            bindItem(item, payloads);
        }

        @Override
        public void unbindView(IItem listItem) {
            HomeMainContentItem item = (HomeMainContentItem) listItem;

            clearItem(item);
        }

        public void bindItem(HomeMainContentItem item, List payloads) {
            // The selected language goes into the key built for the image, so the key changes with
            // the language.
            String language = LocaleUtils.getSelectedLanguage(itemView.getContext());

            HomeContentItem contentItem = contentItemOf(item);

            if (contentItem != null) {
                // Width and height are the screen size divided by 1.5 and truncated: a 1080×1920
                // screen requests 720×1280.
                ImageLoader.loadBitmap(itemView.getContext(), videoImage,
                        contentItem.getUriBuilder().toUriWithSize((int) (DisplayUtils.getScreenWidth(itemView.getContext()) / 1.5),
                                                      (int) (DisplayUtils.getScreenHeight(itemView.getContext()) / 1.5)),
                        ImageUriBuilder.buildKey(contentItem.getType(), contentItem.getImageId(), language),
                        placeholderResIdOf(item), null, null);

                itemView.setOnClickListener(v -> onItemClick(item, v));
                button.setOnClickListener(v -> onButtonClick(item, v));
            } else {
                // Without content, only the brand placeholder is set and no click listeners are
                // attached.
                videoImage.setImageResource(R.drawable.brand_placeholder);
            }
        }

        public void clearItem(HomeMainContentItem item) {
            // Clearing both listeners stops a recycled holder from routing clicks to the item it
            // showed before.
            itemView.setOnClickListener(null);
            button.setOnClickListener(null);
        }

        public static void onItemClick(HomeMainContentItem item, View view) {
            requireListener(item);
            // No listener is ever attached, so a click always fails here
            throw null;
        }

        public static void onButtonClick(HomeMainContentItem item, View view) {
            requireListener(item);
            // No listener is ever attached, so a click always fails here
            throw null;
        }
    }
}
