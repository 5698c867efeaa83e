/*
 * Covers handing VOD playback over to a cast session. Each test reaches a details screen from a
 * search result, starts VODPlayerActivity from the intent that screen records, stops the details
 * screen, waits for playback and seeks so the handed-over position is known. Connecting, directly
 * or through the More sheet's cast button route, must finish the player. handedOffLoad then pauses
 * the player, restarts the details screen once its view model has cast media info, and returns the
 * device load matching the content id. The detailsScreen and page fields carry the episode tests'
 * screen from secondEpisodeFromItsRow to castThroughMore.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaLoadRequestData;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.search.SearchHomeFragment;
import app.vod.details.VodDetailsFragment;
import castdevice.CastDeviceStandIn;
import player.PlayerViewModel;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import vod.StoredSession;

/**
 * A cast session started while the VOD player plays a film from its details page: the player
 * closes and hands the film over, and the details page loads it on the device where it was; an
 * episode played from its series page's row, or picked in the player's season list, is handed
 * over the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class CastFromVodPlayerTest {

    /** Harbour Days' details page, which the player hands its episode over to. */
    private ActivityController<VodDetailsActivity> detailsScreen;
    /**
     * The page shown by detailsScreen, set by secondEpisodeFromItsRow and read by castThroughMore.
     */
    private VodDetailsFragment page;

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** The positions handed over stay with this stand-in: the next test class starts a new one. */
    @AfterClass
    public static void stopBackEnd() {
        BackendStandIn.stop();
    }

    @Test
    public void aSessionStartedWhilePlayingLoadsTheFilmOnTheDeviceWhereItWas() throws Exception {
        Application app = StoredSession.begin();
        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "laugh");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null);
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // This local hides the field of the same name; the film test passes it to handedOffLoad
        // explicitly.
        ActivityController<VodDetailsActivity> detailsScreen = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(detailsScreen.get())) != null && page[0].viewModel.currentAsset != null);

        // Play, as the page's play button does once the page has the active profile.
        Intent[] started = new Intent[1];
        // Up to two taps, because one may come before the page has the active profile and start
        // nothing; each tap gets three seconds of idling to record a started activity.
        for (int tap = 0; tap < 2 && started[0] == null; tap++) {
            page[0].binding.nextIcon.performClick();
            long end = System.currentTimeMillis() + 3000;
            while ((started[0] = shadowOf(detailsScreen.get()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        // The play icon must have started the player and not some other screen.
        assertEquals(VODPlayerActivity.class.getName(), started[0].getComponent().getClassName());
        ActivityController<VODPlayerActivity> player = Robolectric.buildActivity(VODPlayerActivity.class, started[0]).setup();
        // Stopped as it would be behind the player, so handedOffLoad can restart it later.
        detailsScreen.pause().stop();
        // The film plays, and its seek bar spans the length the player reported (the layout's bar
        // starts with a max of 100).
        Integer[] length = new Integer[1];
        long end = System.currentTimeMillis() + 10000;
        // The loop ends once the player plays, the view model reports a positive duration and the
        // seek bar's max equals it, or after ten seconds. The max check keeps the seek to
        // 1,200,000 from being clamped to the layout's initial 100.
        while (!(player.get().playerController.isPlaying()
                && (length[0] = ((PlayerViewModel) player.get().viewModel).duration.getValue()) != null
                && length[0] > 0 && player.get().binding.seekBar.getMax() == length[0])
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue("the film plays", player.get().playerController.isPlaying());
        // Seeking to 1,200,000 ms (20:00) and ending the touch sets the position the player hands
        // over.
        player.get().binding.seekBar.setProgress(1_200_000);
        player.get().onStopTrackingTouch(player.get().binding.seekBar);

        CastDeviceStandIn device = CastDeviceStandIn.get();
        int before = device.loads.size();
        device.connect();
        // Checked straight after connect, with no idling, so the player must begin finishing as
        // the session connects.
        assertTrue("the player closes", player.get().isFinishing());
        // The film's load (a cast an earlier test's screen had pending may reach the device first).
        MediaLoadRequestData load = handedOffLoad(player, detailsScreen, page[0], device, before, "5003");
        assertEquals(1_200_000L, load.getCurrentTime());
        // Ends the session on the shared device before the next test connects.
        device.disconnect();
    }

    @Test
    public void anEpisodeHandedOffFromThePlayerIsCastWhereItPlayed() throws Exception {
        Application app = StoredSession.begin();
        ActivityController<VODPlayerActivity> player = secondEpisodeFromItsRow(app);
        // The player is on the second episode, so the wait is for 5102's manifest before seeking
        // to 1,859,000 ms.
        seekWhenPlaying(player, "5102", 1_859_000);
        // The second episode is loaded at 30:59.
        MediaLoadRequestData load = castThroughMore(app, player);
        assertEquals("5102", load.getMediaInfo().getContentId());
        assertEquals(1_859_000L, load.getCurrentTime());
        CastDeviceStandIn.get().disconnect();
    }

    @Test
    public void anEpisodePickedInThePlayersSeasonListIsCastWhereItPlayed() throws Exception {
        Application app = StoredSession.begin();
        ActivityController<VODPlayerActivity> player = secondEpisodeFromItsRow(app);
        // The season button needs the seasons loaded, and the list must then hold both episodes
        // before it is laid out and its first row tapped.
        StoredSession.waitUntil(() -> ((PlayerViewModel) player.get().viewModel).getSeasons().getValue() != null);
        player.get().findViewById(R.id.activity_vod_player_season_button).performClick();
        RecyclerView episodes = player.get().episodeList;
        StoredSession.waitUntil(() -> episodes.getAdapter().getItemCount() == 2);
        StoredSession.layout(episodes);
        // Switches playback to the first episode inside the player; seekWhenPlaying waits for its
        // manifest URL before seeking.
        episodes.getChildAt(0).performClick();
        seekWhenPlaying(player, "5101", 1_397_000);
        // The subtitle shows the player is on the picked episode, not the one it was opened with.
        assertEquals("Season 1 Episode 1 | Harbour Days", ((PlayerViewModel) player.get().viewModel).subtitleLabel.get());
        // The first episode, picked in the player, is loaded at 23:17.
        MediaLoadRequestData load = castThroughMore(app, player);
        assertEquals("5101", load.getMediaInfo().getContentId());
        assertEquals(1_397_000L, load.getCurrentTime());
        CastDeviceStandIn.get().disconnect();
    }

    /** Harbour Days' page on its first episode; the player its second episode's row opened. */
    private ActivityController<VODPlayerActivity> secondEpisodeFromItsRow(Application app) throws Exception {
        SearchActivity search = StoredSession.tapSearchResult(app, "days", 0);
        detailsScreen = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup();
        VodDetailsFragment[] shown = new VodDetailsFragment[1];
        // The first result for "days" opens the series page, which must show its first episode and
        // both episode rows before the second row is used.
        StoredSession.waitUntil(() -> (shown[0] = StoredSession.detailsPage(detailsScreen.get())) != null
                && shown[0].viewModel.currentAsset != null && shown[0].binding.episodesLayout.getChildCount() == 2);
        page = shown[0];
        assertEquals(5101L, page.viewModel.currentAsset.getAssetId());
        // The second row's own play button starts the player for that episode, not for the page's
        // current asset 5101.
        page.binding.episodesLayout.getChildAt(1).findViewById(R.id.item_episode_serie_play_button).performClick();
        ActivityController<VODPlayerActivity> player = Robolectric.buildActivity(VODPlayerActivity.class,
                shadowOf(detailsScreen.get()).getNextStartedActivity()).setup();
        // Stopped like the film's details screen, so handedOffLoad can bring it back.
        detailsScreen.pause().stop();
        return player;
    }

    /** Once the player plays the episode and its seek bar reaches the position, the viewer seeks there. */
    private static void seekWhenPlaying(ActivityController<VODPlayerActivity> player, String episode, int position) throws Exception {
        PlayerViewModel model = (PlayerViewModel) player.get().viewModel;
        long end = System.currentTimeMillis() + 10000;
        // Ready once the media source URL ends in the episode's manifest path, the player plays
        // and the seek bar's max exceeds the target; for 5101 the URL must end with
        // /5101/index.mpd. After ten seconds it seeks anyway.
        while (!(model.mediaSource != null && model.mediaSource.getUrl().endsWith("/" + episode + "/index.mpd")
                && player.get().playerController.isPlaying() && player.get().binding.seekBar.getMax() > position)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        player.get().binding.seekBar.setProgress(position);
        player.get().onStopTrackingTouch(player.get().binding.seekBar);
    }

    /** More, then the Chromecast row's cast button, which lists the device; the user picks it. */
    private MediaLoadRequestData castThroughMore(Application app, ActivityController<VODPlayerActivity> player) throws Exception {
        player.get().binding.controlsLayout.findViewById(3100).performClick();
        RecyclerView list = player.get().findViewById(R.id.bottom_sheet_more_live_player_action);
        // The list is looked up right after the tap, and the wait needs both it and its adapter
        // before it is laid out.
        StoredSession.waitUntil(() -> list != null && list.getAdapter() != null);
        StoredSession.layout(list);
        MediaRouteButton castButton = null;
        // The row whose description reads Chromecast holds the MediaRouteButton; if several rows
        // match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Chromecast".equals(((TextView) list.getChildAt(i).findViewById(R.id.item_live_player_action_desc)).getText().toString())) {
                castButton = list.getChildAt(i).findViewById(R.id.item_live_player_action_icon);
            }
        }
        CastDeviceStandIn device = CastDeviceStandIn.get();
        int before = device.loads.size();
        // Every non-default route matching that button's selector is selected, as a user picking
        // the device would, which connects the session and must finish the player.
        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(app).getRoutes()) {
            if (!route.isDefault() && route.matchesSelector(castButton.getRouteSelector())) {
                route.select();
            }
        }
        StoredSession.waitUntil(() -> player.get().isFinishing());
        // The prefix 510 matches both 5101 and 5102, so the caller's assertions decide which
        // episode loaded.
        return handedOffLoad(player, detailsScreen, page, device, before, "510");
    }

    /**
     * The player leaves and hands its asset over to the stopped details page, which comes back only
     * once its view model has the cast answer; returns the first load sent after {@code before}
     * whose content id starts with {@code contentId}.
     */
    private static MediaLoadRequestData handedOffLoad(ActivityController<VODPlayerActivity> player,
            ActivityController<VodDetailsActivity> detailsScreen, VodDetailsFragment page,
            CastDeviceStandIn device, int before, String contentId) throws Exception {
        // Order matters: the details screen is restarted only after its view model has the cast
        // answer, and the player is destroyed only after that screen is back.
        player.pause();
        StoredSession.waitUntil(() -> page.viewModel.castMediaInfo.getValue() != null);
        detailsScreen.restart().start().resume();
        player.stop().destroy();
        MediaLoadRequestData[] load = new MediaLoadRequestData[1];
        // Only loads after before are searched, and the first with a matching content id wins, so
        // an earlier pending load with a different id is passed over.
        StoredSession.waitUntil(() -> (load[0] = device.loads.subList(before, device.loads.size()).stream()
                .filter(sent -> sent.getMediaInfo().getContentId().startsWith(contentId)).findFirst().orElse(null)) != null);
        return load[0];
    }
}
