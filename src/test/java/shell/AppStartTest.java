/*
 * Starts the program from its launcher intent and follows the first screen it opens. setUp
 * replaces SessionPrefs.instance with a fresh one, so a logged-in flag from one test does not
 * carry into the next. launch resolves the launcher, builds the splash, and polls the
 * application's started activities while running the main looper. The two tests differ only in
 * whether the logged-in flag is set before launch.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.SessionPrefs;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The program's start as a user meets it: the launcher is the splash, which fetches the
 * configuration and opens the sign-in screen for a new user, or the main screen for a stored
 * session.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Application app;

    @Before
    public void setUp() {
        // The second test sets its flag on this fresh instance through getInstance.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    /** Runs the launcher activity until it opens the next screen, and returns that screen's intent. */
    private Intent launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> infos = app.getPackageManager().queryIntentActivities(launcher, 0);
        // The first resolved activity must be the splash, so the launcher entry is checked rather
        // than assumed.
        assertEquals(SplashScreenActivity.class.getName(), infos.get(0).activityInfo.name);

        // Built from the launcher intent itself, as the system would start it.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        assertNotNull("the analytics session is opened", splash.reporter.getCurrentSession());
        // Up to 15 s of wall time, because the configuration fetch runs off the main thread; each
        // pass runs the ready main-looper work and then sleeps 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // The splash finishes as it hands over, so it does not stay behind the next
                // screen.
                assertTrue(splash.isFinishing());
                return next;
            }
            Thread.sleep(20);
        }
        // Reached only when no activity was started within the time limit.
        throw new AssertionError("the splash opened no screen");
    }

    @Test
    public void newUserGoesFromTheLauncherToSignIn() throws Exception {
        Intent next = launch();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Checks that the configuration fetched by the splash left a REST client built on the
        // shared bus.
        assertNotNull("the REST client points at the configured server",
                TucanoApplication.getSharedBus().getRetrofitProvider().getRetrofitInstance());
    }

    @Test
    public void storedSessionGoesFromTheLauncherToTheMainScreen() throws Exception {
        SessionPrefs.getInstance(app).setLoggedIn(true);
        Intent next = launch();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
