/*
 * Relative layout that sizes itself to a width:height ratio taken from its XML attributes, falling
 * back to 16:9. Both constructors parse the attributes right after the superclass is built.
 * onMeasure then replaces one of the two specs with an exact size computed from the other side.
 */
package tv.cybedex.tucano.core.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import AppLogger.Logger;
import tv.clap.nc.R;

public class RatioRelativeLayout extends RelativeLayout {
	
	public int ratioWidth = 16;
	public int ratioHeight = 9;
	/**
	 * 0 computes height from width; other values compute width from height.
	 */
	public int ratioMode = 0;
	
	public RatioRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	
	public final void readAttributes(Context context, AttributeSet attrs) {
		// In the layout editor no attributes are read, so the 16:9 defaults apply.
		if (isInEditMode()) {
			return;
		}
		
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout, 0, 0);
		
		ratioMode = a.getInt(0, 0);
		String strRatio = a.getString(1);
		if (!TextUtils.isEmpty(strRatio)) {
			// "21_9" splits into ratioWidth 21 and ratioHeight 9; a string with no underscore
			// leaves one element, and reading the second one throws.
			String[] split = strRatio.split("_");
			ratioWidth = Integer.parseInt(split[0]);
			ratioHeight = Integer.parseInt(split[1]);
		}
		
		a.recycle();
	}
	
	public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
	}
	
	public int getRatioHeight() {
		return ratioHeight;
	}
	
	public int getRatioWidth() {
		return ratioWidth;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Logger.debug(View.MeasureSpec.toString(widthMeasureSpec));
		Logger.debug(View.MeasureSpec.toString(heightMeasureSpec));
		if (ratioMode == 0) {
			int width = View.resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
			int height = width * ratioHeight / ratioWidth;
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		} else {
			int height = View.resolveSize(getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
			// Height-driven example: a height of 270 with 16:9 gives a width of 270 * 16 / 9 =
			// 480, passed as an exact width while the original height spec is kept.
			int width = height * ratioWidth / ratioHeight;
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
	
}
