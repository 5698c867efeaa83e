/*
 * Carries a device id fixed at construction, readable through the package-visible field or the
 * getter.
 */
package co.belnetra.platform;

/** Device facts the reporter cannot take from the app: the device id. */
public final class UntamperableInfo {
    final String deviceId;

    public UntamperableInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
