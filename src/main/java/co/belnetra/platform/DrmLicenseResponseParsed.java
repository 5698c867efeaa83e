/*
 * Pairs the license bytes meant for a DRM system with a DrmLicenseInfoDuration, holding both in
 * final fields set once by the constructor and read back through getters.
 */
package co.belnetra.platform;

public final class DrmLicenseResponseParsed {
    /**
     * The array reference is stored exactly as passed in and the getter returns that same
     * reference, so a later write to that array by any holder shows up here.
     */
    final byte[] drmLicenseResponseForSystem;
    final DrmLicenseInfoDuration drmLicenseInfoDuration;

    public DrmLicenseResponseParsed(byte[] drmLicenseResponseForSystem,
                                    DrmLicenseInfoDuration drmLicenseInfoDuration) {
        this.drmLicenseResponseForSystem = drmLicenseResponseForSystem;
        this.drmLicenseInfoDuration = drmLicenseInfoDuration;
    }

    public DrmLicenseInfoDuration getDrmLicenseInfoDuration() {
        return this.drmLicenseInfoDuration;
    }

    public byte[] getDrmLicenseResponseForSystem() {
        return this.drmLicenseResponseForSystem;
    }

    @Override
    public String toString() {
        // Concatenating a byte[] prints its type and identity hash, not its bytes.
        return "DrmLicenseResponseParsed{"
                + "drmLicenseResponseForSystem=" + drmLicenseResponseForSystem
                + ",drmLicenseInfoDuration=" + drmLicenseInfoDuration
                + "}";
    }
}
