/*
 * Wraps a BasicCategory as a tab: getTitle reads the category's name, and select reports this item
 * to the listener.
 */
package item;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.feature.vod.vodmovielist.adapters.SingleSelectionAdapter;

/**
 * One tab of the movie list: a sub-category and the listener told when it is chosen.
 */
public class SelectionItem {
    private final BasicCategory category;
    private final SingleSelectionAdapter.OnItemSelectedListener listener;

    public SelectionItem(BasicCategory category, SingleSelectionAdapter.OnItemSelectedListener listener) {
        this.category = category;
        this.listener = listener;
    }

    public BasicCategory getCategory() {
        return category;
    }

    public String getTitle() {
        // Assumes a non-null category; a null one would throw here.
        return category.getName();
    }

    public void select() {
        // With a null listener, select does nothing.
        if (listener != null) {
            listener.onItemSelected(this);
        }
    }
}
