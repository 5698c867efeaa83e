/*
 * Holds static data-binding setters that layout attributes invoke.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the app's layouts.
 */
public class BindingAdapters {

    /**
     * Sets the view's start margin, in pixels, and lays it out again.
     */
    @BindingAdapter("layout_marginStart")
    public static void setMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose parent uses plain layout params carry no margins and are left as they are; a
        // margin of 12.6 px rounds to 13.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(Math.round(margin));
            view.setLayoutParams(params);
        }
    }
}
