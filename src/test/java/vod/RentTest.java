/*
 * Tests what the play button does on Deep Forest's details page when the user is not entitled to
 * it. playDeepForest reaches the page through a search result, waits for the asset to load and
 * taps the play button. The first test follows the offer dialog to my subscriptions on
 * MainActivity, then to the store button, and checks that no purchase was launched. The second
 * test serves a features section with in-app subscription turned on and expects OffersActivity
 * instead. The @After hook clears the served sections so this flag stays within its test.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;


import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.subscriptions.MySubscriptionsFragment;
import app.vod.details.VodDetailsFragment;
import billing.PlayStoreStandIn;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.mysubscriptions.contentitem.MySubscriptionsContentItem;
import tv.cybedex.tucano.feature.subscription.OffersActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Watching a paid asset from its details page stays unpaid: nothing entitles the user to it, so
 * the page offers the subscription instead of opening the player; its subscribe button leads to
 * my subscriptions on the main screen, whose store button opens the store's page, and nothing is
 * bought. With in-app subscription on, the play button opens the offers page.
 */
@RunWith(RobolectricTestRunner.class)
public class RentTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void watchingAPaidAssetOffersTheSubscription() throws Exception {
        PlayStoreStandIn.reset();
        Application app = StoredSession.begin();
        // MainActivity is built before the details page because the later steps read its section
        // fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        VodDetailsActivity activity = playDeepForest(app);
        StoredSession.waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // No activity was started, so the player did not open for the unpaid asset.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The details page finishes after the dialog's positive button.
        StoredSession.waitUntil(activity::isFinishing);
        MySubscriptionsFragment[] subscriptions = new MySubscriptionsFragment[1];
        // Waits until my subscriptions is the main screen's section and its adapter holds two
        // items; item 1 is read as Premium below.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof MySubscriptionsFragment
                && (subscriptions[0] = (MySubscriptionsFragment) main.getSectionFragment()).adapter.getItemCount() == 2);
        subscriptions[0].binding.button.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/", store.getDataString());
        assertTrue(PlayStoreStandIn.launchedPurchases().isEmpty());
        MySubscriptionsContentItem premium = (MySubscriptionsContentItem) subscriptions[0].adapter.getAdapterItem(1);
        assertEquals("Premium", premium.getSubscription().getName());
        // Premium is not up to date, so the user stayed unpaid.
        assertFalse(premium.getSubscription().isUpToDate());
    }

    /** With in-app subscription on in the served settings, the page's play button opens the offers page. */
    @Test
    public void withInAppSubscriptionAPaidAssetOpensItsOffers() throws Exception {
        // Starts from the bundled features section with only subscription_in_app changed, served
        // before the session begins and before the page opens.
        JsonObject features = StoredSession.bundledSection("features");
        features.addProperty("subscription_in_app", true);
        BackendStandIn.start().serveConfigSection("features", features);
        Application app = StoredSession.begin();
        // The page's play button is tapped inside playDeepForest, and follow goes on to the
        // OffersActivity that it starts.
        OffersActivity offers = StoredSession.follow(playDeepForest(app), OffersActivity.class);
        String title = app.getString(R.string.offers_page_title);
        // The action bar can be null, or can still show another title, until the offers page is
        // set up.
        StoredSession.waitUntil(() -> offers.getSupportActionBar() != null
                && title.contentEquals(offers.getSupportActionBar().getTitle()));
    }

    /**
     * Runs after every test, so the served features section never reaches the next test.
     */
    @After
    public void bundledSettings() throws Exception {
        BackendStandIn.start().clearConfigSections();
    }

    /** Deep Forest's details page, from a search, once loaded; its play button tapped. */
    private static VodDetailsActivity playDeepForest(Application app) throws Exception {
        // Takes the intent that the first result of a search for "forest" started.
        Intent details = shadowOf(StoredSession.tapSearchResult(app, "forest", 0)).getNextStartedActivity();
        VodDetailsActivity activity = Robolectric.buildActivity(VodDetailsActivity.class, details).setup().get();
        VodDetailsFragment[] page = new VodDetailsFragment[1];
        // A non-null currentAsset means the asset has loaded, so the title check below reads
        // loaded data.
        StoredSession.waitUntil(() -> (page[0] = StoredSession.detailsPage(activity)) != null && page[0].viewModel.currentAsset != null);
        assertEquals("Deep Forest", page[0].viewModel.title.get());
        page[0].binding.nextIcon.performClick();
        return activity;
    }
}
