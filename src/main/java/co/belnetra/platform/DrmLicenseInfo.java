/*
 * Pairs a key system id with its license duration; both references are set once in the constructor
 * and returned unchanged by the getters.
 */
package co.belnetra.platform;

/**
 * Debug and validation info for DRM license.
 */
public final class DrmLicenseInfo {
	final KeySystemId keySystemId;
	final DrmLicenseInfoDuration drmLicenseInfoDuration;

	public DrmLicenseInfo(KeySystemId keySystemId, DrmLicenseInfoDuration drmLicenseInfoDuration) {
		this.keySystemId=keySystemId;
		this.drmLicenseInfoDuration=drmLicenseInfoDuration;
	}

	public DrmLicenseInfoDuration getDrmLicenseInfoDuration() {
		return drmLicenseInfoDuration;
	}

	public KeySystemId getKeySystemId() {
		return keySystemId;
	}

	@Override
	public String toString() {
		// Nested values print through their own toString, and a null field prints as "null".
		return "DrmLicenseInfo{keySystemId="+keySystemId+",drmLicenseInfoDuration="+drmLicenseInfoDuration+"}";
	}
}
