/*
 * Wraps FastAdapter selection so the current section's row stays selected across list refreshes,
 * matching rows by their navigation index rather than their position.
 */
package adapters;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

import tv.cybedex.tucano.feature.navigation.items.NavigationContentItem;

/**
 * The rows of the navigation drawer; one row at a time is shown as selected, the one of the
 * current section.
 */
public class NavigationAdapter extends FastItemAdapter<NavigationContentItem> {

    /**
     * -1 matches no navigation index, so no row is selected until a section is set.
     */
    private int currentIndex = -1;

    public NavigationAdapter() {
        withSelectWithItemUpdate(true);
    }

    /** Shows these rows and keeps the current section selected among them. */
    public void updateItems(List<NavigationContentItem> items) {
        set(items);
        selectIndex(currentIndex);
    }

    public void setSelectionEnabled(boolean enabled) {
        withSelectable(enabled);
    }

    public void setCurrentIndex(int index) {
        selectIndex(index);
    }

    /** Selects the row of the section whose index is given; other rows are deselected. */
    public void selectIndex(int index) {
        // Stored before the search, so an index with no row yet is remembered and applied by the
        // next updateItems.
        currentIndex = index;
        deselect();
        for (int position = 0; position < getAdapterItemCount(); position++) {
            NavigationContentItem item = getAdapterItem(position);
            if (item.getNavigation() != null && item.getNavigation().index == index) {
                // Only the first matching row is selected.
                select(position);
                return;
            }
        }
    }
}
