package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import app.databinding.VodDetailsBinding;
import app.vod.details.VodDetailsFragment;
import favorites.FavoritesFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A search result opens VOD details on its page; the favourite set there reaches the back end
 * (proxy/addFavoriteAsset) and the library's favourites tab lists it from proxy/favoriteAssets.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void aFavouriteSetOnDetailsShowsInTheLibrary() throws Exception {
        Application app = StoredSession.begin();
        // The result's tile opens the details page.
        Intent started = shadowOf(StoredSession.tapSearchResult(app, "horizon", 0)).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), started.getComponent().getClassName());
        VodDetailsActivity activity = Robolectric.buildActivity(VodDetailsActivity.class, started).setup().get();
        VodDetailsFragment[] details = new VodDetailsFragment[1];
        StoredSession.waitUntil(() -> (details[0] = StoredSession.detailsPage(activity)) != null
                && "Blue Horizon".equals(details[0].viewModel.title.get()));
        // The page binds the asset's title; loaded, it shows no spinner and the model no longer loads.
        assertEquals("Blue Horizon", ((VodDetailsBinding) details[0].binding).titleView2.getText().toString());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(Boolean.FALSE, activity.getViewModel().getLoading().getValue());

        // The favourite action of the toolbar.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.vod_details_favorite));
        StoredSession.waitUntil(() -> Boolean.TRUE.equals(activity.getViewModel().getFavorite().getValue()));

        Intent library = new Intent(app, MainActivity.class)
                .putExtra(MainActivity.EXTRA_SELECTED_VIEW, NavigationItem.LIBRARY)
                .putExtra("BUNDLE_FRAG_TAG", "favorites");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, library).setup().get();
        // The drawer's choice of the library section.
        main.showSection(NavigationItem.LIBRARY);
        FavoritesFragment[] page = new FavoritesFragment[1];
        StoredSession.waitUntil(() -> (page[0] = favouritesPage(main)) != null && page[0].getView() != null
                && ((RecyclerView) page[0].getView().findViewById(R.id.list_favorites)).getAdapter().getItemCount() > 0);

        assertEquals(1, ((RecyclerView) page[0].getView().findViewById(R.id.list_favorites)).getAdapter().getItemCount());
        assertEquals("Blue Horizon", page[0].getViewModel().getFavorites().getValue().get(0).getData().getTitle());
        // The tab shows the library's toolbar alone: its own toolbar has no title and no Menu button.
        assertEquals(app.getString(R.string.navigation_library), String.valueOf(main.getSupportActionBar().getTitle()));
        Toolbar own = page[0].getView().findViewById(R.id.fragment_favorite_toolbar);
        assertNull(own.getTitle());
        assertNull(own.getNavigationIcon());
    }

    @Test
    public void favouritesFromTheDrawerShowTheirTitleAndAMenuButtonThatOpensTheDrawer() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The drawer's choice of the favourites section.
        main.showSection(NavigationItem.FAVORITES);
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof FavoritesFragment
                && main.getSectionFragment().getView() != null);
        Toolbar toolbar = main.getSectionFragment().getView().findViewById(R.id.fragment_favorite_toolbar);
        assertEquals(app.getString(R.string.navigation_favorites), String.valueOf(toolbar.getTitle()));
        assertEquals(R.mipmap.menu, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());

        // Its Menu button (the toolbar's navigation button) opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides open frame by frame, as the screen draws it on the main looper's clock.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        StoredSession.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(screen);
            return main.drawer.isDrawerOpen(Gravity.START);
        });
    }

    private static FavoritesFragment favouritesPage(MainActivity main) {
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
}
