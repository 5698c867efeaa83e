/*
 * Turns a linear layout manager into a picker. After every layout pass, horizontal scroll step and
 * return to idle, it fades each child by its distance from the layout's horizontal midpoint. When
 * scrolling stops, it reports the child nearest that midpoint to a listener. Distances always use
 * the decorated left and right edges and the layout width.
 */
package tv.cybedex.tucano.common.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {

    public interface OnItemCenteredListener {
        void onItemCentered(View itemView);
    }

    /**
     * Optional; when null the idle callback is skipped but fading still runs.
     */
    public OnItemCenteredListener centerListener;

    /**
     * Sets the slope of the fade: a child at or beyond maxDistance gets 1 - scaleMax before the
     * alpha floor.
     */
    public float scaleMax = 1f;

    public float distanceFactor = 0.8f;

    public float minAlpha = 0.4f;

    public boolean alphaEnabled = true;

    public final void updateChildScales() {
        // The layout's midpoint and each child's midpoint are
        // compared to find how far the child is from center.
        final float mid = getWidth() / 2.0f;
        // Past this distance from the midpoint a child's fade stops growing.
        final float maxDistance = mid * distanceFactor;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            final float offset = Math.min(maxDistance, Math.abs(mid - childMid));
            // Example with width 1000 and the defaults: mid is 500 and maxDistance 400. A child
            // centered at 700 has offset 200 and scale 0.5. One centered at 100 is capped at 400
            // and gets 0, which the alpha floor raises to 0.4.
            final float scale = (scaleMax * -1) * offset / maxDistance + 1.0f;
            if (alphaEnabled) {
                // Only alpha uses the computed scale; with alphaEnabled false, children keep
                // whatever alpha they already had.
                child.setAlpha(Math.max(scale, minAlpha));
            }
        }
    }

    /**
     * The adapter position of the child nearest the layout's midpoint, or NO_POSITION without
     * children.
     */
    public int getCenterItemPosition() {
        final float mid = getWidth() / 2.0f;
        int position = RecyclerView.NO_POSITION;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final float distance = Math.abs(mid - (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f);
            // Strict less-than keeps the first of equally distant children.
            if (distance < nearest) {
                nearest = distance;
                position = getPosition(child);
            }
        }
        return position;
    }

    public void setCenterListener(OnItemCenteredListener centerListener) {
        this.centerListener = centerListener;
    }

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateChildScales();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && centerListener != null) {
            // Picks the child nearest the layout's midpoint, with the first child on ties; with no
            // children getChildAt(0) passes null to the listener.
            final float mid = getWidth() / 2.0f;
            int mostVisibleIndex = 0;
            float nearest = Float.MAX_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                final float distance = Math.abs(mid - (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f);
                if (distance < nearest) {
                    nearest = distance;
                    mostVisibleIndex = i;
                }
            }
            centerListener.onItemCentered(getChildAt(mostVisibleIndex));
        }
        // Refreshes fading whenever scrolling settles, whether or not a listener is set.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateChildScales();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In vertical orientation it returns 0, so no horizontal scroll is consumed. Otherwise
        // fading is refreshed after each scroll step the base class applies.
        if (getOrientation() == HORIZONTAL) {
            int value = super.scrollHorizontallyBy(dx, recycler, state);
            updateChildScales();
            return value;
        }
        return 0;
    }
}
