/*
 * A callback called when a search result card is selected, with that card's item.
 */
package app.search;

public interface SearchItemListener {
    void onItemSelected(SearchItem item);
}
