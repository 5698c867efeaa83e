/*
 * A ViewPager whose swipe handling can be switched off: while pagingEnabled is false it neither
 * intercepts nor consumes touch events.
 */
package tv.cybedex.tucano.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that can toggle paging on and off.
 */
public class ToggleViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public ToggleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so the base pager never sees the event while paging is off.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean isEnabled) {
        this.pagingEnabled = isEnabled;
    }
}
