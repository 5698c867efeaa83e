/*
 * Plays VOD content part-way, closes the player, then starts the main screen again and checks that
 * continue watching and a home tile show the position the back end received. closeAt is the shared
 * step. It builds the player from the intent a play button recorded and advances the main looper
 * until playback has a known length. It then seeks through the seek bar, tears the activity down
 * and waits for the back end's 1007 message. @Before and @After give each test its own back end,
 * so a position stored by one test never shows in the other. The second StoredSession.begin in
 * each test marks the program's next start.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import app.home.HomeFragment;
import app.home.HomeSubFragment;
import navigation.NavigationItem;
import player.PlayerViewModel;
import profile.ProfileViewModel;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.continuewatching.ContinueWatchingFragment;
import tv.cybedex.tucano.feature.continuewatching.entry.ContinueWatchingContentVodItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Continue watching as a signed-in user opens it from the main screen: a film played part-way and
 * closed is in the list, at the position the player reported to the back end, from the program's
 * next start too, its bar showing the share watched, and its play button plays it from there. An
 * episode played part-way from a home row shows its share watched on the row's tile.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {

    /** A back end of each test's own, without the positions that other tests' players reported. */
    @Before
    public void backEnd() throws Exception {
        // Stopping first means startBackEnd begins with none of the positions that earlier tests
        // reported.
        BackendStandIn.stop();
        StoredSession.startBackEnd();
    }

    /** The position stays with this stand-in: the next test starts a new one. */
    @After
    public void stopBackEnd() {
        BackendStandIn.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFilmClosedPartWayIsListedAndPlaysFromThere() throws Exception {
        // Blue Horizon played from the home slider, sought to 42:00 and closed.
        Application app = StoredSession.begin();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        HomeSubFragment[] film = new HomeSubFragment[1];
        // The click comes only after all four parts hold: the slider page for asset 5001, its
        // view, and an active profile.
        StoredSession.waitUntil(() -> home.getSectionFragment() instanceof HomeFragment
                && (film[0] = HomeTest.sliderPage((HomeFragment) home.getSectionFragment(), 5001L)) != null
                && film[0].getView() != null
                && new ViewModelProvider(home).get(ProfileViewModel.class).activeProfile.getValue() != null);
        film[0].getView().findViewById(R.id.video_button).performClick();
        // 2_520_000 ms is 2520 s, which is 42:00; the seek time checked later is 2520.
        closeAt(shadowOf(home).getNextStartedActivity(), 2_520_000);

        // The program's next start.
        StoredSession.begin();
        // This MainActivity is built without an intent, and navigation goes straight to continue
        // watching.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.CONTINUE_WATCHING);
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof ContinueWatchingFragment);
        RecyclerView list = main.findViewById(R.id.vod_continue_watching_list);
        StoredSession.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // There is exactly one entry because this test's back end is new, so only Blue Horizon's
        // position is stored.
        assertEquals(1, list.getAdapter().getItemCount());
        AssetItem asset = ((FastItemAdapter<ContinueWatchingContentVodItem>) list.getAdapter()).getAdapterItem(0).getItem();
        assertEquals("Blue Horizon", asset.getTitle());
        // The seek time is in seconds: 2_520_000 ms divided by 1000 gives 2520.
        assertEquals(Integer.valueOf(2520), asset.getSeekTime());

        // Its play button plays it in the VOD player from that position.
        StoredSession.waitUntil(() -> new ViewModelProvider(main).get(ProfileViewModel.class).activeProfile.getValue() != null);
        // measure(0, 0) passes UNSPECIFIED specs, because a spec of 0 packs mode UNSPECIFIED with
        // size 0. The layout pass then creates the first row's view, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Its bar shows the share watched: 42 of 105 minutes.
        ProgressBar bar = list.getChildAt(0).findViewById(R.id.pb_cw_vod_progress);
        // 100 * progress / max is an integer percentage that truncates. For example, 2520 of 6300
        // seconds gives exactly 40.
        assertEquals(40, 100 * bar.getProgress() / bar.getMax());
        list.getChildAt(0).findViewById(R.id.iv_cw_vod_play).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VODPlayerActivity.class.getName(), started.getComponent().getClassName());
        VODPlayerActivity player = Robolectric.buildActivity(VODPlayerActivity.class, started).setup().get();
        // Playback must have reached at least the stored position. The next assert caps it below
        // 2_530_000, so it resumed within ten seconds after 42:00 and did not run forward from the
        // start.
        StoredSession.waitUntil(() -> player.playerController.isPlaying() && player.playerController.getPosition() >= 2_520_000);
        // The media source URL names asset 5001 under the back end's URL, which shows the film
        // played is Blue Horizon.
        assertEquals(BackendStandIn.url() + "stream/vod/5001/index.mpd", ((PlayerViewModel) player.viewModel).mediaSource.getUrl());
        assertTrue(player.playerController.getPosition() < 2_530_000);
    }

    @Test
    public void anEpisodeClosedPartWayShowsItsShareOnItsHomeTile() throws Exception {
        // The back end serves the Series row without its full-screen design: a row of plain tiles.
        BackendStandIn backEnd = BackendStandIn.start();
        // The private catalogue field is read by reflection so homeDesign can be removed from
        // every category before the app asks for it.
        Field data = BackendStandIn.class.getDeclaredField("catalogue");
        data.setAccessible(true);
        // The edit is made while holding the back end object's monitor, so code that locks the
        // same object sees the catalogue whole.
        synchronized (backEnd) {
            for (JsonElement category : ((JsonObject) data.get(backEnd)).getAsJsonArray("categories")) {
                category.getAsJsonObject().remove("homeDesign");
            }
        }
        // Harbour Days, Episode 2 played from its tile's play button, sought to 36:00 and closed.
        Application app = StoredSession.begin();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Position 1 on the Series row is Episode 2, and its lock image view is the click target
        // that starts the player.
        seriesRow(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageview_home_content_lock).performClick();
        // 2_160_000 ms is 36:00.
        closeAt(shadowOf(home).getNextStartedActivity(), 2_160_000);

        // From the program's next start, its tile's bar shows 36 of 45 minutes.
        StoredSession.begin();
        // A new MainActivity stands for the next start; the bar is read from the same tile
        // position.
        ProgressBar bar = seriesRow(Robolectric.buildActivity(MainActivity.class).setup().get())
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.progressbar_home_item_secondary);
        // 36 of 45 minutes: 100 * 36 / 45 = 80.
        assertEquals(80, 100 * bar.getProgress() / bar.getMax());
    }

    /** The home screen's Series row, laid out, once the active profile has come. */
    private static RecyclerView seriesRow(MainActivity main) throws InterruptedException {
        // Two children in the home layout mean both rows are built, and the Series row is the
        // first child. The active profile is awaited because the tiles' progress is read only
        // after it arrives.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && main.getSectionFragment().getView() != null
                && ((HomeFragment) main.getSectionFragment()).getBinding().linearLayout.getChildCount() == 2
                && new ViewModelProvider(main).get(ProfileViewModel.class).activeProfile.getValue() != null);
        RecyclerView row = ((HomeFragment) main.getSectionFragment()).getBinding().linearLayout.getChildAt(0)
                .findViewById(R.id.home_secondary_content_recycler);
        // The row is laid out so findViewHolderForAdapterPosition(1) returns a holder.
        StoredSession.layout(row);
        return row;
    }

    /** Plays in the VOD player the screen started, seeks to the position and closes: the back end has the position. */
    private static void closeAt(Intent started, int positionMillis) throws Exception {
        // setup brings the player up to resumed, the state in which the loop below waits for
        // playback.
        ActivityController<VODPlayerActivity> watched = Robolectric.buildActivity(VODPlayerActivity.class, started).setup();
        // The player's clock runs until its seek bar knows the length.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !(watched.get().playerController.isPlaying() && watched.get().binding.seekBar.getMax() > positionMillis); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        watched.get().binding.seekBar.setProgress(positionMillis);
        // onStopTrackingTouch is called as at the end of a drag, so the activity acts on the
        // progress just set.
        watched.get().onStopTrackingTouch(watched.get().binding.seekBar);
        // Pause, stop and destroy run in lifecycle order, as closing the screen would.
        watched.pause().stop().destroy();
        // start is called to get a handle on the back end whose messages are read.
        BackendStandIn backEnd = BackendStandIn.start();
        // closeAt returns only once a message whose code is 1007 has reached the back end.
        StoredSession.waitUntil(() -> backEnd.messages().stream().anyMatch(m -> "1007".equals(m.get("code"))));
    }
}
