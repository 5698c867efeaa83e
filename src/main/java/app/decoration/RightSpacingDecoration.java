/*
 * Adds a right offset of rightSpacing pixels to every item of the RecyclerView; the other three
 * offsets stay as the superclass leaves them.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RightSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int rightSpacing;

    public RightSpacingDecoration(int rightSpacing) {
        this.rightSpacing = rightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.right = rightSpacing;
    }
}
