package co.belnetra.platform;

/**
 * DRM FairPlay optional implementation options
 */
public final class DrmFairplay {
	final String licenseServer;
	final String certificateUrl;

	/**
	 * Both URLs are stored as given, with no validation or null check.
	 */
	public DrmFairplay(String licenseServer, String certificateUrl) {
		this.licenseServer=licenseServer;
		this.certificateUrl=certificateUrl;
	}

	/**
	 * FairPlay certificate url
	 */
	public String getCertificateUrl() {
		return certificateUrl;
	}

	/**
	 * FairPlay license server url
	 */
	public String getLicenseServer() {
		return licenseServer;
	}

	/**
	 * String representation
	 */
	@Override
	public String toString() {
		// Both URLs appear in full in this string.
		return "DrmFairplay{licenseServer="+licenseServer+",certificateUrl="+certificateUrl+"}";
	}
}
