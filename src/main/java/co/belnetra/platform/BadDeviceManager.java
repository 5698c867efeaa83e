/*
 * Decides from the device model whether Widevine must drop from security level L1 to L3.
 */
package co.belnetra.platform;

import android.os.Build;

class BadDeviceManager {
    public static boolean needsForceWidevineL3Workaround() {
        final String model = Build.MODEL;
        // This is an exact, case-sensitive match against one model, so every other model,
        // including a null one, returns false.
        if ("SAMSUNG-SM-T377A".equals(model)) {
            new StringBuilder().append("Problematic device ").append(Build.MANUFACTURER).append(" ").append(model)
                    .append(": disabling widevine L1, forcing L3.");
            return true;
        }
        return false;
    }

    public BadDeviceManager() {}

}
