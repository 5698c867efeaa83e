/*
 * Supplies the home sub-fragment layout and a full-screen view holder built with hideInfo on,
 * whose placeholder follows the display mode.
 */
package app.fullscreen;

import android.view.View;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

import tv.cybedex.tucano.feature.home.secondary.fullscreen.FullScreenSecondaryViewHolder;
import tv.clap.nc.R;

public class FullScreenSecondaryWithCaptionFragment extends HomeSecondaryItem {
    @Override public int getLayoutRes() {
        return R.layout.home_sub_fragment;
    }

    @Override public HomeSecondaryViewHolder getViewHolder(View layout) {
        // Passing true hides the texts that FullScreenSecondaryFragment shows.
        HomeSecondaryViewHolder viewHolder = new FullScreenSecondaryViewHolder(layout, true);
        viewHolder.setPlaceholderResId(getDisplayMode());
        return viewHolder;
    }
}
