/*
 * Status listener that onResume adds to the cast session; each status update refreshes the
 * activity's device name line.
 */
package app.cast.expanded;

import cast.core.CastApi;

public final class RemoteStatusCallback 
	extends CastApi.Listener {

	public final ExpandedControllerActivity activity;

	// Constructors.

	public RemoteStatusCallback(final ExpandedControllerActivity activity) {
		this.activity = activity;
	}

	// Methods.

	@Override
	public void onStatusUpdated() {
		this.activity.updateDeviceName();
	}
}
