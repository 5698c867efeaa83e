/*
 * Both methods give the same result; toPx only forwards to dpToPx.
 */
package app;

import android.content.res.Resources;

/** Converts density-independent pixels to screen pixels at the display's density. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(int dp) {
        // Uses the system density and truncates: 3 dp at density 1.5 is 4.5, giving 4 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }
}
