/*
 * Follows a film's trailers from search to their players, and checks how the Vimeo player's bridge
 * delivers state. The first test searches, opens the first result's details page, waits for its
 * two trailer tags, and for each tag uses playTrailer: tap it, build the VOD player from the
 * started intent, and return the intent that player hands on to the YouTube or Vimeo player. next
 * polls until a screen has started an activity. The second test calls the Vimeo bridge from a
 * plain thread and checks that the player sees the state only once the main looper runs.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.player.webbridge.VimeoBridge;
import app.search.SearchHomeFragment;
import app.vod.details.VodDetailsFragment;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity;
import tv.cybedex.tucano.feature.vod.player.YoutubePlayerActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import vod.StoredSession;

/**
 * A film's trailers from its details page: the page lists them, and each one, read from the back
 * end, goes from the player to the YouTube or the Vimeo player with the film's title.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailerTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** The next activity the screen starts, once it does. */
    private static Intent next(Activity screen) throws InterruptedException {
        // A one-element array lets the polling lambda hand back the intent it found.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to next gets a new
        // one.
        StoredSession.waitUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps the page's trailer at that index and follows the player to the trailer's own player. */
    private static Intent playTrailer(VodDetailsFragment page, int index) throws InterruptedException {
        // The tags layout's children are the trailers in order; the test uses index 0 for YouTube
        // and index 1 for Vimeo.
        page.binding.tagsLayout.getChildAt(index).performClick();
        Intent player = next(page.requireActivity());
        assertEquals(VODPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Robolectric only records started activities, so the player is built by hand from the
        // intent.
        VODPlayerActivity vodPlayer = Robolectric.buildActivity(VODPlayerActivity.class, player).setup().get();
        Intent trailer = next(vodPlayer);
        // The VOD player must close once it has handed the trailer on, so it does not stay under
        // the trailer's player.
        assertTrue("the player hands the trailer on and closes", vodPlayer.isFinishing());
        return trailer;
    }

    @Test
    public void aFilmsTrailersPlayInTheYoutubeAndVimeoPlayers() throws Exception {
        Application app = StoredSession.begin();
        // A search intent carrying the query, as the system's search UI sends it.
        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "laugh");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        // Waits for a result view and for the first row of its list to be laid out, keeping that
        // list for the click below.
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null);
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // Built from the intent the search screen recorded when the row was clicked.
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // Waits until detailsPage returns the page and its tags layout holds both trailers.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null && page[0].binding.tagsLayout.getChildCount() == 2);
        assertEquals("Laugh Out", page[0].viewModel.title.get());

        Intent youtube = playTrailer(page[0], 0);
        assertEquals(YoutubePlayerActivity.class.getName(), youtube.getComponent().getClassName());
        YoutubePlayerActivity youtubePlayer = Robolectric.buildActivity(YoutubePlayerActivity.class, youtube).setup().get();
        assertEquals("Laugh Out", youtubePlayer.binding.titleView.getText().toString());
        // videoIdOf pulls the video id out of the value passed in EXTRA_VIDEO.
        assertEquals("lo5003teaser", YoutubePlayerActivity.videoIdOf(youtube.getStringExtra(YoutubePlayerActivity.EXTRA_VIDEO)));

        Intent vimeo = playTrailer(page[0], 1);
        assertEquals(VimeoPlayerActivity.class.getName(), vimeo.getComponent().getClassName());
        VimeoPlayerActivity vimeoPlayer = Robolectric.buildActivity(VimeoPlayerActivity.class, vimeo).setup().get();
        // The Vimeo player takes the bare video id, and the HTML it loads into the WebView must
        // contain it.
        assertEquals("5003", vimeoPlayer.viewModel.getVideoUrl().getValue());
        assertEquals("Laugh Out", vimeoPlayer.binding.title.getText().toString());
        assertTrue(shadowOf((WebView) vimeoPlayer.binding.vimeoPlayerView).getLastLoadData().data.contains("5003"));
    }

    @Test
    public void theVimeoPagesStateReachesThePlayerOnTheMainThread() throws Exception {
        Application app = StoredSession.begin();
        // Starts the player straight from an intent, with the same extra keys it reads.
        Intent vimeo = new Intent(app, VimeoPlayerActivity.class).putExtra("VIMEO_URL", "5003").putExtra("ASSET_TITTLE", "Laugh Out");
        VimeoPlayerActivity player = Robolectric.buildActivity(VimeoPlayerActivity.class, vimeo).setup().get();
        // The bridge is registered on the WebView under the name "VimeoBridge".
        VimeoBridge bridge = (VimeoBridge) shadowOf((WebView) player.binding.vimeoPlayerView).getJavascriptInterface("VimeoBridge");

        // The page's script calls the bridge on the WebView's own thread, not the main one.
        Thread page = new Thread(() -> bridge.sendStateChange("PLAYING"));
        page.start();
        // join makes sure the bridge call has returned before the assertion.
        page.join();
        assertFalse("the player hears of the state only on the main thread", player.playing);
        // Runs the task the bridge posted to the main looper, which is what sets playing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.playing);
    }
}
