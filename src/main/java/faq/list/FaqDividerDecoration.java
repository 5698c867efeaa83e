/*
 * Draws the divider drawable inherited from DividerItemDecoration below each visible child,
 * skipping children whose view type was registered with ignoreViewType. It replaces the parent's
 * drawing and always lays out horizontal strips, whatever orientation was passed in.
 */
package faq.list;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * A divider under each row, except rows of the view types it is told to skip.
 */
public class FaqDividerDecoration extends DividerItemDecoration {

    public final Set<Integer> ignoredViewTypes = new HashSet<>();

    public FaqDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public void ignoreViewType(int viewType) {
        ignoredViewTypes.add(viewType);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With no drawable there is nothing to draw.
        if (getDrawable() == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // Matched against the holder's view type, so every row of a registered type has no
            // divider beneath it.
            if (ignoredViewTypes.contains(holder.getItemViewType())) {
                continue;
            }
            // Each strip starts at the child's bottom edge, is the drawable's intrinsic height
            // tall and spans the padded width; for example, a child ending at 200 px with a 2 px
            // drawable gets a divider from 200 to 202.
            int top = child.getBottom();
            getDrawable().setBounds(left, top, right, top + getDrawable().getIntrinsicHeight());
            getDrawable().draw(canvas);
        }
    }
}
