/*
 * Checks that choosing the VOD section from the drawer shows a rail for each main category. The
 * test starts a signed-in app through StoredSession.begin(), builds MainActivity directly, and
 * calls showSection(NavigationItem.VOD). It then waits until the section fragment is a
 * VodHomeFragment whose view model holds a non-empty secondaryRails list. Finally it checks that
 * the rail titles include Movies and Series, and that the rails reached the layout.
 */
package vod;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationItem;
import tellaza.VodHomeFragment;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The drawer's VOD section shows the catalogue front page: a rail per main VOD category of the
 * back end's hierarchy.
 */
@RunWith(RobolectricTestRunner.class)
public class VodFrontPageTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        StoredSession.startBackEnd();
    }

    @Test
    public void theVodSectionShowsARailPerCategory() throws Exception {
        Application app = StoredSession.begin();
        // MainActivity is built from an explicit intent rather than the one the splash screen
        // started, which begin() has already taken off the queue.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The drawer's choice of the VOD section.
        main.showSection(NavigationItem.VOD);
        VodHomeFragment[] page = new VodHomeFragment[1];
        // The section fragment is read again on each poll, and each step short-circuits, so the
        // view model and its list are never read before they exist.
        StoredSession.waitUntil(() -> main.getSectionFragment() instanceof VodHomeFragment
                && (page[0] = (VodHomeFragment) main.getSectionFragment()).viewModel != null
                && page[0].viewModel.secondaryRails.getValue() != null
                && !((List<?>) page[0].viewModel.secondaryRails.getValue()).isEmpty());

        List<String> titles = new ArrayList<>();
        for (Object rail : (List<?>) page[0].viewModel.secondaryRails.getValue()) {
            titles.add(((SecondaryCategoryPresenter) rail).getTitle());
        }
        // The failure message is the list of titles, so a failed run shows which rails did arrive.
        assertTrue(titles.toString(), titles.contains("Movies") && titles.contains("Series"));
        // This checks the views as well as the view model, so rails that never reached
        // linearLayout still fail the test.
        assertTrue(page[0].binding.linearLayout.getChildCount() >= 2);
    }
}
