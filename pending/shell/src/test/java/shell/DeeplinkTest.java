package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.SessionPrefs;
import app.mydevices.MyDevicesFragment;
import navigation.NavigationItem;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.deeplink.DeeplinkActivity;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The program's second way in: a pairing link (tucano://.../link?code=...) that the system hands
 * to DeeplinkActivity. A signed-in user lands on my devices, which is handed the code to pair;
 * without a session the link opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {

    private static final Uri PAIRING_LINK = Uri.parse("tucano://tucano.tv/link?code=bedroom-tv");

    private Application app;

    /** Before the application is created: its HTTP client takes the route to the stand-in then. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    private Intent openLink() throws InterruptedException {
        Intent view = new Intent(Intent.ACTION_VIEW, PAIRING_LINK).setPackage(app.getPackageName());
        Robolectric.buildActivity(DeeplinkActivity.class, view).setup();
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

    @Test
    public void aPairingLinkOpensMyDevicesWithItsCode() throws Exception {
        SignedInUser.signIn(app);

        Intent next = openLink();
        assertNotNull("the link opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NavigationItem.MY_DEVICES, next.getSerializableExtra(MainActivity.EXTRA_SELECTED_VIEW));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (!(main.getSectionFragment() instanceof MyDevicesFragment) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("my devices is not shown", main.getSectionFragment() instanceof MyDevicesFragment);
        assertEquals("bedroom-tv", main.getSectionFragment().getArguments().getString("pairing_code"));
    }

    @Test
    public void withoutASessionTheLinkOpensSignIn() throws Exception {
        Intent next = openLink();
        assertNotNull("the link opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
