/*
 * Resizes each inflated full-width home row to the whole screen width with a 16:9 height, enlarges
 * the title and subtitle text, and sets margins on the title container. All of this happens once,
 * in the constructor, after the base holder has looked up its views.
 */
package home.square;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DisplayUtils;

import app.home.secondary.HomeSecondaryViewHolder;

public class SquareFullViewHolder extends HomeSecondaryViewHolder {
    public SquareFullViewHolder(View itemView){
        super(itemView);

        int imageWidth = DisplayUtils.getScreenWidth(itemView.getContext());
        // Integer math truncates the result: a screen 1080 wide gives 1080 * 9 / 16 = 607.
        int imageHeight = imageWidth * 9 / 16;

        // update root layout
        ViewGroup.MarginLayoutParams rootParams = (RecyclerView.LayoutParams)
                itemView.getLayoutParams();
        // The cast above needs RecyclerView.LayoutParams, so the view must have been inflated
        // against a RecyclerView parent.
        rootParams.width = imageWidth;
        rootParams.height = imageHeight;
        itemView.setLayoutParams(rootParams);

        setImageSize(imageWidth, imageHeight);

        // The base holder may leave title, subtitle or titleContainer null when the layout lacks
        // them, so each change is guarded.
        if (title != null) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }

        if (subtitle != null) {
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        if (titleContainer != null) {
            RelativeLayout.LayoutParams p =
                    (RelativeLayout.LayoutParams)titleContainer.getLayoutParams();

            // setMargins takes raw pixels, so 40 does not scale with screen density.
            p.setMargins(40, 40, 40, 40);
            p.setMargins(40, 40, 40, 40);
            titleContainer.setLayoutParams(p);
        }
    }
}
