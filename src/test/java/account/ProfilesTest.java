package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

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

import java.util.Collections;

import app.SessionPrefs;
import app.myprofiles.items.AddProfileItem;
import app.profile.management.MyProfilesFragment;
import app.profile.ui.CreateProfileFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.profile.ProfileActivity;
import tv.cybedex.tucano.main.MainActivity;

/**
 * Profiles from the program's start: the signed-in user opens the profiles section, adds a
 * profile in the profile editor, and the back end holds it.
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
        SessionPrefs.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewProfileReachesTheBackEnd() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_PROFILES);
        assertTrue("the profiles section is not shown", section.getSectionFragment() instanceof MyProfilesFragment);
        MyProfilesFragment profiles = (MyProfilesFragment) section.getSectionFragment();
        assertTrue(AccountFlow.await(() -> profiles.adapter.getAdapterItemCount() > 1, 10000));

        RecyclerView list = profiles.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int add = profiles.adapter.getAdapterItemCount() - 1;
        assertTrue(profiles.adapter.getAdapterItem(add) instanceof AddProfileItem);
        list.findViewHolderForAdapterPosition(add).itemView.performClick();

        Intent editor = shadowOf(section).getNextStartedActivity();
        assertNotNull("adding opened no editor", editor);
        assertEquals(ProfileActivity.class.getName(), editor.getComponent().getClassName());
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, editor).setup().get();
        CreateProfileFragment form = (CreateProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        form.binding.usernameInput.setText("Guest");
        form.binding.saveButton.performClick();

        assertTrue("the editor did not close", AccountFlow.await(screen::isFinishing, 10000));
        assertTrue("the back end has no such profile", names(AccountFlow.backEnd(app, "GET", "crm/profile", Collections.emptyMap(), false)).contains("Guest"));
    }

    private static String names(JsonObject answer) {
        StringBuilder names = new StringBuilder();
        for (JsonElement p : answer.getAsJsonObject("result").getAsJsonArray("profiles")) {
            names.append(p.getAsJsonObject().get("name").getAsString()).append('|');
        }
        return names.toString();
    }
}
