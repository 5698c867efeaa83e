package process;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test-environment stand-in for the device's identity: a device has a Settings.Secure.ANDROID_ID
 * from its first boot, which Robolectric's settings lack. It is set before the application is
 * created, so the start (TucanoApplication.androidId, the device id sent at sign-in) reads it as on
 * a device.
 */
public class DeviceIdentity implements TestEnvironmentLifecyclePlugin {

    /** The id this stand-in device reports. */
    public static final String ANDROID_ID = "9774d56d682e549c";

    @Override
    public void onSetupApplicationState() {
        // Every test gets this same fixed id, where a device's id differs by device, user and,
        // since Android 8, app signing key.
        Settings.Secure.putStringForUser(null, Settings.Secure.ANDROID_ID, ANDROID_ID, 0);
    }
}
