/*
 * Signs in, lets the splash open the main screen, and drives the navigation drawer of that
 * MainActivity. The @Before method waits first for the splash to start an activity, and then for
 * the drawer's adapter to hold rows. rows reads the NavigationItem of each adapter entry, and
 * click lays the list out at a fixed size so that the row has a view holder to click. open then
 * waits until MainActivity shows the fragment class that SECTIONS maps to that item. The test
 * checks the section list, opens several sections, switches the header to the account menu and
 * asks to log out.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.NavigationAdapter;
import app.SessionPrefs;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.logout.ConfirmLogoutDialogFragment;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The main screen's drawer as a signed-in user meets it from the launcher: it lists the sections
 * the configuration enables, a row that is clicked shows that section, the header switches to the
 * account menu, and its log-out row asks for confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private Application app;
    private MainActivity main;

    /** Before the application is created: its HTTP client takes the route to the stand-in then. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void signInAndStartFromTheLauncher() throws Exception {
        // A fresh instance before signIn, so the session is written into a new SessionPrefs rather
        // than one left by an earlier test.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app);

        // Started without an intent; the activity the splash starts next is taken from the
        // application's shadow.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the splash opened the main screen", next);
        // The main screen is built from the splash's own intent, so any extras it carries are
        // kept.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        end = System.currentTimeMillis() + 15000;
        // The drawer fills its adapter only after it has read the user, so the rows are awaited
        // before any test uses them.
        while (rows().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private List<NavigationItem> rows() {
        RecyclerView list = main.findViewById(R.id.recyclerview_navigation);
        NavigationAdapter adapter = (NavigationAdapter) list.getAdapter();
        List<NavigationItem> items = new ArrayList<>();
        // Reads the adapter's own count and items, so rows that are not laid out are listed too.
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            items.add(adapter.getAdapterItem(i).getNavigation());
        }
        return items;
    }

    private void click(NavigationItem item) {
        RecyclerView list = main.findViewById(R.id.recyclerview_navigation);
        // An item missing from the drawer gives -1, and no view holder is found for it.
        int position = rows().indexOf(item);
        // The list is measured and laid out by hand at 600 by 4000 px, so that its rows get view
        // holders to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the click's posted work before the caller looks at the screen.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the section's row and checks that the main screen shows that section's fragment. */
    private void open(NavigationItem item) throws InterruptedException {
        click(item);
        // SECTIONS maps the item to the name of the fragment class the screen should show.
        String expected = MainActivity.SECTIONS.get(item);
        long end = System.currentTimeMillis() + 10000;
        while (!isShown(expected) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Both the current section and the shown fragment are checked, so a click that changes
        // only one of them fails.
        assertEquals(item, main.currentSection);
        assertEquals(expected, main.getSectionFragment().getClass().getName());
    }

    private boolean isShown(String fragmentClass) {
        return main.getSectionFragment() != null
                && main.getSectionFragment().getClass().getName().equals(fragmentClass);
    }

    @Test
    public void drawerOpensTheSectionClickedAndTheAccountMenu() throws Exception {
        assertEquals(Arrays.asList(NavigationItem.HOME, NavigationItem.LIVE, NavigationItem.EPG,
                NavigationItem.CATCHUP, NavigationItem.VOD, NavigationItem.LIBRARY,
                NavigationItem.CONTINUE_WATCHING, NavigationItem.FAVORITES, NavigationItem.MY_SETTINGS,
                NavigationItem.PRIVACY_POLICY, NavigationItem.SUPPORT), rows());

        // the sections whose screens are built
        open(NavigationItem.LIVE);
        open(NavigationItem.EPG);
        open(NavigationItem.LIBRARY);
        open(NavigationItem.FAVORITES);

        // Clicking the user info header swaps the list's rows for the account menu, which is read
        // again through rows.
        main.findViewById(R.id.fragment_navigation_user_info_container).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(NavigationItem.MY_ACCOUNT, NavigationItem.MY_SUBSCRIPTIONS,
                NavigationItem.MY_DEVICES, NavigationItem.MY_PROFILES, NavigationItem.FAQ,
                NavigationItem.LOG_OUT), rows());
        open(NavigationItem.MY_ACCOUNT);
        open(NavigationItem.MY_DEVICES);
        open(NavigationItem.MY_PROFILES);

        // Logging out is not carried through: only the confirmation dialog is checked, found by
        // its tag.
        click(NavigationItem.LOG_OUT);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("confirm_logout_dialog")
                instanceof ConfirmLogoutDialogFragment);
    }
}
