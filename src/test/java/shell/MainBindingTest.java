/*
 * Inflates three layouts through DataBindingUtil under a plain Application and checks the bindings
 * produced. activity_main must come back as a MainDrawerBinding with its drawer structure, its
 * included cast view's own binding, and the root tag cleared; the other two layouts check that
 * each binding field holds the view with the expected id. Every inflation uses an AppCompat-themed
 * context and a throwaway FrameLayout parent.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

import app.databinding.ChromecastMiniViewBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.NavigationDrawerBinding;
import tv.clap.nc.R;

/**
 * Layouts bound through DataBindingUtil, as the screens bind them: the data-binding mapper
 * finds the app's mapper, picks each layout's binding class by its root tag, and the binding
 * finds its views, its tagged views and its included layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainBindingTest {

    private Context context;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // An AppCompat theme, so layouts with AppCompat widgets can inflate.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // Passed only to supply layout params; each inflate passes false, so nothing is attached
        // to it.
        parent = new FrameLayout(context);
    }

    @Test
    public void mainScreenBindsItsDrawerContentAndCastView() {
        // The mapper picks the binding class from the layout's root tag, so the returned binding
        // can be cast to MainDrawerBinding.
        ViewDataBinding bound = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_main, parent, false);

        MainDrawerBinding binding = (MainDrawerBinding) bound;
        assertSame(binding.drawer, binding.getRoot().findViewById(R.id.drawer_layout));
        // The section's content and the drawer's panel are the drawer layout's two children.
        assertSame(binding.drawer, binding.rootLayout.getParent());
        assertSame(binding.drawer, binding.overlayFrame.getParent());
        assertSame(binding.rootLayout, binding.contentFrame.getParent());
        assertNotNull(binding.progressBar);
        assertNotNull(binding.miniChromecastBinding);
        // The included cast view gets its own binding, and the tags the mapper read are cleared.
        assertNotNull(binding.miniChromecast);
        assertSame(binding.miniChromecast.getRoot(), binding.rootLayout.findViewById(R.id.chromecast_mini_view));
        // The mapper reads and then clears the tags it used to find views, so a tag left here
        // would mean binding went wrong.
        assertNull(binding.rootLayout.getTag());
        // The root view maps back to the very binding that inflated it.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void castMiniViewFieldsHoldTheirViews() {
        // A typed target here, so the generic return needs no cast.
        ChromecastMiniViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_mini_chromecast, parent, false);

        assertEquals(R.id.chromecast_view_btn_expand, binding.expandButton.getId());
        assertEquals(R.id.chromecast_view_mini_title, binding.miniTitle.getId());
        assertEquals(R.id.chromecast_view_mini_play_pause, binding.playPauseButton.getId());
        assertEquals(R.id.chromecast_mini_view_thumbnail, binding.thumbnailImage.getId());
        assertEquals(R.id.chromecast_ready_cast, binding.castStatusText.getId());
        assertEquals(R.id.progress_bar, binding.topProgressBar.getId());
        assertEquals(R.id.player_progress_bar, binding.playerProgressBar.getId());
    }

    @Test
    public void drawerBindsItsHeaderAndRows() {
        NavigationDrawerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_navigation, parent, false);

        // The field names differ from the ids, so each field is checked against the view it holds.
        assertEquals(R.id.recyclerview_navigation, binding.episodesRecycler.getId());
        assertEquals(R.id.fragment_navigation_fullname_user, binding.subtitleText.getId());
        assertEquals(R.id.fragment_navigation_profile_container, binding.topLayout.getId());
        assertEquals(R.id.drawer_close, binding.dividerView.getId());
    }
}
