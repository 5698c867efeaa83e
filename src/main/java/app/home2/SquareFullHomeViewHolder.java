/*
 * Makes each item square: the item view's height and the image's width and height all take
 * DisplayUtils.getItemSize. The view must already carry RecyclerView.LayoutParams, or the cast
 * throws.
 */
package app.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DisplayUtils;

import app.home.secondary.HomeSecondaryViewHolder;

public class SquareFullHomeViewHolder extends HomeSecondaryViewHolder {

    public SquareFullHomeViewHolder(View parent) {
        super(parent);
        int size = DisplayUtils.getItemSize(parent.getContext());

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) parent.getLayoutParams();
        lp.height = size;
        parent.setLayoutParams(lp);

        setImageSize(size, size);
    }
}
