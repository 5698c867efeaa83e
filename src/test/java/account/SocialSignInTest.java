/*
 * Drives social sign-in end to end under Robolectric. setUp serves two settings sections from
 * BackendStandIn: a layout listing the social block, and a Google and an Apple entry whose
 * callbacks point at BackendStandIn.url(). Each test sets a device account, opens the sign-in
 * screen through AccountFlow, waits for the named button in the social RecyclerView and clicks it.
 * assertSignedInWith then checks that the next started screen is MainActivity, that SessionPrefs
 * holds a session, and, by querying the back end, that a fresh account with one default profile
 * was used. tearDown clears the served sections and the device account, so no test inherits
 * another's state.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import app.SessionPrefs;
import signin.ShadowIdentity;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Google and Apple sign-in from the sign-in screen, with the served settings listing both social
 * buttons: the device's account signs in through the sign-in stand-ins, the token goes to the
 * callback the settings give, and the main screen opens on the session of the account linked to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /** The demo account's idUser in the back end's data file. */
    private static final int DEMO_ID = 1001;

    private Application app;
    /**
     * Set in each setUp from BackendStandIn.start(); the config sections served through it are
     * cleared in tearDown.
     */
    private BackendStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // Runs before any test; setUp calls start() again to get the instance it configures.
        BackendStandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        backEnd = BackendStandIn.start();
        // The static instance is replaced on every test, so getInstance calls made during the test
        // read a SessionPrefs built on this test's application.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // The items list [SSO_SOCIAL] after [CREDENTIAL], putting the social block on the sign-in
        // screen that socialButton searches.
        backEnd.serveConfigSection("login_layout", JsonParser.parseString(
                "{\"is_login_layout\": true, \"login_layout_items\": [\"[CREDENTIAL]\", \"[SSO_SOCIAL]\"]}").getAsJsonObject());
        // Both entries are enabled, and their names must equal the button titles socialButton
        // compares ("Google", "Apple"). Each callback is built from BackendStandIn.url(), so the
        // tokens are sent to the running back end.
        backEnd.serveConfigSection("sso_social_options", JsonParser.parseString("{\"is_login_with_sso_social\": true,"
                + " \"display_as_single\": false, \"sso_social\": ["
                + "{\"name\": \"Google\", \"callback\": \"" + BackendStandIn.url() + "sso/google\", \"client_id\": \"tucano-tv-web\", \"isEnabled\": true, \"type\": \"social\"},"
                + "{\"name\": \"Apple\", \"callback\": \"" + BackendStandIn.url() + "sso/apple\", \"client_id\": \"tucano-tv-apple\", \"isEnabled\": true, \"type\": \"social\"}]}").getAsJsonObject());
    }

    @After
    public void tearDown() {
        backEnd.clearConfigSections();
        // The Google test sets a device account; clearing it keeps it from carrying into the next
        // test.
        ShadowIdentity.setDeviceAccount(null);
    }

    /** The sign-in screen's button for a social service, once its list is laid out. */
    private static View socialButton(LoginActivity screen, String name) throws InterruptedException {
        // Polls for up to 10000 ms because the list's children appear only after layout. Only
        // laid-out children are checked, and a missing title fails the assert with "no <name>
        // button".
        RecyclerView list = screen.findViewById(R.id.sso_social_rv);
        // A one-slot array lets the lambda hand the matching row back out.
        View[] found = new View[1];
        assertTrue("no " + name + " button", AccountFlow.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.item_social_title);
                // contentEquals compares the title's CharSequence text with the String, whatever
                // CharSequence type getText returns.
                if (name.contentEquals(title.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 10000));
        return found[0];
    }

    /** The main screen opens, on the session of the account linked to the service's identity. */
    private void assertSignedInWith(String provider) throws Exception {
        // Waits up to 15000 ms for the next started activity's intent; null means nothing was
        // started.
        Intent next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("the social sign-in opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionPrefs.getInstance(app).isLoggedIn());
        // The account the current session is bound to, read from the back end rather than from
        // local state.
        JsonObject account = AccountFlow.backEnd(app, "POST", "proxy/accountDetails", Collections.emptyMap(), false)
                .getAsJsonObject("result");
        String email = account.get("email").getAsString();
        // The email must carry the provider prefix, for example "google:" in the Google test; on
        // failure the message shows the actual email.
        assertTrue(email, email.startsWith(provider + ":"));
        // the account's own id and profiles, not the demo account's
        assertNotEquals(DEMO_ID, account.get("idUser").getAsInt());
        JsonArray profiles = AccountFlow.backEnd(app, "GET", "crm/profile", Collections.emptyMap(), false)
                .getAsJsonObject("result").getAsJsonArray("profiles");
        // Exactly one profile, and it must be flagged default; the profile list is printed on
        // failure.
        assertEquals(profiles.toString(), 1, profiles.size());
        assertTrue(profiles.get(0).getAsJsonObject().get("default").getAsBoolean());
    }

    @Test
    public void googleSignInWithTheDevicesAccountReachesTheMainScreen() throws Exception {
        // Set before the screen opens so the chooser result describes this account.
        ShadowIdentity.setDeviceAccount("viewer@example.com");
        LoginActivity screen = AccountFlow.signInScreen(app);

        socialButton(screen, "Google").performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Google sign-in launches an IntentSender request; waits up to 5000 ms for the screen to
        // record it.
        assertTrue("no account chooser", AccountFlow.await(() -> shadow.getLastIntentSenderRequest() != null, 5000));
        // Removes the chooser from the start queue; without this, nextStarted in
        // assertSignedInWith would get the chooser's intent instead of MainActivity's.
        shadowOf(app).getNextStartedActivity(); // the chooser that the request's intent opened
        // Delivers RESULT_OK under the request code the screen itself used, so the screen's result
        // handling takes it as its own chooser's answer.
        shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, ShadowIdentity.chooserResult());

        assertSignedInWith("google");
    }

    @Test
    public void appleSignInWithTheDevicesAccountReachesTheMainScreen() throws Exception {
        // Apple needs no chooser step: the account is registered on FirebaseAuth under
        // "apple.com", and the click alone must lead to the main screen.
        FirebaseAuth.getInstance().addDeviceAccount("apple.com", "viewer@example.com");
        LoginActivity screen = AccountFlow.signInScreen(app);

        socialButton(screen, "Apple").performClick();

        assertSignedInWith("apple");
    }
}
