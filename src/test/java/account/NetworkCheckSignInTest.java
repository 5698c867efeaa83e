/*
 * Runs the sign-in screen with the network check turned on through served configuration sections.
 * setUp takes the bundled config.json as a base, changes three flags, and serves the changed
 * sections from BackendStandIn before any screen opens. Each test then sets or leaves unset the
 * back end's network line before the check runs. tearDown clears both the served sections and the
 * line, so no test inherits another's setup. The first test reads the stored profile to show that,
 * with profiles off, sign-in picks profile id 1.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.SessionPrefs;
import app.databinding.LoginFragmentBinding;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Sign-in with the network check on, as the served settings ask: the sign-in screen first asks the
 * operator's network check whether the device is on the operator's network. On it, the sign-in form
 * shows and signs in (with profiles off, the account's default profile is taken); off it, the
 * check's message stays until a retry finds the network.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckSignInTest {

    private Application app;
    /**
     * The running back end, kept so the tests can set the network line on it and tearDown can undo
     * what setUp served.
     */
    private BackendStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        // start() is called again here and its returned instance is kept; every section and
        // network-line change below goes through that instance.
        backEnd = BackendStandIn.start();
        // Replaces the shared SessionPrefs with one built on this test's application, so the
        // sign-in state the assertions read comes from this test's run.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // The shipped config is the base, so the served sections differ from it only in the three
        // flags set below; it is read from the source tree, relative to the working directory of
        // the test run.
        JsonObject bundled = JsonParser.parseString(new String(Files.readAllBytes(
                new File("src/main/assets/config.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject features = bundled.getAsJsonObject("features");
        features.addProperty("is_login_with_network_check", true);
        JsonObject options = bundled.getAsJsonObject("options");
        // The check's address points at BackendStandIn's network/check path, so the screen's check
        // is answered by the same back end whose network line the tests control.
        options.addProperty("network_check_url", BackendStandIn.url() + "network/check");
        JsonObject modules = bundled.getAsJsonObject("modules");
        // With profiles off, a successful sign-in takes the account's default profile instead of
        // asking for one, which the first test checks through PREF_PROFILE.
        modules.addProperty("is_profiles", false);
        backEnd.serveConfigSection("features", features);
        backEnd.serveConfigSection("options", options);
        backEnd.serveConfigSection("modules", modules);
    }

    @After
    public void tearDown() {
        // Clearing the sections and setting the line to null returns the back end to its plain
        // state, which the second test needs because it relies on no line being set.
        backEnd.clearConfigSections();
        backEnd.networkLine(null);
    }

    /**
     * The form counts as shown only when all three views agree: the login layout is visible, and
     * both the message layout and the second included layout are gone; any one of them out of
     * place means the check has not passed yet.
     */
    private static boolean formShown(LoginActivity screen) {
        LoginFragmentBinding binding = (LoginFragmentBinding) screen.binding;
        return binding.loginLayout.getVisibility() == View.VISIBLE && binding.messageLayout.getVisibility() == View.GONE
                && binding.secondIncludedBinding.getRoot().getVisibility() == View.GONE;
    }

    @Test
    public void onTheOperatorsNetworkTheFormSignsInWithTheDefaultProfile() throws Exception {
        // The line is set before the screen opens, so the first check the screen makes already
        // finds the operator's network.
        backEnd.networkLine("line-0042");
        LoginActivity screen = AccountFlow.signInScreen(app);

        assertTrue("the sign-in form did not show on the operator's network", AccountFlow.await(() -> formShown(screen), 15000));
        AccountFlow.submit(screen, AccountFlow.USER, AccountFlow.PASSWORD);
        Intent next = AccountFlow.nextStarted(app, 15000);
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(SessionPrefs.getInstance(app).isLoggedIn());
        // The empty default would make getAsJsonObject fail, so this also asserts that a profile
        // was stored at all.
        String stored = PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_PROFILE", "");
        assertEquals(1, JsonParser.parseString(stored).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void offTheNetworkTheMessageStaysUntilARetryFindsIt() throws Exception {
        // No network line is set here (tearDown left it null), so the screen's first check fails.
        LoginActivity screen = AccountFlow.signInScreen(app);
        LoginFragmentBinding binding = (LoginFragmentBinding) screen.binding;

        String message = app.getString(R.string.network_check_failed);
        assertTrue("the check's message did not show", AccountFlow.await(
                () -> message.equals(String.valueOf(screen.binding.titleText.getText())), 15000));
        assertEquals(View.VISIBLE, binding.messageLayout.getVisibility());
        assertEquals(View.GONE, binding.loginLayout.getVisibility());

        // The line is set first and the retry button clicked after, so the repeated check finds
        // the network; the wait then ends on formShown.
        backEnd.networkLine("line-0042");
        binding.secondaryButton.performClick();
        assertTrue("a retry on the network did not show the form", AccountFlow.await(() -> formShown(screen), 15000));
    }
}
