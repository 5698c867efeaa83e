/*
 * A FastAdapter item for one channel row of the EPG list. The row shows a logo header, lock, isFta
 * and favourite badges, a more-actions button, and a nested vertical list of the channel's events,
 * or a fallback text when it has none. The item is built with the channel, its row position and
 * its event list; the callback and selected index come through setters, and selectCurrentEvent
 * picks the event for a given time. On bind the ViewHolder builds a fresh adapter of EPGEventItem
 * entries and, if the chosen event is not the first, scrolls the nested list to it. Header and
 * more-actions clicks go to the callback.
 */
package tv.cybedex.tucano.feature.live.epg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.LocaleUtils;
import app.SessionPrefs;
import app.TextUtils2;
import app.ViewUtils2;

import app.epg2.EpgListener;

import app.imageloader.ImageLoader;

import app.model.BadgeHelper;

import app.calnofen.LiveFlags;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import decoration.SpacingItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.epgmodel.ChannelEntry;
import app.epgmodel.ChannelItemView;

import com.mikepenz.fastadapter.items.AbstractItem;
import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public class EPGChannelItem extends AbstractItem {
    /**
     * Raw list; each element is cast to ChannelItemView where it is read.
     */
    public final List events;
    public final int channelPosition;
    public final ChannelEntry channel;
    /**
     * Null until setCallback; clicks and event items call it with no null check, so it must be set
     * before the row is shown.
     */
    public EpgListener callback;

    public boolean isFavourite;

    /**
     * Position in events of the event to scroll to; 0, the default and the result for an empty
     * list, means no scroll.
     */
    public int currentEventIndex;
    /**
     * Passed unchanged to every event item through setPlaceholderResId.
     */
    public int selectedIndex;

    public EPGChannelItem(ChannelEntry channel, int position, List events, boolean isFavourite) {
        this.channel = channel;
        this.channelPosition = position;
        this.events = events;
        currentEventIndex = 0;
        this.isFavourite = isFavourite;
    }

    public static boolean isFavouriteOf(EPGChannelItem item) {
        return item.isFavourite;
    }

    public static EpgListener getCallback(EPGChannelItem item) {
        return item.callback;
    }

    public static int getSelectedIndex(EPGChannelItem item) {
        return item.selectedIndex;
    }

    public static int getCurrentEventIndex(EPGChannelItem item) {
        return item.currentEventIndex;
    }

    public static ChannelEntry getChannelOf(EPGChannelItem item) {
        return item.channel;
    }

    public static int getChannelPosition(EPGChannelItem item) {
        return item.channelPosition;
    }

    public static List getEvents(EPGChannelItem item) {
        return item.events;
    }

    @NonNull
    public ChannelEntry getChannel() {
        return channel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_epg_channel;
    }

    /**
     * FastAdapter uses this id as the view type, so rows of this item only reuse holders of the
     * same type.
     */
    @Override
    public int getType() {
        return R.id.item_epg_channel;
    }
    public boolean isFavourite() {
        return isFavourite;
    }

    // Picks the event running at the given HHmm time of the given day, otherwise the one closest to it.
    public void selectCurrentEvent(int comparisonTimeParsed, Date day) {
        // Reset first so that an empty events list leaves index 0.
        currentEventIndex = 0;
        // Times are turned into HHmm integers of the day, for example 21:05 becomes 2105. Durations
        // that cross the hour therefore compare as plain numbers, not minutes; a start the day
        // before counts back from 0000 (22:00 is -200), an end the day after counts on from 2400
        // (a programme ending at 00:00 ends at 2400).
        final SimpleDateFormat fmt = new SimpleDateFormat("HHmm");
        // yyyyMMdd strings sort in date order, so compareTo tells whether an event date falls
        // before or after the selected day. Both formats use the default time zone.
        final SimpleDateFormat dayFmt = new SimpleDateFormat("yyyyMMdd");
        final String selectedDay = dayFmt.format(day);
        final int size = events.size();
        int minDifference = Integer.MAX_VALUE;
        for (int i = 0; i < size; i+=1) {
            final String start = fmt.format(((ChannelItemView)events.get(i)).getStartTime());
            final String end = fmt.format(((ChannelItemView)events.get(i)).getEndTime());
            final int eventStartTimeParsed = Integer.parseInt(start) - (dayFmt.format(((ChannelItemView)events.get(i)).getStartTime()).compareTo(selectedDay) < 0 ? 2400 : 0);
            final int eventEndTimeParsed = Integer.parseInt(end) + (dayFmt.format(((ChannelItemView)events.get(i)).getEndTime()).compareTo(selectedDay) > 0 ? 2400 : 0);
            // Distance to the nearer edge. Example at 1230: 0800 to 1000 gives min(430, 230) =
            // 230, and 1300 to 1400 gives min(70, 170) = 70, so the second event is chosen.
            int difference = Math.min(Math.abs(eventStartTimeParsed - comparisonTimeParsed), Math.abs(eventEndTimeParsed - comparisonTimeParsed));
            // Bounds are inclusive and the first event containing the time wins and ends the
            // search, so at 1200 an event ending 1200 beats one starting 1200. On a distance tie
            // the strict comparison below keeps the earlier event.
            if (eventStartTimeParsed <= comparisonTimeParsed &&
                    comparisonTimeParsed <= eventEndTimeParsed) {
                currentEventIndex = i;
                break;
            } else if (difference < minDifference) {
                minDifference = difference;
                currentEventIndex = i;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends FastAdapter.ViewHolder {
        @BindView(R.id.item_epg_channel_header)
        ImageView header;

        @BindView(R.id.item_epg_channel_header_content_lock)
        ImageView contentLock;

        @BindView(R.id.item_epg_channel_header_content_fta)
        ImageView ftaFlag;

        @BindView(R.id.item_epg_channel_header_more_actions)
        ImageView moreActions;

        @BindView(R.id.item_epg_channel_header_favourite)
        ImageView favourite;

        @BindView(R.id.item_epg_channel_content)
        RecyclerView content;

        @BindView(R.id.item_epg_channel_no_content)
        TextView noContent;

        /**
         * Layout manager and spacing are set once per holder, not per bind; getDimension gives
         * pixels and the cast drops the fraction.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            content.setLayoutManager(new LinearLayoutManager(content.getContext()));
            content.addItemDecoration(new SpacingItemDecoration((int) itemView.getResources().getDimension(R.dimen.dp_4)));

        }

        @Override
        public void bindView(IItem item, List extra) {
            bindChannel((EPGChannelItem) item, extra);
        }

        @Override
        public void unbindView(IItem item) {
            onBindItem((EPGChannelItem) item);
        }

        public void bindChannel(EPGChannelItem epgChannelItem, List extra) {
            String exLanguage;
            exLanguage = LocaleUtils.getSelectedLanguage(this.itemView.getContext());
            // Both the image URI and its cache key include the selected language, so each language
            // gets its own logo entry.
            ImageLoader.loadBitmap(this.header.getContext(), this.header, getChannelOf(epgChannelItem).getChannel().getChannelItem().getEpgLogoUriBuilder().withLanguage(exLanguage).build(), ImageUriBuilder.helper.logoKey(getChannelOf(epgChannelItem).getChannel().getChannelItem().getLogoId(false) + "", getChannelOf(epgChannelItem).getChannel().getChannelItem().getIdChannel(), exLanguage), 0, null, null);
            header.setOnClickListener(v -> onHeaderClick(epgChannelItem, v));
            BadgeHelper.BadgeBinder.updateLockIcon(contentLock, getChannelOf(epgChannelItem).getChannel().getChannelItem(), null);

            // The isFta badge appears only when the channel is flagged isFta and the session is
            // not logged in.
            if (ftaFlag != null && epgChannelItem.getChannel().getChannel().getChannelItem() != null) {
                ViewUtils2.setVisible(ftaFlag, epgChannelItem.getChannel().getChannel().getChannelItem().isFta() && !SessionPrefs.getInstance(ftaFlag.getContext()).isLoggedIn());
            }

            moreActions.setOnClickListener(v -> onMoreActionsClick(epgChannelItem, v));

            ViewUtils2.setVisible(favourite, isFavouriteOf(epgChannelItem));
            // With no events the nested list is hidden and the channel synopsis is shown, or
            // no_information_available when the synopsis is empty.
            final int size = getEvents(epgChannelItem).size();
            if (size > 0) {
                bindEvents(epgChannelItem, size);
            } else {
                ViewUtils2.setInvisible(content);
                String noDataText = getChannelOf(epgChannelItem).getChannel().getChannelItem().getSynopsis();
                noContent.setText(TextUtils2.emptyChecker.isEmpty(noDataText) ? itemView.getContext().getString(R.string.no_information_available) : noDataText);
                ViewUtils2.show(noContent);
            }
        }

        public final void onHeaderClick(EPGChannelItem epgChannelItem, View v) {
            // Uses the item passed in for both callback and position.
            getCallback(epgChannelItem).onEventClicked(getChannelPosition(epgChannelItem), getChannelOf(epgChannelItem));
        }

        public void onMoreActionsClick(EPGChannelItem epgChannelItem, View v) {
            // Passes the whole item, not just the channel, to the callback.
            getCallback(epgChannelItem).onChannelSelected(epgChannelItem);
        }

        public final void smoothScrollToCurrent(EPGChannelItem epgChannelItem) {
            // ViewHolderScroller snaps the target to the start, so the current event ends up at
            // the top of the list.
            final RecyclerView.SmoothScroller smoothScroller = new ViewHolderScroller(this, content.getContext());
            smoothScroller.setTargetPosition(getCurrentEventIndex(epgChannelItem));
            content.getLayoutManager().startSmoothScroll(smoothScroller);
        }

        /**
         * Instant variant: offset 0 places the current event at the top with no animation.
         */
        public final void scrollToCurrent(EPGChannelItem epgChannelItem) {
            ((LinearLayoutManager)content.getLayoutManager()).scrollToPositionWithOffset(getCurrentEventIndex(epgChannelItem),0);
        }

        public final void bindEvents(EPGChannelItem epgChannelItem, int size) {
            ViewUtils2.show(content);
            ViewUtils2.setInvisible(noContent);

            // A new adapter per bind keeps a recycled holder from showing the events of the
            // channel it displayed before.
            final FastItemAdapter eventsAdapter = new FastItemAdapter();
            content.setAdapter(eventsAdapter);
            final List<EPGEventItem> eventItems = new ArrayList<>(getEvents(epgChannelItem).size());

            for (int i = 0; i < size; i += 1) {
                // Each event item gets the channel, the row position and its own index i in
                // events.
                final EPGEventItem eventItem = new EPGEventItem(getChannelOf(epgChannelItem), getChannelPosition(epgChannelItem), (ChannelItemView) getEvents(epgChannelItem).get(i), i);
                eventItem.setHandler(getCallback(epgChannelItem));
                eventItem.setPlaceholderResId(getSelectedIndex(epgChannelItem));
                eventItems.add(eventItem);
            }
            eventsAdapter.set(eventItems);
            if (getCurrentEventIndex(epgChannelItem) == 0) {
                return;
            }
            // LiveFlags.enabled chooses the animated scroll, otherwise the list jumps. Both are
            // posted, so they run on a later main-thread pass after the new adapter is set.
            if (LiveFlags.enabled) {
                content.post(() -> smoothScrollToCurrent(epgChannelItem));
            } else {
                content.post(() -> scrollToCurrent(epgChannelItem));
            }
        }


        public void onBindItem(EPGChannelItem epgChannelItem) {

        }
    }

    /**
     * Also handed to every event item at bind, so a callback set after binding only reaches them
     * on the next bind.
     */
    public void setCallback(EpgListener listener) {
        callback = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
