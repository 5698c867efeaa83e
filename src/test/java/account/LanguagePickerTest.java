/*
 * Drives the app with Robolectric from the splash screen onward, with the back end set to ask for
 * GDPR consent, and checks the language picker on three screens in turn. open builds each screen
 * and records its controller so tearDown can take it down, while next checks which activity the
 * previous screen started and returns its intent for open. picker and row lay a RecyclerView out
 * at a fixed size so its view holders exist before language reads rows. The single test depends on
 * order: consent must be accepted and its result handed to the splash before sign-in opens, and
 * sign-in must finish before settings.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.LocaleUtils;
import app.SessionPrefs;
import app.settings.SettingsFragment;
import navigation.NavigationItem;
import tv.cybedex.tucano.main.MainActivity;
import io.realm.Realm;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.config.GdprPartner;
import tv.cybedex.tucano.feature.gdprconsentscreen.consentscreen.GdprConsentActivity;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.login.dialog.LanguageDialogFragment;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;

/**
 * The language picker, from the first-run consent screen, the sign-in screen and then settings: it
 * lists the preferred languages with the current one marked; the one chosen becomes the app's
 * language, and the screen that opened it is built again in it (settings then show it).
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {

    private Application app;
    /**
     * Holds every controller that open builds, so tearDown can take each screen down; JUnit makes
     * a new instance per test, so the list covers one test only.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void backEnd() throws Exception {
        // Starts the back end once for the class; setUp and tearDown call start() again to get the
        // handle whose options they set.
        BackendStandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        // Replaces the shared SessionPrefs.instance with a new one on the test's application
        // before any screen reads it.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // Serves options with display_consent_screen true and one partner keyed
        // analytics_display_name in section 0, so the splash's next screen is GdprConsentActivity,
        // as the test asserts.
        BackendStandIn.start().gdprOptions(JsonParser.parseString("{\"display_consent_screen\": true,"
                + " \"partner_list\": [{\"key\": \"analytics_display_name\", \"desc\": \"analytics_description\","
                + " \"link\": \"\", \"blockedON\": false, \"section\": 0}]}").getAsJsonObject());
    }

    @After
    public void tearDown() throws Exception {
        // Screens go down in the order they were opened, each through pause, stop and destroy, as
        // the activity lifecycle requires.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // Clears the served options and deletes the stored GdprPartner rows, so the next test
        // starts with no consent recorded.
        BackendStandIn.start().gdprOptions(null);
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(GdprPartner.class));
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // resumed and its views exist.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    private Intent next(Class<?> expected) throws InterruptedException {
        // Takes the next activity intent started in the app, with a 15000 ms limit; null fails
        // with the expected class's simple name, and another target fails on the full class name.
        Intent next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("no " + expected.getSimpleName() + " opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The picker the screen shows, laid out. */
    private static RecyclerView picker(FragmentActivity screen, String tag) throws InterruptedException {
        // Waits up to 5000 ms until the fragment under tag is a LanguageDialogFragment with a
        // created view; the tag differs per screen, as the test's three calls show.
        assertTrue("no language picker", AccountFlow.await(() ->
                screen.getSupportFragmentManager().findFragmentByTag(tag) instanceof LanguageDialogFragment
                        && ((LanguageDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null, 5000));
        RecyclerView list = ((LanguageDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag))
                .getView().findViewById(R.id.language_recycler_view);
        // The list is measured and laid out by hand at exactly 1080 by 1920 so its rows are bound;
        // for rows not laid out, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static SettingsFragment settings(MainActivity main) throws InterruptedException {
        // Settings count as shown once the section fragment is a SettingsFragment whose adapter
        // holds at least one item, waiting up to 10000 ms.
        assertTrue("no settings", AccountFlow.await(() -> main.getSectionFragment() instanceof SettingsFragment
                && ((SettingsFragment) main.getSectionFragment()).adapter.getAdapterItemCount() > 0, 10000));
        return (SettingsFragment) main.getSectionFragment();
    }

    private static View row(RecyclerView list, int position) {
        // The list is laid out again before each lookup, so rows added since the last pass are
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView language(RecyclerView list, int position) {
        // The row at position must already be laid out; otherwise the holder is null and this
        // throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_language_title);
    }

    @Test
    public void theChosenLanguageBecomesTheAppsLanguage() throws Exception {
        // Only the splash activity is kept here, because the consent result is later delivered to
        // it; its controller is still recorded by open.
        SplashScreenActivity splash = open(SplashScreenActivity.class, null).get();
        Intent consentIntent = next(GdprConsentActivity.class);
        ActivityController<GdprConsentActivity> consent = open(GdprConsentActivity.class, consentIntent);
        TextView current = consent.get().findViewById(R.id.txt_v_language);
        assertEquals("Français", current.getText().toString());

        current.performClick();
        RecyclerView list = picker(consent.get(), LanguageDialogFragment.class.getSimpleName());
        // Two languages are offered, English at 0 and Français at 1, and the current one,
        // Français, is marked by being drawn in colorPrimary.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("English", language(list, 0).getText().toString());
        assertEquals("Français", language(list, 1).getText().toString());
        assertEquals(app.getColor(R.color.colorPrimary), language(list, 1).getCurrentTextColor());
        ((View) language(list, 0).getParent()).performClick();

        // Picking English rebuilds the consent screen, detected when txt_v_language resolves to a
        // different view than current and is not null.
        assertTrue("the consent screen was not built again", AccountFlow.await(() -> consent.get()
                .findViewById(R.id.txt_v_language) != current && consent.get().findViewById(R.id.txt_v_language) != null, 5000));
        assertEquals("English", ((TextView) consent.get().findViewById(R.id.txt_v_language)).getText().toString());
        // The choice is stored as the three-letter code eng, while the default Locale switches to
        // the two-letter en.
        assertEquals("eng", LocaleUtils.getSelectedLanguage(app));
        assertEquals("en", Locale.getDefault().getLanguage());

        // Accepting all finishes the consent screen; Robolectric does not pass its result back, so
        // receiveResult hands RESULT_OK to the splash, which then starts sign-in.
        consent.get().findViewById(R.id.btn_accept_all).performClick();
        assertTrue("the consent screen stays", AccountFlow.await(consent.get()::isFinishing, 10000));
        shadowOf(splash).receiveResult(consentIntent, Activity.RESULT_OK, null);

        ActivityController<LoginActivity> signIn = open(LoginActivity.class, next(LoginActivity.class));
        LoginActivity first = signIn.get();
        // On sign-in, contentLayout opens the picker under the tag language-dialog, where English,
        // chosen before, is now marked at position 0.
        first.binding.contentLayout.performClick();
        list = picker(first, "language-dialog");
        assertEquals(app.getColor(R.color.colorPrimary), language(list, 0).getCurrentTextColor());
        ((View) language(list, 1).getParent()).performClick();

        // The rebuild shows as the controller holding a new activity instance, which is why first
        // is captured before Français is chosen.
        assertTrue("the sign-in screen was not built again", AccountFlow.await(() -> signIn.get() != first, 5000));
        assertEquals("fra", LocaleUtils.getSelectedLanguage(app));
        assertEquals("fr", Locale.getDefault().getLanguage());

        // signed in, settings show the language and open the picker too
        AccountFlow.submit(signIn.get(), AccountFlow.USER, AccountFlow.PASSWORD);
        // The first MainActivity after sign-in only launches a second one on MY_SETTINGS; settings
        // are read from that second instance.
        MainActivity.launchWithView(open(MainActivity.class, next(MainActivity.class)).get(), NavigationItem.MY_SETTINGS, new Bundle());
        MainActivity main = open(MainActivity.class, next(MainActivity.class)).get();
        SettingsFragment settings = settings(main);
        // Row 0 of settings shows the language, which is still Français from the sign-in screen.
        View row = row(settings.binding.recyclerView, 0);
        assertEquals("Français", ((TextView) row.findViewById(R.id.item_my_settings_value)).getText().toString());
        row.performClick();
        // Settings open the same picker under the tag dialog, and position 0 is English.
        list = picker(main, "dialog");
        ((View) language(list, 0).getParent()).performClick();
        // Choosing English makes the app start a new MainActivity; its settings row 0 must then
        // read English, and the stored code must be eng.
        settings = settings(open(MainActivity.class, next(MainActivity.class)).get());
        assertEquals("English", ((TextView) row(settings.binding.recyclerView, 0).findViewById(R.id.item_my_settings_value)).getText().toString());
        assertEquals("eng", LocaleUtils.getSelectedLanguage(app));
    }
}
