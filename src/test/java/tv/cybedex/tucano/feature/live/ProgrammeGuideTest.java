/*
 * Robolectric tests of the programme guide section on the real main screen; each waits for four
 * cards with events before acting. daysShown reduces the cards to the set of local days on which
 * their events start, which is how switches between day tabs are checked. pageOpenedBy taps a
 * programme, follows the details screen, lets it settle and returns its headline and time range.
 * tapped formats the same event as title and start time, and the tests compare it against the
 * start of that page text. markedAt sets the time on the guide's view model and reads the
 * programme marked on News 24's card. The midnight test shifts both the JDK and the Joda default
 * zones and restores them in finally.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.epg.LiveEpgFragment;
import app.epgmodel.ChannelItemView;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.live.epg.dialog.ChooseHourtimeDialogFragment;
import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;
import tv.cybedex.tucano.feature.live.epg.EPGChannelItem;
import tv.cybedex.tucano.main.MainActivity;
import ui.livetv.EpgViewModel;

/**
 * The programme guide as the drawer opens it: one card per channel with the day's programmes from
 * the back end; another day's tab loads that day, the hour dialog marks what is on then, and a
 * programme tapped opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammeGuideTest {

    /**
     * Formats each event's start in the default zone. The TreeSet removes duplicates and sorts, so
     * a guide holding a single day prints as "[day]" and an empty guide as "[]".
     */
    private static Set<String> daysShown(LiveEpgFragment guide) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Set<String> days = new TreeSet<>();
        for (int i = 0; i < guide.adapter.getAdapterItemCount(); i++) {
            for (Object event : ((EPGChannelItem) guide.adapter.getAdapterItem(i)).events) {
                days.add(day.format(new Date(((ChannelItemView) event).getStartTime())));
            }
        }
        return days;
    }

    @Test
    public void anotherDaysTabLoadsThatDayAndTheHourDialogMarksItsProgramme() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveEpgFragment guide = LiveSession.section(main, NavigationItem.EPG);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new DateTime().plusDays(1).toDate());

        LiveSession.await("today's guide", () -> guide.adapter.getAdapterItemCount() == 4 && !daysShown(guide).isEmpty());
        // There are 15 day tabs. The tests select tab 8 for tomorrow and tab 9 for the day after,
        // so today is tab 7, with seven days on either side.
        assertEquals(15, guide.binding.tabLayout.getTabCount());
        assertEquals("[" + today + "]", daysShown(guide).toString());

        // This test selects the tab through the API, while the second test clicks the tab's view.
        guide.binding.tabLayout.getTabAt(8).select();
        LiveSession.await("tomorrow's guide", () -> daysShown(guide).contains(tomorrow));
        assertEquals("[" + tomorrow + "]", daysShown(guide).toString());

        // The hour chosen in the guide's hour dialog marks the programme on air then on the cards.
        guide.binding.fabThird.performClick();
        ShadowLooper.idleMainLooper();
        ChooseHourtimeDialogFragment hours = (ChooseHourtimeDialogFragment) guide.getParentFragmentManager()
                .findFragmentByTag("choose-hourtime-dialog");
        RecyclerView rows = hours.getDialog().findViewById(R.id.dialog_fragment_choose_hourtime_recyclerview);
        // Row 19 is scrolled into view and the looper idled, because its view holder is null until
        // the row is laid out.
        rows.scrollToPosition(19);
        ShadowLooper.idleMainLooper();
        rows.findViewHolderForAdapterPosition(19).itemView.performClick();
        // Idles 500 ms of looper time so that the guide's delayed marking of the chosen hour has
        // run before the card is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        EPGChannelItem news = (EPGChannelItem) guide.adapter.getAdapterItem(0);
        // currentEventIndex is the card's marked event, the one the chosen hour falls in.
        ChannelItemView onAir = (ChannelItemView) news.events.get(news.currentEventIndex);
        assertEquals("News 24 Morning News 18:00", news.getChannel().getChannel().getChannelItem().getName() + " "
                + onAir.getTitle() + " " + new SimpleDateFormat("HH:mm").format(new Date(onAir.getStartTime())));

        // The programme marked on the card, tapped, opens its details.
        RecyclerView cards = guide.binding.epgList;
        // Each card holds its own RecyclerView of programmes, and its children appear
        // asynchronously.
        RecyclerView programmes = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_epg_channel_content);
        LiveSession.await("the programmes", () -> programmes.getChildCount() > 0);
        // The assertion below expects the page opened by this tap to be the Morning News marked
        // above.
        programmes.getChildAt(0).performClick();
        LiveDetailsActivity details = LiveSession.follow(guide.requireActivity(), LiveDetailsActivity.class).get();
        LiveSession.await("the programme's page", () -> details.currentPage != null && details.currentPage.viewModel.headline.get() != null);
        assertEquals("Morning News 18:00 - 21:00 ( 3H )", details.currentPage.viewModel.headline.get() + " "
                + details.currentPage.viewModel.timeRange.get());
    }

    @Test
    public void theLoadedGuideShowsItsDayTabsAndItsMenuWhoseCategoryAndHourActionsSayWhatTheyAre() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveEpgFragment guide = LiveSession.section(main, NavigationItem.EPG);
        LiveSession.await("today's guide", () -> guide.adapter.getAdapterItemCount() == 4 && !daysShown(guide).isEmpty());
        // All three views count as shown only once the guide has loaded.
        assertTrue(guide.binding.tabLayout.isShown() && guide.binding.fabMenu.isShown() && guide.binding.fabTwin.isShown());

        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new DateTime().plusDays(1).toDate());
        guide.binding.tabLayout.getTabAt(8).view.performClick();
        LiveSession.await("tomorrow's guide", () -> daysShown(guide).contains(tomorrow));
        assertEquals("[" + tomorrow + "]", daysShown(guide).toString());

        // fabTwin expands the menu. The labels of the other buttons are held as view tags under
        // R.id.fab_label.
        guide.binding.fabTwin.performClick();
        ShadowLooper.idleMainLooper();
        TextView category = (TextView) guide.binding.fabFirst.getTag(R.id.fab_label);
        TextView hour = (TextView) guide.binding.fabThird.getTag(R.id.fab_label);
        assertTrue(guide.binding.fabMenu.isExpanded() && category.isShown() && hour.isShown());
        // The category label carries the count of categories and two spaces, and the test joins
        // the two labels with " / ".
        assertEquals("All (4)  Categories / Hour", category.getText() + " / " + hour.getText());
    }

    /**
     * The page that a tap on a card's programme opens, as "title start", once the pager has taken in
     * what its load asked for; the page is closed again.
     */
    private static String pageOpenedBy(LiveEpgFragment guide, int card, int programme) throws Exception {
        // Both the card and the programme are scrolled into view, with the looper idled, before
        // their view holders are looked up.
        guide.binding.epgList.scrollToPosition(card);
        ShadowLooper.idleMainLooper();
        RecyclerView programmes = guide.binding.epgList.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.item_epg_channel_content);
        programmes.scrollToPosition(programme);
        ShadowLooper.idleMainLooper();
        programmes.findViewHolderForAdapterPosition(programme).itemView.performClick();
        ActivityController<LiveDetailsActivity> opened = LiveSession.follow(guide.requireActivity(), LiveDetailsActivity.class);
        LiveDetailsActivity details = opened.get();
        LiveSession.await("the programme's page", () -> details.currentPage != null && details.currentPage.viewModel.headline.get() != null);
        // The day's last programme asks for the next day's guide: the page's list changes once it is in.
        int events = ((EPGChannelItem) guide.adapter.getAdapterItem(card)).events.size();
        if (programme == events - 1) {
            LiveSession.await("the next day's guide", () -> ((EpgViewModel) details.viewModel).itemsLiveData.getValue().size() != events);
        }
        // The pager is rebuilt when the cache it follows is written again (a second later at most); it stays on the programme.
        long settled = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < settled) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        String page = details.currentPage.viewModel.headline.get() + " " + details.currentPage.viewModel.timeRange.get();
        // The screen is destroyed so the next call follows a fresh one.
        opened.pause().stop().destroy();
        return page;
    }

    /**
     * Gives "title HH:mm", which prefixes the page text. For example "The Long Road 12:00" is the
     * start of "The Long Road 12:00 - 14:00 ( 2H )".
     */
    private static String tapped(LiveEpgFragment guide, int card, int programme) {
        ChannelItemView event = (ChannelItemView) ((EPGChannelItem) guide.adapter.getAdapterItem(card)).events.get(programme);
        return event.getTitle() + " " + new SimpleDateFormat("HH:mm").format(new Date(event.getStartTime()));
    }

    @Test
    public void aProgrammeLaterInTheDayAndADaysLastAndFirstOpenTheirOwnPages() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveEpgFragment guide = LiveSession.section(main, NavigationItem.EPG);
        LiveSession.await("today's guide", () -> guide.adapter.getAdapterItemCount() == 4 && !daysShown(guide).isEmpty());
        // Cinema One's card, its 12:00 programme tapped.
        EPGChannelItem cinema = (EPGChannelItem) guide.adapter.getAdapterItem(2);
        // Searches for the event starting at 12:00. If none does, the index runs past the list and
        // get throws.
        int noon = 0;
        while (!"12:00".equals(new SimpleDateFormat("HH:mm").format(new Date(((ChannelItemView) cinema.events.get(noon)).getStartTime())))) {
            noon++;
        }
        assertEquals("The Long Road 12:00 - 14:00 ( 2H )", pageOpenedBy(guide, 2, noon));

        // Sport Plus's last programme today.
        int last = ((EPGChannelItem) guide.adapter.getAdapterItem(1)).events.size() - 1;
        // The page text is cut to the length of tapped's text, because the page adds the end time
        // and duration.
        assertEquals(tapped(guide, 1, last), pageOpenedBy(guide, 1, last).substring(0, tapped(guide, 1, last).length()));

        // Kids Club's last and first programmes on the day after tomorrow.
        String dayAfterTomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new DateTime().plusDays(2).toDate());
        // Tab 9 is the day after tomorrow. The wait ends once any card shows events on that day.
        guide.binding.tabLayout.getTabAt(9).select();
        LiveSession.await("the day after tomorrow's guide", () -> daysShown(guide).contains(dayAfterTomorrow));
        int kidsLast = ((EPGChannelItem) guide.adapter.getAdapterItem(3)).events.size() - 1;
        assertEquals(tapped(guide, 3, kidsLast), pageOpenedBy(guide, 3, kidsLast).substring(0, tapped(guide, 3, kidsLast).length()));
        assertEquals(tapped(guide, 3, 0), pageOpenedBy(guide, 3, 0).substring(0, tapped(guide, 3, 0).length()));
    }

    @Test
    public void todaysGuideMarksTheProgrammeOnNow() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveEpgFragment guide = LiveSession.section(main, NavigationItem.EPG);
        LiveSession.await("today's guide", () -> guide.adapter.getAdapterItemCount() == 4 && !daysShown(guide).isEmpty());
        // The guide marks the time of day 400 ms after its cards are made.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 4; i++) {
            EPGChannelItem card = (EPGChannelItem) guide.adapter.getAdapterItem(i);
            ChannelItemView marked = (ChannelItemView) card.events.get(card.currentEventIndex);
            // To the minute: a programme is still marked in the minute it ends.
            assertTrue(card.getChannel().getChannel().getChannelItem().getName() + " marks " + marked.getTitle() + " at "
                    + new SimpleDateFormat("HH:mm").format(new Date(marked.getStartTime())),
                    marked.getStartTime() <= now + 60000 && now < marked.getEndTime() + 60000);
        }
    }

    /** News 24's programme that the guide marks at that time of the day (HHmm, as the guide hands its clock's time or a chosen hour to its cards). */
    private static String markedAt(LiveEpgFragment guide, int time) {
        // The time is an HHmm integer, so 2300 means 23:00 and 30 means 00:30. Idling 500 ms lets
        // the marking run.
        guide.baseViewModel.setSelectedTab(time);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        EPGChannelItem news = (EPGChannelItem) guide.adapter.getAdapterItem(0);
        ChannelItemView marked = (ChannelItemView) news.events.get(news.currentEventIndex);
        // The date is included to tell yesterday's run from today's.
        return marked.getTitle() + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(marked.getStartTime()));
    }

    @Test
    public void theGuideMarksTheProgrammeOnAcrossLocalMidnight() throws Exception {
        // The defaults are saved so the finally block can restore them.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        // News 24's Morning News runs from 06:00 to 09:00 UTC, here from 22:00 to 01:00: today's
        // guide begins with yesterday's and ends with today's.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-08:00"));
        // Both zones are set, since the test formats with java.text and computes days with Joda.
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(-8));
        try {
            MainActivity main = LiveSession.mainScreen();
            LiveEpgFragment guide = LiveSession.section(main, NavigationItem.EPG);
            LiveSession.await("today's guide", () -> guide.adapter.getAdapterItemCount() == 4 && !daysShown(guide).isEmpty());
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            // Taken from the guide's selected date rather than from the clock, so "today" is the
            // guide's day in the shifted zone.
            String today = day.format(guide.baseViewModel.getSelectedDate());
            String yesterday = day.format(new DateTime(guide.baseViewModel.getSelectedDate()).minusDays(1).toDate());
            // 06:00 to 09:00 UTC at minus eight hours is 22:00 to 01:00. At 23:00 the guide marks
            // the run starting at 22:00 today; at 00:30 it marks the run that started at 22:00 the
            // day before.
            assertEquals("Morning News " + today + " 22:00", markedAt(guide, 2300));
            assertEquals("Morning News " + yesterday + " 22:00", markedAt(guide, 30));
        } finally {
            // Restored even when an assertion fails, so later tests in the same JVM do not run at
            // minus eight hours.
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }
}
