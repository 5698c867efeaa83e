/*
 * Runs a search for "news" through SearchActivity as the system would deliver it and finds the
 * catch-up section among the result sections by its title. The test then opens that section's full
 * grid in the same container. It checks that clicking the first programme starts
 * VodDetailsActivity with that programme's asset.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.search.SearchHomeFragment;
import entries.CatchupEntry;
import player.model.ItemDetail;
import search.results.CatchUpFragment;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.catchup.adapters.CatchUpMovieGridViewsAdapter;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;

/**
 * A search that finds programmes of the last week shows them in its catch-up section; the
 * section's grid lists each programme with its channel, and a programme opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CatchupSearchTest {

    @Test
    public void theCatchupResultsOfASearchOpenTheProgrammesDetails() throws Exception {
        LiveSession.signIn();
        Intent query = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "news");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        // R.id.search_content holds the result sections first and the catch-up grid after the
        // title is clicked, so both are read from there.
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        LiveSession.await("the results", () -> home.binding.contentLayout.getChildCount() > 0);

        // The catch-up section, among the guide's (on now, to come).
        SearchResultView catchup = null;
        // Each section is matched by comparing its shown title with the catch-up title string; the
        // last match wins, and if none matches, catchup stays null and the next line throws a
        // NullPointerException.
        for (int i = 0; i < home.binding.contentLayout.getChildCount(); i++) {
            SearchResultView section = (SearchResultView) home.binding.contentLayout.getChildAt(i);
            if (search.getString(R.string.fragment_catchup_title).contentEquals(section.title.getText())) {
                catchup = section;
            }
        }
        assertEquals(2, catchup.adapter.getAdapterItemCount());

        // The section's title opens its whole grid.
        catchup.title.performClick();
        CatchUpFragment[] grid = new CatchUpFragment[1];
        // The fragment swap and the grid's adapter both arrive later, so the wait checks the
        // container's fragment type, a set adapter and its two items; the one-slot array carries
        // the found fragment out of the lambda.
        LiveSession.await("the catch-up grid", () -> {
            Fragment shown = search.getSupportFragmentManager().findFragmentById(R.id.search_content);
            grid[0] = shown instanceof CatchUpFragment ? (CatchUpFragment) shown : null;
            return grid[0] != null && grid[0].adapter != null && grid[0].adapter.getItemCount() == 2;
        });
        CatchUpMovieGridViewsAdapter adapter = (CatchUpMovieGridViewsAdapter) grid[0].adapter;
        CatchupEntry first = adapter.items.get(0);
        assertEquals("Morning News", first.getAsset().getTitle());
        assertEquals(101, first.getChannelId());

        // Laid out at an exact 1200 by 2000 size so the first row has a view holder to click.
        grid[0].binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid[0].binding.recyclerView.layout(0, 0, 1200, 2000);
        grid[0].binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Under Robolectric the started activity is not launched; its intent is read back from the
        // search activity's shadow, and EXTRA_DETAIL carries the programme's ItemDetail.
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), details.getComponent().getClassName());
        ItemDetail detail = details.getParcelableExtra(VodDetailsActivity.EXTRA_DETAIL);
        assertEquals(first.getAsset().getAssetId(), detail.getAssetId());
    }
}
