/*
 * Opens the library from MainActivity and reads the first title listed on each rentals page, with
 * rentals recorded on one BackendStandIn shared by the whole class. Each test waits through
 * StoredSession.waitUntil until the library fragment and the tab it needs exist, then selects that
 * tab by its shown text through tab(). firstTitle then polls rentals() for the RentalsFragment
 * whose FRAG_TAG argument names that page, and lays out its list so row 0 can be read. Rental end
 * times are whole seconds counted from the current time, so they stay relative to when the test
 * runs.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.library.rentals.RentalsFragment;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * The library's rentals as a signed-in user opens them from the main screen: a rental that runs
 * until tomorrow is listed on the rentals tab, and one that ended a minute ago on the past
 * rentals tab only.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalsTest {

    private static BackendStandIn backEnd;

    @BeforeClass
    public static void backEnd() throws Exception {
        // The instance start() returns is the one both tests record rentals on.
        backEnd = BackendStandIn.start();
    }

    /** The rentals stay with this stand-in: the next test class starts a new one. */
    @AfterClass
    public static void stopBackEnd() {
        BackendStandIn.stop();
    }

    @Test
    public void aRunningRentalIsListedAndAnEndedOneIsPast() throws Exception {
        Application app = StoredSession.begin();
        // Whole seconds since the epoch, so 86400 below is one day and 60 is one minute; with now
        // = 1000, 5002 ends at 87400 and 5001 ended at 940.
        long now = System.currentTimeMillis() / 1000;
        // Asset 5002 runs until a day from now and is expected on the rentals tab as "Deep
        // Forest"; 5001 ended a minute ago and is expected only on the past tab as "Blue Horizon".
        backEnd.recordRental(5002, now + 86400);
        backEnd.recordRental(5001, now - 60);

        // setup() takes the activity through create, start and resume, so navigate() acts on a
        // screen that is already shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigate(NavigationItem.LIBRARY);
        // The tabs can appear after the LibraryFragment does, so the wait also needs the past
        // rentals tab; without it tab() could return null and select() below would throw.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof LibraryFragment
                && tab((LibraryFragment) main.getSectionFragment(), app.getString(R.string.library_tab_past_rentals)) != null);
        LibraryFragment library = (LibraryFragment) main.getSectionFragment();

        // Selecting the tab brings its page into view; firstTitle then finds that page by its
        // "rentals" tag, not by the tab.
        tab(library, app.getString(R.string.library_tab_rentals)).select();
        assertEquals("Deep Forest", firstTitle(main, "rentals"));

        tab(library, app.getString(R.string.library_tab_past_rentals)).select();
        assertEquals("Blue Horizon", firstTitle(main, "past_rentals"));
    }

    /** The library left for another section keeps none of its pages; opened again, it lists the rental. */
    @Test
    public void theLibraryLeftKeepsNoPageAndListsTheRentalAgain() throws Exception {
        Application app = StoredSession.begin();
        backEnd.recordRental(5002, System.currentTimeMillis() / 1000 + 86400);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second pass opens a library rebuilt after it was left, so the title must come from a
        // new page listing the rental again.
        for (int shown = 0; shown < 2; shown++) {
            main.navigate(NavigationItem.LIBRARY);
            StoredSession.waitUntil(() -> main.getSectionFragment() instanceof LibraryFragment
                    && tab((LibraryFragment) main.getSectionFragment(), app.getString(R.string.library_tab_rentals)) != null);
            tab((LibraryFragment) main.getSectionFragment(), app.getString(R.string.library_tab_rentals)).select();
            assertEquals("Deep Forest", firstTitle(main, "rentals"));

            main.navigate(NavigationItem.MY_SETTINGS);
            // Waits until the section has really switched, so the check below runs after the
            // library is gone.
            StoredSession.waitUntil(() -> main.getSectionFragment() != null && !(main.getSectionFragment() instanceof LibraryFragment));
            // Looks only at the activity's own fragment manager: no RentalsFragment may remain
            // attached there once the library is left.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                assertFalse(fragment.toString(), fragment instanceof RentalsFragment);
            }
        }
    }

    /**
     * Returns the tab whose text matches the title, or null while none does; contentEquals
     * compares the tab's CharSequence text with the String, so a styled text with the same
     * characters still matches.
     */
    private static TabLayout.Tab tab(LibraryFragment library, String title) {
        TabLayout tabs = library.getLibraryBinding().tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** The one title that the page of that tab lists, once its list has come. */
    private static String firstTitle(MainActivity main, String fragTag) throws InterruptedException {
        // A one-slot array lets the lambda hand back the list it found, because a local captured
        // by a lambda must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // The assignment inside the condition keeps the list from the latest poll; waiting only
        // for the page is not enough, because its adapter can still be empty.
        StoredSession.waitUntil(() -> (list[0] = rentals(main, fragTag)) != null
                && list[0].getAdapter().getItemCount() > 0);
        // Exactly one row: a second one would mean another rental is listed on that page.
        assertEquals(1, list[0].getAdapter().getItemCount());
        // measure(0, 0) passes unspecified sizes, and the explicit 1000 by 2000 layout makes the
        // RecyclerView create its rows; without them getChildAt(0) would be null.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 2000);
        TextView title = list[0].getChildAt(0).findViewById(R.id.txt_v_asset_headline);
        return title.getText().toString();
    }

    /**
     * Searches one level down, through the child fragments of each of the activity's fragments,
     * for a RentalsFragment that has a view and the given FRAG_TAG.
     */
    private static RecyclerView rentals(MainActivity main, String fragTag) {
        for (Fragment library : main.getSupportFragmentManager().getFragments()) for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
            if (fragment instanceof RentalsFragment && fragment.getView() != null
                    && fragTag.equals(fragment.getArguments().getString("FRAG_TAG"))) {
                return ((RentalsFragment) fragment).getBinding().recyclerVRentals;
            }
        }
        // Null while no such page exists, which the callers' waits take as not ready yet.
        return null;
    }
}
