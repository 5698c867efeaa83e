/*
 * Exercises the home section end to end under Robolectric: its slider and rows, the clicks on
 * their tiles, see-all, play buttons, and the VOD details they open. Every test starts a session
 * with StoredSession.begin, builds MainActivity, and waits through a helper until the home
 * fragment has the state it needs. A click's result is read back as the next intent started on
 * main's shadow, and some of these intents are replayed to build the next activity. Tests that
 * change what BackendStandIn serves undo it afterwards: config sections are cleared after each
 * test, and the catalogue edit stops the server.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.home.HomeFragment;
import app.home.HomeSubFragment;
import app.live.ChannelParams;
import app.vod.VodViewModel;
import app.vod.details.VodDetailsFragment;
import home.HomeViewModel;
import navigation.NavigationItem;
import player.PlayerViewModel;
import profile.ProfileViewModel;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.subscription.OffersActivity;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.vodcategorylist.CategoryListActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The home section, the first the main screen shows: its slider and its rows come from
 * proxy/homeContent (the back end's top VOD categories, one row each with their assets); a slider
 * page's play button plays its film.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Starts the back end once for the class, before any session begins.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    /**
     * Runs after every test, so a config section served by one test, such as the features with
     * in-app subscription, does not carry into the next.
     */
    @After
    public void bundledSettings() throws Exception {
        BackendStandIn.start().clearConfigSections();
    }

    @Test
    public void homeRowsComeFromTheBackEnd() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        // The condition also requires the tabs to have a value, so the rails read below have been
        // delivered.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && (home[0] = (HomeFragment) main.getSectionFragment()).getView() != null
                && ((HomeViewModel) home[0].viewModel).getTabs().getValue() != null);

        HomeViewModel model = (HomeViewModel) home[0].viewModel;
        // The first row (the catalogue's first category, Movies, its assets and then its link) fills
        // the slider, the other rows (Series, then the row of other tiles) the lists below it.
        List<Long> slider = new ArrayList<>();
        // Each slider tile yields its asset id, or -1 when it carries no asset item. For example,
        // the trailing link tile gives the final -1 in the expected list.
        for (HomeContentItem tile : model.getRails().getValue()) {
            slider.add(tile.getAssetItem() != null ? tile.getAssetItem().getAssetId() : -1L);
        }
        assertEquals(Arrays.asList(5001L, 5002L, 5003L, 5201L, -1L), slider);
        // The pager holds one page per rail tile, so its count matches the five ids above.
        assertEquals(5, home[0].getBinding().viewPager.getAdapter().getCount());
        assertEquals(2, model.getTabs().getValue().size());
        assertEquals("Series", model.getTabs().getValue().get(0).getTitle());
        // The two tabs become the two rows in the linear layout.
        assertEquals(2, home[0].getBinding().linearLayout.getChildCount());
    }

    /**
     * The last row's tiles of other kinds: a live channel opens the channel's page, a web link the
     * browser, an in-app link its section of the main screen; the sign-in link leaves a signed-in
     * user where they are; with in-app subscription on, playing a channel the account lacks opens
     * its offers.
     */
    @Test
    public void aRowsTilesOpenAChannelAWebPageInAppLinksAndOffers() throws Exception {
        // Starts from the bundled features section and turns in-app subscription on. The section
        // is then served before the session begins, so the app reads the changed value.
        JsonObject features = StoredSession.bundledSection("features");
        features.addProperty("subscription_in_app", true);
        BackendStandIn.start().serveConfigSection("features", features);
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        HomeFragment home = withRows(main);
        // Child 1 is the second row, whose five tiles are a channel, a web link, an in-app link,
        // the sign-in link and a channel the account lacks.
        RecyclerView row = home.getBinding().linearLayout.getChildAt(1).findViewById(R.id.home_secondary_content_recycler);
        // A 5000-pixel-wide exact measure gives the row room to bind all five positions, so each
        // findViewHolderForAdapterPosition below returns a holder.
        row.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 5000, 1000);

        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), live.getComponent().getClassName());
        // The channel id travels as the ChannelParams parcel under "paramsKey".
        assertEquals(102L, ((ChannelParams) live.getParcelableExtra("paramsKey")).getChannelId());

        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.org/tv", web.getDataString());

        // An in-app link restarts MainActivity, with the target section carried as the
        // serializable EXTRA_SELECTED_VIEW.
        row.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent section = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), section.getComponent().getClassName());
        assertEquals(NavigationItem.MY_SUBSCRIPTIONS, section.getSerializableExtra("EXTRA_SELECTED_VIEW"));

        row.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The null shows that no activity was started at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The click goes to the tile's lock image, not the tile itself. The offers screen then
        // receives the channel's id as the first entry of ITEM_IDS.
        row.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.imageview_home_content_lock).performClick();
        Intent offers = shadowOf(main).getNextStartedActivity();
        assertEquals(OffersActivity.class.getName(), offers.getComponent().getClassName());
        assertEquals(104, offers.getIntArrayExtra("ITEM_IDS")[0]);
    }

    /**
     * A row's play button on a channel the account holds (Sport Plus) plays it live: the check reads
     * the channel list the home screen loads, which it may still be waiting for at the first tap.
     */
    @Test
    public void aHeldChannelsPlayButtonPlaysItLive() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        HomeFragment home = withRows(main);
        RecyclerView row = home.getBinding().linearLayout.getChildAt(1).findViewById(R.id.home_secondary_content_recycler);
        // Lays the row out so that its first holder is bound before its play view is looked up.
        StoredSession.layout(row);
        View play = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_home_content_lock);

        Intent[] live = new Intent[1];
        // The click is repeated on every evaluation of the condition, because an early tap can be
        // dropped while the channel list is still loading. The loop ends at the first tap that
        // starts an activity.
        StoredSession.waitUntil(() -> {
            play.performClick();
            return (live[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        assertEquals(LiveDetailsActivity.class.getName(), live[0].getComponent().getClassName());
        assertEquals(102L, ((ChannelParams) live[0].getParcelableExtra("paramsKey")).getChannelId());
    }

    /** A row's see-all, the Series row's, opens the Series category's page. */
    @Test
    public void aRowsSeeAllOpensItsCategory() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        HomeFragment home = withRows(main);
        // Child 0 is the Series row; its see-all image must be visible before its see-all control
        // is tapped.
        View series = home.getBinding().linearLayout.getChildAt(0);
        assertEquals(View.VISIBLE, series.findViewById(R.id.imageview_home_see_all).getVisibility());

        series.findViewById(R.id.home_see_all).performClick();
        // The looper runs what the click posted (the lifting of its debounce), as a device's would.
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), page.getComponent().getClassName());
        // The category id comes back as a long extra, and -1 is the default returned when the
        // extra is absent.
        assertEquals(20L, page.getLongExtra(CategoryListActivity.EXTRA_CATEGORY_ID, -1L));
    }

    /**
     * The slider's first page, a film, opens its VOD details; its fourth, an episode, opens its page
     * with its series' season and its episode row.
     */
    @Test
    public void aSliderTileOpensItsVodDetails() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(StoredSession.begin(), MainActivity.class)).setup().get();
        // A one-element array, so the later waiting lambda can replace the page with the episode's
        // page.
        VodDetailsFragment[] page = {blueHorizonDetails(main)};
        assertEquals("Blue Horizon", page[0].viewModel.title.get());
        assertEquals(5001L, page[0].viewModel.currentAsset.getAssetId());

        // Night Shift, Episode 1, swiped to.
        HomeFragment home = (HomeFragment) main.getSectionFragment();
        // Index 3 is the slider's fourth page. Selecting it is what lets the pager create that
        // page's fragment, which sliderPage then finds by asset 5201.
        home.getBinding().viewPager.setCurrentItem(3);
        HomeSubFragment[] episode = new HomeSubFragment[1];
        StoredSession.waitUntil(() -> (episode[0] = sliderPage(home, 5201L)) != null && episode[0].getView() != null);
        episode[0].getView().performClick();
        // The intent started by the page's click is replayed at once to build the episode's
        // details activity.
        VodDetailsActivity series = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Its season's one episode row (the page shows the rows from two on).
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(series)) != null
                && page[0].viewModel.currentAsset != null && page[0].binding.episodesLayout.getChildCount() == 1);
        assertEquals(5201L, page[0].viewModel.currentAsset.getAssetId());
        assertEquals("Night Shift", page[0].viewModel.title.get());
        assertEquals(1, ((List<?>) page[0].viewModel.seasons.getValue()).size());
    }

    /**
     * A film's details, opened from the slider: each More image expands its own part, the
     * description's or the cast's, and reads Less; tapped again, it collapses and reads More.
     */
    @Test
    public void eachMoreImageOfAFilmsDetailsExpandsItsOwnPart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(StoredSession.begin(), MainActivity.class)).setup().get();
        VodDetailsFragment[] page = {blueHorizonDetails(main)};
        VodViewModel model = page[0].viewModel;
        ImageView description = page[0].getView().findViewById(R.id.fragment_vod_details_description_expand_imageview);
        ImageView cast = page[0].getView().findViewById(R.id.fragment_vod_details_casting_expand_imageview);

        description.performClick();
        // One tap on the description image sets only synopsisExpanded; detailsExpanded stays null
        // until its own image is tapped.
        assertEquals(Boolean.TRUE, model.synopsisExpanded.getValue());
        // The reversed drawable is how the image reads Less, and the plain one is how it reads
        // More.
        assertEquals(R.drawable.reverse_expand_more_black, shadowOf(description.getDrawable()).getCreatedFromResId());
        assertNull(model.detailsExpanded.getValue());
        cast.performClick();
        assertEquals(Boolean.TRUE, model.detailsExpanded.getValue());
        assertEquals(R.drawable.reverse_expand_more_black, shadowOf(cast.getDrawable()).getCreatedFromResId());

        // A second tap on each image flips its flag to FALSE and restores the plain drawable.
        description.performClick();
        cast.performClick();
        assertEquals(Boolean.FALSE, model.synopsisExpanded.getValue());
        assertEquals(Boolean.FALSE, model.detailsExpanded.getValue());
        assertEquals(R.drawable.expand_more_black, shadowOf(description.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.expand_more_black, shadowOf(cast.getDrawable()).getCreatedFromResId());
    }

    /**
     * A row of plain tiles, the Series row served without its full-screen design, with a film the
     * account lacks (Deep Forest) in it: no film or episode tile shows the free-to-air badge, and
     * the locked film's lock shows.
     */
    @Test
    public void aPlainRowsVodTilesShowNoFreeToAirBadge() throws Exception {
        BackendStandIn backEnd = BackendStandIn.start();
        // The back end's private catalogue field is read by reflection so the test can edit the
        // data it serves.
        Field data = BackendStandIn.class.getDeclaredField("catalogue");
        data.setAccessible(true);
        try {
            // The edits are made while holding backEnd's monitor, so they cannot interleave with
            // any block that synchronizes on the same object.
            synchronized (backEnd) {
                JsonObject catalogue = (JsonObject) data.get(backEnd);
                for (JsonElement category : catalogue.getAsJsonArray("categories")) {
                    // Removing every category's homeDesign makes the Series row come out as a row
                    // of plain tiles.
                    category.getAsJsonObject().remove("homeDesign");
                }
                // Moves the catalogue's second asset into category 22; the assertions below expect
                // this asset, Deep Forest, first in the row.
                catalogue.getAsJsonArray("assets").get(1).getAsJsonObject().addProperty("category", 22);
            }
            Application app = StoredSession.begin();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            HomeFragment home = withRows(main);
            // The tiles are checked only after the active profile has loaded.
            StoredSession.waitUntil(() -> new ViewModelProvider(main).get(ProfileViewModel.class).activeProfile.getValue() != null);
            RecyclerView row = home.getBinding().linearLayout.getChildAt(0).findViewById(R.id.home_secondary_content_recycler);
            StoredSession.layout(row);

            // Three tiles are expected: the moved film and two episodes.
            assertEquals(3, row.getAdapter().getItemCount());
            for (int i = 0; i < 3; i++) {
                View tile = row.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(View.GONE, tile.findViewById(R.id.imageview_home_content_fta).getVisibility());
                // Deep Forest comes first (the catalogue's order), then the two held episodes.
                assertEquals(i == 0 ? View.VISIBLE : View.GONE, tile.findViewById(R.id.imageview_home_content_lock).getVisibility());
            }
        } finally {
            // The next test's stand-in serves the catalogue as it is.
            BackendStandIn.stop();
        }
    }

    /** The slider's first page, a film the account holds: its play button plays it in the VOD player. */
    @Test
    public void aSliderPagesPlayPlaysItsFilm() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The condition waits for the slider page of asset 5001 and its view, and also for the
        // active profile, before play is tapped.
        HomeSubFragment[] film = new HomeSubFragment[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && (film[0] = sliderPage((HomeFragment) main.getSectionFragment(), 5001L)) != null
                && film[0].getView() != null
                && new ViewModelProvider(main).get(ProfileViewModel.class).activeProfile.getValue() != null);
        View play = film[0].getView().findViewById(R.id.video_button);
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VODPlayerActivity.class.getName(), started.getComponent().getClassName());
        VODPlayerActivity player = Robolectric.buildActivity(VODPlayerActivity.class, started).setup().get();
        // The player's view model resolves its media source asynchronously, so the test waits for
        // it. The stream URL is the back end's base URL followed by the asset's stream path.
        StoredSession.waitUntil(() -> ((PlayerViewModel) player.viewModel).mediaSource != null);
        assertEquals(BackendStandIn.url() + "stream/vod/5001/index.mpd", ((PlayerViewModel) player.viewModel).mediaSource.getUrl());
    }

    /** Taps the slider's Blue Horizon page and returns its VOD details once they hold the film. */
    private static VodDetailsFragment blueHorizonDetails(MainActivity main) throws Exception {
        // Waits for the slider page of asset 5001 and its view, clicks it, and replays the started
        // intent to build the details activity. It returns the details fragment once that fragment
        // has a current asset.
        HomeSubFragment[] film = new HomeSubFragment[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && (film[0] = sliderPage((HomeFragment) main.getSectionFragment(), 5001L)) != null
                && film[0].getView() != null);
        film[0].getView().performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), started.getComponent().getClassName());
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class, started).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null
                && page[0].viewModel.currentAsset != null);
        return page[0];
    }

    /**
     * Searches the home fragment's child fragments for a HomeSubFragment whose BUNDLE_VIDEO_TYPE
     * argument is 4 and whose BUNDLE_ITEM has the given asset id. It returns null when none
     * matches, for example before the pager has created that page. A missing type argument reads
     * as -1, so such a fragment never matches.
     */
    static HomeSubFragment sliderPage(HomeFragment home, long assetId) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof HomeSubFragment && fragment.getArguments() != null
                    && fragment.getArguments().getInt("BUNDLE_VIDEO_TYPE", -1) == 4
                    && ((AssetItem) fragment.getArguments().getParcelable("BUNDLE_ITEM")).getAssetId() == assetId) {
                return (HomeSubFragment) fragment;
            }
        }
        return null;
    }

    /** The home section once its two rows are shown. */
    private static HomeFragment withRows(MainActivity main) throws InterruptedException {
        // Waits for a home fragment with a view and exactly two rows, and returns it.
        HomeFragment[] home = new HomeFragment[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && (home[0] = (HomeFragment) main.getSectionFragment()).getView() != null
                && home[0].getBinding().linearLayout.getChildCount() == 2);
        return home[0];
    }
}
