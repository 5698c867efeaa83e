/*
 * Image view whose height is always forced to nine sixteenths of the width it resolves from the
 * parent, so it keeps a 16:9 box whatever height it is offered.
 */
package tv.cybedex.tucano.core.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;


public class ImageView16_9 extends AppCompatImageView {
	
	public ImageView16_9(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ImageView16_9(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		// Integer division truncates, so a width of 1000 gives 9000 / 16 = 562 rather than 562.5.
		int height = width * 9 / 16;
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
