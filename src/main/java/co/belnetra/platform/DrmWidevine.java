/*
 * Wraps one license server string in a final field; the constructor stores it unchecked, so a null
 * is kept and is printed as null by toString.
 */
package co.belnetra.platform;

public final class DrmWidevine {
    final String licenseServer;

    public DrmWidevine(String licenseServer) {
        this.licenseServer = licenseServer;
    }

    public String getLicenseServer() {
        return this.licenseServer;
    }

    @Override
    public String toString() {
        return "DrmWidevine{"
                + "licenseServer=" + licenseServer
                + "}";
    }
}
