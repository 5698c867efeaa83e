/*
 * Spaces items along a row. Every item gets half of spacing on each side, so neighbours end up
 * spacing apart; the first item's left offset is spacing with includeEdge set and zero otherwise.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public boolean includeEdge = false;

    public EdgeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Get the absolute position of this item, not the position within the span
        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {
            // First element
            outRect.left = includeEdge ? spacing : 0;
            // Example, spacing 10: the first item gets left 0, or 10 with includeEdge, and right
            // 5. An odd spacing loses a pixel to integer division.
            outRect.right = spacing / 2;
        } else {
            // Other than first element
            outRect.left = outRect.right = spacing / 2;
        }
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }
}
