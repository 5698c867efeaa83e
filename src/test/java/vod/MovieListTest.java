package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import entries.CatchupEntry;
import item.SelectionItem;
import navigation.NavigationItem;
import tellaza.VodHomeFragment;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.vodmovielist.MovieListActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A rail's "see all" on the VOD front page opens its category's list: the movie list, a tab per
 * sub-category and the posters of the one chosen, or for a category of series the list of them.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieListTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aRailsSeeAllOpensTheCategorysMovieList() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.showSection(NavigationItem.VOD);
        VodSecondaryView[] movies = new VodSecondaryView[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof VodHomeFragment
                && (movies[0] = rail((VodHomeFragment) main.getSectionFragment(), "Movies")) != null);

        movies[0].seeAll.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieListActivity.class.getName(), next.getComponent().getClassName());

        MovieListActivity list = Robolectric.buildActivity(MovieListActivity.class, next).setup().get();
        StoredSession.waitUntil(() -> list.viewModel.assets.getValue() != null && !list.viewModel.assets.getValue().isEmpty());
        List<String> tabs = new ArrayList<>();
        for (SelectionItem tab : list.viewModel.categories.getValue()) {
            tabs.add(tab.getTitle());
        }
        List<String> posters = new ArrayList<>();
        for (CatchupEntry entry : list.viewModel.assets.getValue()) {
            posters.add(entry.getAsset().getTitle());
        }
        assertTrue(tabs.toString(), tabs.contains("Comedy"));
        assertEquals("Movies", list.viewModel.title.getValue());
        assertTrue(posters.toString(), posters.contains("Laugh Out") || posters.contains("Blue Horizon"));
    }

    @Test
    public void aRailOfSeriesOpensTheListOfItsSeries() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.showSection(NavigationItem.VOD);
        VodSecondaryView[] series = new VodSecondaryView[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof VodHomeFragment
                && (series[0] = rail((VodHomeFragment) main.getSectionFragment(), "Series")) != null);

        // Every sub-category of the series rail is a series: its see-all lists them.
        series[0].seeAll.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleMovieListActivity.class.getName(), next.getComponent().getClassName());

        SimpleMovieListActivity list = Robolectric.buildActivity(SimpleMovieListActivity.class, next).setup().get();
        StoredSession.waitUntil(() -> list.model.items.getValue() != null && !list.model.items.getValue().isEmpty());
        List<String> names = new ArrayList<>();
        for (CatchupEntry entry : list.model.items.getValue()) {
            names.add(entry.getCategory() != null ? entry.getCategory().getName() : entry.getAsset().getTitle());
        }
        assertTrue(names.toString(), names.contains("Harbour Days"));
    }

    private static VodSecondaryView rail(VodHomeFragment page, String title) {
        if (page.binding == null) {
            return null;
        }
        for (int i = 0; i < page.binding.linearLayout.getChildCount(); i++) {
            View child = page.binding.linearLayout.getChildAt(i);
            if (child instanceof VodSecondaryView && title.contentEquals(((VodSecondaryView) child).title.getText())) {
                return (VodSecondaryView) child;
            }
        }
        return null;
    }
}
