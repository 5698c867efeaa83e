package co.belnetra.platform;

/**
 * DRM specific content identification information used by license implementations.
 */
public final class DrmLicenseRequestContentIdentification {
	final String contentKeyId;
	/**
	 * The array is stored and returned by reference, so caller changes show through here.
	 */
	final byte[] manifestKeyId;

	public DrmLicenseRequestContentIdentification(String contentKeyId, byte[] manifestKeyId) {
		this.contentKeyId=contentKeyId;
		this.manifestKeyId=manifestKeyId;
	}

	/**
	 * DRM server specific content identification
	 */
	public String getContentKeyId() {
		return contentKeyId;
	}

	/**
	 * key id from manifest file
	 */
	public byte[] getManifestKeyId() {
		return manifestKeyId;
	}

	/**
	 * String representation
	 */
	@Override
	public String toString() {
		// Arrays do not override toString, so manifestKeyId prints as a type and identity hash,
		// not its bytes.
		return "DrmLicenseRequestContentIdentification{contentKeyId="+contentKeyId+",manifestKeyId="+manifestKeyId+"}";
	}
}
