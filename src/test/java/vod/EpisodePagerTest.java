/*
 * Goes from the VOD front page's Series rail to the details pager of a series, then plays an
 * episode and marks the series as a favourite. A second MainActivity then reopens the series from
 * the library's favourites tab. Each screen is built by hand from the intent the previous click
 * recorded, and each wait covers data that loads after setup. favouritesPage searches one level of
 * child fragments, and rail returns null until the section's binding exists. The back end is
 * shared by the class's one test and stopped after it, so the favourite does not reach later
 * classes.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import app.vod.details.VodDetailsFragment;
import download.VodDetailsParams;
import favorites.FavoriteItem;
import favorites.FavoritesFragment;
import navigation.NavigationItem;
import player.model.DetailsRequestFactory;
import tellaza.VodHomeFragment;
import tv.clap.nc.backend.BackendStandIn;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A series chosen in the VOD front page's list of series opens the details pager on its first
 * episode, with the season's episodes listed, each of which plays; the toolbar's favourite marks
 * the series itself (proxy/addFavoriteAsset by category), which the library's favourites tab then
 * lists with its number of seasons and opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodePagerTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /** The next test class starts from a back end without this one's favourite. */
    @AfterClass
    public static void backEndStops() {
        BackendStandIn.stop();
    }

    @Test
    public void aSeriesOpensOnItsFirstEpisodeAndIsMarkedFavourite() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // showSection switches the main screen to the VOD section before waiting for its rail.
        main.showSection(NavigationItem.VOD);
        VodSecondaryView[] series = new VodSecondaryView[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof VodHomeFragment
                && (series[0] = rail((VodHomeFragment) main.getSectionFragment(), "Series")) != null);
        series[0].seeAll.performClick();
        // The list activity is built from the intent the see-all click recorded.
        SimpleMovieListActivity list = Robolectric.buildActivity(SimpleMovieListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        StoredSession.waitUntil(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);

        // Harbour Days, the list's series.
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), started.getComponent().getClassName());
        VodDetailsActivity pager = Robolectric.buildActivity(VodDetailsActivity.class, started).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // The page must exist and hold two episode rows.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(pager)) != null
                && page[0].binding.episodesLayout.getChildCount() == 2);
        // The one season's episode rows show.
        StoredSession.waitUntil(() -> page[0].binding.episodesLayout.getVisibility() == View.VISIBLE);
        // The pager holds a single page, for episode 5101, whose serie id 21 ties it to the
        // series.
        List<VodDetailsParams> pages = pager.getViewModel().getAssetItems().getValue();
        assertEquals(1, pages.size());
        assertEquals(5101L, pages.get(0).getAssetId());
        assertEquals(21L, pages.get(0).getSerieId());
        // The series' name comes with its season's category, a request of its own.
        StoredSession.waitUntil(() -> page[0].viewModel.title.get() != null);
        assertEquals("Harbour Days", page[0].viewModel.title.get());

        // The second episode's row plays that episode.
        page[0].binding.episodesLayout.getChildAt(1).findViewById(R.id.item_episode_serie_play_button).performClick();
        Intent player = shadowOf(pager).getNextStartedActivity();
        assertEquals(VODPlayerActivity.class.getName(), player.getComponent().getClassName());
        // paramsKey holds a DetailsRequestFactory parcel naming the asset to play.
        assertEquals(5102L, ((DetailsRequestFactory) player.getParcelableExtra("paramsKey")).getAssetId());

        // A RoboMenuItem is fed to onOptionsItemSelected in place of a tap on an inflated menu.
        pager.onOptionsItemSelected(new RoboMenuItem(R.id.vod_details_favorite));
        // Boolean.TRUE.equals also waits out a null favourite value.
        StoredSession.waitUntil(() -> Boolean.TRUE.equals(pager.getViewModel().getFavorite().getValue()));

        // This intent starts MainActivity on the library section with the favorites tag, as a
        // launch straight into the favourites tab.
        Intent library = new Intent(app, MainActivity.class)
                .putExtra(MainActivity.EXTRA_SELECTED_VIEW, NavigationItem.LIBRARY)
                .putExtra("BUNDLE_FRAG_TAG", "favorites");
        MainActivity again = Robolectric.buildActivity(MainActivity.class, library).setup().get();
        again.showSection(NavigationItem.LIBRARY);
        FavoritesFragment[] favourites = new FavoritesFragment[1];
        // The wait ends only when the fragment, its view and at least one adapter row exist.
        StoredSession.waitUntil(() -> (favourites[0] = favouritesPage(again)) != null && favourites[0].getView() != null
                && ((RecyclerView) favourites[0].getView().findViewById(R.id.list_favorites)).getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        // Titles come from the view model's list, so the assert message shows every title when
        // Harbour Days is missing.
        for (FavoriteItem favourite : favourites[0].getViewModel().getFavorites().getValue()) {
            titles.add(favourite.getData().getTitle());
        }
        assertTrue(titles.toString(), titles.contains("Harbour Days"));
        // Its row counts the series' seasons.
        RecyclerView rows = favourites[0].getView().findViewById(R.id.list_favorites);
        // The title's index in the view model's list is used as the adapter position, so this
        // relies on the list and the adapter sharing order.
        TextView seasons = rows.findViewHolderForAdapterPosition(titles.indexOf("Harbour Days")).itemView
                .findViewById(R.id.item_favorite_subtitle_textview);
        // The subtitle counts seasons, and here there is one.
        assertEquals("1 season", seasons.getText().toString());

        // The favourite series opens its pager again, on its first episode.
        rows.findViewHolderForAdapterPosition(titles.indexOf("Harbour Days")).itemView.performClick();
        // The row's click recorded a details intent, which builds the reopened pager.
        VodDetailsActivity reopened = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // Both the pages and the favourite flag must have loaded before the first page is read.
        StoredSession.waitUntil(() -> reopened.getViewModel().getAssetItems().getValue() != null
                && Boolean.TRUE.equals(reopened.getViewModel().getFavorite().getValue()));
        assertEquals(5101L, reopened.getViewModel().getAssetItems().getValue().get(0).getAssetId());
    }

    private static FavoritesFragment favouritesPage(MainActivity main) {
        // Checks each top-level fragment, then one level of its children, because the tab's
        // fragment can sit inside a section fragment. Deeper nesting is not searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FavoritesFragment) {
                return (FavoritesFragment) f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof FavoritesFragment) {
                    return (FavoritesFragment) child;
                }
            }
        }
        return null;
    }

    private static VodSecondaryView rail(VodHomeFragment page, String title) {
        // Returns null before the view is bound, so callers keep waiting instead of failing.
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
