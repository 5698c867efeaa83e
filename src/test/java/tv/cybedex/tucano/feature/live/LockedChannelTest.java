/*
 * Robolectric tests that drive the real main screen through LiveSession. Each test opens the live
 * section, waits for the four-channel grid, clicks a row, follows the LiveDetailsActivity it
 * starts and inspects that screen's current DeeplinkKey page. The PIN test first makes the kids'
 * profile active through UserRepository. It then uses pinAsked to wait for the page's PIN dialog
 * and enter to type into it. Playback is judged from the page presenter's streamData and the
 * page's playbackSession. The subscription test judges the refusal from the latest toast and from
 * an observer on the presenter's errorMessage.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.account.UserRepository;
import app.epg.detail.DeeplinkKey;
import app.livechannels.LiveChannelsFragment;
import app.player.MediaSource2;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.live.details.page.NoSubscriptionDialogFragment;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * A channel above the active profile's parental level, opened from the live grid: its page asks for
 * the parental PIN instead of playing; a wrong PIN is refused, and the account's PIN plays it, also
 * when its page is shown again; a new screen asks again. A
 * channel the account lacks says so on its page, and not on the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class LockedChannelTest {

    /**
     * Fills the dialog's four figure fields one character each and then clicks validate, so "1234"
     * puts "1" in the first field and "4" in the fourth. The pin needs at least four characters,
     * or substring throws. Views are looked up under the dialog window's content view because the
     * fields belong to the dialog, not to the activity.
     */
    private static void enter(NoSubscriptionDialogFragment dialog, String pin) {
        View root = dialog.getDialog().findViewById(android.R.id.content);
        int[] fields = {R.id.dialog_parent_control_figure_1, R.id.dialog_parent_control_figure_2,
                R.id.dialog_parent_control_figure_3, R.id.dialog_parent_control_figure_4};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) root.findViewById(fields[i])).setText(pin.substring(i, i + 1));
        }
        root.findViewById(R.id.dialog_parent_control_validate_button).performClick();
    }

    @Test
    public void aLockedChannelAsksForTheParentalPin() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        // The kids' profile (up to 10) is the active one, as the profile chooser sets it.
        UserRepository users = LiveSession.graph().get(UserRepository.class);
        // If no profile is named "Kids", this stays null and setActiveProfile receives null. If
        // several match, the last one wins.
        Profile kids = null;
        for (Profile profile : LiveSession.result(users.fetchProfiles())) {
            if ("Kids".equals(profile.getName())) {
                kids = profile;
            }
        }
        // Runs before the grid is opened, so the grid and the channel page are built for the kids'
        // profile.
        LiveSession.result(users.setActiveProfile(kids));

        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        // The grid fills asynchronously, and the test data has four channels. Index 2 is Cinema
        // One, which is checked on the next lines.
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        LiveChannelsContentItem cinema = (LiveChannelsContentItem) grid.channelsAdapter.getAdapterItem(2);
        assertEquals("Cinema One", cinema.getChannel().getChannelItem().getName());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // click relies on row 2 being on screen without a scroll.
        grid.binding.contentListView.findViewHolderForAdapterPosition(2).itemView.performClick();

        ActivityController<LiveDetailsActivity> screen = LiveSession.follow(main, LiveDetailsActivity.class);
        LiveDetailsActivity details = screen.get();
        NoSubscriptionDialogFragment pin = pinAsked(details);
        // Kept so the later checks read this page even after the pager changes currentPage.
        DeeplinkKey page = details.currentPage;

        // A wrong PIN must show the dialog's error text and leave streamData null.
        enter(pin, "9999");
        TextView error = pin.getDialog().findViewById(R.id.dialog_parent_control_error_message);
        LiveSession.await("the refusal", () -> error.getVisibility() == View.VISIBLE);
        assertNull(page.presenter.streamData.getValue());

        // The account's PIN is accepted and the stream is set. The URL ends with 103, the id of
        // the channel at grid position 2.
        enter(pin, "1234");
        LiveSession.await("the stream", () -> page.presenter.streamData.getValue() != null);
        String url = ((MediaSource2) page.presenter.streamData.getValue()).getUrl();
        // The URL is passed as the assertion message, so a failure prints the actual URL.
        assertEquals(url, true, url.endsWith("/stream/live/103/index.mpd"));

        // Zapped to Sport Plus and back, then to News 24 (the pager drops Cinema One's page) and
        // back: Cinema One plays again each time, with the PIN this screen accepted.
        for (int shown : new int[] {1, 2, 0, 2}) {
            // The positions 1, 2, 0, 2 show channels 102, 103, 101 and 103. Each step waits until
            // the page differs from the one just left and its session is playing. Passing false to
            // setCurrentItem switches pages without a scroll animation.
            DeeplinkKey left = details.currentPage;
            details.binding.viewPager.setCurrentItem(shown, false);
            LiveSession.await("channel " + (101 + shown) + " playing", () -> details.currentPage != left
                    && details.currentPage.playbackSession != null && details.currentPage.playbackSession.isPlaying());
        }

        // A new screen, where no PIN was accepted, asks for it again.
        screen.pause().stop().destroy();
        // The old screen is destroyed first, so this click starts a fresh LiveDetailsActivity that
        // has not yet accepted a PIN.
        grid.binding.contentListView.findViewHolderForAdapterPosition(2).itemView.performClick();
        pinAsked(LiveSession.follow(main, LiveDetailsActivity.class).get());
    }

    /** The PIN dialog on the screen's channel page, which plays nothing. */
    private static NoSubscriptionDialogFragment pinAsked(LiveDetailsActivity details) throws InterruptedException {
        // Waits for the page's view, then for the dialog, then checks that nothing streams. The
        // dialog is a child fragment of the page, so it is found in the page's child
        // FragmentManager rather than in the activity's.
        LiveSession.await("the channel's page", () -> details.currentPage != null && details.currentPage.getView() != null);
        DeeplinkKey page = details.currentPage;
        LiveSession.await("the PIN dialog", () -> page.getChildFragmentManager().findFragmentByTag(DeeplinkKey.TAG_PARENTAL_PIN) != null);
        assertNull("nothing plays before the PIN", page.presenter.streamData.getValue());
        return (NoSubscriptionDialogFragment) page.getChildFragmentManager().findFragmentByTag(DeeplinkKey.TAG_PARENTAL_PIN);
    }

    @Test
    public void aChannelTheAccountLacksSaysSo() throws Exception {
        // No profile is changed here, so no PIN is asked. Kids Club, at index 3, is the channel
        // the account lacks.
        MainActivity main = LiveSession.mainScreen();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        LiveChannelsContentItem kids = (LiveChannelsContentItem) grid.channelsAdapter.getAdapterItem(3);
        assertEquals("Kids Club", kids.getChannel().getChannelItem().getName());
        // Row 3 is scrolled to and the main looper idled so that its view holder exists before it
        // is clicked.
        grid.binding.contentListView.scrollToPosition(3);
        ShadowLooper.idleMainLooper();
        grid.binding.contentListView.findViewHolderForAdapterPosition(3).itemView.performClick();

        LiveDetailsActivity details = LiveSession.follow(main, LiveDetailsActivity.class).get();
        LiveSession.await("the channel's page", () -> details.currentPage != null && details.currentPage.getView() != null);
        // The refusal reaches the user as a toast.
        LiveSession.await("the page's message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your subscription does not include this content", ShadowToast.getTextOfLatestToast());
        assertNull("nothing plays", details.currentPage.presenter.streamData.getValue());

        // Zapped to Cinema One, which plays: Kids Club's model, asked again as the pager builds the
        // page after, is refused again, and its page, no longer shown, shows no message.
        DeeplinkKey kidsPage = details.currentPage;
        AtomicInteger refusals = new AtomicInteger();
        // observeForever delivers the value already held, so the first refusal counts as 1 at
        // once. The refusal repeated when the pager rebuilds the page brings the count to 2.
        kidsPage.presenter.errorMessage.observeForever(message -> refusals.incrementAndGet());
        // Recorded so the final assertion proves that the second refusal shows no toast.
        int shown = ShadowToast.shownToastCount();
        // Position 2 is Cinema One. The pager also builds the next page again, which asks for Kids
        // Club's model a second time.
        details.binding.viewPager.setCurrentItem(2, false);
        LiveSession.await("Cinema One playing, Kids Club refused again", () -> details.currentPage != kidsPage
                && details.currentPage.playbackSession != null && details.currentPage.playbackSession.isPlaying()
                && refusals.get() == 2);
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
