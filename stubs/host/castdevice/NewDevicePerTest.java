/*
 * STAND-IN (test scope): part of the cast device stand-in (see CastDeviceStandIn). Robolectric
 * keeps a sandbox's static state from one test (and test class) to the next and calls no
 * @Resetter of a shadow listed in robolectric.properties, so this lifecycle plugin drops the
 * device, its session, media and route before each test's application is created, as a new
 * process would find none.
 */
package castdevice;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class NewDevicePerTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        CastDeviceStandIn.reset();
    }
}
