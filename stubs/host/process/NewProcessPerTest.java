package process;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Test-environment stand-in for a process start: Robolectric creates the Application afresh for
 * each test inside one JVM, so the process-wide singleton that the application installs once per
 * process on a device (the image loader's Picasso instance) is cleared before it does. A Picasso
 * class that no earlier test has loaded is left alone.
 */
public class NewProcessPerTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> picasso = Class.forName("com.squareup.picasso.Picasso", false,
                    NewProcessPerTest.class.getClassLoader());
            Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            if (((sun.misc.Unsafe) theUnsafe.get(null)).shouldBeInitialized(picasso)) {
                return;
            }
            Field singleton = picasso.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
