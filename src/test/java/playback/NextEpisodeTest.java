/*
 * Opens VODPlayerActivity on an episode, the way its details page starts it, and advances the main
 * looper's clock with playUntil to follow playback. Two tests make the player know the episode's
 * length and the series' next episode, seek to 8000 ms before the end, and then either let the
 * countdown go on to episode 5102 or close it and expect the player to finish on 5101. The third
 * opens the season list from 5102 and picks 5101. Every screen is recorded in screens and torn
 * down after each test, so later tests do not get answers meant for earlier ones.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.account.VodContentRepository;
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
 * An episode in the VOD player: near its end the player counts down to the next episode of the
 * series and then plays it, unless the countdown is closed, when the player closes at the end; the
 * season button opens the season's episodes, and one picked there plays.
 */
@RunWith(RobolectricTestRunner.class)
public class NextEpisodeTest {

    /**
     * Two episodes of one series; the titles asserted below show that 5101 is episode 1 and 5102
     * is episode 2 of season 1.
     */
    private static final long FIRST = 5101;
    private static final long SECOND = 5102;

    /** The screens a test opened, the last first, closed after it. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /**
     * Closes the screens the test opened, as the viewer leaves them: the player stops its clock and
     * releases its stream, and the view model drops its requests under way, so none of them answers
     * into the next test.
     */
    @After
    public void closeScreens() {
        // The list holds the newest screen first because openPlayer inserts at index 0, so the
        // player is torn down before the main screen under it.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
            // Idling after each teardown runs the work it posted before the next screen closes or
            // the next test starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the player on the episode from the main screen, as its details page starts it. */
    private VODPlayerActivity openPlayer(Application app, long episode) throws Exception {
        AssetItem[] asset = new AssetItem[1];
        // The asset is fetched through the app's own repository from StoredSession's graph; the
        // subscription fills the one-slot array, and the wait below covers the case where it
        // answers later.
        StoredSession.graph(app).get(VodContentRepository.class).fetchAssetDetails(episode)
                .subscribe(item -> asset[0] = (AssetItem) item);
        StoredSession.waitUntil(() -> asset[0] != null);

        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(0, mainScreen);
        MainActivity main = mainScreen.get();
        // Started from the main screen so the intent carries what DetailsRequestFactory builds
        // from the asset; the intent is then read from the shadow, because Robolectric does not
        // launch it.
        BaseVodPlayerActivity.start(main, DetailsRequestFactory.fromAsset(asset[0]));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VODPlayerActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<VODPlayerActivity> playerScreen = Robolectric.buildActivity(VODPlayerActivity.class, started).setup();
        screens.add(0, playerScreen);
        return playerScreen.get();
    }

    /** Lets the player's clock run, half a second at a time, until the condition holds. */
    private static void playUntil(BooleanSupplier condition) throws InterruptedException {
        // A 15-second wall-clock limit; each round advances the looper's clock by 500 ms and
        // sleeps 20 ms for work on other threads.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue("the player did not get there in time", condition.getAsBoolean());
    }

    /** The episode the player has opened the stream of, and plays. */
    private static boolean playing(VODPlayerActivity player, long episode) {
        PlayerViewModel model = (PlayerViewModel) player.viewModel;
        // The stream URL must end with the episode's path, the controller must hold that same
        // source object, and it must be playing; a source that is set but not loaded does not
        // count.
        return model.mediaSource != null && model.mediaSource.getUrl().endsWith("stream/vod/" + episode + "/index.mpd")
                && player.playerController.getSource() == model.mediaSource && player.playerController.isPlaying();
    }

    /**
     * The seek bar spans the length the player reported (the layout's bar starts with a max of 100,
     * which a seek near the end would take for the episode's length).
     */
    private static boolean knowsItsLength(VODPlayerActivity player, PlayerViewModel model) {
        Integer length = model.duration.getValue();
        // Requires a positive duration equal to the bar's max, so the seeks below use max minus
        // 8000 as a point 8 seconds before the episode's real end.
        return length != null && length > 0 && player.binding.seekBar.getMax() == length;
    }

    @Test
    public void nearItsEndAnEpisodeCountsDownAndGoesOnToTheNext() throws Exception {
        VODPlayerActivity player = openPlayer(StoredSession.begin(), FIRST);
        PlayerViewModel model = (PlayerViewModel) player.viewModel;
        // No countdown while the episode is far from its end.
        assertTrue(player.binding.bottomBar.getVisibility() != View.VISIBLE);
        // The player has reported the episode's length, and the series' seasons have come and name the next episode.
        playUntil(() -> playing(player, FIRST) && knowsItsLength(player, model)
                && model.getSeriesItems().getValue() != null);
        // The series items name 5102 as the episode that follows 5101.
        assertEquals(SECOND, model.getSeriesItems().getValue().getAssetId());
        assertEquals("S1 E2 - Harbour Days, Episode 2", player.nextProgramTextView.getText().toString());

        // With a max of 95000, for example, the progress becomes 87000; onStopTrackingTouch hands
        // that seek to the player, as a drag on the bar would.
        player.binding.seekBar.setProgress(player.binding.seekBar.getMax() - 8000);
        player.onStopTrackingTouch(player.binding.seekBar);
        playUntil(() -> player.binding.bottomBar.getVisibility() == View.VISIBLE);
        String countdown = player.binding.subtitleText.getText().toString();
        assertTrue(countdown, countdown.startsWith("Next episode in "));

        // The countdown ends by switching the stream to episode 5102, which the same model then
        // reports as its current asset.
        playUntil(() -> playing(player, SECOND));
        assertEquals(SECOND, model.getCurrentAsset().getAssetId());
        assertTrue(player.binding.bottomBar.getVisibility() != View.VISIBLE);
        // Under 60 seconds in, so the next episode starts near its beginning and not at the
        // position the seek left.
        assertTrue(player.playerController.getPosition() < 60_000);
    }

    @Test
    public void withTheCountdownClosedTheEpisodeEndsAndThePlayerCloses() throws Exception {
        VODPlayerActivity player = openPlayer(StoredSession.begin(), FIRST);
        PlayerViewModel model = (PlayerViewModel) player.viewModel;
        playUntil(() -> playing(player, FIRST) && knowsItsLength(player, model)
                && model.getSeriesItems().getValue() != null);
        // The position the back end kept for the episode (its end, where the test before left it) may
        // reach the player after this seek, which then ends and starts over: the viewer seeks again.
        playUntil(() -> {
            // Seeks only while the countdown is hidden and the position is more than 9000 ms
            // before the end, so a player already near the end is not moved back again.
            if (player.binding.bottomBar.getVisibility() != View.VISIBLE
                    && player.playerController.getPosition() < player.binding.seekBar.getMax() - 9000) {
                player.binding.seekBar.setProgress(player.binding.seekBar.getMax() - 8000);
                player.onStopTrackingTouch(player.binding.seekBar);
            }
            return player.binding.bottomBar.getVisibility() == View.VISIBLE;
        });

        // Closing the countdown hides it; the episode then plays to its end.
        player.findViewById(R.id.activity_vod_player_bingewatching_close).performClick();
        assertTrue(player.binding.bottomBar.getVisibility() != View.VISIBLE);
        // The player only finishes once the episode ends, which needs the looper's clock to run
        // on.
        playUntil(player::isFinishing);
        // It finishes still on 5101 with 5101's stream: closing the countdown kept it from moving
        // on to 5102.
        assertEquals(FIRST, model.getCurrentAsset().getAssetId());
        assertTrue(model.mediaSource.getUrl().endsWith("stream/vod/" + FIRST + "/index.mpd"));
    }

    @Test
    public void anEpisodePickedInTheSeasonListPlays() throws Exception {
        VODPlayerActivity player = openPlayer(StoredSession.begin(), SECOND);
        PlayerViewModel model = (PlayerViewModel) player.viewModel;
        // Starts on 5102 and waits until the seasons have come, so the season button has a list to
        // show.
        playUntil(() -> playing(player, SECOND) && model.getSeasons().getValue() != null);

        player.findViewById(R.id.activity_vod_player_season_button).performClick();
        assertEquals(View.VISIBLE, player.seasonSelectorLayout.getVisibility());
        // Opening the season list pauses playback.
        assertTrue(!player.playerController.isPlaying());
        RecyclerView episodes = player.episodeList;
        // Waits for both episodes of the season.
        StoredSession.waitUntil(() -> episodes.getAdapter().getItemCount() == 2);
        // Unspecified sizes and an explicit 4000 by 1000 layout make both rows exist, so children
        // 0 and 1 can be read.
        episodes.measure(0, 0);
        episodes.layout(0, 0, 4000, 1000);
        TextView title = episodes.getChildAt(0).findViewById(R.id.item_vod_player_episode_title_textview);
        assertEquals("S1 E1 - Harbour Days, Episode 1", title.getText().toString());
        // The episode playing is marked in the list.
        assertEquals(View.INVISIBLE, episodes.getChildAt(0).findViewById(R.id.item_vod_player_episode_currently_playing).getVisibility());
        // Row 1 is 5102, the episode playing, so only its marker is visible.
        assertEquals(View.VISIBLE, episodes.getChildAt(1).findViewById(R.id.item_vod_player_episode_currently_playing).getVisibility());

        // Tapping row 0 picks 5101; the player switches its stream to it and the model's current
        // asset follows.
        episodes.getChildAt(0).performClick();
        playUntil(() -> playing(player, FIRST));
        assertEquals(FIRST, model.getCurrentAsset().getAssetId());
    }
}
