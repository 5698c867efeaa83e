/*
 * Checks that a new SessionPrefs reports signed out and not suspended, and that setLoggedIn(true)
 * is seen by a second SessionPrefs on the same application, so the flag outlives the object.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash's login-or-main rule rests on SessionPrefs: a fresh install is signed out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionPrefsTest {

    @Test
    public void freshInstallIsSignedOutAndSignInIsKept() {
        // Clearing the static instance makes getInstance build a new one.
        SessionPrefs.instance = null;
        SessionPrefs prefs = SessionPrefs.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(prefs.isLoggedIn());
        prefs.setLoggedIn(true);
        assertTrue(new SessionPrefs(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertFalse(prefs.isSuspended());
    }
}
