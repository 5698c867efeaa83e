package playback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.AppSettings;
import app.downloads.DownloadsViewModel;
import app.downloads.DownloadsViewModelFactory;
import app.injection.DownloadListItem;
import app.player.MediaSource2;
import co.belnetra.platform.DownloadService;
import co.belnetra.platform.OfflineDownloadsMetadataType;
import co.belnetra.platform.OfflineDownloadsTracker;
import co.belnetra.platform.PlatformStorage;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import videoplayer.PlaybackController;

/**
 * The downloads list of the running app: a movie downloaded as the app starts a download (its
 * stream in the SDK's offline tracker, its asset beside it) is listed, and deleting it from the list
 * removes it from the tracker and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private static final String ASSET = "{\"idAsset\":5001,\"type\":\"movie\","
            + "\"directMetadata\":{\"AD_ASSTITLE\":\"Blue Horizon\",\"TS_DURATION\":6300,\"AD_ISSERIES\":false}}";

    private BackendStandIn backEnd;
    private DownloadService service;

    @Before
    public void start() throws Exception {
        backEnd = BackendStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            // other services the start asked for
        }
        service = Robolectric.buildService(DownloadService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
    }

    @After
    public void stop() {
        BackendStandIn.stop();
    }

    /** Hands the service the requests the app sent it since, as the system would. */
    private void deliver() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 2);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deletingADownloadRemovesItFromTheList() {
        MediaSource2 source = new MediaSource2(BackendStandIn.url() + "stream/vod/5001/index.mpd", "Blue Horizon", 2, false);
        source.downloadId = AppSettings.getDownloadId(5001);
        source.setContentType("vod");
        OfflineDownloadsTracker tracker = PlatformStorage.getOfflineDownloadsTracker();
        tracker.addMetadataForDownload("5001", AppSettings.MetadataKey.ASSET_METADATA.getKey(),
                OfflineDownloadsMetadataType.JSON, ASSET, null);
        AppSettings.startDownload(PlaybackController.buildStream(source));
        deliver();

        DownloadsViewModel downloads = (DownloadsViewModel) new DownloadsViewModelFactory(TucanoApplication.getSharedBus())
                .create(DownloadsViewModel.class);
        downloads.loadDownloads();
        ShadowLooper.idleMainLooper();
        List<DownloadListItem> items = downloads.getItemsLiveData().getValue();
        assertEquals(1, items.size());
        assertEquals("Blue Horizon", ((DownloadListItem.Movie) items.get(0)).getTitle());

        AssetItem asset = new com.google.gson.Gson().fromJson(ASSET, AssetItem.class);
        downloads.removeDownload2(asset);
        deliver();

        assertEquals(0, tracker.getAllDownloads().size());
        assertEquals(Integer.valueOf(R.string.msg_empty_download_list), downloads.getMessageLiveData().getValue());
    }
}
