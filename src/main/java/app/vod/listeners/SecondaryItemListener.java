/*
 * Callbacks for selecting, opening and removing home secondary items, and selecting a secondary
 * row item.
 */
package app.vod.listeners;

import app.home.secondary.HomeSecondaryItem;
import tv.cybedex.tucano.feature.home.secondary.HomeSecondaryRowItem;

public interface SecondaryItemListener {

    void onItemSelected(HomeSecondaryItem item);

    void onItemOpened(HomeSecondaryItem item);

    void onItemRemoved(HomeSecondaryItem item);

    void onSecondaryItemSelected(HomeSecondaryRowItem item);

}
