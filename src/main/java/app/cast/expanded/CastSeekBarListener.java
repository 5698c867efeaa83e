/*
 * Abstract callback set for CastSeekBar progress changes and for touch start and end; a subclass
 * must implement all three.
 */
package app.cast.expanded;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public abstract class CastSeekBarListener {

	public abstract void onProgressChanged(CastSeekBar seekBar, 
		int progress, boolean fromUser);

	public abstract void onStartTrackingTouch(CastSeekBar seekBar);

	public abstract void onStopTrackingTouch(CastSeekBar seekBar);
}
