package co.belnetra.platform;

/**
 * Implemented by Player, passed to platform's DrmLicenseRequestInfoDelegate and called by platform
 * with the license request info or an error.
 */
public abstract class DrmLicenseRequestInfoCompletion {
	/**
	 * The platform calls this with the license request info or with an error.
	 */
	public abstract void onResult(DrmLicenseRequestInfo result, BelnetraError error);
}
