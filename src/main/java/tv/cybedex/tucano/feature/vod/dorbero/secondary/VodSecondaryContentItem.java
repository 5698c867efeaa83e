/*
 * Shows a content entry as a poster tile with its title in a VOD rail. Taps go to the rail's
 * SecondaryCategoryPresenter, which passes them on with the rail's category id. setContent and
 * setListener fill the item before FastAdapter binds it. bindView loads the poster for the
 * selected language and sets the title and the click handler, and unbindView removes the handler.
 */
package tv.cybedex.tucano.feature.vod.dorbero.secondary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.LocaleUtils;
import app.imageloader.ImageLoader;
import content.ContentEntry;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.clap.nc.R;

/**
 * A poster tile of a VOD rail: an asset or a sub-category. A tap opens it through the rail's
 * presenter.
 */
public class VodSecondaryContentItem extends AbstractItem<VodSecondaryContentItem, VodSecondaryContentItem.ViewHolder> {

    /**
     * Stored beside the content and returned by getCategory; binding does not read it.
     */
    public BasicCategory category;
    public ContentEntry contentItem;
    /**
     * This is the rail's presenter rather than a plain listener, so taps pass through its fan-out
     * to both the catalogue and the details listeners.
     */
    public SecondaryCategoryPresenter listener;
    public int placeholderRes = R.mipmap.placeholder_poster;

    public VodSecondaryContentItem setContent(BasicCategory category, ContentEntry contentItem) {
        this.category = category;
        this.contentItem = contentItem;
        return this;
    }

    public VodSecondaryContentItem setListener(SecondaryCategoryPresenter listener) {
        this.listener = listener;
        return this;
    }

    public VodSecondaryContentItem setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ContentEntry getContentItem() {
        return contentItem;
    }

    public BasicCategory getCategory() {
        return category;
    }

    @Override
    public int getType() {
        return R.id.item_vod_secondary_content;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_vod_movie_list_content;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<VodSecondaryContentItem> {
        final ImageView image;
        final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_imageview);
            title = itemView.findViewById(R.id.item_title);
        }

        @Override
        public void bindView(VodSecondaryContentItem item, List<Object> payloads) {
            ContentEntry content = item.getContentItem();
            // Without content the tile stays blank and cannot be tapped, even if a category is
            // set.
            if (content == null) {
                return;
            }
            String language = LocaleUtils.getSelectedLanguage(itemView.getContext());
            // This loads the poster, not the cover that the main rail uses. The cache key joins
            // picture id and language, so id 7 with language fr is cached as 7fr.
            ImageLoader.loadImage(itemView.getContext(), image,
                    content.getPosterUriBuilder().setLanguageId(language).toUri(),
                    String.valueOf(content.getCachePictureId()) + language,
                    item.placeholderRes, null, null);
            title.setText(content.getTitle());
            // Taps go to onItemSelected, so the presenter reports them as an opened tile, not as a
            // play action.
            itemView.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onItemSelected(item);
                }
            });
        }

        @Override
        public void unbindView(VodSecondaryContentItem item) {
            // Clearing the handler keeps a recycled tile from reporting taps for its previous
            // item.
            itemView.setOnClickListener(null);
        }
    }
}
