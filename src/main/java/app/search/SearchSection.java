/*
 * Groups the search items of one result type and sits between each item and the screen. It makes
 * itself every item's listener and forwards selections to its own listener, if one is set.
 */
package app.search;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SearchSection implements SearchItemListener {
    public SearchSectionType type;
    public ArrayList<SearchItem> items = new ArrayList<>();
    public SearchItemListener listener;

    public SearchSection(SearchSectionType type, List<SearchItem> items) {
        this.type = type;
        // Items are copied into this section's own list, and each item's listener is replaced by
        // this section, so earlier setListener calls on the items are overwritten.
        for (SearchItem item : items) {
            this.items.add(item.setListener(this));
        }
    }

    public SearchSectionType getType() {
        return type;
    }

    public String getTitle(Context context) {
        return SearchSectionType.getTitle(context, this.type.getType());
    }

    public ArrayList<SearchItem> getItems() {
        return items;
    }

    public SearchSection setListener(SearchItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onItemSelected(SearchItem item) {
        // With no listener set, a selection is dropped without error.
        if (listener == null) {
            return;
        }
        listener.onItemSelected(item);
    }
}
