/*
 * Works the profiles section of the main screen against BackendStandIn's crm/profile API. Each
 * test opens the main screen, reaches either the profiles section or the drawer's profile
 * selector, and acts through real views and dialogs. It then checks the result both in the back
 * end (through AccountFlow.backEnd) and in the list's adapter. addProfile and profile talk to the
 * back end directly, to set up and verify state the UI should reflect. Profiles a test creates
 * through addProfile are removed in a finally block, or by the delete itself. The list and
 * selector helpers lay out their RecyclerViews by hand so their rows exist to click.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.SessionPrefs;
import app.myprofiles.items.AddProfileItem;
import app.profile.management.MyProfilesFragment;
import app.profile.ui.CreateProfileFragment;
import app.profile.ui.EditProfileFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.myprofiles.SelectProfileDialogFragment;
import tv.cybedex.tucano.feature.myprofiles.items.ProfileItem;
import tv.cybedex.tucano.feature.profile.ProfileActivity;
import tv.cybedex.tucano.main.MainActivity;
import ui.faq.AvatarPickerFragment;

/**
 * Profiles from the program's start: the signed-in user opens the profiles section, adds a
 * profile in the profile editor, edits one's name and avatar, or deletes one, and the back end and
 * the list follow.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        // Replaces the shared SessionPrefs with one on this test's application, so session state
        // read during the test belongs to this run.
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewProfileReachesTheBackEnd() throws Exception {
        MainActivity section = AccountFlow.openSection(app, AccountFlow.mainScreen(app), NavigationItem.MY_PROFILES);
        MyProfilesFragment profiles = list(section, "Demo");
        // The add entry is expected as the adapter's last item, after every ProfileItem; with two
        // profiles it sits at index 2.
        int add = profiles.adapter.getAdapterItemCount() - 1;
        assertTrue(profiles.adapter.getAdapterItem(add) instanceof AddProfileItem);
        profiles.binding.recyclerView.findViewHolderForAdapterPosition(add).itemView.performClick();

        // Clicking add starts ProfileActivity with an intent rather than showing a fragment, so
        // the intent is taken from the section's shadow and the editor is built by hand from it.
        Intent editor = shadowOf(section).getNextStartedActivity();
        assertNotNull("adding opened no editor", editor);
        assertEquals(ProfileActivity.class.getName(), editor.getComponent().getClassName());
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, editor).setup().get();
        CreateProfileFragment form = (CreateProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        form.binding.usernameInput.setText("Guest");
        // parental control on, and the level list's twelfth entry picked
        form.binding.parentalControlSwitch.setChecked(true);
        // The selection index is zero-based, so 11 is the twelfth entry. The wait confirms the
        // spinner really shows "Level 12", which makes 12 the value the back end must then hold.
        form.binding.levelSpinner.setSelection(11);
        assertTrue("the level list shows no level 12", AccountFlow.await(() -> form.binding.levelSpinner.getSelectedView() != null
                && "Level 12".contentEquals(((TextView) form.binding.levelSpinner.getSelectedView()).getText()), 5000));
        form.binding.saveButton.performClick();

        // The editor finishes itself once saving is done, so isFinishing marks the point where the
        // back end should have the new profile.
        assertTrue("the editor did not close", AccountFlow.await(screen::isFinishing, 10000));
        JsonObject stored = null;
        for (JsonElement p : AccountFlow.backEnd(app, "GET", "crm/profile", Collections.emptyMap(), false)
                .getAsJsonObject("result").getAsJsonArray("profiles")) {
            // Every profile is scanned and each "Guest" overwrites the last one found, so the last
            // matching profile in the list is the one checked.
            stored = "Guest".equals(p.getAsJsonObject().get("name").getAsString()) ? p.getAsJsonObject() : stored;
        }
        assertNotNull("the back end has no such profile", stored);
        assertEquals(12, stored.get("maximumMoralityLevel").getAsInt());
    }

    @Test
    public void anEditedNameAndAvatarReachTheBackEndAndShowInTheList() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        // The profile is created through the back end before the section opens, so the list's
        // first fetch already includes it.
        long id = addProfile("Visitor");
        try {
            MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_PROFILES);
            // Option 0 of the row's options dialog opens the editor for that profile.
            chooseOption(list(section, "Visitor"), "Visitor", 0);
            Intent editor = shadowOf(section).getNextStartedActivity();
            assertNotNull("edit opened no editor", editor);
            ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, editor).setup().get();
            EditProfileFragment form = (EditProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
            form.binding.usernameInput.setText("Visitor Two");

            // The avatar opens the picker; the third avatar is picked and back returns to the editor.
            form.binding.avatarImage.performClick();
            // Pending transactions are run so the picker has replaced the editor in the container
            // before it is looked up.
            screen.getSupportFragmentManager().executePendingTransactions();
            AvatarPickerFragment picker = (AvatarPickerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue("no avatars", AccountFlow.await(() -> picker.adapter.getAdapterItemCount() == 3, 10000));
            // Index 2 is the third of the three avatars loaded, the one the back end then reports
            // as "avatar_3".
            layOut(picker.binding.recyclerView).findViewHolderForAdapterPosition(2).itemView.performClick();
            screen.getOnBackPressedDispatcher().onBackPressed();
            // Back pops the picker, and running the transactions puts the editor back in the
            // container, so the save click below lands on the editor that kept the new name.
            screen.getSupportFragmentManager().executePendingTransactions();
            ((EditProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container)).binding.saveButton.performClick();

            // The edited toast marks that the back end accepted the change, so the back end can be
            // read right after.
            assertTrue("not edited", AccountFlow.await(() -> ShadowToast.showedToast(app.getString(R.string.profile_edited)), 10000));
            JsonObject stored = profile(id);
            assertEquals("Visitor Two", stored.get("name").getAsString());
            assertEquals("avatar_3", stored.get("picture").getAsString());

            // After saving, the editor starts MainActivity again; it is built from that intent so
            // the assertions read the list the user returns to.
            Intent next = AccountFlow.nextStarted(app, 5000);
            assertNotNull("the editor went back to no list", next);
            MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            MyProfilesFragment profiles = list(again, "Visitor Two");
            assertEquals("avatar_3", ((ProfileItem) profiles.adapter.getAdapterItem(row(profiles, "Visitor Two"))).profile.getPicture());
        } finally {
            // The profile is removed whatever the outcome, so later tests see only the account's
            // own profiles.
            AccountFlow.backEnd(app, "DELETE", "crm/profile/" + id, Collections.emptyMap(), false);
        }
    }

    @Test
    public void aDeletedProfileLeavesTheBackEndAndTheList() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        long id = addProfile("Leaving");
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_PROFILES);
        MyProfilesFragment profiles = list(section, "Leaving");
        // Option 1 is delete; it opens a confirm dialog, and its positive button is the one that
        // sends the delete.
        chooseOption(profiles, "Leaving", 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("the list still shows it", AccountFlow.await(() -> row(profiles, "Leaving") < 0, 10000));
        // The "Demo" profile must still be listed, which shows that the delete removed only the
        // chosen row.
        assertTrue("the list lost the others", row(profiles, "Demo") >= 0);
        // profile returns null once the id is absent from the back end's list, so this needs no
        // finally cleanup.
        assertNull("the back end still has it", profile(id));
    }

    @Test
    public void eachProfileSwitchFromTheDrawerWorks() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        long id = addProfile("Second");
        try {
            TextView email = main.findViewById(R.id.fragment_navigation_email_user);
            // The drawer is filled asynchronously; waiting for the user's email first ensures the
            // profile header is ready before switching.
            assertTrue("the drawer has no user", AccountFlow.await(() -> AccountFlow.USER.contentEquals(email.getText()), 10000));
            switchTo(main, "Second");
            // Switching back to "Demo" checks that a switch also works from a non-default profile.
            switchTo(main, "Demo");
        } finally {
            AccountFlow.backEnd(app, "DELETE", "crm/profile/" + id, Collections.emptyMap(), false);
        }
    }

    /** The drawer's profile picture, then the selector's row of the named profile; the selector closes and the drawer shows it. */
    private static void switchTo(MainActivity main, String name) throws Exception {
        main.findViewById(R.id.fragment_navigation_profile_picture).performClick();
        // A one-element array lets the await lambda store the row it finds, since a lambda can
        // only capture effectively final variables.
        View[] row = new View[1];
        assertTrue("the selector shows no " + name, AccountFlow.await(() -> (row[0] = selectorRow(main, name)) != null, 10000));
        row[0].performClick();
        // The selector is found by tag, so it counts as closed once no fragment carries that tag.
        assertTrue("the selector stays open", AccountFlow.await(() -> selector(main) == null, 10000));
        TextView header = main.findViewById(R.id.fragment_navigation_fullname_user);
        assertTrue("the drawer does not show " + name, AccountFlow.await(() -> name.contentEquals(header.getText()), 10000));
    }

    private static DialogFragment selector(MainActivity main) {
        // The selector is looked up under its class name as the tag.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(SelectProfileDialogFragment.class.getName());
    }

    /**
     * Returns null until the selector and its view exist, so callers can poll it inside await.
     */
    private static View selectorRow(MainActivity main, String name) {
        DialogFragment selector = selector(main);
        if (selector == null || selector.getView() == null) {
            return null;
        }
        // Only laid-out children are scanned, so the fixed tall layout is what brings every row
        // into the children searched.
        RecyclerView rows = layOut(selector.requireView().findViewById(R.id.dialog_profile_selection_recyclerview));
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.item_profile_name);
            if (label != null && name.contentEquals(label.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The profiles section's list once it shows the named profile, laid out. */
    private static MyProfilesFragment list(MainActivity section, String name) throws Exception {
        assertTrue("the profiles section is not shown", section.getSectionFragment() instanceof MyProfilesFragment);
        MyProfilesFragment profiles = (MyProfilesFragment) section.getSectionFragment();
        // The list loads from the back end asynchronously, so it is polled until the named row
        // appears before it is laid out.
        assertTrue("the list has no " + name, AccountFlow.await(() -> row(profiles, name) >= 0, 10000));
        layOut(profiles.binding.recyclerView);
        return profiles;
    }

    /**
     * Measures and lays out at a fixed 1080 by 4000 size so that rows up to that height get view
     * holders; rows below it would have none, and findViewHolderForAdapterPosition would return
     * null for them.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Returns the adapter index of the first ProfileItem with that exact name, or -1. Other item
     * kinds, such as the add entry, are skipped.
     */
    private static int row(MyProfilesFragment profiles, String name) {
        for (int i = 0; i < profiles.adapter.getAdapterItemCount(); i++) {
            Object item = profiles.adapter.getAdapterItem(i);
            if (item instanceof ProfileItem && name.equals(((ProfileItem) item).profile.getName())) {
                return i;
            }
        }
        return -1;
    }

    /** The row's options button, then the option at that place (edit, delete). */
    private static void chooseOption(MyProfilesFragment profiles, String name, int option) {
        // Needs the row to be laid out, since a row index of -1 or a position with no view holder
        // makes this call fail.
        profiles.binding.recyclerView.findViewHolderForAdapterPosition(row(profiles, name))
                .itemView.findViewById(R.id.item_profile_options).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    /** Adds a profile as another client of the account would, and returns its id. */
    private long addProfile(String name) throws Exception {
        // The back end answers the POST with the account's whole profile list, not the new profile
        // alone.
        Map<String, String> form = new HashMap<>();
        form.put("name", name);
        form.put("language", "eng");
        long id = 0;
        for (JsonElement p : AccountFlow.backEnd(app, "POST", "crm/profile", form, false)
                .getAsJsonObject("result").getAsJsonArray("profiles")) {
            // The new profile is taken to be the one with the highest id; for ids 1, 4 and 7 it
            // returns 7. An empty list gives 0.
            id = Math.max(id, p.getAsJsonObject().get("id").getAsLong());
        }
        return id;
    }

    /** The back end's profile of that id, or null. */
    private JsonObject profile(long id) throws Exception {
        // A linear search of a fresh GET; this is how the tests confirm what the back end holds
        // after each UI action.
        for (JsonElement p : AccountFlow.backEnd(app, "GET", "crm/profile", Collections.emptyMap(), false)
                .getAsJsonObject("result").getAsJsonArray("profiles")) {
            if (p.getAsJsonObject().get("id").getAsLong() == id) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }
}
