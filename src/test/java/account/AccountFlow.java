package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The steps the account tests take as a user: from the launcher to the sign-in screen, signing in,
 * and waiting on the main looper for what the app does next.
 */
final class AccountFlow {

    static final String USER = "demo@tucano.tv";
    static final String PASSWORD = "demo1234";

    private AccountFlow() {
    }

    /** Runs the main looper until the app starts an activity, and returns its intent. */
    static Intent nextStarted(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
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

    /** Runs the main looper until the condition holds. */
    static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper until a toast shows, and returns its text. */
    static String nextToast(long millis) throws InterruptedException {
        return await(() -> ShadowToast.getLatestToast() != null, millis) ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** The sign-in screen as the launcher opens it for a new user. */
    static LoginActivity signInScreen(Application app) throws InterruptedException {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextStarted(app, 15000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    static void submit(LoginActivity screen, String user, String password) {
        screen.credentialsBinding.loginInput.setText(user);
        screen.credentialsBinding.passwordInput.setText(password);
        screen.credentialsBinding.loginButton.performClick();
    }

    /** Signs in with the demo account and returns the sign-in screen, once it opened the main screen. */
    static LoginActivity signIn(Application app) throws InterruptedException {
        LoginActivity screen = signInScreen(app);
        submit(screen, USER, PASSWORD);
        Intent next = nextStarted(app, 15000);
        assertNotNull("sign-in opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return screen;
    }
}
