/*
 * Draws a horizontal divider below each child that the RecyclerView currently holds. It uses one
 * drawable and spans the list width inside its left and right padding. It only draws in onDraw,
 * beneath the items, and reserves no extra space for the line.
 */
package app.ralreno;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public HorizontalDividerDecoration(Context context) {
        // Loaded once from resources and reused for every row and every frame.
        this.divider = context.getResources().getDrawable(R.drawable.recycler_settings_horizontal_divider);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // The divider starts below the child's bottom margin. For example, with a child bottom
            // of 100, a margin of 4 and an intrinsic height of 2, the bounds run from 104 to 106.
            int bottom = childAt.getBottom() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).bottomMargin;
            int intrinsicHeight = this.divider.getIntrinsicHeight() + bottom;
            // The same drawable is moved and drawn again for each child, so only the bounds change
            // between rows.
            this.divider.setBounds(paddingLeft, bottom, width, intrinsicHeight);
            this.divider.draw(canvas);
        }
    }
}
