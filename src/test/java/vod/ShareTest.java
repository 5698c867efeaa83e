/*
 * Checks that, with social sharing switched on in the served settings, the share action on a
 * film's details page sends the film's title and link. The test serves a changed "environment"
 * section before StoredSession.begin() runs, because begin's splash screen is what fetches the
 * configuration. It then searches for "horizon", taps the first result, and builds the details
 * activity from the intent the tap started. Once the details page has loaded its asset, the test
 * clicks topLayout and reads the ACTION_SEND intent that the click starts. The @BeforeClass method
 * runs before any application is built, and the @After method runs once each test is done.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.search.SearchHomeFragment;
import app.vod.details.VodDetailsFragment;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;

/**
 * With social sharing on in the served settings, VOD details show the share button, which shares
 * the film's title and its link on the settings' sharing host.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @After
    public void bundledSettings() throws Exception {
        // JUnit runs this after every test, whether it passed or failed, so the served sections
        // are cleared even when an assertion above throws.
        BackendStandIn.start().clearConfigSections();
    }

    @Test
    public void shareOnVodDetailsSendsTheFilmsLink() throws Exception {
        // The test starts from the bundled section, so every other environment key keeps its
        // bundled value and only the two sharing keys differ.
        JsonObject environment = StoredSession.bundledSection("environment");
        environment.addProperty("isSocialSharing", true);
        environment.addProperty("SocialSharingHostURL", "https://share.example/");
        // This has to come before StoredSession.begin(), whose splash screen fetches the
        // configuration the app then runs with.
        BackendStandIn.start().serveConfigSection("environment", environment);

        Application app = StoredSession.begin();
        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "horizon");
        // setup() takes the activity through create, start and resume, so the search fragment
        // already exists when the next line looks it up.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment home = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        // The array is one element long because the lambda may only capture effectively final
        // locals; the condition stores the row it finds here for use after the wait.
        RecyclerView[] row = new RecyclerView[1];
        // The condition holds only once the first result section has been added and its
        // RecyclerView has bound a holder at position 0. Because && short-circuits, getChildAt(0)
        // is never called on an empty layout.
        StoredSession.waitUntil(() -> home.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) home.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null);
        // Robolectric records the activity that the click starts instead of launching it, and
        // getNextStartedActivity takes that intent off the queue for buildActivity.
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // The test waits for the loaded asset as well as the fragment's view, so the checks below
        // run against a page that has its film.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(details)) != null && page[0].viewModel.currentAsset != null);

        assertEquals(View.VISIBLE, page[0].binding.topLayout.getVisibility());
        // The button takes a click a second after the last one (the device's clock runs from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page[0].binding.topLayout.performClick();
        Intent[] shared = new Intent[1];
        // The send intent is recorded on the details activity, the screen that started it, not on
        // the search screen.
        StoredSession.waitUntil(() -> (shared[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, shared[0].getAction());
        // The expected text is the title, a newline, then the host served above followed by
        // asset/5001. If SocialSharingHostURL changes above, this string must change with it.
        assertEquals("Blue Horizon\nhttps://share.example/asset/5001", shared[0].getStringExtra(Intent.EXTRA_TEXT));
    }
}
