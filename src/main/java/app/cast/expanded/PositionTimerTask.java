/*
 * TimerTask that the activity schedules every 500 ms during an ad countdown. Each run, on the
 * Timer's thread, builds an a2_2 on the main Looper and posts an UpdateRunnable to it. That
 * runnable calls updateSkipAdState with the stored client.
 */
package app.cast.expanded;

import android.os.Looper;

import com.google.android.gms.internal.cast.a2_2;

import java.util.TimerTask;

import cast.media.MediaClient;

public final class PositionTimerTask 
	extends TimerTask {

	public final MediaClient mediaClient;
	public final ExpandedControllerActivity activity;

	// Constructors.

	public PositionTimerTask(final ExpandedControllerActivity activity,
		final MediaClient mediaClient) {
		this.mediaClient = mediaClient;
		this.activity = activity;
	}

	// Methods.

	@Override
	public void run() {
		final a2_2 mainThreadHandler = new a2_2(
			Looper.getMainLooper()
		);

		mainThreadHandler.post(new UpdateRunnable(this));
	}
}
