/*
 * Every item gets topSpacing, and a single column gets sideSpacing on the left. With more columns,
 * the first column gets half of sideSpacing on its right and the others half on their left, so two
 * columns end up sideSpacing apart. Last-row items get lastRowBottom, which needs setItemCount
 * first.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;
    public final int sideSpacing;
    public final int columnCount;

    public int lastRowBottom = 0;
    public int rowCount = 0;

    public ItemSpacingDecoration(int topSpacing, int sideSpacing, int columnCount) {
        this.topSpacing = topSpacing;
        this.sideSpacing = sideSpacing;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Top is every row
        outRect.top = topSpacing;

        // Get the absolute position of this item, not the position within the span.
        int itemPosition = parent.getChildAdapterPosition(view);

        if (columnCount == 1) {
            // One column
            outRect.left = sideSpacing;
            outRect.bottom = rowCount == itemPosition + 1 ? lastRowBottom : 0;
        } else {
            // Multiple columns
            if (itemPosition % columnCount == 0) {
                // First column
                outRect.right = sideSpacing / 2;
            } else {
                // Second, third... etc column
                outRect.left = sideSpacing / 2;
            }
        }

        // Bottom if last row
        outRect.bottom = ((itemPosition / columnCount) + 1 == rowCount) ? lastRowBottom : 0;
    }

    public void setItemCount(int itemCount, int lastRowBottom) {
        this.lastRowBottom = lastRowBottom;
        // Ceiling division, so a partial last row counts: 5 items in 2 columns give 3 rows.
        // columnCount must not be 0.
        rowCount = itemCount / columnCount + (itemCount % columnCount != 0 ? 1 : 0);
    }
}
