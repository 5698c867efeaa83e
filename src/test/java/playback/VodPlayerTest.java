package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.VodContentRepository;
import app.player.MediaSource2;
import player.PlayerViewModel;
import player.model.DetailsRequestFactory;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;
import vodplayer.BaseVodPlayerActivity;

/**
 * The VOD player as the program opens it for an asset: the stream comes from the back end through
 * test, buy and read asset, its licence through getVodLicense, and the player fetches both.
 */
@RunWith(RobolectricTestRunner.class)
public class VodPlayerTest {

    private static final long ASSET = 5001;

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void anAssetPlaysTheBackEndsStreamWithItsLicence() throws Exception {
        Application app = StoredSession.begin();
        BackendStandIn backEnd = BackendStandIn.start();
        AssetItem[] asset = new AssetItem[1];
        StoredSession.graph(app).get(VodContentRepository.class).fetchAssetDetails(ASSET)
                .subscribe(item -> asset[0] = (AssetItem) item);
        StoredSession.waitUntil(() -> asset[0] != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseVodPlayerActivity.start(main, DetailsRequestFactory.fromAsset(asset[0]));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VODPlayerActivity.class.getName(), started.getComponent().getClassName());
        VODPlayerActivity player = Robolectric.buildActivity(VODPlayerActivity.class, started).setup().get();

        PlayerViewModel model = (PlayerViewModel) player.viewModel;
        StoredSession.waitUntil(() -> backEnd.playbackRequests().contains("license asset-" + ASSET));
        MediaSource2 source = model.mediaSource;
        assertEquals(BackendStandIn.url() + "stream/vod/" + ASSET + "/index.mpd", source.getUrl());
        assertTrue(source.getLicenseUrl(), source.getLicenseUrl().startsWith(BackendStandIn.url() + "license/widevine?token="));
        assertTrue(backEnd.playbackRequests().contains("stream/vod/" + ASSET + "/index.mpd"));
    }
}
