/*
 * Callbacks for playing, opening details of, and toggling favourite on a home secondary item.
 */
package app.vod.listeners;

import app.home.secondary.HomeSecondaryItem;

public interface ItemListener {

    void onItemPlayed(HomeSecondaryItem item);

    void onItemDetailsOpened(HomeSecondaryItem item);

    void onItemFavouriteToggled(HomeSecondaryItem item);
}
