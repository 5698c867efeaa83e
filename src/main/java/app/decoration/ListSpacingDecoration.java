/*
 * Gives every item the same offsets whatever its position: topSpacing above, leftSpacing and
 * rightSpacing at the sides, and no bottom spacing.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;
    public final int leftSpacing;
    public final int rightSpacing;
    public final int spanCount;

    public int lastRowBottom = 0;
    public int rowCount = 0;

    public ListSpacingDecoration(int topSpacing, int leftSpacing, int rightSpacing,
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
        outRect.left = leftSpacing;
        outRect.right = rightSpacing;
        outRect.bottom = 0;
    }

    public void setItemCount(int itemCount, int lastRowBottom) {
        this.lastRowBottom = lastRowBottom;
        // Stores lastRowBottom and the ceiling of itemCount over spanCount: 10 items over 4 spans
        // give 2 + 1 = 3 rows. spanCount must not be 0.
        rowCount = itemCount / spanCount + (itemCount % spanCount != 0 ? 1 : 0);
    }
}
