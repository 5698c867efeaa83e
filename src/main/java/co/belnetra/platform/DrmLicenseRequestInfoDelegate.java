package co.belnetra.platform;

import java.util.ArrayList;

/**
 * Implemented by platform (FireOS, tvOS, iOS, etc) and passed to Player.
 *
 * The platform should get the complete URI and headers for the DRM server of the given key system,
 * then call the completion handler with the result.
 */
public abstract class DrmLicenseRequestInfoDelegate {
	/**
	 * Only the boolean returns here; the request info arrives later through completion.
	 */
	public abstract boolean getDrmLicenseRequestInfo(KeySystemId keySystemId, DrmLicenseRequestContentIdentification keyId, DrmLicenseRequestInfoCompletion completion);
	/**
	 * Picks one key system from those offered.
	 */
	public abstract KeySystemId selectKeySystemId(ArrayList<KeySystemId> keySystems);
}
