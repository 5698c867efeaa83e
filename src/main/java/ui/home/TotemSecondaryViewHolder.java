/*
 * A home secondary-content view holder that fixes its image size to the totem width and height
 * dimension resources, read when the holder is built.
 */
package ui.home;

import android.content.res.Resources;
import android.view.View;

import app.home.secondary.HomeSecondaryViewHolder;

import tv.clap.nc.R;

public class TotemSecondaryViewHolder extends HomeSecondaryViewHolder {

    public TotemSecondaryViewHolder(View v) {
        super(v);

        Resources r = v.getContext().getResources();
        // getDimension returns pixels as a float, and the cast truncates it, for example 120.7
        // becomes 120.
        int w = (int) r.getDimension(R.dimen.recyclerview_totem_secondary_width);
        int h = (int) r.getDimension(R.dimen.recyclerview_totem_secondary_height);

        setImageSize(w, h);
    }
}
