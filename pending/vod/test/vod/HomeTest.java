package vod;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import home.HomeViewModel;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The home section, the first the main screen shows: its slider and its rows come from
 * proxy/homeContent (the back end's top VOD categories, one row each).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void homeRowsComeFromTheBackEnd() throws Exception {
        Application app = StoredSession.begin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof HomeFragment
                && (home[0] = (HomeFragment) main.getSectionFragment()).getView() != null
                && ((HomeViewModel) home[0].viewModel).getTabs().getValue() != null);

        HomeViewModel model = (HomeViewModel) home[0].viewModel;
        // The first row fills the slider, the other rows the lists below it.
        assertEquals(1, model.getRails().getValue().size());
        assertEquals("Movies", model.getRails().getValue().get(0).getTitle());
        assertEquals(1, home[0].getBinding().viewPager.getAdapter().getCount());
        assertEquals(1, model.getTabs().getValue().size());
        assertEquals(1, home[0].getBinding().linearLayout.getChildCount());
    }
}
