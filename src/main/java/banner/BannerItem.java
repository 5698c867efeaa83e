/*
 * Describes a banner entry in the home secondary list by giving its view type id, its layout and a
 * BannerViewHolder.
 */
package banner;

import android.view.View;

import tv.clap.nc.R;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

public class BannerItem extends HomeSecondaryItem {
    @Override
    public int getType() {
        return R.id.item_banner;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_banner;
    }

    @Override
    public HomeSecondaryViewHolder getViewHolder(View view) {
        HomeSecondaryViewHolder viewHolder = new BannerViewHolder(view);

        // The value from getDisplayMode() is handed over as the placeholder resource id.
        viewHolder.setPlaceholderResId(getDisplayMode());

        return viewHolder;
    }
}
