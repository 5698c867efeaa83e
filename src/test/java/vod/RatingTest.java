package vod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.VodDetailsBinding;
import app.search.SearchHomeFragment;
import app.vod.details.VodDetailsFragment;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;

/**
 * A film rated from its details page: the stars chosen in the rating dialog reach the back end
 * (proxy/changeScoreAsset) and the page shows them; the page opened again reads them back
 * (proxy/assetScore). A series' episode page rates the series, each apart from the others.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** The score stays with this stand-in: the next test class starts a new one. */
    @AfterClass
    public static void stopBackEnd() {
        BackendStandIn.stop();
    }

    @Test
    public void theStarsChosenReachTheBackEndAndShowOnThePage() throws Exception {
        Application app = StoredSession.begin();
        // ACTION_SEARCH with SearchManager.QUERY is how Android search intents carry the query
        // text.
        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "horizon");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        // row[0] is assigned inside the condition. The wait holds until the first result section
        // exists and its row has bound a holder at position 0.
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null);
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(search).getNextStartedActivity();

        VodDetailsFragment page = open(details, "Blue Horizon");
        // Zero before rating shows that the 4 checked later comes from this test's submission.
        assertEquals(0f, page.binding.ratingBar.getRating(), 0f);
        rate(page, 4);

        // The page opened again shows the user's score as the back end keeps it.
        VodDetailsFragment again = open(details, "Blue Horizon");
        // A new activity built from the same intent keeps nothing from the first page, so the 4
        // has to arrive from the back end; the wait allows for that load.
        StoredSession.waitUntil(() -> again.binding.ratingBar.getRating() == 4f);
    }

    /** A series is rated as a whole (by its category), each series apart from the others. */
    @Test
    public void eachSeriesKeepsItsOwnStars() throws Exception {
        Application app = StoredSession.begin();
        Intent harbourDays = shadowOf(StoredSession.tapSearchResult(app, "harbour", 0)).getNextStartedActivity();
        rate(open(harbourDays, "Harbour Days"), 2);

        Intent nightShift = shadowOf(StoredSession.tapSearchResult(app, "night shift", 0)).getNextStartedActivity();
        VodDetailsFragment unrated = open(nightShift, "Night Shift");
        // Waiting for the user score to load makes the 0 below the loaded score, not the bar's
        // value before loading.
        StoredSession.waitUntil(() -> unrated.viewModel.getUserScoreLive().getValue() != null);
        assertEquals(0f, unrated.binding.ratingBar.getRating(), 0f);
        rate(unrated, 4);

        VodDetailsFragment again = open(harbourDays, "Harbour Days");
        StoredSession.waitUntil(() -> again.viewModel.getUserScoreLive().getValue() != null);
        // Harbour Days still shows 2 after Night Shift got 4, so the scores are held per series.
        assertEquals(2f, again.binding.ratingBar.getRating(), 0f);
    }

    /**
     * The page's star button, shown as the settings turn rating on, opens the rating dialog; the
     * stars, submitted, show on the page.
     */
    private static void rate(VodDetailsFragment page, int stars) throws InterruptedException {
        // The cast to VodDetailsBinding reaches rateContainer, which must be visible before the
        // star button is tapped.
        StoredSession.waitUntil(() -> ((VodDetailsBinding) page.binding).rateContainer.getVisibility() == View.VISIBLE);
        page.binding.infoIcon.performClick();
        // Takes the most recently shown dialog, the one the tap just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratting_bar)).setRating(stars);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The int stars widens to float for the comparison, so a rating of 4 matches 4f.
        StoredSession.waitUntil(() -> page.binding.ratingBar.getRating() == stars);
    }

    private static VodDetailsFragment open(Intent details, String title) throws InterruptedException {
        VodDetailsActivity activity = Robolectric.buildActivity(VodDetailsActivity.class, details).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // Matching the title ensures the returned page has loaded this intent's asset, not only
        // that the fragment exists.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(activity)) != null
                && title.equals(page[0].viewModel.title.get()));
        return page[0];
    }
}
