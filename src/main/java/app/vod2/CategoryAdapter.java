/*
 * Presents a secondary category backed by a BasicCategory rather than a MainCategory. The
 * superclass receives null, and the title, the category and the id sent with every selection come
 * from category3 instead.
 */
package app.vod2;

import content.ContentItem2;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryContentItem;

public class CategoryAdapter extends SecondaryCategoryPresenter {
    public BasicCategory category3;

    public CategoryAdapter(BasicCategory category, boolean showPlaceHolder) {
        super((MainCategory) null, showPlaceHolder);
        category3 = category;
    }

    @Override
    public void onAssetSelected(ContentItem2 item) {
        listener.onAssetSelected(item, category3.getId());
    }

    @Override
    public BasicCategory getBasicCategory() {
        return category3;
    }

    @Override
    public String getTitle() {
        return category3.getName();
    }

    /**
     * Returns this typed as CategoryAdapter, so chained calls keep the subclass type.
     */
    @Override
    public CategoryAdapter setListener(
            SecondaryCategoryPresenter.SecondaryCategoryListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onItemSelected(VodSecondaryContentItem item) {
        listener.onItemSelected(item, category3.getId());
    }
}
