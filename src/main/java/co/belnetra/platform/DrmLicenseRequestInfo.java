package co.belnetra.platform;

import java.util.HashMap;

/**
 * DRM specific license information for use by license implementations.
 */
public final class DrmLicenseRequestInfo {
	/**
	 * All fields are kept by reference. Maps and arrays are not copied, so later changes by the
	 * creator show through.
	 */
	final String authMethod;
	final String licenseRequestUri;
	final HashMap<String,String> licenseRequestHeaders;
	final byte[] applicationCertificateData;
	final byte[] key;
	final DrmLicenseInfoDuration drmLicenseInfoDuration;
	final HashMap<String,String> extra;

	/**
	 * The two maps and the two byte arrays have matching types, so swapped arguments still
	 * compile. Check the order against the fields.
	 */
	public DrmLicenseRequestInfo(String authMethod, String licenseRequestUri, HashMap<String, String> licenseRequestHeaders, byte[] applicationCertificateData, byte[] key, DrmLicenseInfoDuration drmLicenseInfoDuration, HashMap<String,String> extra) {
		this.authMethod=authMethod;
		this.licenseRequestUri=licenseRequestUri;
		this.licenseRequestHeaders=licenseRequestHeaders;
		this.applicationCertificateData=applicationCertificateData;
		this.key=key;
		this.drmLicenseInfoDuration =drmLicenseInfoDuration;
		this.extra=extra;
	}

	/**
	 * DRM server specific application certificate.
	 * This is the service certificate for FairPlay and application certificate for Widevine
	 */
	public byte[] getApplicationCertificateData() {
		return applicationCertificateData;
	}

	/**
	 * Authentication method used for the license request
	 */
	public String getAuthMethod() {
		return authMethod;
	}

	/**
	 * Duration configuration
	 */
	public DrmLicenseInfoDuration getDrmLicenseInfoDuration() {
		return drmLicenseInfoDuration;
	}

	/**
	 * Hash map of any extra values
	 */
	public HashMap<String,String> getExtra() {
		return extra;
	}

	/**
	 * Returns the key for Clear Key decryption
	 */
	public byte[] getKey() {
		return key;
	}

	/**
	 * Returns the DRM server specific headers to be added to request
	 */
	public HashMap<String,String> getLicenseRequestHeaders() {
		return licenseRequestHeaders;
	}

	/**
	 * Returns the DRM server specific URI to be used to perform the license request
	 */
	public String getLicenseRequestUri() {
		return licenseRequestUri;
	}

	/**
	 * String representation
	 */
	@Override
	public String toString() {
		// The arrays print as identity hashes, so the key bytes never appear. The header and extra
		// maps print in full, values included.
		return "DrmLicenseRequestInfo{authMethod="+authMethod+",licenseRequestUri="+licenseRequestUri+",licenseRequestHeaders="+licenseRequestHeaders+",applicationCertificateData="+applicationCertificateData+",key="+key+",drmLicenseInfoDuration="+drmLicenseInfoDuration +",extra="+extra+"}";
	}
}
