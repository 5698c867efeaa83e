/*
 * Checks the My subscriptions section, opened from the drawer, against the back end that
 * BackendStandIn serves. subscriptionPage opens the section, waits for the first listed
 * subscription, records its name and builds its MySubscriptionDetailActivity from the intent the
 * tap produced. Each test then checks the page's title or what its button opens. The third test
 * serves modified features and environment config sections, copied from the bundled config.json,
 * before opening the page, and tearDown clears them so the other tests see the bundled settings.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

import app.SessionPrefs;
import app.subscriptions.MySubscriptionWebViewFragment;
import app.subscriptions.MySubscriptionsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.mysubscriptions.MySubscriptionDetailActivity;
import tv.cybedex.tucano.feature.mysubscriptions.contentitem.MySubscriptionsContentItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * My subscriptions from the drawer: the account's subscriptions that the back end lists show, and
 * one of them opens its page with its name, whose button opens the management page that the bundled
 * settings name in the browser; with the served settings turning in-app management on,
 * the page's button opens the web management page at the address they name, and the page's back
 * link closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionsTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Served config sections are cleared after every test, including after a failure.
        BackendStandIn.start().clearConfigSections();
    }

    @Test
    public void theAccountsSubscriptionsShowAndOneOpensItsPage() throws Exception {
        // A one-element array lets subscriptionPage hand back the listed name along with the page.
        String[] name = new String[1];
        MySubscriptionDetailActivity detail = subscriptionPage(name);
        assertEquals(name[0], detail.binding.subtitleText.getText().toString());
    }

    @Test
    public void withTheBundledSettingsThePageOpensTheManagementPageInTheBrowser() throws Exception {
        MySubscriptionDetailActivity detail = subscriptionPage(new String[1]);
        detail.binding.playButton.performClick();

        // Robolectric records the started intent instead of opening a browser; the button must
        // start ACTION_VIEW on the management address named by the bundled settings.
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the button opened nothing", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8880/subscriptions/manage", browser.getDataString());
    }

    @Test
    public void withTheServedSettingsThePageOpensTheWebManagementPage() throws Exception {
        // Starts from the bundled config.json, read by a path relative to the test's working
        // directory, so only the keys changed below differ from it.
        JsonObject bundled = JsonParser.parseString(new String(Files.readAllBytes(
                new File("src/main/assets/config.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject features = bundled.getAsJsonObject("features");
        // subscription_in_app is set to true, server_url points at the back end, and
        // my_subscriptions_url_ext names the page the web view must load.
        features.addProperty("subscription_in_app", true);
        JsonObject environment = bundled.getAsJsonObject("environment");
        environment.addProperty("server_url", BackendStandIn.url());
        String manage = BackendStandIn.url() + "subscriptions/manage";
        environment.addProperty("my_subscriptions_url_ext", manage);
        BackendStandIn.start().serveConfigSection("features", features);
        BackendStandIn.start().serveConfigSection("environment", environment);

        MySubscriptionDetailActivity detail = subscriptionPage(new String[1]);
        detail.binding.playButton.performClick();

        MySubscriptionWebViewFragment[] web = new MySubscriptionWebViewFragment[1];
        // The web page is a MySubscriptionWebViewFragment placed in R.id.container; the array
        // carries it out of the await lambda.
        assertTrue("the web management page did not open", AccountFlow.await(() ->
                (web[0] = (MySubscriptionWebViewFragment) detail.getSupportFragmentManager().findFragmentById(R.id.container)) != null
                        && web[0].getView() != null, 5000));
        // Robolectric's WebView shadow records the last URL requested without loading it.
        assertEquals(manage, shadowOf(web[0].binding.webView).getLastLoadedUrl());

        // The page's own link back, as its navigation reaches the page's web client.
        shadowOf(web[0].binding.webView).getWebViewClient()
                .doUpdateVisitedHistory(web[0].binding.webView, manage + "?action=back", false);
        // The back link counts as handled once R.id.container no longer holds a fragment, checked
        // for up to 5000 ms.
        assertTrue("the page's back link did not close it", AccountFlow.await(() ->
                detail.getSupportFragmentManager().findFragmentById(R.id.container) == null, 5000));
    }

    /** My subscriptions from the drawer; the first subscription listed opens its page (its name in name[0]). */
    private MySubscriptionDetailActivity subscriptionPage(String[] name) throws Exception {
        // AccountFlow gives the signed-in main screen, and MY_SUBSCRIPTIONS is then opened on it.
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_SUBSCRIPTIONS);
        assertTrue("the subscriptions section is not shown",
                AccountFlow.await(() -> section.getSectionFragment() instanceof MySubscriptionsFragment, 5000));
        RecyclerView list = ((MySubscriptionsFragment) section.getSectionFragment()).binding.recyclerView;
        // Waits up to 15000 ms for an adapter with items and a bound row 0, because the row must
        // exist before it is clicked.
        assertTrue("no subscription listed", AccountFlow.await(
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                        && list.findViewHolderForAdapterPosition(0) != null, 15000));
        // The cast assumes the list uses a FastItemAdapter of MySubscriptionsContentItem; a
        // different adapter class would fail with a ClassCastException.
        @SuppressWarnings("unchecked")
        FastItemAdapter<MySubscriptionsContentItem> adapter = (FastItemAdapter<MySubscriptionsContentItem>) list.getAdapter();
        name[0] = adapter.getAdapterItem(0).getSubscription().getName();

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The page is built from the exact intent the tap started, so it receives the subscription
        // it was opened for.
        Intent page = AccountFlow.nextStarted(app, 5000);
        assertNotNull("the subscription opened no page", page);
        assertEquals(MySubscriptionDetailActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(MySubscriptionDetailActivity.class, page).setup().get();
    }
}
