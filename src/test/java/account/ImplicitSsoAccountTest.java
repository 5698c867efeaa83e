/*
 * Before each test, the back end serves an implicit_sso_options configuration section with the
 * password grant type and two account actions. One action is parental_control, and the other is a
 * link to the back end's faq path. tearDown clears the section so that later tests see the default
 * configuration. The test opens my account from the main screen and expects
 * ImplicitSsoMyAccountFragment. It then checks the account id text, the titles of the two action
 * rows, and, by fragment tag, what each click opens.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.SessionPrefs;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The account section of a user signed in by e-mail and password (implicit SSO) when the back
 * end's settings list account actions: the account's e-mail heads a row per action, the PIN action
 * opens the PIN dialog and a link opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ImplicitSsoAccountTest {

    private Application app;
    /**
     * Keeps the instance returned by start(), so that setUp can serve the config section on it and
     * tearDown can clear that section again.
     */
    private BackendStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        backEnd = BackendStandIn.start();
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // Action titles are given as string resource names, and the rows must show those
        // resources' texts in the order the actions are listed.
        backEnd.serveConfigSection("implicit_sso_options", JsonParser.parseString("{\"graphQLGrantType\":\"password\","
                + "\"implicitSsoAccountActions\":[{\"type\":\"parental_control\",\"title\":\"parental_code_title\"},"
                + "{\"type\":\"link\",\"title\":\"faq\",\"url\":\"" + BackendStandIn.url() + "faq\"}]}").getAsJsonObject());
    }

    @After
    public void tearDown() {
        backEnd.clearConfigSections();
    }

    @Test
    public void theAccountActionsOpenTheirDialogAndPage() throws Exception {
        MainActivity main = AccountFlow.openSection(app, AccountFlow.mainScreen(app), NavigationItem.MY_ACCOUNT);
        assertTrue("the implicit-SSO account screen is not shown",
                AccountFlow.await(() -> main.getSectionFragment() instanceof ImplicitSsoMyAccountFragment, 5000));
        Fragment screen = main.getSectionFragment();
        TextView id = screen.requireView().findViewById(R.id.txt_v_profile_account_id);
        // The account id view must come to show the signed-in e-mail within 10 seconds.
        assertTrue(AccountFlow.await(() -> AccountFlow.USER.equals(id.getText().toString()), 10000));

        RecyclerView rows = screen.requireView().findViewById(R.id.recycler_v_account_actions);
        // Exactly two child views are expected, one per configured action, with the PIN action
        // first and the link second.
        assertTrue(AccountFlow.await(() -> rows.getChildCount() == 2, 5000));
        TextView pin = rows.getChildAt(0).findViewById(R.id.btn_account_action);
        TextView link = rows.getChildAt(1).findViewById(R.id.btn_account_action);
        assertEquals(app.getString(R.string.parental_code_title), pin.getText().toString());
        assertEquals(app.getString(R.string.faq), link.getText().toString());

        // Each click is judged by the fragment it adds to the activity's fragment manager: the PIN
        // action adds UpdateParentalControlDialogFragment, and the link adds the tagged web page
        // dialog.
        pin.performClick();
        assertTrue("the PIN dialog did not open", AccountFlow.await(() ->
                main.getSupportFragmentManager().findFragmentByTag("UpdateParentalControlDialogFragment") != null, 5000));
        link.performClick();
        assertTrue("the link's page did not open", AccountFlow.await(() ->
                main.getSupportFragmentManager().findFragmentByTag("webview-implicit-sso-account_dialog") != null, 5000));
    }
}
