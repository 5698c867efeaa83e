/*
 * Click handler on the activity's skip-ad view. It asks the current media client to skip the ad,
 * but only while the view is clickable and a connected client exists.
 */
package app.cast.expanded;

import android.view.View;

import cast.media.MediaClient;

public final class SkipAdClickListener 
	implements View.OnClickListener {

	public final ExpandedControllerActivity activity;

	// Constructor.

	public SkipAdClickListener(final ExpandedControllerActivity activity) {
		this.activity = activity;
	}

	// Methods.

	@Override
	public void onClick(final View view) {
		if (this.activity.skipAdView.isClickable()) {
			final MediaClient mediaClient = this.activity.currentMediaClient();

			if (mediaClient != null) {
				mediaClient.skipAd();
			}
		}
	}
}
