package process;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test-environment stand-in for a process start: Robolectric creates the Application afresh for
 * each test inside one JVM, so the process-wide singleton that the application installs once per
 * process on a device (the image loader's Picasso instance, the media router's global router, the app's preference
 * store, the media route buttons' connectivity receiver, the local broadcast manager) is
 * cleared before it does, and RxJava's computation threads start afresh. Work that an earlier
 * test's RxJava threads are still doing ends first, as it would with its process. A class that no
 * earlier test has loaded is left alone.
 */
public class NewProcessPerTest implements TestEnvironmentLifecyclePlugin {

    /** RxJava tasks running now, on any scheduler's threads. */
    private static final AtomicInteger running = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    @Override
    public void onSetupApplicationState() {
        // An earlier test's task still running (a VOD page's asset, loaded on an io thread) would
        // go on into the new application, which is not attached yet.
        long end = System.currentTimeMillis() + 5_000;
        while (running.get() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Only the fields named below are cleared; any other static state survives into the next
        // test, unlike in a new process.
        clear("com.squareup.picasso.Picasso", "singleton");
        // The media router's process-wide router, which holds the framework router of the last
        // test's application (the cast button's route provider).
        clear("androidx.mediarouter.media.MediaRouter", "sGlobal");
        // The cast button's process-wide network receiver, registered with the last test's
        // application (the new one refuses to unregister it).
        clear("androidx.mediarouter.app.MediaRouteButton", "sConnectivityReceiver");
        // The app's preference store, which keeps the first context it is given (the last test's
        // application, whose preferences the new one no longer reads).
        clear("app.PreferenceStore", "instance");
        // The local broadcast manager, which still holds the receivers of earlier tests' screens.
        clear("androidx.localbroadcastmanager.content.LocalBroadcastManager", "mInstance");
        // RxJava's computation threads, which still hold the timers of earlier tests' screens (a
        // player's 3-second controls timeout, fired into a later test, dismissed a popup of a
        // window of the test that left the player open): a new process starts with none.
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
    }

    /** Clears the static field of the class, unless no earlier test has loaded the class. */
    private static void clear(String className, String fieldName) {
        try {
            Class<?> type = Class.forName(className, false, NewProcessPerTest.class.getClassLoader());
            Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            if (((sun.misc.Unsafe) theUnsafe.get(null)).shouldBeInitialized(type)) {
                return;
            }
            Field singleton = type.getDeclaredField(fieldName);
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
