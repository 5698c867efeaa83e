package app.helpers;

import app.KeyboardUtils;

/**
 * Helpers for what a screen shows about this device.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** Whether the device with that unique id is the one the app runs on. */
    public static boolean isCurrentDevice(String uniqueDeviceId) {
        return uniqueDeviceId != null && uniqueDeviceId.equals(KeyboardUtils.getAppIdentifier());
    }
}
