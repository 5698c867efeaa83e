/*
 * Signs in with a password from the launcher's sign-in screen against BackendStandIn. Each test
 * uses AccountFlow to open the screen and submit credentials, then checks the stored session, the
 * toast shown, or that no screen was started.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.SessionPrefs;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;

/**
 * Password sign-in from the program's start: the sign-in screen that the launcher opens for a new
 * user signs in against the back end and opens the main screen, or shows the error the code gives.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        // A SessionPrefs built on this test's application, so isLoggedIn reflects only this test's
        // sign-in.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void goodCredentialsReachTheMainScreen() throws Exception {
        // The whole flow, from the sign-in screen through to the main screen, is driven by
        // AccountFlow.signIn.
        AccountFlow.signIn(app);

        assertTrue(SessionPrefs.getInstance(app).isLoggedIn());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyCall() throws Exception {
        LoginActivity screen = AccountFlow.signInScreen(app);
        AccountFlow.submit(screen, AccountFlow.USER, "");

        // The short wait fits a check made on the screen itself, before any back-end call.
        assertEquals(app.getString(R.string.password_epmpty_message), AccountFlow.nextToast(2000));
    }

    @Test
    public void aWrongPasswordShowsTheInvalidCredentialsError() throws Exception {
        LoginActivity screen = AccountFlow.signInScreen(app);
        AccountFlow.submit(screen, AccountFlow.USER, "wrong-password");

        // The longer wait leaves time for the back end's refusal to come back and become a toast.
        assertEquals(app.getString(R.string.error_login_invalid_email_or_password), AccountFlow.nextToast(15000));
        // No activity may have been started, so a wrong password leaves the user on the sign-in
        // screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
