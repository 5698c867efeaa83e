/*
 * A home secondary-content item that uses the totem row layout and creates
 * TotemSecondaryViewHolder holders. Each holder gets a placeholder chosen from the item's display
 * mode.
 */
package ui.home;

import android.view.View;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

import tv.clap.nc.R;

public class TotemSecondaryAdapter extends HomeSecondaryItem {

    @Override
    public int getLayoutRes() {
        return R.layout.item_totem_home_secondary_content;
    }

    @Override
    public HomeSecondaryViewHolder getViewHolder(View v) {
        final HomeSecondaryViewHolder holder = new TotemSecondaryViewHolder(v);
        holder.setPlaceholderResId(getDisplayMode());
        return holder;
    }
}
