/*
 * Declares the home-screen list entry for continue-watching content, supplying its view type id
 * and layout, and building a ContinueWatchingViewHolder that takes the item's display mode as its
 * placeholder setting.
 */
package app.continuewatching;

import android.view.View;

import tv.clap.nc.R;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

public class ContinueWatchingItem extends HomeSecondaryItem {

    @Override
    public int getType() {
        return R.id.item_continue_watching;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_continue_watching;
    }

    @Override
    public HomeSecondaryViewHolder getViewHolder(View view) {
        // The display mode is read from this item when the holder is built, so a holder keeps the
        // mode of the item that created it.
        ContinueWatchingViewHolder continueWatchingViewHolder = new ContinueWatchingViewHolder(view);
        continueWatchingViewHolder.setPlaceholderResId(getDisplayMode());
        return continueWatchingViewHolder;
    }
}
