/*
 * Runnable that, each time it runs, makes the stored CastSeekBar send a TYPE_VIEW_SELECTED
 * accessibility event; it keeps no other state.
 */
package app.cast.expanded;

import android.view.accessibility.AccessibilityEvent;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SendAccessibilityEventRunnable
	implements Runnable {

	public final CastSeekBar seekBar;

	// Constructors.

	public SendAccessibilityEventRunnable(final CastSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	// Methods.

	@Override
	public void run() {
		this.seekBar.sendAccessibilityEvent(
			AccessibilityEvent.TYPE_VIEW_SELECTED
		);
	}
}
