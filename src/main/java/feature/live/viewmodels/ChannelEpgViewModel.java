/*
 * Drives a per-channel EPG screen. loadChannel observes the channel from the key's start time, and
 * the first non-null channel lets onChannelLoaded build 101 day tabs with matching page
 * parameters, select today's tab, publish the channel name and dispose that subscription.
 * selectEpgItem and requestEpgFor turn a time range into an EpgRequest through the shared
 * EpgRequestBuilder, fetch and save it, and set loadingState; a failure releases the builder's
 * slot for the range start.
 */
package feature.live.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.LocaleUtils;

import app.account.LiveTvRepository;
import app.account.UserRepository;

import base.BaseViewModel;

import epg.EpgPageParams;
import epg.support.ParcelableKey;

import java.util.ArrayList;
import java.util.List;

import livedata.ObservableList;

import logging.AppLogger;

import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;
import tv.cybedex.tucano.feature.live.epg.tabs.EPGTabItem;
import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgChannelsView.TimeRange;
import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgRequestBuilder;

public class ChannelEpgViewModel extends BaseViewModel {
    public ObservableList<String> channelNameLive = new ObservableList();
    public ObservableList<Integer> tabIndex = new ObservableList();
    public ObservableList<Integer> selectedPosition = new ObservableList();
    public MutableLiveData<List<EPGTabItem>> epgTabs = new MutableLiveData<>();
    public MutableLiveData<List<EpgPageParams>> epgItems = new MutableLiveData<>();
    public LiveTvRepository channelRepository;
    public DateTime today;
    /**
     * Shared request state across calls: nextRequest produces requests, and onProgramError calls
     * releaseSlot with a failed range's start.
     */
    public EpgRequestBuilder epgChannelState = new EpgRequestBuilder();
    public Disposable epgLoadSubscription = null;
    public UserRepository userSession;

    public ChannelEpgViewModel(LiveTvRepository channelRepository, UserRepository userSession) {
        this.channelRepository = channelRepository;
        this.userSession = userSession;
        // Midnight today, so today.plusDays(i) gives each tab's day start.
        today = new DateTime().withTimeAtStartOfDay();
        initialize();
    }

    public void requestEpgFor(TimeRange timeRange) {
        requestEpg(timeRange);
    }

    public final void handleProgramError(TimeRange timeRange, Throwable error) {
        onProgramError(error, timeRange.getStart());
    }

    public final void reportError(Throwable throwable) {
        AppLogger.e(throwable);
    }

    /**
     * A null channel is ignored and leaves the subscription open. Tabs run from 50 days back to 50
     * ahead, 101 in all, each paired with that day's midnight in millis. tabIndex is set to 50,
     * which is the position of offset 0, today.
     */
    public final void onChannelLoaded(EpgChannel epgChannel) {
        if (epgChannel == null) {
            return;
        }
        // Disposed after the first non-null channel, so later emissions do not rebuild the tabs.
        if (epgLoadSubscription != null) {
            epgLoadSubscription.dispose();
        }
        List<EPGTabItem> tabs = new ArrayList<>();
        List<EpgPageParams> epgs = new ArrayList<>();
        int start = -50;
        int end = 50;
        for (int i = start; i <= end; i++) {
            tabs.add(new EPGTabItem().setDate(today).setDayOffset(i));
            epgs.add(new EpgPageParams(epgChannel.getChannelItem(), today.plusDays(i).getMillis()));
        }
        epgTabs.setValue(tabs);
        epgItems.setValue(epgs);
        tabIndex.setValue(Math.abs(start));

        channelNameLive.setValue(epgChannel.getChannelItem().getName());
    }

    public final void onEpgLoaded(Epg epg) {
        // Only ends the loading state; the fetched Epg is not read here.
        loadingState.setValue(false);
    }

    /**
     * position indexes epgItems, so onChannelLoaded must have filled it; the request starts at
     * that day's midnight with an end of -1.
     */
    public void selectEpgItem(int position) {
        selectedPosition.setValue(position);
        Long start = epgItems.getValue().get(position).getTime();
        Long end = -1L;

        requestEpg(new TimeRange(start, end));
    }

    public void onTabSelected(int position) {
        this.tabIndex.setValue(position);
    }

    public void loadChannel(ParcelableKey parcelableKey) {
        epgLoadSubscription = channelRepository.observeEpgBetween(parcelableKey.getStartTime(), -1L).subscribe(this::onChannelLoaded, this::reportError);
    }

    /**
     * When the builder yields no request, nothing is fetched and the loading flag is left
     * unchanged.
     */
    public final void requestEpg(TimeRange timeRange) {
        EpgRequest request = epgChannelState.nextRequest(timeRange, LocaleUtils.getDefaultLanguage(getContext()));

        if (request == null)
            return;

        // Failures reach handleProgramError with this same range, so the released slot is keyed by
        // its start.
        disposables.add(channelRepository.fetchAndSaveEpg(request).subscribe(this::onEpgLoaded, throwable -> handleProgramError(timeRange, throwable)));
        loadingState.setValue(true);
    }

    /**
     * Releases the slot held for requestId, logs the error and clears the loading flag.
     */
    public final void onProgramError(Throwable throwable, long requestId) {
        epgChannelState.releaseSlot(requestId);
        AppLogger.e(throwable);
        loadingState.setValue(false);
    }
}
