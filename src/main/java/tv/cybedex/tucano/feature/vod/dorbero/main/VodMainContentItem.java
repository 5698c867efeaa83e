/*
 * Shows one content entry as a large cover tile in a FastAdapter list and forwards two kinds of
 * tap to a single listener: the whole tile and its play button. The caller configures the item
 * with the chained setters, which return the item itself. bindView reads the item's fields each
 * time a view is bound, loads the cover for the selected language and installs both click
 * handlers. unbindView removes those handlers again.
 */
package tv.cybedex.tucano.feature.vod.dorbero.main;

import android.view.View;
import android.widget.ImageView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.LocaleUtils;
import app.imageloader.ImageLoader;
import content.ContentEntry;
import tv.clap.nc.R;

/**
 * A large tile of the VOD front page's main rail: a tap opens the content, its button plays it.
 */
public class VodMainContentItem extends AbstractItem<VodMainContentItem, VodMainContentItem.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(VodMainContentItem item);

        void onButtonClick(VodMainContentItem item);
    }

    public ContentEntry contentItem;
    /**
     * Stored with the content and only handed back through getPosition; binding does not use it.
     */
    public int position;
    public ItemClickListener listener;
    /**
     * The poster placeholder is the default; setPlaceholderRes or withPlaceHolder must change it
     * before binding for the tile to show another one.
     */
    public int placeholderRes = R.mipmap.placeholder_poster;

    public VodMainContentItem setContent(ContentEntry contentItem, int position) {
        this.contentItem = contentItem;
        this.position = position;
        return this;
    }

    public VodMainContentItem setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public VodMainContentItem setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public VodMainContentItem withPlaceHolder(int placeholderRes) {
        return setPlaceholderRes(placeholderRes);
    }

    public ContentEntry getContentItem() {
        return contentItem;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int getType() {
        // The id resource serves as the view type that separates these tiles from other item kinds
        // in the adapter.
        return R.id.item_vod_main_content;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_main_content;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<VodMainContentItem> {
        final ImageView image;
        final View button;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.video_image);
            button = itemView.findViewById(R.id.video_button);
        }

        @Override
        public void bindView(VodMainContentItem item, List<Object> payloads) {
            ContentEntry content = item.getContentItem();
            // An item without content binds nothing and gets no click handlers.
            if (content == null) {
                return;
            }
            String language = LocaleUtils.getSelectedLanguage(itemView.getContext());
            // The cache key joins the picture id and the language, so each language's cover is
            // cached separately: picture id 42 with language en gives the key 42en.
            ImageLoader.loadImage(itemView.getContext(), image,
                    content.getCoverUriBuilder().setLanguageId(language).toUri(),
                    String.valueOf(content.getCachePictureId()) + language,
                    item.placeholderRes, null, null);
            // The listener is read when the tap happens, so one set after binding still gets it;
            // with none set, both taps do nothing.
            itemView.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onItemClick(item);
                }
            });
            button.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onButtonClick(item);
                }
            });
        }

        @Override
        public void unbindView(VodMainContentItem item) {
            // Both handlers are cleared so a recycled view never calls back into an item it no
            // longer shows.
            itemView.setOnClickListener(null);
            button.setOnClickListener(null);
        }
    }
}
