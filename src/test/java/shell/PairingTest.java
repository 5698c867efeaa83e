package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.SessionPrefs;
import app.mydevices.MyDevicesFragment;
import app.mydevices.PairingDialog;
import items.PairDeviceItem;
import navigation.NavigationItem;
import network.HeadersStore;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.feature.mydevices.itemcontent.MyDevicesItemContent;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Pairing another screen by its code, from the launcher: the signed-in user opens my devices, taps
 * the pairing row and types the code that the other screen shows. The screen joins the account's
 * devices and the session goes on under the new token; a wrong code is refused and asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    private Application app;
    private MainActivity main;
    private MyDevicesFragment devices;

    /** Before the application is created: its HTTP client takes the route to the stand-in then. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void openMyDevices() throws Exception {
        // Replaces the shared prefs instance with one bound to this test's application, so no
        // earlier test's session carries over.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app);

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextStarted();
        assertNotNull("the splash opened no screen", next);
        MainActivity start = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // This starts a second main screen rather than switching the section in place, so its
        // intent is read and built the same way as the splash's.
        MainActivity.launchWithView(start, NavigationItem.MY_DEVICES, new Bundle());
        next = nextStarted();
        assertNotNull("my devices did not open", next);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue("my devices is not shown", await(() -> main.getSectionFragment() instanceof MyDevicesFragment));
        devices = (MyDevicesFragment) main.getSectionFragment();
        // The pairing row and the device rows are filled in separately, so both must be present
        // before a test may count devices or tap the row.
        assertTrue("the devices were not listed", await(() -> row(PairDeviceItem.class) >= 0 && deviceCount() > 0));
    }

    private Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda store the intent it read, since a captured local
        // must be effectively final; it stays null if the wait runs out.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Checks the condition after each drain of the main looper and gives up after 15 seconds;
     * callers assert on the returned flag so a timeout fails with a message.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Gives the first adapter position holding an item of that type, or -1 when there is none; for
     * example, with the pairing item at index 2, it returns 2.
     */
    private int row(Class<?> type) {
        for (int i = 0; i < devices.mItemsAdapter.getAdapterItemCount(); i++) {
            if (type.isInstance(devices.mItemsAdapter.getAdapterItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts only device rows, so the pairing row and any other items leave the count unchanged.
     */
    private int deviceCount() {
        int count = 0;
        for (Object item : devices.mItemsAdapter.getAdapterItems()) {
            count += item instanceof MyDevicesItemContent ? 1 : 0;
        }
        return count;
    }

    private boolean listed(String uniqueDeviceId) {
        for (Object item : devices.mItemsAdapter.getAdapterItems()) {
            if (item instanceof MyDevicesItemContent
                    && uniqueDeviceId.equals(((MyDevicesItemContent) item).getDeviceItem().getUniqueDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /** The pairing dialog that shows now, once it is in the given state. */
    private PairingDialog dialogIn(PairingDialog.PairingState state) throws InterruptedException {
        // The array carries the matching fragment out of the polling lambda.
        PairingDialog[] shown = new PairingDialog[1];
        await(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // A fragment is accepted only if it is in the wanted state and its dialog is
                // actually showing, so a dialog that has been dismissed but is still attached does
                // not count.
                if (fragment instanceof PairingDialog && ((PairingDialog) fragment).getState() == state
                        && ((PairingDialog) fragment).getDialog() != null && ((PairingDialog) fragment).getDialog().isShowing()) {
                    shown[0] = (PairingDialog) fragment;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("no pairing dialog in state " + state, shown[0]);
        return shown[0];
    }

    /** Taps the pairing row, types the code in the dialog it opens and sends it. */
    private void typeCode(String code) throws InterruptedException {
        RecyclerView list = devices.binding.devicesList;
        // Without a measure and layout pass the list creates no view holders; with the list laid
        // out at 1080 by 1920, the pairing row must fall inside that area for its holder to be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row(PairDeviceItem.class)).itemView.performClick();
        // Waits until the dialog opened by the row is showing its initial entry state before
        // typing into it.
        PairingDialog dialog = dialogIn(PairingDialog.PairingState.INITIAL);
        dialog.binding.codeInput.setText(code);
        dialog.binding.primaryButton.performClick();
    }

    @Test
    public void theCodeOfAWaitingScreenPairsIt() throws Exception {
        String code = BackendStandIn.start().pairingCode("bedroom-tv");
        // The auth token is read before pairing and compared afterwards, because a successful
        // pairing is expected to replace it in this same headers store.
        HeadersStore headers = TucanoApplication.getSharedBus().getHeadersMap();
        String session = headers.getAuthToken();
        int before = deviceCount();

        typeCode(code);

        dialogIn(PairingDialog.PairingState.SUCCESS);
        assertTrue("the paired screen is not listed", await(() -> listed("bedroom-tv")));
        // Exactly one more device row, so the paired screen was added rather than replacing an
        // existing one.
        assertEquals(before + 1, deviceCount());
        assertNotEquals("the session did not go on under the new token", session, headers.getAuthToken());
    }

    @Test
    public void aWrongCodeIsRefusedAndAskedAgain() throws Exception {
        // A code is issued for another screen, so the typed code is wrong even though a screen is
        // waiting.
        BackendStandIn.start().pairingCode("kitchen-tv");
        int before = deviceCount();

        typeCode("000000x");

        // The dialog must come back to an invalid-code state with its entry field visible again,
        // so the user can type another code.
        PairingDialog again = dialogIn(PairingDialog.PairingState.INVALID_CODE);
        assertEquals(View.VISIBLE, again.binding.codeContainer.getVisibility());
        assertEquals(before, deviceCount());
        // The screen that was waiting stays unpaired.
        assertTrue(!listed("kitchen-tv"));
    }
}
