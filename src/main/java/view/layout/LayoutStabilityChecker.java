package view.layout;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Detects whether the children of a linear layout are being moved by a layout transition.
 */
public final class LayoutStabilityChecker {
    /**
     * Zero-margin fallback for children whose params lack margins. The -1, -1 sizes are
     * MATCH_PARENT.
     */
    public static final ViewGroup.MarginLayoutParams noMargins = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        noMargins.setMargins(0, 0, 0, 0);
    }

    public LinearLayoutManager layoutManager;

    public LayoutStabilityChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Return {@code true} if the given {@link View} or any of its descendants has a changing layout transition.
     *
     * @param view view to be checked for a layout transition.
     * @return true if a layout transition is changing the layout.
     */
    public static boolean hasChangingLayout(View view) {
        // Only a ViewGroup can hold a LayoutTransition. Descendants are searched depth-first, and
        // the search stops at the first match.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

  /** Check that there are no empty gaps between the beginning and end of any of the pages. */
  public final boolean isContiguous() {
    // Sort the children by their start edge along the orientation and then check that
    // each one ends exactly where the next one begins.
    int childCount = layoutManager.getChildCount();
    if (childCount == 0) {
      return true;
    }
    // True for horizontal orientation, where left/right edges are compared. Otherwise top/bottom
    // edges are compared.
    boolean isLayoutRtl = (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL);
    int[][] gaps = new int[childCount][2];
    for (int i = 0; i < childCount; i++) {
      View child = layoutManager.getChildAt(i);
      if (child == null) {
        throw new IllegalStateException("null view contained in the view hierarchy");
      }
      ViewGroup.MarginLayoutParams layoutParams;
      if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
      } else {
        layoutParams = noMargins;
      }
      // Each entry holds the child's start and end including margins. For example, top 100 with
      // topMargin 8 gives start 92.
      gaps[i][0] = (isLayoutRtl ? child.getLeft() - layoutParams.leftMargin
              : child.getTop() - layoutParams.topMargin);
      gaps[i][1] = isLayoutRtl ? child.getRight() + layoutParams.rightMargin
              : child.getBottom() + layoutParams.bottomMargin;
    }
    // Sorts by start edge, since child order need not match on-screen order.
    Arrays.sort(gaps, new Comparator<int[]>() {
      @Override
      public int compare(int[] lhs, int[] rhs) {
        return lhs[0] - rhs[0];
      }
    });

    // Each child must start exactly where the previous one ended. End 540 followed by start 540
    // passes, and 530 or 550 fails.
    for (int i = 1; i < childCount; i++) {
      // Overlaps and gaps are both failures
      if (gaps[i - 1][1] != gaps[i][0]) {
        return false;
      }
    }

    // Verify that the child items cover the whole layout
    int pagerSize = gaps[0][1] - gaps[0][0];
    return gaps[0][0] <= 0 && gaps[childCount - 1][1] >= pagerSize;
  }

    public final boolean hasChildInTransition() {
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (hasChangingLayout(layoutManager.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean isLayoutInTransition() {
        // True only while a child animates and the children are either not contiguous or number at
        // most one.
        return (!isContiguous() || layoutManager.getChildCount() <= 1) && hasChildInTransition();
    }
}
