/*
 * Immutable record of the device identifier, hardware type and operating system, as
 * Reporter.getDevice returns it.
 */
package co.belnetra.platform;

public final class ReportDevice {
    /*package*/ final String deviceUid;

    /*package*/ final String deviceType;

    /*package*/ final String deviceOs;

    /**
     * Stores the three strings as given; null values are accepted and kept.
     */
    public ReportDevice(String deviceUid,
                        String deviceType,
                        String deviceOs) {
        this.deviceUid = deviceUid;
        this.deviceType = deviceType;
        this.deviceOs = deviceOs;
    }

    /**
     * Device's operating system.
     */
    public String getDeviceOs() {
        return deviceOs;
    }

    /**
     * Hardware type.
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Uid associated to the device.
     */
    public String getDeviceUid() {
        return deviceUid;
    }

    /**
     * Prints all three fields in declaration order, with null ones shown as the text null.
     */
    @Override
    public String toString() {
        return "ReportDevice{"
                + "deviceUid=" + deviceUid + ","
                + "deviceType=" + deviceType + ","
                + "deviceOs=" + deviceOs
                + "}";
    }
}
