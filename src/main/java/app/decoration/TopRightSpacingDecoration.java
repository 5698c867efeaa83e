/*
 * Gives every item rightSpacing on its right and, depending on its adapter position, either
 * topSpacing or no top offset.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopRightSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;
    public final int rightSpacing;
    public final int columnCount;

    /**
     * Note the argument order: columnCount comes before the two spacings.
     */
    public TopRightSpacingDecoration(int columnCount, int topSpacing, int rightSpacing) {
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.top = topSpacing;
        // Example, columnCount 3: positions 0, 3 and 6 get top 0 and the others topSpacing. Since
        // -1 % 3 is -1 in Java, RecyclerView.NO_POSITION also gets topSpacing.
        int itemPosition = parent.getChildAdapterPosition(view);
        // Items at a multiple of columnCount get no top spacing
        outRect.top = itemPosition % columnCount != 0 ? topSpacing : 0;
        outRect.right = rightSpacing;
    }
}
