package vod;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import home.HomeViewModel;
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The home section, the first the main screen shows: its slider and its rows come from
 * proxy/homeContent (the back end's top VOD categories, one row each with their assets).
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
        // The first row (the catalogue's first category, Movies, its assets and then its link) fills
        // the slider, the other rows (Series) the lists below it.
        List<Long> slider = new ArrayList<>();
        for (HomeContentItem tile : model.getRails().getValue()) {
            slider.add(tile.getAssetItem() != null ? tile.getAssetItem().getAssetId() : -1L);
        }
        assertEquals(Arrays.asList(5001L, 5002L, 5003L, 5201L, -1L), slider);
        assertEquals(5, home[0].getBinding().viewPager.getAdapter().getCount());
        assertEquals(1, model.getTabs().getValue().size());
        assertEquals("Series", model.getTabs().getValue().get(0).getTitle());
        assertEquals(1, home[0].getBinding().linearLayout.getChildCount());
    }
}
