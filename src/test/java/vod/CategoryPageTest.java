/*
 * Drives the app from the home slider into the category page for category 10, then checks where
 * that page's tiles and see-all button lead. moviesPage is the shared first step of both tests. It
 * builds MainActivity and waits for the slider's five pages. It turns to the last page, clicks the
 * link page found there and builds CategoryListActivity from the intent that click recorded. rail
 * finds a rail in the page's header layout by its title. tile lays out that rail's RecyclerView so
 * view holders exist, then matches an item by its title. One back end, started once, serves both
 * tests.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import app.home.HomeSubFragment;
import player.model.ItemDetail;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryView;
import tv.cybedex.tucano.feature.vod.vodcategorylist.CategoryListActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The home slider's link to a VOD category (tucano://vod?categoryId=10) opens the category page:
 * its default category's assets in the pager, a rail per sub-category, whose tiles open VOD details
 * and whose see-all opens the sub-category's list.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryPageTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        // Runs once before both tests, so they read the same catalogue from one back end.
        StoredSession.startBackEnd();
    }

    @Test
    public void theSlidersCategoryLinkOpensTheCategoryPage() throws Exception {
        CategoryListActivity page = moviesPage();
        // A one-element array lets the waitUntil lambda hand back the tile it found, since a
        // lambda cannot assign a local variable.
        View[] laughOut = new View[1];
        // Both parts must hold in the same check: two main items loaded and the Comedy rail's
        // Laugh Out tile laid out. tile returns null until then, so the wait goes on.
        StoredSession.waitUntil(() -> page.mainItems.size() == 2
                && (laughOut[0] = tile(page.binding.headerLayout, "Comedy", "Laugh Out")) != null);
        // The default category's films, a page each.
        assertEquals(2, page.binding.viewPager.getAdapter().getCount());
        // The pager must be shown as well as filled, since an adapter can hold pages while the
        // pager stays hidden.
        assertEquals(View.VISIBLE, page.binding.viewPager.getVisibility());

        laughOut[0].performClick();
        // getNextStartedActivity takes the intent the click recorded; Robolectric records it
        // without launching the activity.
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), details.getComponent().getClassName());
        ItemDetail detail = details.getParcelableExtra(VodDetailsActivity.EXTRA_DETAIL);
        // The parcel's asset id shows the clicked tile was the one opened, not just that some
        // details screen started.
        assertEquals(5003L, detail.getAssetId());

        // The rail's see-all: a sub-category without sub-categories of its own opens its list.
        rail(page.binding.headerLayout, "Comedy").seeAll.performClick();
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(SimpleMovieListActivity.class.getName(), list.getComponent().getClassName());
        // The -1 default makes a missing extra fail the assert instead of matching by chance.
        assertEquals(12L, list.getLongExtra(SimpleMovieListActivity.EXTRA_CATEGORY_ID, -1L));
    }

    /** A series on a sub-category's rail opens the details pager on its first episode. */
    @Test
    public void aSeriesTileOpensItsFirstEpisode() throws Exception {
        CategoryListActivity page = moviesPage();
        View[] nightShift = new View[1];
        // Here only the tile is awaited; the main items' count is not checked in this test.
        StoredSession.waitUntil(() -> (nightShift[0] = tile(page.binding.headerLayout, "Drama", "Night Shift")) != null);

        nightShift[0].performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The details activity is built from the started intent so that its view model loads the
        // series. The first asset item must be the first episode, 5201, not the series itself.
        VodDetailsActivity pager = Robolectric.buildActivity(VodDetailsActivity.class, started).setup().get();
        // A null value and an empty list both mean the episodes have not arrived yet.
        StoredSession.waitUntil(() -> pager.getViewModel().getAssetItems().getValue() != null
                && !pager.getViewModel().getAssetItems().getValue().isEmpty());
        assertEquals(5201L, pager.getViewModel().getAssetItems().getValue().get(0).getAssetId());
    }

    /** The Movies category page, from the home slider's link to it. */
    private static CategoryListActivity moviesPage() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        // Five adapter pages must exist before setCurrentItem(4) can reach the last one. A
        // non-null view means the fragment's binding can be read.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && (home[0] = (HomeFragment) main.getSectionFragment()).getView() != null
                && home[0].getBinding().viewPager.getAdapter() != null
                && home[0].getBinding().viewPager.getAdapter().getCount() == 5);
        // The slider's last page is the Movies row's link.
        home[0].getBinding().viewPager.setCurrentItem(4);
        HomeSubFragment[] link = new HomeSubFragment[1];
        // The link page is looked up again on each check because the pager creates child fragments
        // only as pages come into range.
        StoredSession.waitUntil(() -> (link[0] = linkPage(home[0])) != null && link[0].getView() != null
                && link[0].getViewModel() != null);

        // The whole page view is the click target of the link.
        link[0].getView().performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        // Category 10 is the id the link carries. The -1 default makes a missing extra fail.
        assertEquals(10L, next.getLongExtra(CategoryListActivity.EXTRA_CATEGORY_ID, -1L));

        // setup takes the activity through create, start, resume and visible, so the page begins
        // loading before the tests wait on it.
        return Robolectric.buildActivity(CategoryListActivity.class, next).setup().get();
    }

    private static HomeSubFragment linkPage(HomeFragment home) {
        // Only the home fragment's child fragments are searched. The first HomeSubFragment whose
        // BUNDLE_VIDEO_TYPE argument is 11 is returned, and the -1 default skips fragments without
        // that argument.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof HomeSubFragment && fragment.getArguments() != null
                    && fragment.getArguments().getInt("BUNDLE_VIDEO_TYPE", -1) == 11) {
                return (HomeSubFragment) fragment;
            }
        }
        // Null keeps waitUntil polling while the page is not yet created.
        return null;
    }

    private static VodSecondaryView rail(ViewGroup rails, String title) {
        // Only direct children of the header layout are checked, and the first VodSecondaryView
        // with a matching title wins. contentEquals compares against the CharSequence from getText
        // without converting it.
        for (int i = 0; i < rails.getChildCount(); i++) {
            if (rails.getChildAt(i) instanceof VodSecondaryView
                    && title.contentEquals(((VodSecondaryView) rails.getChildAt(i)).title.getText())) {
                return (VodSecondaryView) rails.getChildAt(i);
            }
        }
        return null;
    }

    /** The tile of the given title on the rail of the given title, once laid out. */
    private static View tile(ViewGroup rails, String rail, String title) {
        VodSecondaryView view = rail(rails, rail);
        if (view != null) {
            RecyclerView list = view.recyclerView;
            // Exact 1200 by 600 specs and a layout pass make the RecyclerView bind holders for the
            // positions that fit. Without them, findViewHolderForAdapterPosition returns null for
            // every position.
            list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1200, 600);
            // The loop walks adapter positions so the title comes from the item, not the view.
            // Positions laid out off-screen have no holder and are skipped.
            for (int position = 0; position < view.adapter.getItemCount(); position++) {
                VodSecondaryContentItem item = (VodSecondaryContentItem) view.adapter.getAdapterItem(position);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (holder != null && title.equals(item.getContentItem().getTitle())) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }
}
