/*
 * Relative layout fixed to a 16:9 shape: it takes the width the parent allows, logs both incoming
 * specs, and forces an exact height of width * 9 / 16.
 */
package tv.cybedex.tucano.core.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import AppLogger.Logger;

public class RelativeLayout169 extends RelativeLayout {
	
	public RelativeLayout169(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RelativeLayout169(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Logger.debug(View.MeasureSpec.toString(widthMeasureSpec));
		Logger.debug(View.MeasureSpec.toString(heightMeasureSpec));
		
		// resolveSize returns the parent's size for EXACTLY, the smaller of it and the minimum for
		// AT_MOST, and the minimum plus padding when UNSPECIFIED.
		int width = resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = width * 9 / 16;
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
