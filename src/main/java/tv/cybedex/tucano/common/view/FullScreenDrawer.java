/*
 * Measures a DrawerLayout's children itself instead of deferring to the base measure. The layout
 * must get an exact width and height. The content child, the one with no layout gravity, is pushed
 * down by the platform status bar height through its top margin and sized exactly to what remains.
 * Side drawers are measured from their own layout width and height. The helper methods classify
 * each child by its gravity for that loop.
 */
package tv.cybedex.tucano.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Custom DrawerLayout
 * This custom implementation ensures the content view is not drawn under the status bar.
 */
public class FullScreenDrawer extends DrawerLayout {

    public FullScreenDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A child counts as content only when its layout gravity is exactly NO_GRAVITY; any other
     * value, even a purely vertical one, is not content.
     */
    public boolean isContentView(View child) {
        final int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == Gravity.NO_GRAVITY;
    }

    /**
     * START and END are first resolved against the child's layout direction, so relative and
     * absolute side gravities both match the START | END mask.
     */
    public boolean isEdgeDrawer(View drawerView) {
        final int absGrav = Gravity.getAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity,
                drawerView.getLayoutDirection());
        return (absGrav & (Gravity.START | Gravity.END)) != 0;
    }

    public int getAbsoluteGravity(View drawerView) {
        final int gravity = ((LayoutParams) drawerView.getLayoutParams()).gravity;
        int layoutDirection = drawerView.getLayoutDirection();
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }

    public FullScreenDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name on each call and returns it in
     * pixels, or 0 when getIdentifier finds no such resource.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both specs must be EXACTLY, since the layout takes its own size straight from them and
        // never asks its children.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalArgumentException("DrawerLayout must be measured with MeasureSpec.EXACTLY.");
        }

        setMeasuredDimension(widthSize, heightSize);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            // Gone children are neither measured nor checked for a valid gravity.
            if (child.getVisibility() == GONE) {
                continue;
            }

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int childWidthSpec;
            int childHeightSpec;
            if (isContentView(child)) {
                // Overwrites any top margin from XML on every pass. Example: a 1920 px tall layout
                // with a 72 px status bar and no bottom margin gives the content an exact height
                // of 1848 px.
                lp.topMargin = getStatusBarHeight();
                // Content views get measured at exactly the layout's size.
                childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize - lp.leftMargin - lp.rightMargin,
                        MeasureSpec.EXACTLY);
                childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize - lp.topMargin - lp.bottomMargin,
                        MeasureSpec.EXACTLY);
            } else if (isEdgeDrawer(child)) {
                // Edge views get measured at their specified dimension.
                getAbsoluteGravity(child);

                // Drawers get the usual child spec from the parent's exact spec minus their
                // margins, so MATCH_PARENT fills it and a fixed size is kept.
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width);
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin,
                        lp.height);
            } else {
                // Reached by any visible child whose gravity is neither empty nor resolves to a
                // side, such as a top-only gravity.
                throw new IllegalStateException("Child " + child + " at index " + i
                        + " does not have a valid layout_gravity - must be Gravity.START, "
                        + "Gravity.END or Gravity.NO_GRAVITY");
            }
            child.measure(childWidthSpec, childHeightSpec);
        }
    }
}
