/*
 * Drives operator (SSO) sign-in through the sign-in screen's operator tile, with no real web page
 * loaded. setUp serves a login layout and one operator provider, both pointing at BackendStandIn,
 * and only then opens the screen. operatorPage taps the single tile and returns the web view of
 * the "oauth-dialog" fragment. redirectOf fetches the operator's page directly to get its 302
 * redirect, which the tests pass, unchanged or altered, to the web view's client as if the page
 * had navigated. The outcome is then read from the next started activity, toasts, the dialog and
 * the back end.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import app.SessionPrefs;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.login.OAuthDialogFragment;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Operator sign-in, with the configuration served listing one TV operator: its tile on the sign-in
 * screen opens the operator's page in the web view; the redirect that page answers, with its code
 * and the state the app sent, signs the operator's subscriber in. A redirect whose state the app
 * didn't send is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorSignInTest {

    private Application app;
    /**
     * The sign-in screen opened in setUp, after the sections it reads are served; operatorPage and
     * dialog() work on it.
     */
    private LoginActivity signIn;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        BackendStandIn backEnd = BackendStandIn.start();
        // The layout lists a credential block, a divider and the operator block; the tile grid
        // that operatorPage reads comes from the last of these.
        backEnd.serveConfigSection("login_layout", JsonParser.parseString("{\"is_login_layout\": true,"
                + " \"login_layout_items\": [\"[CREDENTIAL]\", \"[DIVIDER]\", \"[SSO_OPERATOR]\"]}").getAsJsonObject());
        // One provider, so the grid holds exactly one tile. Its authorize and callback addresses
        // both point at BackendStandIn, and its client id is the one the back end expects, so the
        // redirect the page answers is one the app accepts.
        backEnd.serveConfigSection("sso_operator_options", JsonParser.parseString("{\"is_login_with_operator\": true,"
                + " \"is_mosaic\": true, \"sso_providers\": [{\"name\": \"Operator TV\", \"client_id\": \""
                + BackendStandIn.OPERATOR_CLIENT_ID + "\", \"logo_name\": \"\", \"scope\": \"tv\", \"response_type\": \"code\","
                + " \"oauth_uri\": \"" + BackendStandIn.url() + "operator/authorize\","
                + " \"callback_api\": \"" + BackendStandIn.url() + "proxy/oauthCallback\"}]}").getAsJsonObject());
        signIn = AccountFlow.signInScreen(app);
    }

    @After
    public void tearDown() throws Exception {
        // Removes the served sections so later tests see the plain configuration; start() is used
        // here to reach the running instance.
        BackendStandIn.start().clearConfigSections();
    }

    /** Taps the operator's tile and returns the web view its page opened in. */
    private WebView operatorPage() throws InterruptedException {
        // The grid is measured and laid out at a fixed size by hand, because under Robolectric no
        // pass creates view holders until this is done, and findViewHolderForAdapterPosition would
        // return null.
        RecyclerView tiles = signIn.findViewById(R.id.sso_grid);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1920);
        assertEquals(1, tiles.getAdapter().getItemCount());
        View tile = tiles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Operator TV", ((android.widget.TextView) tile.findViewById(R.id.item_title)).getText().toString());
        tile.performClick();
        // The dialog is added asynchronously, so the wait covers both the fragment existing and
        // its view being created before the web view is looked up.
        assertTrue("no operator page", AccountFlow.await(() -> dialog() != null && dialog().getView() != null, 5000));
        return dialog().getView().findViewById(R.id.webView);
    }

    /**
     * Returns null when no fragment carries the tag, which is how the first test sees that the
     * dialog was dismissed.
     */
    private OAuthDialogFragment dialog() {
        return (OAuthDialogFragment) signIn.getSupportFragmentManager().findFragmentByTag("oauth-dialog");
    }

    /** Asks the operator's page as the web view does, and returns where it redirects. */
    private static String redirectOf(String page) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are not followed, so the 302 and its Location header (the callback address
        // carrying the code and state) are read rather than loaded.
        http.setInstanceFollowRedirects(false);
        assertEquals(302, http.getResponseCode());
        return http.getHeaderField("Location");
    }

    @Test
    public void theOperatorsPageSignsItsSubscriberIn() throws Exception {
        WebView web = operatorPage();
        // The web view does not load pages here; the shadow records the last URL the app asked it
        // to load, which is the authorize address with its query.
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(BackendStandIn.url() + "operator/authorize?scope=tv&client_id="
                + BackendStandIn.OPERATOR_CLIENT_ID + "&redirect_uri=" + BackendStandIn.url() + "proxy/oauthCallback&state="));
        // The state must be exactly 64 lowercase hex characters, and response_type must be the
        // last parameter.
        assertTrue(page, page.matches(".*&state=[0-9a-f]{64}&response_type=code$"));

        String redirect = redirectOf(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A true result means the client handles the callback itself instead of letting the web
        // view load it, which starts the code exchange.
        assertTrue(client.shouldOverrideUrlLoading(web, redirect));

        Intent next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("the operator's sign-in opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(dialog());
        // Asking the back end for account details with the session now stored confirms that the
        // signed-in account is AccountFlow.USER.
        assertEquals(AccountFlow.USER, AccountFlow.backEnd(app, "POST", "proxy/accountDetails", Collections.emptyMap(), false)
                .getAsJsonObject("result").get("email").getAsString());
    }

    @Test
    public void aRedirectWithAnotherStateIsRefused() throws Exception {
        WebView web = operatorPage();
        // Only the state is swapped for a same-length hex value the app did not send; the code
        // stays valid, so the refusal can only come from the state check.
        String redirect = redirectOf(shadowOf(web).getLastLoadedUrl()).replaceAll("state=[0-9a-f]+", "state=" + "0".repeat(64));
        // Earlier toasts are cleared so nextToast reports the one this redirect causes.
        ShadowToast.reset();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);

        assertEquals(app.getString(R.string.error_login_sso), AccountFlow.nextToast(5000));
        assertNull("a screen opened", AccountFlow.nextStarted(app, 1000));
        // navigateHome never received a value, so the refusal happened before any navigation was
        // requested.
        assertTrue(signIn.loginViewModel.getNavigateHome().getValue() == null);
    }

    @Test
    public void aCodeTheOperatorNeverIssuedIsRefusedAndTheUserStaysSignedOut() throws Exception {
        WebView web = operatorPage();
        // Only the code changes and the state stays the one the app sent, so the redirect passes
        // the state check and the back end's exchange is what refuses it.
        String redirect = redirectOf(shadowOf(web).getLastLoadedUrl()).replaceAll("code=[^&]+", "code=never-issued");
        ShadowToast.reset();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);

        assertEquals(app.getString(R.string.common_unknown_error), AccountFlow.nextToast(10000));
        assertNull("a screen opened", AccountFlow.nextStarted(app, 1000));
        assertFalse(SessionPrefs.getInstance(app).isLoggedIn());
        // the next start asks to sign in
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        AccountFlow.signInScreen(app);
    }
}
