/*
 * Logging out is driven through the real confirmation dialog on a main screen that the splash
 * opened for a user signed in beforehand. Each test starts from fresh session prefs, signs in and
 * lets the splash route to the main screen. The test then clicks one of the dialog's buttons and
 * polls the main looper until a started activity appears or the wait runs out. Started intents are
 * taken off Robolectric's record as they are read, so each test sees only the screens opened after
 * setup.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.SessionPrefs;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.logout.ConfirmLogoutDialogFragment;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Logging out from the main screen, reached from the launcher with a stored session: the drawer's
 * confirmation dialog signs the user out and, as the configuration's landing page is the sign-in
 * screen, opens it; cancelling keeps the session.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private Application app;
    private MainActivity main;

    /**
     * Polls for up to 15 seconds, draining the main looper every 20 ms so posted work and network
     * callbacks can run, and returns the first activity intent the application started, or null
     * when none came in time.
     */
    private Intent nextScreen() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Before the application is created: its HTTP client takes the route to the stand-in then. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void startFromTheLauncher() throws Exception {
        // Replaces the shared prefs instance with one built on this test's application, so the
        // session state read below is never left over from an earlier test.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // Signing in first stores a session, so the splash routes to the main screen rather than
        // to sign-in.
        SignedInUser.signIn(app);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Reading the splash's intent here also removes it from the record, which lets the cancel
        // test expect no further started activity.
        Intent next = nextScreen();
        assertNotNull("the splash opened the main screen", next);
        // The main screen is built from the very intent the splash sent, with any extras it
        // carries.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private ConfirmLogoutDialogFragment showDialog() {
        ConfirmLogoutDialogFragment dialog = ConfirmLogoutDialogFragment.Companion.newInstance();
        // Committed through a transaction on the main screen's fragment manager; idling the looper
        // afterwards lets the dialog attach and show before its buttons are used.
        dialog.show(main.getSupportFragmentManager().beginTransaction(), "confirm_logout_dialog");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void confirmingSignsOutAndOpensSignIn() throws Exception {
        showDialog().getBtnLogout().performClick();

        Intent next = nextScreen();
        assertNotNull("logging out opened a screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The session flag is read back through the shared prefs instance that setup replaced.
        assertFalse(SessionPrefs.getInstance(app).isLoggedIn());
    }

    @Test
    public void cancellingKeepsTheSession() throws Exception {
        ConfirmLogoutDialogFragment dialog = showDialog();
        dialog.getBtnDismiss().performClick();
        ShadowLooper.idleMainLooper();

        // Passes whether the dialog was torn down entirely or only hidden.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        // Null here relies on setup having already consumed the splash's intent.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(SessionPrefs.getInstance(app).isLoggedIn());
    }
}
