/*
 * A secondary home item inflated from item_square_full_home_secondary_content whose view holder is
 * square. Before the holder is returned, it gets a placeholder chosen from getDisplayMode().
 */
package app.home2;

import android.view.View;

import tv.clap.nc.R;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

public class SquareFullHomeItem extends HomeSecondaryItem {

    @Override
    public HomeSecondaryViewHolder getViewHolder(View parent) {
        HomeSecondaryViewHolder holder = new SquareFullHomeViewHolder(parent);
        holder.setPlaceholderResId(getDisplayMode());
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_square_full_home_secondary_content;
    }
}
