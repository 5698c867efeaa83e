/*
 * Sends pairing links to DeeplinkActivity and follows where they lead. BackendStandIn starts once
 * per class, before the application exists, and each setUp gives SessionPrefs a fresh instance;
 * signed-in tests go through SignedInUser.signIn first. openLink builds the view intent and polls
 * for the activity it starts. openMyDevices builds MainActivity from that intent and waits for
 * MyDevicesFragment, and pairingMessage waits for the pairing dialog's text. The MainActivity
 * controller is kept in a field so that close can destroy it after each test.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.SessionPrefs;
import app.account.UserRepository;
import app.mydevices.MyDevicesFragment;
import app.mydevices.PairingDialog;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginByPairingRequest;
import tv.cybedex.tucano.feature.deeplink.DeeplinkActivity;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.mydevices.itemcontent.MyDevicesItemContent;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The program's second way in: a pairing link (tucano://.../link?code=...) that the system hands
 * to DeeplinkActivity. A signed-in user lands on my devices, which pairs the screen that shows the
 * code; without a session the link opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {


    private Application app;
    /**
     * Set only by openMyDevices; it stays null in tests that never build the main screen, and
     * close checks for that.
     */
    private ActivityController<MainActivity> controller;

    /** Before the application is created: its HTTP client takes the route to the stand-in then. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    private Intent openLink(String code) throws InterruptedException {
        // A null code leaves out the query altogether, rather than sending an empty code
        // parameter.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("tucano://tucano.tv/link" + (code == null ? "" : "?code=" + code))).setPackage(app.getPackageName());
        // Only setup is needed: the deeplink activity decides the next screen and starts it.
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
        // Returns null rather than throwing, so that callers assert on it with their own message.
        return null;
    }

    @After
    public void close() {
        // closed, so that its toolbar's cast button is not measured again after the next test's start
        if (controller != null) {
            // Full teardown, then the posted callbacks are run so they finish before the next test
            // starts.
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
    }

    /** My devices, on the main screen that the link opened, once it shows them. */
    private MyDevicesFragment openMyDevices(Intent next) throws InterruptedException {
        assertNotNull("the link opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The deeplink asks MainActivity for the my-devices section through this extra.
        assertEquals(NavigationItem.MY_DEVICES, next.getSerializableExtra(MainActivity.EXTRA_SELECTED_VIEW));
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        long end = System.currentTimeMillis() + 15000;
        // The section fragment is set after setup returns, so it is polled for.
        while (!(main.getSectionFragment() instanceof MyDevicesFragment) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("my devices is not shown", main.getSectionFragment() instanceof MyDevicesFragment);
        return (MyDevicesFragment) main.getSectionFragment();
    }

    /** The message of the pairing dialog that the main screen shows, once it shows one. */
    private String pairingMessage() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Fragment shown = controller.get().getSupportFragmentManager().findFragmentByTag("pairing-dialog");
            // The fragment can exist before its dialog is created or shown, so all three checks
            // must pass before its text is read.
            if (shown instanceof PairingDialog && ((PairingDialog) shown).getDialog() != null && ((PairingDialog) shown).getDialog().isShowing()) {
                return ((PairingDialog) shown).binding.descriptionText.getText().toString();
            }
            Thread.sleep(20);
        }
        // Null when no dialog showed within the time; the assertEquals of the caller then fails
        // with both values.
        return null;
    }

    @Test
    public void aPairingLinkOpensMyDevicesWithItsCode() throws Exception {
        SignedInUser.signIn(app);
        // the code that the screen waiting to be paired shows
        String code = BackendStandIn.start().pairingCode("hall-tv");

        MyDevicesFragment devices = openMyDevices(openLink(code));
        // The code reaches the fragment as its pairing_code argument.
        assertEquals(code, devices.getArguments().getString("pairing_code"));
        long end = System.currentTimeMillis() + 15000;
        // Pairing is complete once the list shows the device whose unique id is hall-tv.
        while (!listed(devices, "hall-tv") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the screen of the link's code is not paired", listed(devices, "hall-tv"));
    }

    @Test
    public void aPairingLinkWithoutACodeIsRefusedAsAnEmptyCode() throws Exception {
        SignedInUser.signIn(app);

        openMyDevices(openLink(null));
        // A link with no code is expected to give the same invalid-code message as an empty one.
        assertEquals(app.getString(R.string.pairing_invalid_code), pairingMessage());
    }

    @Test
    public void aValidCodeOnAFullAccountShowsTheDeviceLimit() throws Exception {
        UserRepository users = SignedInUser.signIn(app);
        // other screens of the account fill it
        DeviceContainer account = SignedInUser.await(users.fetchDevices());
        // Starts from the account's current device count and pairs one more screen for each free
        // slot; for example, 2 of 5 means three pairings, den-tv-2 to den-tv-4.
        for (int i = account.getDeviceItems().size(); i < account.getMaxNumberOfDevices(); i++) {
            SignedInUser.await(users.loginByPairing(new LoginByPairingRequest(BackendStandIn.start().pairingCode("den-tv-" + i))));
        }
        // The finally block removes every device whose id starts with den-tv-, even when an
        // assertion fails, so the fill-up does not outlast the test.
        try {
            // The attic-tv code is one past the limit, so this pairing is the one refused.
            openMyDevices(openLink(BackendStandIn.start().pairingCode("attic-tv")));
            assertEquals(app.getString(R.string.error_login_max_devices), pairingMessage());
        } finally {
            for (DeviceItem device : SignedInUser.await(users.fetchDevices()).getDevicesItemsCopy()) {
                if (device.getUniqueDeviceId().startsWith("den-tv-")) {
                    SignedInUser.await(users.removeDevice(device));
                }
            }
        }
    }

    private static boolean listed(MyDevicesFragment devices, String uniqueDeviceId) {
        // Walks the adapter's items, skipping any that are not device rows.
        for (Object item : devices.mItemsAdapter.getAdapterItems()) {
            if (item instanceof MyDevicesItemContent
                    && uniqueDeviceId.equals(((MyDevicesItemContent) item).getDeviceItem().getUniqueDeviceId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withoutASessionTheLinkOpensSignIn() throws Exception {
        // There is no signIn here, so the fresh SessionPrefs from setUp holds no session.
        Intent next = openLink("123456");
        assertNotNull("the link opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
