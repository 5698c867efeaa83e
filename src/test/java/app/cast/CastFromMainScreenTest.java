package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.home.HomeFragment;
import castdevice.CastDeviceStandIn;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * Casting from the main screen, reached from the launcher with a stored session: the screen is the
 * host the sections report the cast session to (CastListener), and its mini view follows the
 * session as the home section reports it; an asset picked while casting, once the back end has it
 * held, is loaded on the device from its saved position.
 */
@RunWith(RobolectricTestRunner.class)
public class CastFromMainScreenTest {

    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Before
    public void startFromTheLauncher() throws Exception {
        // A signed-in user's stored session: the launcher opens the main screen.
        app = StoredSession.begin();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        main = controller.get();
    }

    @Test
    public void sessionStartShowsTheMiniControllerAndItsEndHidesIt() throws Exception {
        // The home section, the first the main screen shows, reports the cast session to its host.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && main.getSectionFragment().isResumed());
        View mini = main.findViewById(R.id.chromecast_mini_view);
        assertEquals(View.GONE, mini.getVisibility());

        CastDeviceStandIn.get().connect();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, mini.getVisibility());
        assertEquals(main.getString(R.string.ready_to_cast),
            ((TextView) mini.findViewById(R.id.chromecast_ready_cast)).getText().toString());

        CastDeviceStandIn.get().disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, mini.getVisibility());
    }

    @Test
    public void assetPickedWhileCastingLoadsOnTheDeviceFromItsPosition() throws Exception {
        CastDeviceStandIn device = CastDeviceStandIn.get();
        device.connect();
        AssetItem asset = new Gson().fromJson(
            "{\"idAsset\":5001,\"type\":1,\"seekTime\":600,\"idLanguage\":\"eng\","
                + "\"directMetadata\":{\"AD_ASSTITLE\":\"Blue Horizon\",\"TS_DURATION\":105}}",
            AssetItem.class);

        int before = device.loads.size();
        main.onAssetSelected(asset);
        // The asset is first checked with the back end (test asset), then loads.
        long end = System.currentTimeMillis() + 10000;
        while (device.loads.size() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(before + 1, device.loads.size());
        MediaLoadRequestData load = device.loads.get(before);
        assertEquals(600_000L, load.getCurrentTime());
        assertEquals("5001", load.getMediaInfo().getContentId());
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, load.getMediaInfo().getStreamType());
        JSONObject media = load.getCustomData().getJSONObject("media");
        assertEquals(5001L, media.getLong("id"));
        assertEquals("VOD_MOVIE", media.getString("streamType"));
        // The mini view shows the media starting, then the device plays it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.chromecast_mini_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, device.playerState());
        assertTrue(CastContext.getSharedInstance(main).getSessionManager().getCurrentCastSession()
            .getRemoteMediaClient().getApproximateStreamPosition() >= 600_000L);
    }

    @Test
    public void aClosedMainScreenNoLongerFollowsTheDevice() throws Exception {
        CastDeviceStandIn device = CastDeviceStandIn.get();
        device.connect();
        int before = device.loads.size();
        main.onAssetSelected(new Gson().fromJson("{\"idAsset\":5001,\"type\":1,\"idLanguage\":\"eng\",\"directMetadata\":{\"AD_ASSTITLE\":\"Blue Horizon\"}}", AssetItem.class));
        StoredSession.waitUntil(() -> device.loads.size() > before);

        // The screen closes while the session goes on; the device then reports a new status.
        View mini = main.findViewById(R.id.chromecast_mini_view);
        controller.pause().stop().destroy();
        mini.setVisibility(View.GONE);
        device.currentSession().getRemoteMediaClient().togglePlayback();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, mini.getVisibility());
    }
}
