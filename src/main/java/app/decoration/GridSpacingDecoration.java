/*
 * Computes grid offsets from the adapter position, treating each item as one cell with rows filled
 * left to right. Every item gets topSpacing, outer columns get the full side spacing and inner
 * sides half, and only last-row items get lastRowBottom. setItemCount must run first; until then
 * rowCount is 0 and no item gets bottom spacing.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;
    public final int leftSpacing;
    public final int rightSpacing;
    public final int spanCount;

    public int lastRowBottom = 0;
    public int rowCount = 0;

    public GridSpacingDecoration(int topSpacing, int leftSpacing, int rightSpacing,
                                 int spanCount) {
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Top is every row
        outRect.top = topSpacing;

        // Get the absolute position of this item, not the position within the span.
        int itemPosition = parent.getChildAdapterPosition(view);

        if (spanCount == 1) {
            // One column
            outRect.left = leftSpacing;
            outRect.right = rightSpacing;
            outRect.bottom = rowCount == itemPosition + 1 ? lastRowBottom : 0;
        } else {
            // Multiple columns
            outRect.left = (itemPosition % spanCount == 0) ? leftSpacing : leftSpacing / 2;
            outRect.right = ((itemPosition + 1) % spanCount == 0) ? rightSpacing : rightSpacing / 2;
        }

        // Bottom if last row
        outRect.bottom = ((itemPosition / spanCount) + 1 == rowCount) ? lastRowBottom : 0;
    }

    public void setItemCount(int itemCount, int lastRowBottom) {
        this.lastRowBottom = lastRowBottom;
        // Ceiling division: 7 items over 3 spans gives 2 + 1 = 3 rows. spanCount must not be 0.
        rowCount = itemCount / spanCount + (itemCount % spanCount != 0 ? 1 : 0);
    }
}
