/*
 * Tests that a "see all" on a VOD front page rail starts the right list screen and that the list
 * loads. Each test builds MainActivity through open, which records every screen's controller,
 * shows the VOD section and finds a rail by its title with rail or moviesRail. It then clicks and
 * opens the intent that the click asked Robolectric to start. The view models load asynchronously,
 * so checks wait on their LiveData or on laid-out view holders through StoredSession.waitUntil.
 * After each test, closeScreens tears down the recorded screens, newest first.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import entries.CatchupEntry;
import item.SelectionItem;
import app.vod.details.VodDetailsFragment;
import navigation.NavigationItem;
import tellaza.VodHomeFragment;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.vodmovielist.MovieListActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A rail's "see all" on the VOD front page opens its category's list: the movie list, a tab per
 * sub-category and the posters of the one chosen, or for a category of series the list of them.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieListTest {

    /** The screens a test opened, the last first. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Runs once before any test of the class; each test still calls StoredSession.begin for its
     * own session.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /**
     * Closes the screens the test opened, as the viewer leaves them: their view models drop the
     * requests and cache watches still under way, so none of them answers on the main thread into
     * the next test.
     */
    @After
    public void closeScreens() {
        // open adds each controller at index 0, so this loop runs newest to oldest; for example
        // details, then list, then main.
        for (ActivityController<?> screen : screens) {
            // Robolectric's controller drives the lifecycle in this order, leaving each screen as
            // the viewer would.
            screen.pause().stop().destroy();
            // Idling after each destroy runs the callbacks it posted now, while this test still
            // owns the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * setup() takes the activity through create, start and resume with the given intent; storing
     * the controller first in the list is what closeScreens relies on.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(0, screen);
        return screen.get();
    }

    /**
     * From the Movies rail, see-all starts MovieListActivity, whose tabs include Comedy, whose
     * title is Movies and whose posters hold one of the two comedies or dramas.
     */
    @Test
    public void aRailsSeeAllOpensTheCategorysMovieList() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        VodSecondaryView movies = moviesRail(main);

        movies.seeAll.performClick();
        // Robolectric records the intent instead of launching it, so the test opens it itself in
        // the next step.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieListActivity.class.getName(), next.getComponent().getClassName());

        MovieListActivity list = open(MovieListActivity.class, next);
        // Assets are null before the first load, and the loops below need a non-empty list.
        StoredSession.waitUntil(() -> list.viewModel.assets.getValue() != null && !list.viewModel.assets.getValue().isEmpty());
        List<String> tabs = new ArrayList<>();
        for (SelectionItem tab : list.viewModel.categories.getValue()) {
            tabs.add(tab.getTitle());
        }
        List<String> posters = new ArrayList<>();
        for (CatchupEntry entry : list.viewModel.assets.getValue()) {
            posters.add(entry.getAsset().getTitle());
        }
        // Passing the collected lists as messages shows what actually loaded when a check fails.
        assertTrue(tabs.toString(), tabs.contains("Comedy"));
        assertEquals("Movies", list.viewModel.title.getValue());
        // Either title passes, so the check does not depend on which of the two the loaded posters
        // hold.
        assertTrue(posters.toString(), posters.contains("Laugh Out") || posters.contains("Blue Horizon"));
    }

    /** The chosen tab shows on the primary colour and the others do not; a tapped tab becomes the chosen one. */
    @Test
    public void theChosenTabStandsOut() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        moviesRail(main).seeAll.performClick();
        MovieListActivity list = open(MovieListActivity.class, shadowOf(main).getNextStartedActivity());
        // More than one tab must be bound, because the checks compare positions 0 and 1.
        StoredSession.waitUntil(() -> list.viewModel.assets.getValue() != null && !list.viewModel.assets.getValue().isEmpty()
                && list.binding.tabMovieList.getAdapter().getItemCount() > 1);
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        StoredSession.layout(list.binding.tabMovieList);
        // Resolves the resource to an ARGB int so it can be compared with a ColorDrawable's
        // colour.
        int chosen = list.getColor(R.color.colorPrimary);
        assertEquals(chosen, tabColour(list, 0));
        assertNotEquals(chosen, tabColour(list, 1));

        // Taps the second tab; the layout after it rebinds the holders so their backgrounds show
        // the new choice.
        list.binding.tabMovieList.findViewHolderForAdapterPosition(1).itemView.performClick();
        StoredSession.layout(list.binding.tabMovieList);
        assertEquals(chosen, tabColour(list, 1));
        assertNotEquals(chosen, tabColour(list, 0));
    }

    /** The colour that the tab at that place shows behind its word. */
    private static int tabColour(MovieListActivity list, int position) {
        // getCurrent gives the drawable for the view's present state. A tab with no background
        // counts as 0, and a current drawable that is not a ColorDrawable throws
        // ClassCastException.
        View tab = list.binding.tabMovieList.findViewHolderForAdapterPosition(position).itemView;
        return tab.getBackground() == null ? 0 : ((ColorDrawable) tab.getBackground().getCurrent()).getColor();
    }

    /** A poster of the movie list opens its VOD details, which get its asset. */
    @Test
    public void aPosterOfTheMovieListOpensItsDetails() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        VodSecondaryView movies = moviesRail(main);
        movies.seeAll.performClick();
        MovieListActivity list = open(MovieListActivity.class, shadowOf(main).getNextStartedActivity());
        StoredSession.waitUntil(() -> list.viewModel.assets.getValue() != null && !list.viewModel.assets.getValue().isEmpty());
        StoredSession.layout(list.binding.contentSecondaryList);
        // The view model's first asset is taken as the poster at adapter position 0, so the list
        // is expected to keep the assets' order.
        AssetItem poster = list.viewModel.assets.getValue().get(0).getAsset();

        list.binding.contentSecondaryList.findViewHolderForAdapterPosition(0).itemView.performClick();
        VodDetailsActivity details = open(VodDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        // A one-element array lets the wait lambda store the page, since captured locals must be
        // effectively final.
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // detailsPage can be null until the fragment is attached, and currentAsset is set only
        // once the asset has loaded.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null
                && page[0].viewModel.currentAsset != null);
        assertEquals(poster.getAssetId(), page[0].viewModel.currentAsset.getAssetId());
    }

    /**
     * The Series rail's see-all starts SimpleMovieListActivity rather than MovieListActivity, and
     * its items include Harbour Days.
     */
    @Test
    public void aRailOfSeriesOpensTheListOfItsSeries() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        main.showSection(NavigationItem.VOD);
        VodSecondaryView[] series = new VodSecondaryView[1];
        // The same wait as in moviesRail, for the Series rail instead.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof VodHomeFragment
                && (series[0] = rail((VodHomeFragment) main.getSectionFragment(), "Series")) != null);

        // Every sub-category of the series rail is a series: its see-all lists them.
        series[0].seeAll.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleMovieListActivity.class.getName(), next.getComponent().getClassName());

        SimpleMovieListActivity list = open(SimpleMovieListActivity.class, next);
        StoredSession.waitUntil(() -> list.model.items.getValue() != null && !list.model.items.getValue().isEmpty());
        List<String> names = new ArrayList<>();
        for (CatchupEntry entry : list.model.items.getValue()) {
            // An entry with a category is named by that category, here a series; otherwise it is
            // named by its asset's title.
            names.add(entry.getCategory() != null ? entry.getCategory().getName() : entry.getAsset().getTitle());
        }
        assertTrue(names.toString(), names.contains("Harbour Days"));
    }

    /**
     * Returns null instead of throwing while the binding or the rail is missing, so it can sit
     * inside a wait condition that keeps being checked. Only direct children of linearLayout are
     * searched, and contentEquals compares the String with the title's CharSequence as it is.
     */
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

    /** The VOD section's Movies rail, once shown. */
    private static VodSecondaryView moviesRail(MainActivity main) throws InterruptedException {
        // Shows the VOD section first, then waits until the section fragment is the VOD home and
        // holds a rail titled Movies.
        main.showSection(NavigationItem.VOD);
        VodSecondaryView[] movies = new VodSecondaryView[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof VodHomeFragment
                && (movies[0] = rail((VodHomeFragment) main.getSectionFragment(), "Movies")) != null);
        return movies[0];
    }
}
