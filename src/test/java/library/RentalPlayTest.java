/*
 * Each test begins a stored session, records rentals on BackendStandIn in epoch seconds, builds
 * MainActivity, makes a named profile active and opens the rentals tab through rentalsTab, then
 * taps rows. Outcomes are read from the intents the activities start: playedAsset waits for one,
 * checks that it opens VODPlayerActivity and returns the asset id of its DetailsRequestFactory
 * extra. Data arrives asynchronously, so every step polls with StoredSession.waitUntil. Lists are
 * measured and laid out by hand so that getChildAt finds their rows.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserRepository;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import navigation.NavigationItem;
import player.model.DetailsRequestFactory;
import profile.ProfileViewModel;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.feature.library.rentals.RentalsEpisodeListActivity;
import tv.cybedex.tucano.feature.library.rentals.RentalsFragment;
import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * Playing rentals from the library's rentals tab: a rented film opens the player on it; two rented
 * episodes of one series stand in one row, which opens their list, and an episode picked there
 * opens the player on that episode.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalPlayTest {

    /**
     * Static so both tests record rentals on the one back end started for the class.
     */
    private static BackendStandIn backEnd;

    @BeforeClass
    public static void backEnd() throws Exception {
        backEnd = BackendStandIn.start();
    }

    /** The rentals stay with this stand-in: the next test class starts a new one. */
    @AfterClass
    public static void stopBackEnd() {
        BackendStandIn.stop();
    }

    @Test
    public void aRentedFilmPlaysAndASeriesRowOpensItsEpisodes() throws Exception {
        Application app = StoredSession.begin();
        // A day ahead in epoch seconds, so all three rentals are still running.
        long tomorrow = System.currentTimeMillis() / 1000 + 86400;
        backEnd.recordRental(5002, tomorrow);
        // 5101 and 5102 are the two episodes of one series, which the rentals list folds into a
        // single row.
        backEnd.recordRental(5101, tomorrow);
        backEnd.recordRental(5102, tomorrow);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "Demo" profile lets the film play without the PIN that the second test meets under
        // "Kids".
        activate(app, "Demo");
        RecyclerView list = rentalsTab(app, main);

        // The film first, then the one row of the series.
        assertEquals(2, list.getAdapter().getItemCount());
        // A film row and a series row bind their titles to different views.
        assertEquals("Deep Forest", text(list.getChildAt(0), R.id.txt_v_asset_headline));
        assertEquals("Harbour Days", text(list.getChildAt(1), R.id.txt_v_asset_grp_headline));

        list.getChildAt(0).performClick();
        assertEquals(5002, playedAsset(main));

        list.getChildAt(1).performClick();
        Intent[] started = new Intent[1];
        // The series row starts an activity rather than the player; the one-element array lets the
        // lambda hand out the intent it polled.
        StoredSession.waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(RentalsEpisodeListActivity.class.getName(), started[0].getComponent().getClassName());
        // Built from the captured intent, so the episode list gets the extras the row put in it.
        RentalsEpisodeListActivity episodes = Robolectric.buildActivity(RentalsEpisodeListActivity.class, started[0]).setup().get();
        RecyclerView episodeList = episodes.findViewById(R.id.recycler_v_rentals_episode_list);
        // Waits for both episodes and for the active profile, which the tap below reads for its
        // parental check.
        StoredSession.waitUntil(() -> episodeList.getAdapter().getItemCount() == 2
                && new ViewModelProvider(episodes).get(ProfileViewModel.class).activeProfile.getValue() != null);
        // Without a measure and layout pass the list has no child rows; 1000 by 4000 pixels leaves
        // room for every row.
        episodeList.measure(0, 0);
        episodeList.layout(0, 0, 1000, 4000);

        // Child 1 is the second episode, 5102.
        episodeList.getChildAt(1).performClick();
        assertEquals(5102, playedAsset(episodes));
    }

    /** A rented film above the active profile's parental level asks for the PIN before it plays. */
    @Test
    public void aFilmAboveTheProfilesLevelAsksForThePin() throws Exception {
        Application app = StoredSession.begin();
        backEnd.recordRental(5002, System.currentTimeMillis() / 1000 + 86400);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The kids' profile (up to 10) is the active one; the film is 12.
        activate(app, "Kids");
        RecyclerView list = rentalsTab(app, main);
        assertEquals("Deep Forest", text(list.getChildAt(0), R.id.txt_v_asset_headline));
        list.getChildAt(0).performClick();

        // The rentals page shows it in its own fragment manager, the library's.
        DialogFragment[] pin = new DialogFragment[1];
        // Polls for the dialog fragment and also for its Dialog, whose views the PIN is typed
        // into.
        StoredSession.waitUntil(() -> (pin[0] = (DialogFragment) main.getSectionFragment().getChildFragmentManager()
                .findFragmentByTag("ParentalControlDialogFragment")) != null && pin[0].getDialog() != null);
        assertNull("nothing plays before the PIN", shadowOf(main).getNextStartedActivity());

        // The dialog window's content view, from which the four digit fields are looked up.
        View root = pin[0].getDialog().findViewById(android.R.id.content);
        int[] fields = {R.id.dialog_parent_control_figure_1, R.id.dialog_parent_control_figure_2,
                R.id.dialog_parent_control_figure_3, R.id.dialog_parent_control_figure_4};
        // One character of "1234" per field: i = 0 gives "1", i = 3 gives "4".
        for (int i = 0; i < fields.length; i++) {
            ((EditText) root.findViewById(fields[i])).setText("1234".substring(i, i + 1));
        }
        root.findViewById(R.id.dialog_parent_control_validate_button).performClick();
        assertEquals(5002, playedAsset(main));
    }

    /** Opens the library's rentals tab from the drawer and lays out its list once the profile has come. */
    private static RecyclerView rentalsTab(Application app, MainActivity main) throws InterruptedException {
        main.navigate(NavigationItem.LIBRARY);
        // The library's tabs appear only after it has loaded, so the loop waits until the rentals
        // tab exists.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof LibraryFragment
                && tab((LibraryFragment) main.getSectionFragment(), app.getString(R.string.library_tab_rentals)) != null);
        tab((LibraryFragment) main.getSectionFragment(), app.getString(R.string.library_tab_rentals)).select();
        RentalsFragment[] page = new RentalsFragment[1];
        // Waits until the rentals page is found and its adapter holds rows.
        StoredSession.waitUntil(() -> (page[0] = rentalsPage(main)) != null
                && page[0].getBinding().recyclerVRentals.getAdapter().getItemCount() > 0);
        // The profile that the parental check reads has come.
        StoredSession.waitUntil(() -> new ViewModelProvider(main).get(ProfileViewModel.class).activeProfile.getValue() != null);
        RecyclerView list = page[0].getBinding().recyclerVRentals;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Makes the profile of that name the active one, as the profile chooser does. */
    private static void activate(Application app, String name) throws Exception {
        UserRepository users = StoredSession.graph(app).get(UserRepository.class);
        // Every profile with that name is made active in turn; if none matches, the active profile
        // is left as it was.
        for (Profile profile : await(users.fetchProfiles())) {
            if (name.equals(profile.getName())) {
                await(users.setActiveProfile(profile));
            }
        }
    }

    private static <T> T await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        // Stops on a value or an error; assertNoErrors then fails the test on an error, and
        // otherwise the first value is returned.
        StoredSession.waitUntil(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /** The asset of the player that the activity opened. */
    private static long playedAsset(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        StoredSession.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(VODPlayerActivity.class.getName(), started[0].getComponent().getClassName());
        // The player's request travels as the parcelable extra "paramsKey".
        return ((DetailsRequestFactory) started[0].getParcelableExtra("paramsKey")).getAssetId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static TabLayout.Tab tab(LibraryFragment library, String title) {
        TabLayout tabs = library.getLibraryBinding().tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles are matched with contentEquals since a tab's text is a CharSequence; null
            // comes back when no tab matches, so callers keep polling.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    private static RentalsFragment rentalsPage(MainActivity main) {
        // Searches the child managers of every top-level fragment, since the library hosts its
        // pages there.
        for (Fragment library : main.getSupportFragmentManager().getFragments()) for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
            // A RentalsFragment counts only once its view exists and its FRAG_TAG argument is
            // "rentals".
            if (fragment instanceof RentalsFragment && fragment.getView() != null
                    && "rentals".equals(fragment.getArguments().getString("FRAG_TAG"))) {
                return (RentalsFragment) fragment;
            }
        }
        return null;
    }
}
