/*
 * HomeSecondaryItem that builds ContinueWatchingCellHolder views and sets each holder's
 * placeholder resource from this item's display mode.
 */
package app.ui.continuewatching;

import android.view.View;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

public class ContinueWatchingHolderFactory extends HomeSecondaryItem {
    @Override
    public HomeSecondaryViewHolder getViewHolder(View view) {
        HomeSecondaryViewHolder holder = new ContinueWatchingCellHolder(view);
        holder.setPlaceholderResId(this.getDisplayMode());
        return holder;
    }
}
