/*
 * Drives Robolectric activities through the recommendations flow against a back end started once
 * for the class, polling with StoredSession.waitUntil until views and view models filled in after
 * setup are ready before asserting. Each test begins a new session, then builds each next activity
 * from the intent the previous one recorded, because Robolectric records started intents without
 * launching them. The rail helper finds a VOD home rail by its visible title. The second test
 * replays a stop and restart to check that the page starts nothing again.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.vod.details.VodDetailsFragment;
import entries.CatchupEntry;
import navigation.NavigationItem;
import player.model.ItemDetail;
import tellaza.VodHomeFragment;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.recommendations.RecommendationsListActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A film's details page, opened from the VOD front page (a rail's category, then its list), shows the assets the back end
 * recommends for it (analytics/recommendation); the rail's "see all" opens the recommendations list
 * for that film, whose poster opens the other asset's details.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationsTest {

    /**
     * Runs once before both tests, so they share one back end.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void detailsSeeAllOpensTheRecommendationsList() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.showSection(NavigationItem.VOD);
        // A one-element array lets the lambda store the rail it finds, since a lambda can only
        // capture effectively final locals.
        VodSecondaryView[] movies = new VodSecondaryView[1];
        // The first tile's view holder must exist before it is clicked; until the rail is laid
        // out, findViewHolderForAdapterPosition returns null and the click would throw.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof VodHomeFragment
                && (movies[0] = rail((VodHomeFragment) main.getSectionFragment(), "Movies")) != null
                && movies[0].recyclerView.findViewHolderForAdapterPosition(0) != null);

        // The rail's first tile, a category of films, lists them; its first film opens its details.
        movies[0].recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent the tile click queued, so each call sees only
        // the newest start.
        SimpleMovieListActivity films = Robolectric.buildActivity(SimpleMovieListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        StoredSession.waitUntil(() -> films.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        films.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(films).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), started.getComponent().getClassName());
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class, started).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // Both the recommendations adapter and currentAsset are set later than the page itself, so
        // the test waits for all of them before reading the title.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null && page[0].secondaryView != null
                && page[0].secondaryView.adapter.getItemCount() > 0 && page[0].viewModel.currentAsset != null);
        assertEquals("Laugh Out", page[0].viewModel.currentAsset.getTitle());
        // Kept to check that "see all" passes this film's id on.
        long film = page[0].viewModel.currentAsset.getAssetId();

        page[0].secondaryView.seeAll.performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(RecommendationsListActivity.class.getName(), next.getComponent().getClassName());
        // The -1L default makes a missing extra fail here instead of reading as 0.
        assertEquals(film, next.getLongExtra(RecommendationsListActivity.EXTRA_ASSET_ID, -1L));

        RecommendationsListActivity list = Robolectric.buildActivity(RecommendationsListActivity.class, next).setup().get();
        // Waits for the items and for the first row to be laid out, since the row is clicked
        // below.
        StoredSession.waitUntil(() -> list.viewModel.items.getValue() != null
                && list.listBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        List<String> titles = new ArrayList<>();
        // Titles are gathered in the model's order, so the assertion checks order as well as
        // content.
        for (CatchupEntry entry : list.viewModel.items.getValue()) {
            titles.add(entry.getAsset().getTitle());
        }
        // The rest of its catalogue (its category holds no other film).
        assertEquals("[Blue Horizon, Deep Forest, Harbour Days, Episode 1, Harbour Days, Episode 2, Night Shift, Episode 1]", titles.toString());

        list.listBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent other = shadowOf(list).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), other.getComponent().getClassName());
        // The details activity receives the chosen asset as a parcelable ItemDetail, whose id
        // names the other film.
        ItemDetail detail = other.getParcelableExtra(VodDetailsActivity.EXTRA_DETAIL);
        assertEquals(5001L, detail.getAssetId());
    }

    /** Back from the recommendations list that "see all" opened, the details page does not open it again. */
    @Test
    public void backFromTheRecommendationsListThePageDoesNotOpenItAgain() throws Exception {
        Application app = StoredSession.begin();
        ActivityController<VodDetailsActivity> details = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(StoredSession.tapSearchResult(app, "laugh", 0)).getNextStartedActivity()).setup();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details.get())) != null && page[0].secondaryView != null
                && page[0].secondaryView.adapter.getItemCount() > 0 && page[0].viewModel.currentAsset != null);
        page[0].secondaryView.seeAll.performClick();
        // This call also takes the first intent off the queue, so the later null check sees only
        // intents started after it.
        assertEquals(RecommendationsListActivity.class.getName(), shadowOf(details.get()).getNextStartedActivity().getComponent().getClassName());

        // Walks the activity through stop and back to resume, as returning from the list would.
        details.pause().stop().restart().start().resume();
        // Runs any work posted to the main looper during the restart before checking what it
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(details.get()).getNextStartedActivity());
    }

    /**
     * Returns null while the binding is not yet created or no rail carries the title, which keeps
     * waitUntil polling.
     */
    private static VodSecondaryView rail(VodHomeFragment page, String title) {
        if (page.binding == null) {
            return null;
        }
        for (int i = 0; i < page.binding.linearLayout.getChildCount(); i++) {
            View child = page.binding.linearLayout.getChildAt(i);
            // contentEquals compares against the CharSequence from getText without converting it
            // to a String.
            if (child instanceof VodSecondaryView && title.contentEquals(((VodSecondaryView) child).title.getText())) {
                return (VodSecondaryView) child;
            }
        }
        return null;
    }
}
