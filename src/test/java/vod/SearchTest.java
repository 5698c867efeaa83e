package vod;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.search.SearchHomeFragment;
import app.search.SearchItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;

/**
 * Search as the drawer opens it: the query goes to cms/search and its results come back grouped
 * into their sections.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aSearchGroupsItsResultsIntoSections() throws Exception {
        Application app = StoredSession.begin();
        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "forest");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.search_content);

        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0);

        assertEquals(1, home.binding.contentLayout.getChildCount());
        SearchResultView onDemand = (SearchResultView) home.binding.contentLayout.getChildAt(0);
        assertEquals(app.getString(R.string.navigation_on_demand), onDemand.title.getText().toString());
        assertEquals(1, onDemand.adapter.getAdapterItemCount());
        assertEquals("Deep Forest", ((SearchItem) onDemand.adapter.getAdapterItem(0)).getAssetItem().getTitle());
    }
}
