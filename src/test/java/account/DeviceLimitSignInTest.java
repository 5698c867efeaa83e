/*
 * Fills the demo account's device slots with made-up devices through direct HTTP calls. It then
 * signs in on the sign-in screen and follows the refusal into MyDevicesSingleActivity. Removing
 * the first made-up device there and confirming must carry on to MainActivity. The back end's
 * device list must then hold this app's identifier and not the removed one. call and session reach
 * the back end apart from the app, using the app's API key, and every added id is recorded in
 * others for tearDown.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.KeyboardUtils;
import app.SessionPrefs;
import app.mydevices.MyDevicesFragment;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.mydevices.MyDevicesSingleActivity;
import tv.cybedex.tucano.feature.mydevices.itemcontent.MyDevicesItemContent;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Sign-in on an account whose other devices fill it: the back end refuses this device (-11), the
 * sign-in screen opens the devices screen on its own, and removing one of the other devices there
 * registers this one and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitSignInTest {

    private Application app;
    /**
     * Unique ids of devices added during the test. tearDown removes every id still listed here, so
     * the account is not left full for the tests that follow.
     */
    private final List<String> others = new ArrayList<>();

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // A new token is fetched here because the test's token lives only inside the test method.
        String token = session();
        for (String other : others) {
            call("proxy/casRemoveDevice", "casDeviceId=" + other, token);
        }
    }

    /** Calls the back end as another client of the demo account would. */
    private static JsonObject call(String path, String form, String token) throws Exception {
        // Each call is a form-encoded POST to the back end's base URL plus the path. It carries
        // the API key from the app's active configuration and, only when a token is given, the
        // customer token header. The body is parsed as one JSON object. A status of 400 or above
        // makes getInputStream throw, so the caller gets an exception rather than an error body.
        HttpURLConnection http = (HttpURLConnection) new URL(BackendStandIn.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty(BackendStandIn.API_KEY, TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getApiKey());
        if (token != null) {
            http.setRequestProperty(BackendStandIn.CUSTOMER_TOKEN, token);
        }
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Signs in as AccountFlow.USER through oauth/token and returns access_token. The username is
     * URL-encoded because characters of an e-mail such as @ must be escaped in a form body.
     */
    private static String session() throws Exception {
        return call("oauth/token", "username=" + URLEncoder.encode(AccountFlow.USER, "UTF-8")
                + "&password=" + AccountFlow.PASSWORD, null).get("access_token").getAsString();
    }

    @Test
    public void aFullAccountSignsInOnceAnotherDeviceIsRemoved() throws Exception {
        LoginActivity screen = AccountFlow.signInScreen(app);
        String token = session();
        // This app's own device is removed first, so it is not counted. The loop then adds devices
        // until the count reaches the maximum: with 1 of 3 used, i runs 1 and 2, adding
        // bedroom-tv-1 and bedroom-tv-2, which leaves no slot for this device.
        call("proxy/casRemoveDevice", "casDeviceId=" + KeyboardUtils.getAppIdentifier(), token);
        JsonObject count = call("proxy/casDeviceCount", "", token).getAsJsonObject("result");
        for (int i = count.get("numberOfDevices").getAsInt(); i < count.get("maxNumberOfDevices").getAsInt(); i++) {
            others.add("bedroom-tv-" + i);
            call("proxy/casAddDevice", "deviceUniqueId=" + others.get(others.size() - 1), token);
        }

        // With every slot taken, sign-in must be refused and must open the devices screen instead
        // of the main screen.
        AccountFlow.submit(screen, AccountFlow.USER, AccountFlow.PASSWORD);
        Intent next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("the refused sign-in opened no screen", next);
        assertEquals(MyDevicesSingleActivity.class.getName(), next.getComponent().getClassName());
        MyDevicesSingleActivity single = Robolectric.buildActivity(MyDevicesSingleActivity.class, next).setup().get();
        MyDevicesFragment devices = (MyDevicesFragment) single.getSupportFragmentManager().findFragmentById(R.id.container);
        String removed = others.get(0);
        // Waits until the first added device's row is in the adapter, which means the screen has
        // read the account's devices.
        assertTrue("the account's devices are not listed", AccountFlow.await(() -> row(devices, removed) != null, 10000));

        RecyclerView list = devices.binding.devicesList;
        // Measuring and laying out at 1080 by 4000 pixels binds view holders for the rows, so the
        // chosen position can be found without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int position = devices.mItemsAdapter.getAdapterPosition(row(devices, removed));
        // The row's delete button shows an AlertDialog, and the newest dialog's positive button
        // confirms the removal.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.my_device_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Freeing a slot must let sign-in go on by itself and start MainActivity.
        next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("removing a device did not go on with the sign-in", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Taken out of others so that tearDown does not remove it a second time.
        others.remove(removed);
        String listed = call("proxy/casAvailableDevice", "", token).toString();
        // The whole JSON answer serves as the failure message and is searched as text for both
        // ids.
        assertTrue(listed, listed.contains(KeyboardUtils.getAppIdentifier()) && !listed.contains(removed));
    }

    /**
     * Returns the adapter's device row whose unique id matches, skipping items of other types, or
     * null when none matches yet. The await above keeps calling it until the row appears.
     */
    private static MyDevicesItemContent row(MyDevicesFragment devices, String uniqueDeviceId) {
        for (Object item : devices.mItemsAdapter.getAdapterItems()) {
            if (item instanceof MyDevicesItemContent
                    && uniqueDeviceId.equals(((MyDevicesItemContent) item).getDeviceItem().getUniqueDeviceId())) {
                return (MyDevicesItemContent) item;
            }
        }
        return null;
    }
}
