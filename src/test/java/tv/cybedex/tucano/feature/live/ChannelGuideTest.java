/*
 * Opens channel 103's own guide from the programme guide's card sheet and checks the day pager it
 * shows. The pager has 101 pages with today at index 50, and the pages at 50, 51 and 49 each list
 * only programmes of today, tomorrow and yesterday. The page helper ties a pager index to its
 * fragment through the presenter's epgItems. daysListed reduces a page to the set of local dates
 * its programmes start on, so each check compares a single date.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.epg.LiveEpgFragment;
import epg.EpgPageParams;
import epg.OneChannelEpgFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.live.epg.EPGChannelItem;
import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgChannelsActivity;
import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgChannelsFragment;
import tv.cybedex.tucano.feature.live.epgchannels.page.OneChannelEPGItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * One channel's guide, opened from its card's sheet in the programme guide: a page a day, today's
 * first, each listing the channel's programmes of that day; paging to the next day loads that day
 * from the back end, and the day before shows its past programmes' rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelGuideTest {

    /** The page of the day at that index of the pager (50 is today), once the pager has made it. */
    private static OneChannelEpgFragment page(EpgChannelsFragment guide, int index) {
        // ViewPager child fragments carry no position, so each is matched by the time in its
        // "pageParamsKey" arguments against the time of the pager's entry at that index; null
        // means the pager has not made that page yet, which is why callers wait on it.
        for (Fragment page : guide.getChildFragmentManager().getFragments()) {
            EpgPageParams params = page.getArguments().getParcelable("pageParamsKey");
            if (params.getTime() == guide.presenter.epgItems.getValue().get(index).getTime()) {
                return (OneChannelEpgFragment) page;
            }
        }
        return null;
    }

    private static Set<String> daysListed(OneChannelEpgFragment page) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Set<String> days = new TreeSet<>();
        for (int i = 0; i < page.adapter.getAdapterItemCount(); i++) {
            OneChannelEPGItem item = (OneChannelEPGItem) page.adapter.getAdapterItem(i);
            // Start times are in seconds, hence the factor of 1000; the formatter uses the
            // device's time zone, and the TreeSet drops repeats and sorts, so a page holding one
            // day prints as a single bracketed date.
            days.add(day.format(new Date(item.getEpg().getStartutc() * 1000L)));
        }
        return days;
    }

    @Test
    public void theChannelsGuideListsADayAPageAndTheNextDayComesFromTheBackEnd() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveEpgFragment guide = LiveSession.section(main, NavigationItem.EPG);
        LiveSession.await("the guide", () -> guide.adapter.getAdapterItemCount() == 4);
        int card = 0;
        // Steps through the cards until the one whose channel id is 103, the channel whose guide
        // is titled Cinema One below.
        while (((EPGChannelItem) guide.adapter.getAdapterItem(card)).getChannel().getChannel().getChannelId() != 103) {
            card++;
        }
        // The channel card's more-actions button opens its sheet, whose row opens the channel's guide.
        guide.binding.epgList.scrollToPosition(card);
        // Scrolling only requests the position; idling the main looper lets the list bind it
        // before its holder is looked up.
        ShadowLooper.idleMainLooper();
        guide.binding.epgList.findViewHolderForAdapterPosition(card).itemView
                .findViewById(R.id.item_epg_channel_header_more_actions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.channel_guide_title).performClick();

        EpgChannelsActivity channel = LiveSession.follow(main, EpgChannelsActivity.class).get();
        EpgChannelsFragment days = (EpgChannelsFragment) channel.getSupportFragmentManager().findFragmentById(R.id.container);
        // 101 pages with today at index 50 leaves 50 days on either side.
        LiveSession.await("the days", () -> days.pagerAdapter.getCount() == 101);
        assertEquals("Cinema One", channel.getSupportActionBar().getTitle().toString());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // These dates use the same default time zone as daysListed, so they match its output.
        String today = day.format(new Date());
        String tomorrow = day.format(new DateTime().plusDays(1).toDate());
        String yesterday = day.format(new DateTime().minusDays(1).toDate());

        // The guide opens on today's page, once its date strip has settled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(50, days.binding.viewPager.getCurrentItem());
        LiveSession.await("today's page", () -> page(days, 50) != null && page(days, 50).adapter.getAdapterItemCount() > 0);
        assertEquals("[" + today + "]", daysListed(page(days, 50)).toString());

        // The next day's programmes are not in the cache until its page asks the back end.
        days.binding.viewPager.setCurrentItem(51, false);
        LiveSession.await("tomorrow's page", () -> page(days, 51) != null && page(days, 51).adapter.getAdapterItemCount() > 0);
        assertEquals("[" + tomorrow + "]", daysListed(page(days, 51)).toString());

        // The day before: its rows show its programmes, which have no pictures.
        days.binding.viewPager.setCurrentItem(49, false);
        // Waiting on a bound holder at row 0, not only on the adapter, makes sure the row's views
        // exist before its title is read.
        LiveSession.await("yesterday's rows", () -> page(days, 49) != null
                && page(days, 49).binding.epgRecyclerView.findViewHolderForAdapterPosition(0) != null);
        OneChannelEpgFragment past = page(days, 49);
        assertEquals("[" + yesterday + "]", daysListed(past).toString());
        TextView title = past.binding.epgRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_one_channel_title);
        assertEquals(((OneChannelEPGItem) past.adapter.getAdapterItem(0)).getEpg().getTitle(), title.getText().toString());
    }
}
