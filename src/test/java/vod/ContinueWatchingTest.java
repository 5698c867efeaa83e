package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import navigation.NavigationItem;
import network.HeadersStore;
import player.PlayerViewModel;
import profile.ProfileViewModel;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.continuewatching.ContinueWatchingFragment;
import tv.cybedex.tucano.feature.continuewatching.entry.ContinueWatchingContentVodItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Continue watching as a signed-in user opens it from the main screen: the asset whose position
 * the back end keeps for the user is in the list, at that position, and its play button plays it
 * from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** The position stays with this stand-in: the next test class starts a new one. */
    @AfterClass
    public static void stopBackEnd() {
        BackendStandIn.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAssetWithAPositionIsListedAndPlaysFromThere() throws Exception {
        Application app = StoredSession.begin();
        // Where the user stopped Blue Horizon, as the player reports it when reading the asset.
        keepPosition(app, 5001, 600);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.CONTINUE_WATCHING);
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof ContinueWatchingFragment);
        RecyclerView list = main.findViewById(R.id.vod_continue_watching_list);
        StoredSession.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        AssetItem asset = ((FastItemAdapter<ContinueWatchingContentVodItem>) list.getAdapter()).getAdapterItem(0).getItem();
        assertEquals("Blue Horizon", asset.getTitle());
        assertEquals(Integer.valueOf(600), asset.getSeekTime());

        // Its play button plays it in the VOD player from that position.
        StoredSession.waitUntil(() -> new ViewModelProvider(main).get(ProfileViewModel.class).activeProfile.getValue() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.iv_cw_vod_play).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VODPlayerActivity.class.getName(), started.getComponent().getClassName());
        VODPlayerActivity player = Robolectric.buildActivity(VODPlayerActivity.class, started).setup().get();
        StoredSession.waitUntil(() -> player.playerController.isPlaying() && player.playerController.getPosition() >= 600_000);
        assertEquals(BackendStandIn.url() + "stream/vod/5001/index.mpd", ((PlayerViewModel) player.viewModel).mediaSource.getUrl());
        assertTrue(player.playerController.getPosition() < 610_000);
    }

    private static void keepPosition(Application app, long idAsset, int seconds) throws Exception {
        HeadersStore headers = StoredSession.graph(app).get(HeadersStore.class);
        HttpURLConnection http = (HttpURLConnection) new URL(BackendStandIn.url() + "proxy/readAsset").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty(HeadersStore.API_KEY,
                TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getApiKey());
        http.setRequestProperty(BackendStandIn.CUSTOMER_TOKEN, headers.getAuthToken());
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("idAsset=" + idAsset + "&seekTime=" + seconds).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }
}
