/*
 * Gives every item of a RecyclerView the same offsets on its four sides, in pixels.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing around every item of a list: left, top, right and bottom, in pixels.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SpacingItemDecoration(Context context, int left, int top, int right, int bottom) {
        // The context is not used, and the values are taken as pixels unchanged.
        this(left, top, right, bottom);
    }

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public SpacingItemDecoration(int spacing) {
        this(spacing, spacing, spacing, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets add up between neighbours. With SpacingItemDecoration(8), two adjacent items are
        // 16 px apart, while the list's outer edge gets 8.
        outRect.set(left, top, right, bottom);
    }
}
