/*
 * Plays a film found by search, leaves it part-way, and plays it again from its details page under
 * Robolectric. Each screen is built from the intent the previous one recorded. The test moves the
 * details screen through pause, stop, restart and resume itself, because Robolectric changes
 * lifecycle states only when told to. After the player closes, the test reads the back end's
 * recorded messages to find the position sent. playUntil moves the main looper's clock on while it
 * waits for the player.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.search.SearchHomeFragment;
import app.vod.details.VodDetailsFragment;
import player.PlayerViewModel;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import vod.StoredSession;

/**
 * A film left part-way: closing the player sends its position to the back end, and played again
 * from its details page it goes on from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** Plays the film from its page's play button (a tap made before the page has the active profile only loads it). */
    private static ActivityController<VODPlayerActivity> play(VodDetailsFragment page) throws InterruptedException {
        // A one-element array lets the while condition both assign and test the started intent.
        Intent[] started = new Intent[1];
        // At most two taps; the loop stops as soon as a tap has started an activity.
        for (int tap = 0; tap < 2 && started[0] == null; tap++) {
            page.binding.nextIcon.performClick();
            // Each tap gets up to three seconds of wall time, with the main looper idled between
            // checks.
            long end = System.currentTimeMillis() + 3000;
            while ((started[0] = shadowOf(page.requireActivity()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        // Whichever tap started it, the started activity must be the VOD player.
        assertEquals(VODPlayerActivity.class.getName(), started[0].getComponent().getClassName());
        // The controller is returned after create, start and resume so the caller can later pause,
        // stop and destroy the player.
        return Robolectric.buildActivity(VODPlayerActivity.class, started[0]).setup();
    }

    /** Lets the player's clock run, half a second at a time, until the condition holds. */
    private static void playUntil(BooleanSupplier condition) throws InterruptedException {
        // Unlike idle(), idleFor moves the looper's clock, so the player's timed work runs; each
        // round adds half a second, for at most ten seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // Checked once more after the loop so that a timeout fails with this message.
        assertTrue("the player did not get there in time", condition.getAsBoolean());
    }

    @Test
    public void aFilmClosedPartWayGoesOnWhereItStopped() throws Exception {
        Application app = StoredSession.begin();
        BackendStandIn backEnd = BackendStandIn.start();
        // The search screen is started with the query as an ACTION_SEARCH intent carries it.
        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "laugh");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        // Waits until the first result view exists and its list has bound its first row; that list
        // is kept for the click below.
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null);
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // The details activity's start is only recorded, so it is built from that intent and its
        // controller kept to drive its lifecycle later.
        ActivityController<VodDetailsActivity> detailsScreen = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup();
        VodDetailsActivity details = detailsScreen.get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // The page is ready to play once its view model has the current asset.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null && page[0].viewModel.currentAsset != null);

        ActivityController<VODPlayerActivity> first = play(page[0]);
        // The player now covers the details screen, so the test pauses and stops it.
        detailsScreen.pause().stop();
        // The seek bar takes the film's length a moment after playing starts (the layout's bar
        // starts with a max of 100): the length the player reported.
        playUntil(() -> {
            // The length is null until the player has reported it through the view model.
            Integer length = ((PlayerViewModel) first.get().viewModel).duration.getValue();
            return first.get().playerController.isPlaying() && length != null && length > 0
                    && first.get().binding.seekBar.getMax() == length;
        });
        // 1_800_000 milliseconds is thirty minutes; since the bar's max equals the length,
        // progress is in milliseconds as well.
        first.get().binding.seekBar.setProgress(1_800_000);
        // Setting progress from code only moves the bar, so the test calls the activity's handler
        // as the end of a drag would.
        first.get().onStopTrackingTouch(first.get().binding.seekBar);
        // Messages are counted before closing, so the search below only looks at those that come
        // after.
        int earlier = backEnd.messages().size();
        // Back from the player to the film's page.
        first.pause().stop().destroy();
        // Returning to the details screen runs restart, start and resume in that order.
        detailsScreen.restart().start().resume();

        // The position travels to the back end on a network thread: the test waits for it there.
        Map<String, String>[] position = new Map[1];
        StoredSession.waitUntil(() -> {
            List<Map<String, String>> messages = backEnd.messages();
            // Only messages after the earlier count are scanned; if several match, the last one is
            // kept.
            for (Map<String, String> message : messages.subList(earlier, messages.size())) {
                if ("1007".equals(message.get("code"))) position[0] = message;
            }
            return position[0] != null;
        });
        // The 1_800_000 ms seek arrives as a position of 1800, so the back end gets whole seconds;
        // the context also serves as the failure message.
        assertTrue(position[0].get("context"), position[0].get("context").contains("\"position\":1800"));

        VODPlayerActivity again = play(page[0]).get();
        playUntil(() -> again.playerController.isPlaying() && again.playerController.getPosition() >= 1_800_000);
        // Between 1_800_000 and 1_810_000 ms: playback went on from the saved point, within ten
        // seconds of it, not from the start.
        assertTrue(again.playerController.getPosition() < 1_810_000);
    }
}

