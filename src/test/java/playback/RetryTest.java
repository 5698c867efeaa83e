package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.account.VodContentRepository;
import player.PlayerViewModel;
import player.model.DetailsRequestFactory;
import time.TimeFormat;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;
import vodplayer.BaseVodPlayerActivity;

/**
 * The VOD player when its stream can't be loaded: the first loading error fetches the stream again
 * through test, buy and read asset, and it plays; a second one shows the loading error, after which
 * Play plays it again with the seek bar following.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryTest {

    /**
     * The asset both tests open; its id also picks out this asset's entries in the back end's
     * playback requests.
     */
    private static final long ASSET = 5003;

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** Opens the player from the main screen for the asset, as its details page starts it. */
    private static VODPlayerActivity openPlayer(Application app) throws Exception {
        // A one-element array lets the subscription's lambda hand the item out.
        AssetItem[] asset = new AssetItem[1];
        StoredSession.graph(app).get(VodContentRepository.class).fetchAssetDetails(ASSET)
                .subscribe(item -> asset[0] = (AssetItem) item);
        StoredSession.waitUntil(() -> asset[0] != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseVodPlayerActivity.start(main, DetailsRequestFactory.fromAsset(asset[0]));
        Intent started = shadowOf(main).getNextStartedActivity();
        // Only create() runs here, not setup(), so that the test can wait before start and resume.
        ActivityController<VODPlayerActivity> controller = Robolectric.buildActivity(VODPlayerActivity.class, started).create();
        VODPlayerActivity player = controller.get();
        // The asset's details load beside the stream's fetch; the player's error names the asset the details
        // give, so they come in before the player resumes, which plays the stream.
        StoredSession.waitUntil(() -> ((PlayerViewModel) player.viewModel).getCurrentAsset() != null);
        // postCreate gets a null saved state, as on a first launch, and visible() attaches the
        // activity's window.
        controller.start().postCreate(null).resume().visible();
        return player;
    }

    /** Lets the player's clock run, half a second at a time, until the condition holds (at most ten seconds of wall time). */
    private static void playUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the looper's clock on half a second and sleeps briefly so that network
        // threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue("the player did not get there in time", condition.getAsBoolean());
    }

    @Test
    public void aStreamThatFailsOnceIsFetchedAgainAndPlays() throws Exception {
        Application app = StoredSession.begin();
        BackendStandIn backEnd = BackendStandIn.start();
        // These are baselines, since the back end's lists keep what earlier tests caused.
        int messages = backEnd.messages().size();
        int requests = backEnd.playbackRequests().size();
        // One interrupted load: the first fetch fails and the fetch after it is served.
        backEnd.interruptStreams(1);
        VODPlayerActivity player = openPlayer(app);

        // The stream is fetched again: its manifest is served once the outage is over, and its licence granted.
        StoredSession.waitUntil(() -> backEnd.playbackRequests().subList(requests, backEnd.playbackRequests().size()).stream()
                .filter(served -> served.contains(String.valueOf(ASSET))).collect(Collectors.toList())
                .equals(Arrays.asList("stream/vod/" + ASSET + "/index.mpd", "license asset-" + ASSET)));
        // A position above zero shows that the fetched stream really plays, not just that it was
        // served.
        playUntil(() -> player.playerController.isPlaying() && player.playerController.getPosition() > 0);
        // The player's error reaches the back end (its message goes on its own request, beside the new fetch).
        StoredSession.waitUntil(() -> backEnd.messages().subList(messages, backEnd.messages().size()).stream()
                .anyMatch(message -> "1050".equals(message.get("code"))));
    }

    @Test
    public void aSecondFailureShowsTheLoadingErrorAndPlayPlaysItAgain() throws Exception {
        Application app = StoredSession.begin();
        BackendStandIn backEnd = BackendStandIn.start();
        // Two interrupted loads, so the second fetch fails as well and the loading error is shown.
        backEnd.interruptStreams(2);
        VODPlayerActivity player = openPlayer(app);

        // The expected text comes from the app's own resources, so the check matches whatever the
        // string holds.
        String message = app.getString(R.string.error_player_video_loading);
        // ShadowToast reports the text of the latest toast shown; playUntil waits until it is this
        // error.
        playUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(player.playerController.isPlaying());

        // Play plays it again, and the seek bar and its labels follow the position.
        player.binding.prevIcon.performClick();
        SeekBar bar = player.binding.seekBar;
        // Progress above zero shows that the bar follows the playing position.
        playUntil(() -> bar.getProgress() > 0);
        // The bar's max is the player's duration, in the same unit.
        assertEquals(player.playerController.getDuration(), bar.getMax());
        // The view named liveLabel shows the position and the one named errorText the length, both
        // in TimeFormat's clock format.
        assertEquals(TimeFormat.formatClock(bar.getProgress()), player.binding.liveLabel.getText().toString());
        assertEquals(TimeFormat.formatClock(bar.getMax()), player.binding.errorText.getText().toString());
    }
}
