/*
 * Tests subscribing after sign-up. SignUpTest's helpers create an account and pass the email-code
 * step to reach OffersFragment; pick clicks an offer by its subscription name, and
 * PlayStoreStandIn records launched purchases and decides whether the buyer pays. The unpaid test
 * checks that the flow stays on the offers step without a subscription. The paid test goes from
 * the thanks page home, searches for the film, opens its details, waits for access and presses
 * play, confirming through the playback requests BackendStandIn recorded. The store state is reset
 * before each test and served config sections cleared after, since both persist across tests.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import app.SessionPrefs;
import app.model.BadgeHelper;
import app.search.SearchHomeFragment;
import app.vod.details.VodDetailsFragment;
import billing.PlayStoreStandIn;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.search.SearchResultView;
import tv.cybedex.tucano.feature.signup.OffersFragment;
import tv.cybedex.tucano.feature.signup.SignUpActivity;
import tv.cybedex.tucano.feature.signup.ThanksFragment;
import tv.cybedex.tucano.feature.signup.contentitem.OffersContentItem;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * Subscribing to an offer: picking it opens the store's payment for the offer's product; unpaid,
 * the new account gets nothing and stays on the offers; paid, the offer's films open.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        // Runs before any test; tearDown and the paid test call start() again for the instance
        // they use.
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        // Clears purchases recorded by an earlier test, so the launchedPurchases assertions see
        // only this test's.
        PlayStoreStandIn.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The paid test serves a modified modules section; clearing it keeps that setting out of
        // later tests.
        BackendStandIn.start().clearConfigSections();
    }

    @Test
    public void anOfferPickedGoesToTheStoreWhichLeavesItUnpaid() throws Exception {
        SignUpActivity screen = SignUpTest.signUp(app, "buyer@tucano.tv", "Secret123");
        OffersFragment offers = SignUpTest.enterEmailCode(app, screen);

        pick(offers, "Premium");

        // Polls up to 10000 ms for a store launch. The next assert then requires exactly one, for
        // the offer's product "premium_monthly".
        assertTrue("no payment was asked", AccountFlow.await(() -> !PlayStoreStandIn.launchedPurchases().isEmpty(), 10000));
        assertEquals(Collections.singletonList("premium_monthly"), PlayStoreStandIn.launchedPurchases());
        // The condition is always false, so this just waits the full 1000 ms, giving any late
        // navigation or subscription change time to happen before the checks below.
        AccountFlow.await(() -> false, 1000);
        assertEquals(R.id.offersFragment, SignUpTest.navController(screen).getCurrentDestination().getId());
        assertFalse(screen.isSubscribed());
    }

    /**
     * A purchase the store holds as paid: the back end links it to the account, the thanks page
     * loads the account's products (profiles off in the served settings), and the offer's paid
     * film then plays.
     */
    @Test
    public void anOfferTheBuyerPaysForOpensItsPaidFilm() throws Exception {
        BackendStandIn backEnd = BackendStandIn.start();
        // Reads the app's bundled config.json by a path relative to the working directory, then
        // takes its modules object so only is_profiles differs from the shipped settings.
        JsonObject modules = JsonParser.parseString(new String(Files.readAllBytes(
                new File("src/main/assets/config.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("modules");
        modules.addProperty("is_profiles", false);
        backEnd.serveConfigSection("modules", modules);
        SignUpActivity screen = SignUpTest.signUp(app, "subscriber@tucano.tv", "Secret123");
        OffersFragment offers = SignUpTest.enterEmailCode(app, screen);

        // Must come before pick, so the purchase the click launches is already held as paid.
        PlayStoreStandIn.buyerPays("premium_monthly");
        pick(offers, "Premium");

        NavController nav = SignUpTest.navController(screen);
        // Polls up to 15000 ms for the nav graph to reach the thanks step.
        assertTrue("the paid purchase did not lead on", AccountFlow.await(() -> nav.getCurrentDestination().getId() == R.id.thanksFragment, 15000));
        assertTrue(screen.isSubscribed());
        // Waits for the fragment's view so its binding's button exists before it is clicked.
        AccountFlow.await(() -> SignUpTest.current(screen).getView() != null, 5000);
        ((ThanksFragment) SignUpTest.current(screen)).binding.goBackHomeButton.performClick();
        Intent home = AccountFlow.nextStarted(app, 15000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent is only recorded by Robolectric, so MainActivity is built from it here
        // to run the main screen's start-up.
        Robolectric.buildActivity(MainActivity.class, home).setup();

        // A system-style search intent carrying the query "forest".
        Intent query = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "forest");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        SearchHomeFragment results = (SearchHomeFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_content);
        RecyclerView[] row = new RecyclerView[1];
        // Waits until the first result row exists and its first item is bound. The assignment
        // inside the condition keeps that row for the click below.
        assertTrue(AccountFlow.await(() -> results.binding.contentLayout.getChildCount() > 0
                && (row[0] = ((SearchResultView) results.binding.contentLayout.getChildAt(0)).recyclerView)
                .findViewHolderForAdapterPosition(0) != null, 10000));
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click records an intent rather than starting a screen; it is taken from the search
        // activity's shadow and built into the details screen.
        VodDetailsActivity details = Robolectric.buildActivity(VodDetailsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // Waits up to 10000 ms for the details fragment and its loaded asset, keeping the fragment
        // in page[0].
        assertTrue(AccountFlow.await(() -> (page[0] = StoredSession.detailsPage(details)) != null && page[0].viewModel.currentAsset != null, 10000));
        assertEquals("Deep Forest", page[0].viewModel.title.get());
        // Polls because the subscription reaches the app after the purchase; fails if the asset is
        // still not accessible after 10000 ms.
        assertTrue("the subscription did not reach the app",
                AccountFlow.await(() -> BadgeHelper.BadgeBinder.isAssetAccessible(app, page[0].viewModel.currentAsset), 10000));

        // The page's play button.
        page[0].binding.nextIcon.performClick();
        // The play button must start VODPlayerActivity, which is then built so it requests its
        // stream.
        Intent played = AccountFlow.nextStarted(app, 10000);
        assertEquals(VODPlayerActivity.class.getName(), played.getComponent().getClassName());
        Robolectric.buildActivity(VODPlayerActivity.class, played).setup();
        // Polls the back end's recorded playback requests for this film's stream manifest path.
        assertTrue("the film's stream was not served", AccountFlow.await(
                () -> backEnd.playbackRequests().contains("stream/vod/5002/index.mpd"), 10000));
    }

    /** Picks the offer of that name on the offers step. */
    private static void pick(OffersFragment offers, String name) throws InterruptedException {
        // The adapter is cast to FastItemAdapter<OffersContentItem> so each row's subscription
        // name can be read.
        RecyclerView list = offers.binding.offersRecyclerView;
        @SuppressWarnings("unchecked")
        FastItemAdapter<OffersContentItem> adapter = (FastItemAdapter<OffersContentItem>) list.getAdapter();
        int offer = -1;
        // Scans every item, so when two offers share a name the last one wins; -1 means no match.
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            if (name.equals(adapter.getAdapterItem(i).getSubscription().getName())) {
                offer = i;
            }
        }
        assertTrue("the " + name + " offer is not listed", offer >= 0);
        // An effectively final copy, so the lambda below can use the index.
        int row = offer;
        // Waits up to 5000 ms for the row to be bound. The await result is not checked, so a row
        // still unbound when clicked throws instead of failing the assert.
        AccountFlow.await(() -> list.findViewHolderForAdapterPosition(row) != null, 5000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }
}
