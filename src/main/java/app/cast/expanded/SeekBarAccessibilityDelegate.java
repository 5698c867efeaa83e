/*
 * Makes a CastSeekBar present itself to accessibility services as a standard SeekBar and lets them
 * step it with scroll actions. Events carry the current progress as the item index and
 * seekBar.a.duration as the item count. Node info offers scroll forward and backward only while
 * the view is enabled on Jelly Bean or later. performAccessibilityAction moves progress by a
 * twentieth of that duration value.
 */
package app.cast.expanded;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import cast.platform.PlatformVersion;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarAccessibilityDelegate
	extends View.AccessibilityDelegate {

	public final CastSeekBar seekBar;

	// Constructors.

	public SeekBarAccessibilityDelegate(final CastSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	// Methods.

	@Override
	public void onInitializeAccessibilityEvent(
		final View view, final AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(view, event);
		event.setClassName(SeekBar.class.getName());
		event.setItemCount(this.seekBar.a.duration);
		event.setCurrentItemIndex(this.seekBar.getProgress());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(
		final View view, final AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(view, info);
		info.setClassName(SeekBar.class.getName());

		if (PlatformVersion.isAtLeastJellyBean() && view.isEnabled()) {
			info.addAction(
				AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
			);
			info.addAction(
				AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
			);
		}
	}

	@Override
	public boolean performAccessibilityAction(
		final View view, final int action, final Bundle arguments) {
		// A disabled view handles no action at all.
		if (!view.isEnabled()) {
			return false;
		}

		// An action the base delegate already handled is not stepped again here.
		if (super.performAccessibilityAction(view, action, arguments)) {
			return true;
		}

		if (PlatformVersion.isAtLeastJellyBean() && 
			((action == 4096) || (action == 8192))) {
			CastSeekBar.b(this.seekBar);

			// The step is one twentieth by integer division: 60000 gives 3000, so a backward
			// action from 10000 lands on 7000. Action 8192 subtracts the step and 4096 adds it.
			final int increment = this.seekBar.a.duration / 20;
			final int progress = (action == 8192) 
				? (this.seekBar.getProgress() + -increment)
					: (this.seekBar.getProgress() + increment);

			CastSeekBar.a(this.seekBar, progress);
			CastSeekBar.c(this.seekBar);
		}

		// Returns false even after a scroll step has been applied.
		return false;
	}
}
