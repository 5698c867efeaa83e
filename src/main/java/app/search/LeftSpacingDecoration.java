/*
 * A RecyclerView decoration that gives each child the same fixed left offset and no offset on the
 * other sides.
 */
package app.search;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LeftSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int leftSpacing;

    public LeftSpacingDecoration(int leftSpacing) {
        this.leftSpacing = leftSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base implementation zeroes the rect, so only the left side ends up non-zero.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = leftSpacing;
    }
}
