/*
 * Shows artwork bitmaps that arrive from the activity's ImageFetcher. A non-null bitmap hides the
 * title text and puts the bitmap in the large artwork view, and each view is null-checked first.
 */
package app.cast.expanded;

import android.graphics.Bitmap;
import android.view.View;

import cast.support.BitmapCallback;

public final class ArtworkCallback implements BitmapCallback {

	public final ExpandedControllerActivity activity;

	// Constructors.

	public ArtworkCallback(final ExpandedControllerActivity activity) {
		this.activity = activity;
	}

	// Methods.

	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		// A null bitmap leaves every view exactly as it was.
		if (bitmap == null) {
            return;
        }

        if (this.activity.titleTextView != null) {
			this.activity.titleTextView.setVisibility(View.GONE);
		}

        if (this.activity.largeArtworkView != null) {
			this.activity.largeArtworkView.setVisibility(View.VISIBLE);
			this.activity.largeArtworkView.setImageBitmap(bitmap);
		}
	}
}
