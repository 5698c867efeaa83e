/*
 * Presents a basic category as a catch-up secondary category: the parent gets no main category,
 * the title and category come from the stored BasicCategory, and the type is always CATCH_UP.
 * setListener returns this for chaining.
 */
package app.vod.catchup;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryType;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;

public class CatchUpCategoryItem extends SecondaryCategoryPresenter {

    public BasicCategory category2;

    public CatchUpCategoryItem(BasicCategory category, boolean selected) {
        super((MainCategory) null, selected);
        this.category2 = category;
    }

    @Override
    public CatchUpCategoryItem setListener(SecondaryCategoryListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String getTitle() {
        return category2.getName();
    }

    @Override
    public BasicCategory getBasicCategory() {
        return category2;
    }

    @Override
    public MainCategoryType getCategoryType() {
        return MainCategoryType.CATCH_UP;
    }
}
