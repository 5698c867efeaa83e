/*
 * View holder whose constructor reads the cell width and thumbnail height, writes both into the
 * item view's layout params, reapplies them, and passes the same pair to setImageSize, so each
 * cell is exactly as tall as its image.
 */
package app.ui.continuewatching;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.secondary.HomeSecondaryViewHolder;

import tv.clap.nc.R;

/**
 * <pre>
 * Sets the standard cell dimensions.
 * </pre>
 */
public class ContinueWatchingCellHolder extends HomeSecondaryViewHolder {
    public ContinueWatchingCellHolder(View view) {
        super(view);

        Resources res = view.getContext().getResources();
        // getDimension returns pixels as a float and the cast truncates, e.g. 180.75 becomes 180.
        int width = (int)res.getDimension(R.dimen.continue_watching_cell_width);
        int imgHeight = (int)res.getDimension(R.dimen.continue_watching_cell_thumbnail_height);

        // The view must already carry RecyclerView.LayoutParams; any other params type makes this
        // cast throw ClassCastException.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();
        lp.width = (width);
        lp.height = imgHeight;

        view.setLayoutParams(lp);
        setImageSize(width, imgHeight);
    }
}
