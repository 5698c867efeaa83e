/*
 * Runs one flow from the splash screen with the back end asking for GDPR consent: refuse
 * everything on the consent screen, sign in, open settings, then allow the analytics partner on
 * the manage-consent screen and save. open builds each activity, records its controller for
 * tearDown and returns the activity, while next checks which activity was started and returns its
 * intent. The stored GdprPartner row for analytics_display_name is read from the default Realm
 * before and after the change. tearDown deletes all such rows, so each test starts with none.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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

import app.SessionPrefs;
import app.settings.SettingsFragment;
import io.realm.Realm;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.common.model.config.GdprPartner;
import tv.cybedex.tucano.feature.gdprconsentscreen.consentscreen.GdprConsentActivity;
import tv.cybedex.tucano.feature.gdprconsentscreen.manageconsentscreen.ManageConsentScreenActivity;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Managing consent per partner, with the configuration served asking for consent: a user who
 * refused everything at first start opens settings' consent row, allows the analytics partner and
 * saves; the choice is stored for that partner.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageConsentTest {

    private Application app;
    /**
     * Holds the controllers of every screen opened, so tearDown can take them down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void backEnd() throws Exception {
        // Starts the back end once for the class; later calls to start() return the handle whose
        // options are set.
        BackendStandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // One partner keyed analytics_display_name in section 0 is served; it is the partner shown
        // later on the manage-consent screen and looked up by stored.
        BackendStandIn.start().gdprOptions(JsonParser.parseString("{\"display_consent_screen\": true,"
                + " \"partner_list\": [{\"key\": \"analytics_display_name\", \"desc\": \"analytics_description\","
                + " \"link\": \"\", \"blockedON\": false, \"section\": 0}]}").getAsJsonObject());
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        BackendStandIn.start().gdprOptions(null);
        // Without this delete, the stored GdprPartner rows, refused or allowed, would carry over
        // into the next test's Realm.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(GdprPartner.class));
    }

    /**
     * Returns the activity rather than its controller, because this test only needs the instances;
     * the controller is still kept for teardown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private Intent next(Class<?> expected) throws InterruptedException {
        Intent next = AccountFlow.nextStarted(app, 15000);
        assertNotNull("no " + expected.getSimpleName() + " opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lays the list out and returns the row at that position. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out at exactly 1080 by 4000; rows outside that height would have no
        // view holder, and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static GdprPartner stored() {
        // The query runs on every call, which lets the final wait see the saved choice; findFirst
        // returns null when no matching row exists.
        return Realm.getDefaultInstance().where(GdprPartner.class).equalTo("key", "analytics_display_name").findFirst();
    }

    @Test
    public void aPartnerRefusedAtFirstStartIsAllowedFromSettings() throws Exception {
        SplashScreenActivity splash = open(SplashScreenActivity.class, null);
        Intent consentIntent = next(GdprConsentActivity.class);
        GdprConsentActivity consent = open(GdprConsentActivity.class, consentIntent);
        // Refusing all finishes the consent screen; its RESULT_OK is then delivered to the splash
        // by hand, so the splash goes on to sign-in.
        consent.findViewById(R.id.btn_refuse_all).performClick();
        assertTrue("the consent screen stays", AccountFlow.await(consent::isFinishing, 10000));
        shadowOf(splash).receiveResult(consentIntent, Activity.RESULT_OK, null);

        LoginActivity signIn = open(LoginActivity.class, next(LoginActivity.class));
        AccountFlow.submit(signIn, AccountFlow.USER, AccountFlow.PASSWORD);
        MainActivity main = open(MainActivity.class, next(MainActivity.class));
        // The first MainActivity launches a second one on MY_SETTINGS, and the list is read from
        // that second instance once its adapter holds exactly 3 items.
        MainActivity.launchWithView(main, NavigationItem.MY_SETTINGS, new Bundle());
        MainActivity withSettings = open(MainActivity.class, next(MainActivity.class));
        assertTrue("settings are not shown", AccountFlow.await(() -> withSettings.getSectionFragment() instanceof SettingsFragment
                && ((SettingsFragment) withSettings.getSectionFragment()).adapter.getAdapterItemCount() == 3, 10000));
        SettingsFragment settings = (SettingsFragment) withSettings.getSectionFragment();
        // Row 1 is the manage-consent row; its title is checked before it is tapped.
        View consentRow = row(settings.binding.recyclerView, 1);
        assertEquals(app.getString(R.string.setting_manage_consent),
                ((TextView) consentRow.findViewById(R.id.item_my_settings_title)).getText().toString());
        consentRow.performClick();

        ManageConsentScreenActivity manage = open(ManageConsentScreenActivity.class, next(ManageConsentScreenActivity.class));
        RecyclerView sections = manage.findViewById(R.id.recycler_v_partner_list);
        // Two sections are expected, and row 0 must be the Analytics section holding the one
        // served partner in its nested list.
        assertTrue("no consent sections", AccountFlow.await(() -> sections.getAdapter().getItemCount() == 2, 10000));
        View analytics = row(sections, 0);
        assertEquals("Analytics", ((TextView) analytics.findViewById(R.id.txt_v_manage_consent_headline)).getText().toString());
        // Each section row holds its own RecyclerView, which is laid out through row just like the
        // outer list.
        View partner = row(analytics.findViewById(R.id.recycler_v_manage_consent), 0);
        assertEquals(app.getString(R.string.analytics_display_name),
                ((TextView) partner.findViewById(R.id.txt_v_partner_name)).getText().toString());
        CheckBox allowed = partner.findViewById(R.id.chk_box_switch_state);
        // The checkbox and the stored row must both show the refusal made at first start; stored()
        // must return a row here, or isEnabled throws.
        assertFalse("the refusal is not shown", allowed.isChecked());
        assertFalse(stored().isEnabled());

        // After the toggle, a snackbar offering action_save is awaited in the window's decor view,
        // where Material puts its snackbar_action view.
        allowed.performClick();
        assertTrue("no save offered", AccountFlow.await(() -> manage.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_action) != null, 5000));
        TextView save = manage.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(app.getString(R.string.action_save), save.getText().toString());
        save.performClick();
        // After save is tapped, the stored row is polled for up to 10000 ms until it is enabled.
        assertTrue("the choice is not stored", AccountFlow.await(() -> stored().isEnabled(), 10000));
    }
}
