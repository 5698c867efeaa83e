/*
 * Holds the data of one VOD rail and fans its tile and "see all" events out to up to two
 * listeners. The catalogue listener also gets the rail's category id; the other listener serves
 * the details screen. A rail is built either from a category, whose basic category supplies the
 * title and id, or from a bare title, in which case the category getters fall back to defaults.
 * Tiles call onItemSelected and the rail view calls onSeeAll. Each event goes to every listener
 * that is set, so both kinds can be attached at once.
 */
package tv.cybedex.tucano.feature.vod.dorbero.secondary;

import java.util.ArrayList;
import java.util.List;

import content.ContentItem2;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryType;

/**
 * One VOD rail: a category, its tiles and the listener that hears the tile and "see all" events.
 * A rail built from a title alone (recommendations) has no category.
 */
public class SecondaryCategoryPresenter {

    /** Events of a catalogue rail. */
    public interface SecondaryCategoryListener {
        void onItemClicked(VodSecondaryContentItem item);

        void onAssetSelected(ContentItem2 item, long id);

        void onAssetRequested(ContentItem2 item, long id);

        void onItemSelected(VodSecondaryContentItem item, long id);

        void onCategorySelected(SecondaryCategoryPresenter presenter);
    }

    /** Events of a rail on the details screen (recommendations). */
    public interface Listener {
        void onAssetClicked(VodSecondaryContentItem item);

        void onAssetTouched(VodSecondaryContentItem item);

        void onSecondaryCategoryClicked(SecondaryCategoryPresenter presenter);

        void onSecondaryItemSelected(VodSecondaryContentItem item, long id);
    }

    public MainCategory category;
    public String title;
    public boolean showPlaceholder;
    public SecondaryCategoryListener listener;
    public Listener detailsListener;
    /**
     * A raw list that the rail view hands to its adapter as tiles; setItems never stores null
     * here.
     */
    public List items = new ArrayList();

    public SecondaryCategoryPresenter(MainCategory category, boolean showPlaceholder) {
        this.category = category;
        this.showPlaceholder = showPlaceholder;
    }

    /**
     * For a title-only rail the category stays null, so getCategoryId gives -1 and getCategoryType
     * gives VOD.
     */
    public SecondaryCategoryPresenter(String title, boolean showPlaceholder) {
        this.title = title;
        this.showPlaceholder = showPlaceholder;
    }

    /**
     * The two setListener overloads differ only by parameter type: this one sets the catalogue
     * listener and the other the details listener. A bare null argument is ambiguous between them
     * and needs a cast.
     */
    public SecondaryCategoryPresenter setListener(SecondaryCategoryListener listener) {
        this.listener = listener;
        return this;
    }

    public SecondaryCategoryPresenter setListener(Listener listener) {
        // Only the details listener is replaced; a catalogue listener set earlier keeps receiving
        // events.
        this.detailsListener = listener;
        return this;
    }

    public SecondaryCategoryPresenter withListener(SecondaryCategoryListener listener) {
        return setListener(listener);
    }

    public String getTitle() {
        // The category's name takes precedence; title is used only when there is no category or no
        // basic category.
        if (category != null && category.getBasicCategory() != null) {
            return category.getBasicCategory().getName();
        }
        return title;
    }

    public BasicCategory getBasicCategory() {
        return category != null ? category.getBasicCategory() : null;
    }

    public MainCategory getCategory() {
        return category;
    }

    public MainCategoryType getCategoryType() {
        // A rail without a category counts as VOD.
        return category != null ? category.getMainCategoryType() : MainCategoryType.VOD;
    }

    public long getCategoryId() {
        BasicCategory basicCategory = getBasicCategory();
        // -1 marks a rail with no basic category, such as a recommendations rail, and listeners
        // receive it as the id.
        return basicCategory != null ? basicCategory.getId() : -1L;
    }

    public SecondaryCategoryPresenter setItems(List items) {
        // Null is replaced by an empty list, so getItems after this call never returns null.
        this.items = items != null ? items : new ArrayList();
        return this;
    }

    public List getItems() {
        return items;
    }

    public void onAssetSelected(ContentItem2 item) {
        if (listener != null) {
            // Only the catalogue listener hears this event and onAssetRequested; the details
            // listener has no counterpart for them.
            listener.onAssetSelected(item, getCategoryId());
        }
    }

    /** A tile's play action, for a tile that carries its content. */
    public void onAssetRequested(ContentItem2 item) {
        if (listener != null) {
            listener.onAssetRequested(item, getCategoryId());
        }
    }

    /** A tile was opened. */
    public void onItemSelected(VodSecondaryContentItem item) {
        // The two listeners name the same tap differently: the catalogue listener gets
        // onItemSelected with the rail id, the details listener gets onAssetTouched.
        if (listener != null) {
            listener.onItemSelected(item, getCategoryId());
        }
        if (detailsListener != null) {
            detailsListener.onAssetTouched(item);
        }
    }

    /** A tile's play action. */
    public void onItemClicked(VodSecondaryContentItem item) {
        if (listener != null) {
            // Unlike onItemSelected, the catalogue listener gets no category id here.
            listener.onItemClicked(item);
        }
        if (detailsListener != null) {
            detailsListener.onAssetClicked(item);
        }
    }

    /** The rail's "see all". */
    public void onSeeAll() {
        if (listener != null) {
            // Both listeners receive this presenter itself, from which they can read its title,
            // category and items.
            listener.onCategorySelected(this);
        }
        if (detailsListener != null) {
            detailsListener.onSecondaryCategoryClicked(this);
        }
    }
}
