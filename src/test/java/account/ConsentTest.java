/*
 * Robolectric test of the consent screen on a first start. setUp makes the back end serve consent
 * options that ask for the screen and name one partner. open builds and records each activity so
 * tearDown can destroy it. The test follows the launcher's path: splash to consent, accept all,
 * the result handed back to the splash, then sign-in. A second splash must skip consent because
 * the partner's answer is now stored in Realm, and tearDown clears both the served options and the
 * stored partners so each test begins as a first start.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.SessionPrefs;
import io.realm.Realm;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.config.GdprPartner;
import tv.cybedex.tucano.feature.gdprconsentscreen.consentscreen.GdprConsentActivity;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;

/**
 * The first-run consent screen, with the configuration served asking for it: the launcher opens it
 * before sign-in; the answer is stored for the configured partner, and the next start goes straight
 * to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private Application app;
    /**
     * Every activity built through open, kept so that tearDown can pause, stop and destroy it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // Options served to the app: the consent screen is shown, and there is a single partner
        // whose key the test later looks up in Realm.
        BackendStandIn.start().gdprOptions(JsonParser.parseString("{\"display_consent_screen\": true,"
                + " \"enable_download_my_personal_data\": true, \"enable_delete_my_account\": true,"
                + " \"partner_list\": [{\"key\": \"analytics_display_name\", \"desc\": \"analytics_description\","
                + " \"link\": \"\", \"blockedON\": false, \"section\": 0}]}").getAsJsonObject());
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            // Each controller goes through pause, stop and destroy, the order in which a running
            // activity leaves.
            screen.pause().stop().destroy();
        }
        BackendStandIn.start().gdprOptions(null);
        // Without deleting the stored partners, the next test's first start would find an answer
        // and skip the consent screen.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(GdprPartner.class));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Test
    public void firstStartAsksForConsentThenSignIn() throws Exception {
        SplashScreenActivity splash = open(SplashScreenActivity.class, null);
        Intent next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(GdprConsentActivity.class.getName(), next.getComponent().getClassName());

        GdprConsentActivity consent = open(GdprConsentActivity.class, next);
        consent.findViewById(R.id.btn_accept_all).performClick();
        // The consent screen finishes only after its work runs on the looper, so the test waits
        // for isFinishing rather than checking at once.
        assertTrue("the consent screen stays", AccountFlow.await(consent::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        GdprPartner stored = Realm.getDefaultInstance().where(GdprPartner.class)
                .equalTo("key", "analytics_display_name").findFirst();
        assertNotNull("no consent stored", stored);
        assertTrue(stored.isEnabled());

        // Delivers the consent screen's result to the splash as if it came back from the started
        // intent, which lets the splash move on to sign-in.
        shadowOf(splash).receiveResult(next, Activity.RESULT_OK, null);
        next = AccountFlow.nextStarted(app, 5000);
        assertNotNull("the splash opened no screen after consent", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // the answer is stored: the next start doesn't ask again
        open(SplashScreenActivity.class, null);
        next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("the second start opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
