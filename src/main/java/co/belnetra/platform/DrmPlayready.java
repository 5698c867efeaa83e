/*
 * Carries a license server string and a custom data string in final fields that the constructor
 * sets and getters return unchanged; toString prints both, with null shown as the text null.
 */
package co.belnetra.platform;

public final class DrmPlayready {
    final String licenseServer;
    final String customData;

    public DrmPlayready(String licenseServer,
                        String customData) {
        this.licenseServer = licenseServer;
        this.customData = customData;
    }

    public String getCustomData() {
        return this.customData;
    }

    public String getLicenseServer() {
        return this.licenseServer;
    }

    @Override
    public String toString() {
        return "DrmPlayready{"
                + "licenseServer=" + licenseServer
                + ",customData=" + customData
                + "}";
    }
}
