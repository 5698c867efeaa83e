/*
 * Exercises VODPlayerActivity as a MainActivity starts it for asset 5001. openPlayer fetches the
 * asset's details, lets BaseVodPlayerActivity.start record its intent, and builds the player from
 * that intent. playUntil advances the paused main looper half a second at a time, with a short
 * real sleep between steps for work on other threads, until a condition holds. The tests use these
 * to check the back-end requests and the media source's URLs, pause and seek through the player's
 * controls, seek back from the end, and tear the activity down right after its tracks are known.
 * The assertions show prevIcon toggling play, retryButton stepping forward 15 s and castButton
 * stepping back 15 s.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.account.VodContentRepository;
import app.player.MediaSource2;
import player.PlayerViewModel;
import player.model.DetailsRequestFactory;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;
import vodplayer.BaseVodPlayerActivity;

/**
 * The VOD player as the program opens it for an asset: the stream comes from the back end through
 * test, buy and read asset, its licence through getVodLicense, and the player fetches both; its
 * controls pause and seek, also back from a film's end; closed as soon as it opens, it leaves
 * nothing running on its released player.
 */
@RunWith(RobolectricTestRunner.class)
public class VodPlayerTest {

    /**
     * Same asset for every test; its id appears in the expected stream path and licence request.
     */
    private static final long ASSET = 5001;

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** Opens the player from the main screen for the asset, as its details page starts it. */
    private static ActivityController<VODPlayerActivity> openPlayer(Application app) throws Exception {
        // The array lets the subscription's lambda hand the fetched item out to the wait below.
        AssetItem[] asset = new AssetItem[1];
        StoredSession.graph(app).get(VodContentRepository.class).fetchAssetDetails(ASSET)
                .subscribe(item -> asset[0] = (AssetItem) item);
        StoredSession.waitUntil(() -> asset[0] != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseVodPlayerActivity.start(main, DetailsRequestFactory.fromAsset(asset[0]));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VODPlayerActivity.class.getName(), started.getComponent().getClassName());
        // Returns the controller rather than the activity, so that a test can drive it through
        // pause, stop and destroy.
        return Robolectric.buildActivity(VODPlayerActivity.class, started).setup();
    }

    /** Lets the player's clock run, half a second at a time, until the condition holds (at most ten seconds of wall time). */
    private static void playUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time, while the player's own clock moves 500 ms per pass.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // Checked again after the loop, so that a timeout fails the test instead of letting it go
        // on.
        assertTrue("the player did not get there in time", condition.getAsBoolean());
    }

    @Test
    public void anAssetPlaysTheBackEndsStreamWithItsLicence() throws Exception {
        Application app = StoredSession.begin();
        BackendStandIn backEnd = BackendStandIn.start();
        // The stand-in serves the whole test run: only the requests from here on count.
        int earlier = backEnd.playbackRequests().size();
        // The requests recorded before this point are skipped through earlier in the checks below.
        VODPlayerActivity player = openPlayer(app).get();

        PlayerViewModel model = (PlayerViewModel) player.viewModel;
        // Waits until this asset's licence request is among the new requests; the media source is
        // read only after that, so it is already set.
        StoredSession.waitUntil(() -> backEnd.playbackRequests().subList(earlier, backEnd.playbackRequests().size())
                .contains("license asset-" + ASSET));
        MediaSource2 source = model.mediaSource;
        // The stream URL is BackendStandIn.url() followed by the asset's path, for example
        // stream/vod/5001/index.mpd.
        assertEquals(BackendStandIn.url() + "stream/vod/" + ASSET + "/index.mpd", source.getUrl());
        // Only the prefix is fixed, because the token after it varies; the URL is also the failure
        // message, so a failure shows it.
        assertTrue(source.getLicenseUrl(), source.getLicenseUrl().startsWith(BackendStandIn.url() + "license/widevine?token="));
        assertTrue(backEnd.playbackRequests().subList(earlier, backEnd.playbackRequests().size())
                .contains("stream/vod/" + ASSET + "/index.mpd"));
    }

    @Test
    public void pauseAndSeekMoveThePosition() throws Exception {
        VODPlayerActivity player = openPlayer(StoredSession.begin()).get();
        // Waits for playback and for the seek bar's maximum to pass 700000, so that the seek to
        // 600000 and the later forward step fall inside the film.
        playUntil(() -> player.playerController.isPlaying() && player.binding.seekBar.getMax() > 700000);

        // prevIcon toggles play and pause, so on a playing player this click pauses.
        player.binding.prevIcon.performClick();
        assertFalse(player.playerController.isPlaying());
        long paused = player.playerController.getPosition();
        // Five seconds of looper time pass without the position moving, which shows that the pause
        // held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, player.playerController.getPosition());

        player.binding.seekBar.setProgress(600000);
        // The seek is applied when tracking stops, so setProgress alone is not enough; calling the
        // listener method directly completes the drag.
        player.onStopTrackingTouch(player.binding.seekBar);
        assertEquals(600000, player.playerController.getPosition());

        // From 600000, this control moves the position to 615000, which is 15 s on.
        player.binding.retryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(615000, player.playerController.getPosition());
    }

    /** Played to its end, the film sought back 15 s plays on from there (play stays asked for, as on a real engine). */
    @Test
    public void aFilmSoughtBackFromItsEndPlaysOnFromThere() throws Exception {
        VODPlayerActivity player = openPlayer(StoredSession.begin()).get();
        playUntil(() -> player.playerController.isPlaying() && player.binding.seekBar.getMax() > 700000);
        // The duration is in the same milliseconds as the seek bar's progress; the int cast holds
        // for a film of this length.
        long end = player.playerController.getDuration();
        // 2000 ms before the end, so playback reaches the end within a few 500 ms steps.
        player.binding.seekBar.setProgress((int) end - 2000);
        player.onStopTrackingTouch(player.binding.seekBar);
        // At the end, the position equals the duration and the player has stopped playing.
        playUntil(() -> player.playerController.getPosition() == end && !player.playerController.isPlaying());

        // This control steps back 15 s, so from end it gives end - 15000.
        player.binding.castButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(end - 15000, player.playerController.getPosition());
        playUntil(() -> player.playerController.isPlaying() && player.playerController.getPosition() > end - 15000);
        // The play control showing the pause icon confirms that the interface, too, returned to
        // playing.
        assertEquals(R.mipmap.pause_default, shadowOf(player.binding.prevIcon.getDrawable()).getCreatedFromResId());
    }

    /** Closed once the stream's tracks are known, before its track preference is applied again (every 500 ms). */
    @Test
    public void closedAsSoonAsItOpensNothingRunsOnItsReleasedPlayer() throws Exception {
        ActivityController<VODPlayerActivity> player = openPlayer(StoredSession.begin());
        // Waiting only for the track list, and no longer, puts the close between track loading and
        // the next 500 ms preference retry.
        StoredSession.waitUntil(() -> !player.get().playerController.getAudioTracks().isEmpty());
        player.get().binding.backButton.performClick();
        // Full teardown releases the player. The test has no assertion: it passes if nothing
        // throws while the looper then runs a second of posted work.
        player.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
