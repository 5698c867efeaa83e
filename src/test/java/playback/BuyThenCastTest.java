/*
 * Selects a paid asset on MainActivity while a CastDeviceStandIn is connected and checks that the
 * purchase fails and nothing is cast. A Timber tree planted only for the selection collects every
 * logged Throwable, and the test waits until one is an ApiException with code -3000. The purchase
 * requests and device loads are counted before the selection, so the checks afterwards hold even
 * when earlier tests have already added to them: one new purchase for 5002, no media info in the
 * asset playback, and no new load.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.api.ApiException;
import castdevice.CastDeviceStandIn;
import timber.log.Timber;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * Buy, then cast: a paid asset picked on the main screen while casting goes to the asset playback
 * model, which checks it (test asset) and, not held, buys it; the back end answers unpaid, the
 * model's error handling takes the answer and nothing loads on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyThenCastTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aPaidAssetPickedWhileCastingIsBoughtUnpaidAndNothingLoads() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        CastDeviceStandIn device = CastDeviceStandIn.get();
        device.connect();
        // Idles the main looper so the callbacks the connection posted run before the asset is
        // picked; otherwise the main screen might not yet see itself as casting.
        shadowOf(Looper.getMainLooper()).idle();
        // Gson builds the asset from JSON: id 5002, type 1, with its title and its duration in
        // directMetadata.
        AssetItem paid = new Gson().fromJson(
            "{\"idAsset\":5002,\"type\":1,\"idLanguage\":\"eng\","
                + "\"directMetadata\":{\"AD_ASSTITLE\":\"Deep Forest\",\"TS_DURATION\":95}}",
            AssetItem.class);
        BackendStandIn backEnd = BackendStandIn.start();
        // Baselines: the back end and the device can carry requests and loads from earlier tests,
        // so the assertions compare against these counts.
        int asked = backEnd.purchaseRequests().size();
        int loads = device.loads.size();
        // What the app logs: the error chain logs each error it is handed.
        List<Throwable> logged = new CopyOnWriteArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Only entries that carry a Throwable are kept, because the wait below looks for
                // an error object. The list is a CopyOnWriteArrayList because logging may happen
                // on another thread while the test polls it.
                if (t != null) {
                    logged.add(t);
                }
            }
        };
        Timber.plant(log);
        try {
            main.onAssetSelected(paid);
            StoredSession.waitUntil(() -> logged.stream().anyMatch(t -> t instanceof ApiException
                    && ((ApiException) t).getApiError().getCode() == -3000));
        } finally {
            // Removed in finally so the tree stops collecting even if the wait fails, and later
            // tests log without it.
            Timber.uproot(log);
        }

        List<Long> purchases = backEnd.purchaseRequests();
        assertEquals(asked + 1, purchases.size());
        // Index asked is the first request after the baseline; with asked = 2, the new request is
        // at index 2 and must be asset 5002.
        assertEquals(Long.valueOf(5002), purchases.get(asked));
        // Advances the main looper's clock by one second, so any load already posted to it has run
        // before the assertions that nothing loaded.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(main.getAssetPlayback().getMediaInfo().getValue());
        assertEquals(loads, device.loads.size());
    }
}
