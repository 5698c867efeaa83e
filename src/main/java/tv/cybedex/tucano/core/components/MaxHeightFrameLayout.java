/*
 * Frame layout that caps its measured height at maxHeight by rewriting the height spec before the
 * normal frame measurement runs. A cap of zero or less leaves measurement untouched.
 */
package tv.cybedex.tucano.core.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MaxHeightFrameLayout extends FrameLayout {
	
	/**
	 * Height cap in pixels, set directly or through setMaxHeight and read on each measure pass, so
	 * a change shows at the next layout.
	 */
	public int maxHeight = 0;
	
	public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		if (maxHeight > 0) {
			int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
			int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
			
			switch (heightMode) {
				case View.MeasureSpec.UNSPECIFIED:
					// With no limit from the parent, the cap becomes an upper bound, so content
					// can still be shorter.
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
					break;
				case View.MeasureSpec.AT_MOST:
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.AT_MOST);
					break;
				case View.MeasureSpec.EXACTLY:
					// EXACTLY keeps its mode but is shrunk: a parent asking for 800 with a cap of
					// 500 gets 500.
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.EXACTLY);
					break;
			}
			
		}
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
	
}
