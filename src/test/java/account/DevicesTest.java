package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import app.SessionPrefs;
import app.mydevices.MyDevicesFragment;
import app.mydevices.PairingDialog;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.mydevices.itemcontent.MyDevicesItemContent;
import tv.cybedex.tucano.main.MainActivity;

/**
 * My devices from the program's start: the signed-in user opens the section, removes another
 * device of the account, and the list, read again from the back end, holds one fewer.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        // Robolectric builds a new Application for each test, so the shared SessionPrefs.instance
        // is rebuilt on it before any screen opens.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void removingADeviceListsOneFewer() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        // another TV of the same account
        AccountFlow.backEnd(app, "POST", "proxy/casAddDevice", Collections.singletonMap("deviceUniqueId", "living-room-tv"), false);

        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_DEVICES);
        assertTrue("the devices section is not shown", section.getSectionFragment() instanceof MyDevicesFragment);
        MyDevicesFragment devices = (MyDevicesFragment) section.getSectionFragment();
        // The list fills from the back end after the section opens, so the test waits for at least
        // two rows, enough for the added TV to be among them.
        assertTrue(AccountFlow.await(() -> deviceRows(devices).size() >= 2, 10000));
        // Taken only after that wait, so the count holds every row; with three rows, the check
        // below waits for two.
        int before = deviceRows(devices).size();

        MyDevicesItemContent other = null;
        // The last row whose unique device id matches is kept; if none matches, other stays null
        // and the assertion stops the test.
        for (MyDevicesItemContent row : deviceRows(devices)) {
            if (row.getDeviceItem().getUniqueDeviceId().equals("living-room-tv")) {
                other = row;
            }
        }
        assertNotNull(other);
        RecyclerView list = devices.binding.devicesList;
        // A RecyclerView binds view holders only once it is measured and laid out, so the list
        // gets an exact 1080 by 1920 size first; otherwise findViewHolderForAdapterPosition finds
        // no holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int position = devices.mItemsAdapter.getAdapterPosition(other);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.my_device_delete).performClick();
        // The delete click shows a confirmation; ShadowDialog gives the most recent dialog, and
        // its positive button confirms the removal.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("the list was not read again", AccountFlow.await(() -> deviceRows(devices).size() == before - 1, 10000));
    }

    @Test
    public void thePairingCodeCanStillBeTypedAfterTheScreenIsRestored() throws Exception {
        String code = BackendStandIn.start().pairingCode("study-tv");
        MainActivity.launchWithView(AccountFlow.mainScreen(app), NavigationItem.MY_DEVICES, new Bundle());
        // Robolectric records started activities instead of running them, so the intent
        // launchWithView sent is read back, built here, and reused for the restored screen.
        Intent next = AccountFlow.nextStarted(app, 5000);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(AccountFlow.await(() -> controller.get().getSectionFragment() instanceof MyDevicesFragment
                && !deviceRows((MyDevicesFragment) controller.get().getSectionFragment()).isEmpty(), 10000));
        ((MyDevicesFragment) controller.get().getSectionFragment()).addDevice();
        assertNotNull("no pairing dialog", shownPairingDialog(controller.get()));

        // the system ends the process and later restores the screen from its saved state
        Bundle saved = new Bundle();
        // The state is saved before the teardown, and the same intent with this bundle rebuilds
        // the screen, so the pairing dialog must come back from saved fragment state.
        controller.saveInstanceState(saved).pause().stop().destroy();
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, next).setup(saved).get();
        PairingDialog dialog = shownPairingDialog(restored);
        assertNotNull("no pairing dialog after the screen was restored", dialog);
        assertEquals("the code field is hidden", View.VISIBLE, dialog.binding.codeContainer.getVisibility());
        dialog.binding.codeInput.setText(code);
        dialog.binding.primaryButton.performClick();
        assertTrue("the code did not pair the screen", AccountFlow.await(() -> deviceRows((MyDevicesFragment) restored
                .getSectionFragment()).stream().anyMatch(row -> row.getDeviceItem().getUniqueDeviceId().equals("study-tv")), 10000));
    }

    /** The pairing dialog that the main screen shows, once it shows one. */
    private static PairingDialog shownPairingDialog(MainActivity main) throws InterruptedException {
        // A one-slot array lets the lambda hand the dialog out; it keeps the last check's result,
        // so it is null if no dialog showed before the wait ended.
        PairingDialog[] shown = new PairingDialog[1];
        AccountFlow.await(() -> {
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("pairing-dialog");
            // The tagged fragment counts only once its Dialog exists and is showing; until then
            // the check gives null and the wait goes on.
            shown[0] = dialog instanceof PairingDialog && ((PairingDialog) dialog).getDialog() != null
                    && ((PairingDialog) dialog).getDialog().isShowing() ? (PairingDialog) dialog : null;
            return shown[0] != null;
        }, 10000);
        return shown[0];
    }

    private static List<MyDevicesItemContent> deviceRows(MyDevicesFragment devices) {
        List<MyDevicesItemContent> rows = new java.util.ArrayList<>();
        // Keeps only MyDevicesItemContent entries and skips any other kind of item; a new list is
        // built on every call, so each wait re-reads the adapter's current items.
        for (Object item : devices.mItemsAdapter.getAdapterItems()) {
            if (item instanceof MyDevicesItemContent) {
                rows.add((MyDevicesItemContent) item);
            }
        }
        return rows;
    }
}
