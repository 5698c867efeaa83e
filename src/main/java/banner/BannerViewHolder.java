/*
 * Sizes each banner row to the full screen width and a quarter of that height, sets the image to
 * the same size, and binds no progress.
 */
package banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DisplayUtils;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

public class BannerViewHolder extends HomeSecondaryViewHolder {
    public BannerViewHolder(View itemView) {
        super(itemView);
        int width = DisplayUtils.getScreenWidth(itemView.getContext());
        // The banner is a quarter as high as it is wide
        int height = width / 4;
        // The cast expects RecyclerView.LayoutParams; integer division truncates, so a 1082 px
        // width gives 1082 x 270.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)itemView.getLayoutParams();
        params.width = width;
        params.height = height;
        itemView.setLayoutParams(params);
        setImageSize(width, height);
    }

    @Override
    public void bindProgress(HomeSecondaryItem item) {
        // Banners show no progress
    }

}
