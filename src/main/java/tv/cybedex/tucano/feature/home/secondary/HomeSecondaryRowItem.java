/*
 * Groups one home content row with its secondary items and forwards their events to one
 * SecondaryItemListener. The constructor registers this row as the listener of each item. Played,
 * opened and favourite-toggled events therefore reach the row, which passes them on as selected,
 * opened and removed. The see-all callback forwards the row itself. Every callback dereferences
 * listener, so setListener must run before any event arrives.
 */
package tv.cybedex.tucano.feature.home.secondary;

import java.util.ArrayList;

import app.vod.listeners.ItemListener;
import app.vod.listeners.SecondaryItemListener;

import tv.cybedex.tucano.common.model.homecontent.HomeContentRow;

import app.home.secondary.HomeSecondaryItem;

public class HomeSecondaryRowItem implements ItemListener, HomeSecondaryView.SeeAllListener {

    /**
     * Holds the value returned by each item's setListener, in the order the constructor received
     * them.
     */
    public ArrayList items = new ArrayList();

    public SecondaryItemListener listener;

    public HomeContentRow row;

    public boolean compact;

    @Override
    public void onItemPlayed(HomeSecondaryItem item) {
        listener.onItemSelected(item);
    }

    @Override
    public void onItemDetailsOpened(HomeSecondaryItem item) {
        listener.onItemOpened(item);
    }

    @Override
    public void onItemFavouriteToggled(HomeSecondaryItem item) {
        listener.onItemRemoved(item);
    }

    @Override
    public void onSeeAllClick(HomeSecondaryRowItem rowItem) {
        // The rowItem argument is ignored; the listener always receives this row.
        listener.onSecondaryItemSelected(this);
    }

    public HomeContentRow getRow() {
        return row;
    }

    public String getTitle() {
        // Dereferences row, so a row built with a null HomeContentRow throws here.
        return row.getDescription();
    }

    public ArrayList getItems() {
        return items;
    }

    public boolean isCompact() {
        return compact;
    }

    public HomeSecondaryRowItem setListener(SecondaryItemListener listener) {
        this.listener = listener;

        return this;
    }

    public HomeSecondaryRowItem(HomeContentRow row, ArrayList items,
                                boolean compact) {
        this.row = row;
        this.compact = compact;

        for (Object o : items) {
            // Every element must be a HomeSecondaryItem, or the cast throws ClassCastException.
            HomeSecondaryItem item = (HomeSecondaryItem) o;

            this.items.add(item.setListener(this));
        }
    }
}
