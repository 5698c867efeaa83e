/*
 * Tests the search screen, started with an ACTION_SEARCH intent, and what its results open.
 * SearchActivity shows SearchHomeFragment in R.id.search_content, which fills contentLayout with
 * one SearchResultView per section. Clicking a section's title replaces that fragment with a grid,
 * here OnNowFragment, whose item for channel 101 starts LiveDetailsActivity with that channel's
 * params. A second test opens an episode found by search and checks the episode rows of its
 * series. Results load asynchronously, so every read first waits on the bound views.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.live.ChannelParams;
import app.search.SearchHomeFragment;
import app.search.SearchItem;
import app.vod.details.VodDetailsFragment;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import search.results.OnNowFragment;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;

/**
 * Search as the drawer opens it: the query goes to cms/search and its results come back grouped
 * into their sections (on now, on demand, catch-up, the guide); a section's title opens its
 * results' grid, whose programme on now opens its channel's page. An episode found opens its own
 * page with its series' season and episode rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs once for the class; each test begins its own session.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aSearchGroupsItsResultsIntoSectionsWhoseGridOpensAnItem() throws Exception {
        Application app = StoredSession.begin();
        // Films and episodes hold an "o", and so does every programme of News 24 (101).
        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "o");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.search_content);

        // Waits for at least one section, because the loop below reads every section that has been
        // added.
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0);

        List<String> sections = new ArrayList<>();
        for (int i = 0; i < home.binding.contentLayout.getChildCount(); i++) {
            sections.add(((SearchResultView) home.binding.contentLayout.getChildAt(i)).title.getText().toString());
        }
        // All four sections are expected, in this order, by their string resources.
        assertEquals(Arrays.asList(app.getString(R.string.on_now), app.getString(R.string.navigation_on_demand),
                app.getString(R.string.fragment_catchup_title), app.getString(R.string.navigation_program_guide)), sections);
        // Child 1 is the on-demand section, by the order just asserted.
        SearchResultView onDemand = (SearchResultView) home.binding.contentLayout.getChildAt(1);
        assertEquals("Blue Horizon", ((SearchItem) onDemand.adapter.getAdapterItem(0)).getAssetItem().getTitle());

        ((SearchResultView) home.binding.contentLayout.getChildAt(0)).title.performClick();
        OnNowFragment[] grid = new OnNowFragment[1];
        // Clicking the title replaces the home fragment in search_content; the wait holds until
        // the new grid has items.
        StoredSession.waitUntil(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.search_content);
            grid[0] = shown instanceof OnNowFragment ? (OnNowFragment) shown : null;
            return grid[0] != null && grid[0].adapter != null && grid[0].adapter.getItemCount() > 0;
        });
        FastItemAdapter items = (FastItemAdapter) grid[0].adapter;
        // Stays -1 if no item is on channel 101, and the loop keeps the last matching position;
        // position -1 would find no holder.
        int news = -1;
        for (int position = 0; position < items.getAdapterItemCount(); position++) {
            if (((SearchItem) items.getAdapterItem(position)).getChannelId() == 101) {
                news = position;
            }
        }
        RecyclerView list = grid[0].binding.recyclerView;
        // An exact 1200×2000 measure and layout makes the RecyclerView bind holders for the
        // positions that fit, so the item found above has a view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 2000);
        list.findViewHolderForAdapterPosition(news).itemView.performClick();

        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), channel.getComponent().getClassName());
        // The started intent carries the channel's ChannelParams under "paramsKey".
        assertEquals(101L, ((ChannelParams) channel.getParcelableExtra("paramsKey")).getChannelId());
    }

    @Test
    public void anEpisodeFoundOpensWithItsSeriesEpisodes() throws Exception {
        Application app = StoredSession.begin();
        // Harbour Days, Episode 2.
        SearchActivity activity = StoredSession.tapSearchResult(app, "days", 1);

        // The result tapped above started VodDetailsActivity; it is built from that recorded
        // intent.
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // The wait also requires two visible episode rows, because the checks below read row 1's
        // description.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null
                && page[0].viewModel.currentAsset != null && page[0].binding.episodesLayout.getChildCount() == 2
                && page[0].binding.episodesLayout.getVisibility() == View.VISIBLE);
        assertEquals(5102L, page[0].viewModel.currentAsset.getAssetId());
        // The series has a single season.
        assertEquals(1, ((List<?>) page[0].viewModel.seasons.getValue()).size());
        // The page's title is the series' name, not the episode's.
        assertEquals("Harbour Days", page[0].viewModel.title.get());
        assertEquals("A storm in the bay.", ((TextView) page[0].binding.episodesLayout.getChildAt(1)
                .findViewById(R.id.item_episode_serie_episode_description_textview)).getText().toString());
    }
}
