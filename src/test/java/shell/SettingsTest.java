/*
 * Checks the settings section reached from the drawer of the main screen that the splash opens for
 * a signed-in user. Setup waits until the drawer's adapter has rows. The test then finds the
 * settings entry by its navigation item, lays out the list and clicks it, and reads the two
 * settings rows. It follows the version row to the licence screen, and a licence link to the view
 * intent it starts. Started intents are read from the application's shadow through the same
 * polling wait used for screens and lists.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import adapters.NavigationAdapter;
import app.SessionPrefs;
import app.settings.SettingsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.license.LicenseActivity;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;
import ui.LiveSubcomponent;

/**
 * Settings from the drawer, as a signed-in user meets them from the launcher: the screen lists the
 * preferred language and the app's version; a tap on the version opens the licences, whose links
 * open in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    private MainActivity main;

    /** Before the application is created: its HTTP client takes the route to the stand-in then. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void signInAndStartFromTheLauncher() throws Exception {
        // Replaces the shared prefs instance with one bound to this test's application, so
        // settings are read through it.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextStarted();
        assertNotNull("the splash opened no screen", next);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The drawer is filled after the main screen starts, so setup waits until the drawer holds
        // rows.
        assertTrue("the drawer lists nothing", await(() -> navigation().getAdapterItemCount() > 0));
    }

    private NavigationAdapter navigation() {
        return (NavigationAdapter) ((RecyclerView) main.findViewById(R.id.recyclerview_navigation)).getAdapter();
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent; the result stays null if nothing
        // starts within the wait.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lays the list out and returns the row at that position. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out 4000 pixels tall so that every row the tests ask for gets a view
        // holder; a position beyond that area would have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private SettingsFragment openSettings() throws InterruptedException {
        int position = -1;
        // The loop does not stop at a match, so if settings appeared twice the last position would
        // be used.
        for (int i = 0; i < navigation().getAdapterItemCount(); i++) {
            if (navigation().getAdapterItem(i).getNavigation() == NavigationItem.MY_SETTINGS) {
                position = i;
            }
        }
        assertTrue("the drawer has no settings", position >= 0);
        row(main.findViewById(R.id.recyclerview_navigation), position).performClick();
        // Waits until both the settings fragment is shown and its adapter is filled, because the
        // rows are read straight afterwards.
        assertTrue("settings are not shown", await(() -> main.getSectionFragment() instanceof SettingsFragment
                && ((SettingsFragment) main.getSectionFragment()).adapter.getAdapterItemCount() > 0));
        return (SettingsFragment) main.getSectionFragment();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheLanguageAndTheVersionWhichOpensTheLicences() throws Exception {
        SettingsFragment settings = openSettings();
        RecyclerView list = settings.binding.recyclerView;
        // Exactly two rows: the language at position 0 and the version at position 1.
        assertEquals(2, settings.adapter.getAdapterItemCount());
        View language = row(list, 0);
        assertEquals(app.getString(R.string.preferred_language), text(language, R.id.item_my_settings_title));
        // the language saved at start, while no one was signed in
        assertEquals("Français", text(language, R.id.item_my_settings_value));
        View version = row(list, 1);
        assertEquals(app.getString(R.string.app_version), text(version, R.id.item_my_settings_title));
        assertEquals("1.0", text(version, R.id.item_my_settings_value));

        version.performClick();
        Intent next = nextStarted();
        assertNotNull("the version opened no screen", next);
        assertEquals(LicenseActivity.class.getName(), next.getComponent().getClassName());

        LicenseActivity licences = Robolectric.buildActivity(LicenseActivity.class, next).setup().get();
        // The licence screen puts its list fragment at the content root and fills it later, so the
        // wait is for both the fragment and a non-empty adapter.
        assertTrue("no licences listed", await(() -> licences.getSupportFragmentManager()
                .findFragmentById(android.R.id.content) instanceof LiveSubcomponent
                && ((LiveSubcomponent) licences.getSupportFragmentManager().findFragmentById(android.R.id.content))
                        .adapter.getAdapterItemCount() > 0));
        LiveSubcomponent screen = (LiveSubcomponent) licences.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View first = row(screen.binding.recyclerView, 0);
        assertEquals("Butterknife", text(first, R.id.tv_libraries));

        // The link button of the first licence row must start a view intent carrying the library's
        // page as its data.
        first.findViewById(R.id.iv_github_link).performClick();
        Intent browser = nextStarted();
        assertNotNull("the link opened nothing", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://github.com/JakeWharton/butterknife", browser.getDataString());
    }
}
