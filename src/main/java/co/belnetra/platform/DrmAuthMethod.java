package co.belnetra.platform;

/**
 * The authentication method for DRM implementations; i.e., cookies or OAuth2
 */
public abstract class DrmAuthMethod {
	/**
	 * Builds the request handler for one key system and license server.
	 */
	public abstract DrmAuthMethodRequest getRequest(KeySystemId keySystemId, String drmServer, DrmLicenseRequestInfo info);
}
