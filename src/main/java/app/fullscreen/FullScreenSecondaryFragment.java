package app.fullscreen;

import android.view.View;

import app.home.secondary.HomeSecondaryItem;
import app.home.secondary.HomeSecondaryViewHolder;

import tv.cybedex.tucano.feature.home.secondary.fullscreen.FullScreenSecondaryViewHolder;
import tv.clap.nc.R;

public class FullScreenSecondaryFragment extends HomeSecondaryItem {
    @Override public int getLayoutRes() {
        return R.layout.home_sub_fragment;
    }

    @Override public HomeSecondaryViewHolder getViewHolder(View layout) {
        // Passing false (hideInfo off) builds the full-screen holder with its texts, unlike
        // FullScreenSecondaryWithCaptionFragment, which hides them.
        HomeSecondaryViewHolder viewHolder = new FullScreenSecondaryViewHolder(layout, false);
        viewHolder.setPlaceholderResId(getDisplayMode());
        return viewHolder;
    }
}
