/*
 * Image view that derives one side from the other using a width:height ratio read from XML
 * attributes, with 16:9 as the default. Each constructor parses the attributes once. On each pass,
 * onMeasure logs both incoming specs, then uses ratioMode to choose which side comes from the
 * parent and which is computed.
 */
package tv.cybedex.tucano.core.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import AppLogger.Logger;
import tv.clap.nc.R;

public class RatioImageView extends AppCompatImageView {
	
	public int ratioWidth = 16;
	public int ratioHeight = 9;
	/**
	 * Zero means height follows width; any other value means width follows height.
	 */
	public int ratioMode = 0;
	
	private void readAttributes(Context context, AttributeSet attrs) {
		// Skipped in the layout editor, where the 16:9 defaults and mode 0 stay in force.
		if (isInEditMode()) {
			return;
		}
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatioImageView, 0, 0);
		
		ratioMode = a.getInt(0, 0);
		String strRatio = a.getString(1);
		if (!TextUtils.isEmpty(strRatio)) {
			// The ratio string is read as two integers joined by an underscore, e.g. "4_3" gives
			// ratioWidth 4 and ratioHeight 3; other input makes parseInt or the array access
			// throw.
			String[] split = strRatio.split("_");
			ratioWidth = Integer.parseInt(split[0]);
			ratioHeight = Integer.parseInt(split[1]);
		}
		
		// The typed array has to be recycled once its values are read.
		a.recycle();
	}
	
	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	
	public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
			// Mode 0 example: ratio 4:3 and a resolved width of 400 give a height of 400 * 3 / 4 =
			// 300, passed as an exact spec.
			int height = width * ratioHeight / ratioWidth;
			super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		} else {
			int height = View.resolveSize(getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
			int width = height * ratioWidth / ratioHeight;
			super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
}
