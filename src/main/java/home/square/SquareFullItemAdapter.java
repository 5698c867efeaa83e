/*
 * Plugs the full-width square layout into the home secondary list, building a SquareFullViewHolder
 * whose placeholder image comes from this item's display mode.
 */
package home.square;

import android.view.View;

import tv.clap.nc.R;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

public class SquareFullItemAdapter extends HomeSecondaryItem {

    @Override
    public HomeSecondaryViewHolder getViewHolder(View view){
        HomeSecondaryViewHolder holder = new SquareFullViewHolder(view);
        holder.setPlaceholderResId(getDisplayMode());

        return holder;
    }

    @Override
    public int getLayoutRes(){
        return R.layout.item_square_full_home_secondary_content;
    }
}
