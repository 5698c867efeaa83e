/*
 * Loads the program guide for a chosen day and merges it with the user's favourite channels and
 * recordings. It publishes a channel-and-program model for the current group filter and sort order
 * through the LiveData and ObservableList fields. A day change runs selectTab, then
 * loadEpgForDate, then the live-channel stream (gated by reloadRequired), then onEpgLoaded, a
 * records fetch and updateFromWrapperAndFavourites. That last step runs applyGroupsWrapper before
 * applyFavourites (which indexes groups), then buildChannelsFromEpg and finishLoading.
 * channelsByGroup, programsByChannel, filteredChannels, subFilter and sortComparator are shared by
 * all these steps, and the filter and sort keys are persisted in PreferenceStore.
 */
package livetv.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.DurationFormatter;
import app.LocaleUtils;
import app.PreferenceStore;

import player.model.ItemDetail;

import app.channel.ChannelGroupList;

import base.BaseViewModel;

import app.epgmodel.ChannelEntry;
import app.epgmodel.ChannelItemView;

import app.epg.detail.EpgItemMapper;

import app.epg2.EpgDataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import livedata.ObservableList;

import app.calnofen.LiveChannelGroups;

import logging.Logger;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.live.ChannelParams;
import epg.support.ParcelableKey;

import app.account.LiveTvRepository;
import app.account.UserRepository;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.live.LiveChannelsComparator;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.model.live.epg.EPGDataKey;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavoriteChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.Record;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordStatus;
import tv.cybedex.tucano.feature.live.epg.tabs.EPGTabItem;
import tv.clap.nc.R;

/**
 * Holds guide, favourite and recording state for the live TV screens; one-shot requests such as
 * scheduling, catch-up, channel guide and login go out through ObservableList fields.
 */
public class LiveTvViewModel extends BaseViewModel {
    public MutableLiveData<EpgDataSource> channelListLiveData;
    public LiveTvRepository repository;
    public UserRepository userRepository;
    /**
     * These four labels are matched case-insensitively against Record.getStatus() in
     * resolveRecordStatus to pick a RecordStatus.
     */
    public final String statusPlanned;
    public final String statusRecorded;
    public final String statusRecording;
    public final String statusFailed;
    public ObservableList<kotlin.Pair<Integer, Long>> favouriteChannelsState;
    public ObservableList<kotlin.Pair<Integer, Long>> epgState;
    public ObservableList<kotlin.Pair<Integer, Long>> recordState;
    public ObservableList<SetFavoriteChannelsResponse> sortState;
    public ObservableList<List<EpgChannel>> groupState;
    public MutableLiveData<Integer> timeLiveData;
    public MutableLiveData<List<EPGTabItem>> tabsLiveData;
    public ObservableList<EpgDataSource> epgLiveData;
    public ObservableList<ChannelParams> scheduleRequests;
    public ObservableList<ItemDetail> catchUpRequests;
    public ObservableList<ParcelableKey> playbackRequests;
    public ObservableList<Boolean> loginRequired;
    public MutableLiveData<Integer> epgPositionLiveData;
    public MutableLiveData<Integer> selectedTabLiveData;
    public MutableLiveData<EpgDataSource> midnightLiveData;
    /**
     * Maps each group key to its channel-entry-to-programs map; rebuilt whole by
     * buildFilteredChannels and null until the first guide build.
     */
    public Map<String, Map<ChannelEntry, List<ChannelItemView>>> filteredChannels;
    /**
     * Accumulates per-channel program lists across loads; existing lists are updated in place by
     * updateChannelPrograms, so other maps that hold the same list see the change.
     */
    public Map<ChannelEntry, List<ChannelItemView>> programsByChannel;
    /**
     * Starts at -1 so that the first selectTab call, even for index 0, is not skipped as a repeat.
     */
    public int selectedTabIndex;
    /**
     * Creates a key for each requested date range; handleEpgError removes the key when that load
     * fails.
     */
    public EpgItemMapper epgKeyManager;
    public User currentUser;

    public MutableLiveData<SubFilter> subFilterLiveData;
    public MutableLiveData<LiveChannelsComparator> comparatorLiveData;
    public List<SubFilter> groups;
    public SubFilter subFilter;
    public List<LiveChannelsComparator> comparatorOptions;
    public List<Long> favouriteChannelIds;
    public List<EpgChannel> favouriteChannels;
    public LiveChannelsComparator sortComparator;
    public MutableLiveData<ChannelEntry> selectedChannelLiveData;
    public ChannelEntry selectedChannel;
    /**
     * Group key to channel list, taken from the grouping wrapper; the "Favourites" entry is
     * replaced by rebuildFavouritesMap and edited by onFavouriteToggled.
     */
    public Map<String, List<EpgChannel>> channelsByGroup;
    public DateTime selectedDate;
    /**
     * Last model built by buildChannelsFromEpg; finishLoading publishes it only when it has
     * channels.
     */
    public EpgDataSource currentChannels;
    /**
     * Gates emissions of the live-channel stream in loadEpgForDate: true lets the next emission
     * trigger a guide fetch. selectTab sets it, while a favourites-inclusive update or a favourite
     * toggle clears it.
     */
    public boolean reloadRequired = true;
    /**
     * Kept so loadEpgForDate can dispose the previous live-channel subscription before making a
     * new one, leaving one active at a time.
     */
    private Disposable liveChannelsDisposable;

    /**
     * Creates all holders, then fetches the cached user asynchronously, sets today's start of day,
     * restores the saved group filter (default "All") and builds the date tabs.
     */
    public LiveTvViewModel(LiveTvRepository repository,
                           UserRepository userRepository) {
        this.channelListLiveData = new MutableLiveData();
        this.statusPlanned = "Planned";
        this.statusRecorded = "Recorded";
        this.statusRecording = "Recording";
        this.statusFailed = "Failed";
        this.favouriteChannelsState = new ObservableList<>();
        this.epgState = new ObservableList<>();
        this.recordState = new ObservableList<>();
        this.sortState = new ObservableList<>();
        this.groupState = new ObservableList<>();
        this.timeLiveData = new MutableLiveData();
        this.tabsLiveData = new MutableLiveData();
        this.epgLiveData = new ObservableList<>();
        this.scheduleRequests = new ObservableList<>();
        this.catchUpRequests = new ObservableList<>();
        this.playbackRequests = new ObservableList<>();
        this.loginRequired = new ObservableList<>();
        this.epgPositionLiveData = new MutableLiveData<>();
        this.selectedTabLiveData = new MutableLiveData<>();
        this.midnightLiveData = new MutableLiveData<>();
        this.programsByChannel = new HashMap<>();
        this.selectedTabIndex = -1;
        this.epgKeyManager = new EpgItemMapper();
        this.currentUser = null;
        this.subFilterLiveData = new MutableLiveData<>();
        this.comparatorLiveData = new MutableLiveData<>();
        // Because subFilter already holds the all-channels filter here, the setFilterKey call
        // below only replaces and re-saves it when the stored key differs.
        this.subFilter = LiveChannelGroups.createAllFilter();
        this.comparatorOptions = new ArrayList<>();
        this.favouriteChannelIds = new ArrayList<>();
        this.favouriteChannels = new ArrayList<>();
        this.selectedChannelLiveData = new MutableLiveData<>();
        this.repository = repository;
        this.userRepository = userRepository;
        initialize();
        compositeDisposable.add(
                userRepository.fetchCachedPartners()
                        .subscribe(user -> setCurrentUser(user), error -> Logger.error(error)));
        // Must be set before initDateTabs, which stamps this date on every tab.
        selectedDate = new DateTime().withTimeAtStartOfDay();
        String savedFilter = PreferenceStore.getInstance(getContext()).getScopedString("USER_SELECTED_GROUP", "All");
        setFilterKey(savedFilter);
        initDateTabs();
    }

    /**
     * True only when the given time is below the current epoch milliseconds and the item has
     * catch-up enabled with a catch-up value other than -1.
     */
    public boolean isCatchUpAvailable(long nowInSec, EpgItem epgItem) {
        long epgStartSec = nowInSec;
        long currentTimeSec = new Date().getTime();
        return epgStartSec < currentTimeSec && epgItem.isCatchUpEnabled() && epgItem.getCatchUp() != -1;
    }

    /**
     * Groups the channels eagerly when called, inside the flatMap, and wraps the result in an
     * already-completed Single.
     */
    public static SingleSource<EPGLiveGroupsWrapper> toEpgSingle(Epg epg) {
        return Single.just(
                LiveChannelGroups.groupChannels(epg)
        );
    }

    /**
     * Overwrites the guide's id in place with the same fixed value markFavouritesEpgSingle uses.
     */
    public static void setFavouritesEpgId(Epg epg) {
        epg.setEpgId(-101);
    }

    private void setCurrentUser(User user) {
        currentUser = user;
    }

    /**
     * Linear scan returning the first matching record's status; an empty string when nothing
     * matches, which resolveRecordStatus maps to RECORD.
     */
    public String findRecordStatus(List<Record> records, long eventId) {
        for (Record record : records) {
            if (record.getIdEvent() != null && record.getIdEvent().intValue() == eventId) {
                return record.getStatus();
            }
        }
        return "";
    }

    public User getCurrentUser() {
        return currentUser;
    }

    /**
     * Full update used by the live-channel path. Groups must be applied first because
     * applyFavourites writes into groups. Clearing reloadRequired stops later live-channel
     * emissions from refetching until selectTab sets it again.
     */
    public final void updateFromWrapperAndFavourites(List<FavouriteChannel> favourites, EPGLiveGroupsWrapper wrapper, List<Record> records) {
        applyGroupsWrapper(wrapper);
        applyFavourites(favourites);
        buildChannelsFromEpg(wrapper.getEpg(), records);
        finishLoading();
        reloadRequired = false;
    }

    /**
     * Update used by loadEpg: favourites and reloadRequired are left as they are.
     */
    public final void updateFromWrapper(EPGLiveGroupsWrapper wrapper, List<Record> records) {
        applyGroupsWrapper(wrapper);

        buildChannelsFromEpg(wrapper.getEpg(), records);
        finishLoading();
    }

    /**
     * A null wrapper leaves the previous groups and channel lists in place.
     */
    public final void applyGroupsWrapper(EPGLiveGroupsWrapper wrapper) {
        if (wrapper != null) {
            channelsByGroup = wrapper.getListChannelsByGroup();
            groups = LiveChannelGroups.localizeFilters(getContext(), wrapper.getGroupList());
        }
    }

    /**
     * Returns false for a logged-out user or an npvr type of -2. When catch-up applies, only
     * RECORDED or RECORDING items count; otherwise true. Example: logged in, type 0, catch-up off
     * gives true.
     */
    public Boolean resolveRecordable(int type, RecordStatus recordStatus, EpgItem epgItem, long currentStartTime) {
        if (currentUser != null && currentUser.isLogged()) {
            if (type == -2) {
                return false;
            }
            if (isCatchUpAvailable(currentStartTime, epgItem)) {
                return recordStatus == RecordStatus.RECORDED || recordStatus == RecordStatus.RECORDING;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delegates to onProgramsLoaded, whose body here is empty.
     */
    public void reloadPrograms(long time, int selectedTabIndex) {
        onProgramsLoaded(time, selectedTabIndex);
    }


    /**
     * Looks the channel up by id in the currently published list and uses that entry's current
     * program. Without a current program the request carries no event or times. Nothing happens if
     * no list is published or the channel is absent.
     */
    public void scheduleRecording(final ChannelEntry channel, final boolean active) {
        Logger.debug(channel.toString());
        EpgDataSource channels = channelListLiveData.getValue();
        if (channels == null) {
            return;
        }
        int count = channels.getCount();
        ChannelEntry channelEntry = null;

        for (int i = 0; i < count; i++) {
            if (channels.getEvent(i).getId().equals(channel.getId())) {
                channelEntry = channels.getEvent(i);
                break;
            }
        }
        if (channelEntry == null) {
            return;
        }
        EpgItem epgItem = channelEntry.getChannel().getEpgItemFromNow();
        if (epgItem == null) {
            postScheduleRequest(new ChannelParams(channel.getChannel().getChannelId(),
                    channel.getChannel().getChannelItem().getMoralityLevel(), active,
                    channel.getChannel().getChannelItem().isFta()));
        } else {
            postScheduleRequest(new ChannelParams(
                    channel.getChannel().getChannelId(), epgItem.getIdEpg(),
                    channelEntry.getChannel().getChannelItem().getMoralityLevel(), active,
                    epgItem.getStartutc(), epgItem.getEndutc(),
                    channel.getChannel().getChannelItem().isFta()));
        }
    }

    /**
     * Empty and non-final, so a subclass can supply the behaviour reloadPrograms triggers.
     */
    public void onProgramsLoaded(long time, int selectedTabIndex) {

    }

    /**
     * An empty or missing model is not published, so the previous list stays on screen while
     * loading still ends.
     */
    public final void finishLoading() {
        loading.setValue(false);
        if (currentChannels != null && currentChannels.getCount() > 0) {
            channelListLiveData.setValue(currentChannels);
        }
    }

    /**
     * Order matters: ids, then the favourites channel list, then the favourites program map, then
     * republish.
     */
    public final void onFavouritesLoaded(List<FavouriteChannel> favouritesList) {
        applyFavourites(favouritesList);
        refreshFavouritePrograms();
        updateSelectedFilter();
    }

    /**
     * Walks the "All" group in its own order, so favourites follow that order, not the id order.
     * The walk stops once every id has been matched. Example: ids [5,9] and All [3,5,7,9,11] stop
     * after 9, giving [5,9]. Requires an "All" entry.
     */
    public final void rebuildFavouritesMap() {
        favouriteChannels = new ArrayList<>();
        List<EpgChannel> allChannels = channelsByGroup.get("All");

        for (EpgChannel channel : allChannels) {
            for (Long id : favouriteChannelIds) {
                if (channel.getChannelId() == id.longValue()) {
                    favouriteChannels.add(channel);
                    break;
                }
            }
            if (favouriteChannels.size() == favouriteChannelIds.size()) {
                break;
            }
        }

        channelsByGroup.put("Favourites", favouriteChannels);

    }

    /**
     * Toggles membership locally by equals, then refetches favourites, whose result rebuilds the
     * list anyway. The cleared flag keeps a live-channel emission from triggering a full guide
     * reload meanwhile.
     */
    public final void onFavouriteToggled(EpgChannel channel, SetFavoriteChannelsResponse setFavoriteChannelsResponse) {

        List<EpgChannel> favouriteChannel = channelsByGroup.get("Favourites");
        if (favouriteChannel != null) {
            if (favouriteChannel.contains(channel)) {
                favouriteChannel.remove(channel);
            } else {
                favouriteChannel.add(channel);
            }
        }
        reloadRequired = false;
        reloadFavourites();

    }

    public void initSort() {
        loadComparatorOptions();
    }


    /**
     * Restores the saved sort key (default "lcn_asc"), then lists the resource's sort names for
     * which createSortOption returns an option, skipping null results. Without a context the list
     * stays empty.
     */
    public final void loadComparatorOptions() {
        String savedSort = PreferenceStore.getInstance(getContext()).getScopedString("USER_SELECTED_SORT", "lcn_asc");
        setSortKey(savedSort);
        comparatorOptions = new ArrayList<>();
        if (getContext() != null) {
            String[] sortStrings = getContext().getResources().getStringArray(R.array.comparator_array);
            for (String sort : sortStrings) {
                if (LiveChannelGroups.createSortOption(sort) != null) {
                    comparatorOptions.add(LiveChannelGroups.createSortOption(sort));
                }
            }
        }
    }

    /**
     * For each group, keys a freshly built ChannelEntry to its program list from epgMap. The
     * lookup only hits when ChannelEntry equality matches entries built the same way elsewhere;
     * misses store null. A null epgMap leaves an empty map.
     */
    public final void buildFilteredChannels(Map<ChannelEntry, List<ChannelItemView>> epgMap) {
        filteredChannels = new HashMap<>();
        if (epgMap != null) {
            for (Map.Entry<String, List<EpgChannel>> entry : channelsByGroup.entrySet()) {
                Map<ChannelEntry, List<ChannelItemView>> channels = new HashMap<>();
                for (EpgChannel channel : entry.getValue()) {
                    if (channel != null && channel.getChannelItem() != null) {
                        final ChannelEntry channelEntry = new ChannelEntry(channel, channel.getChannelItem().getName(), String.valueOf(channel.getChannelId()));
                        channels.put(channelEntry, epgMap.get(channelEntry));
                    }
                }
                filteredChannels.put(entry.getKey(), channels);
            }
        }
    }

    /**
     * Replaces the id list, and rebuilds the favourites channel list only once groups of channels
     * are known; groups must already hold at least two entries.
     */
    public final void applyFavourites(List<FavouriteChannel> list) {
        favouriteChannelIds = new ArrayList<>();
        for (FavouriteChannel ch : list) {
            favouriteChannelIds.add(ch.getIdChannel());
        }
        if (channelsByGroup != null && channelsByGroup.size() > 0) {
            rebuildFavouritesMap();
        }
        // the second group holds the favourites
        groups.get(1).setSize(favouriteChannelIds.size());
    }

    /**
     * Builds 15 tabs with offsets -7 to 7, all sharing one base date; selectTab adds the offset,
     * so index 7 is the base day itself.
     */
    public final void initDateTabs() {
        List<EPGTabItem> tabs = new ArrayList<>();
        for (int i = -7; i <= 7; i++) {
            tabs.add(new EPGTabItem().setDate(selectedDate).setDayOffset(i));
        }
        tabsLiveData.setValue(tabs);
    }

    /**
     * Adapts the current sort option to ChannelEntry; it reads sortComparator on every comparison,
     * so a later setSortKey affects it.
     */
    public final Comparator<ChannelEntry> channelComparator() {
        return (o1, o2) -> compareChannels(o1, o2);
    }

    /**
     * Compares the underlying EpgChannel objects; sortComparator must be non-null.
     */
    public final int compareChannels(final ChannelEntry o1, final ChannelEntry o2) {
        return sortComparator.getComparator().compare((o1.getChannel()), o2.getChannel());
    }

    /**
     * Skips a repeat index, missing tabs or an index past the end. Example: index 9 means offset
     * 2, so the base date plus two days. The reload flag lets the next live-channel emission fetch
     * that day.
     */
    public void selectTab(int index) {
        if (!(selectedTabIndex == index || tabsLiveData.getValue() == null || index >= tabsLiveData.getValue().size())) {
            selectedTabIndex = index;
            EPGTabItem selectedItem = tabsLiveData.getValue().get(index);
            selectedDate = selectedItem.getDate().plusDays(selectedItem.getDayOffset());
            reloadRequired = true;
            loadEpgForDate(selectedDate.getMillis());
        }
    }

    /**
     * Republishes only once filtered maps exist and one matches the current filter key.
     */
    public void updateSelectedFilter() {
        if (!(filteredChannels == null || !filteredChannels.containsKey(subFilter.getKey()))) {
            channelListLiveData.setValue(buildChannelModel());
        }
    }

    public List<LiveChannelsComparator> getComparatorOptions() {
        return comparatorOptions;
    }

    public LiveData<LiveChannelsComparator> getComparatorLiveData() {
        return comparatorLiveData;
    }

    /**
     * Null records or item give RECORD, as does an unrecognised or missing status. Each check
     * rescans the records, so up to four scans run per item.
     */
    public RecordStatus resolveRecordStatus(List<Record> records, EpgItem epgItem) {
        if (records == null || epgItem == null) {
            return RecordStatus.RECORD;
        }
        if (findRecordStatus(records, epgItem.getIdEpg()).equalsIgnoreCase(statusPlanned)) {
            return RecordStatus.PLANNED;
        }
        if (findRecordStatus(records, epgItem.getIdEpg()).equalsIgnoreCase(statusRecording)) {
            return RecordStatus.RECORDING;
        }
        if (findRecordStatus(records, epgItem.getIdEpg()).equalsIgnoreCase(statusRecorded)) {
            return RecordStatus.RECORDED;
        }
        if (findRecordStatus(records, epgItem.getIdEpg()).equalsIgnoreCase(statusFailed)) {
            return RecordStatus.FAILED;
        }
        return RecordStatus.RECORD;
    }

    public LiveData<Integer> getSelectedTabLiveData() {
        return selectedTabLiveData;
    }

    /**
     * Success goes to onFavouritesLoaded; errors are only logged.
     */
    public final void reloadFavourites() {
        compositeDisposable.add(repository.fetchFavourites().subscribe(value -> onFavouritesLoaded(value), error -> {
            Logger.error(error);
        }));
    }

    public List<Long> getFavouriteChannelIds() {
        return favouriteChannelIds;
    }

    /**
     * With an existing list, it is refilled in place, sorted by start and deduplicated through a
     * LinkedHashSet using ChannelItemView equality. Otherwise the key is removed first so the map
     * stores the new key instance, since put on an equal key keeps the old one.
     */
    public final void updateChannelPrograms(EpgChannel channel, ChannelEntry tmpChannelEntry, List<ChannelItemView> programList,
                                            List<ChannelItemView> existingPrograms) {
        if (existingPrograms != null) {
            existingPrograms.clear();
            existingPrograms.addAll(programList);
            Collections.sort(existingPrograms, (o1, o2) -> LiveTvViewModel.compareProgramsByStart(o1, o2));
            // drop duplicates while keeping the sorted order
            Set<ChannelItemView> temp = new LinkedHashSet<>();
            temp.addAll(existingPrograms);
            existingPrograms.clear();
            existingPrograms.addAll(temp);
        } else {
            programsByChannel.remove(tmpChannelEntry);
            Collections.sort(programList, (o1, o2) -> LiveTvViewModel.compareProgramsByStartSorted(o1, o2));
            programsByChannel.put(new ChannelEntry(channel, channel.getChannelItem().getName(), String.valueOf(channel.getChannelId())), programList);
        }
    }

    /**
     * Ascending by start time; same ordering as compareProgramsByStart.
     */
    public static int compareProgramsByStartSorted(ChannelItemView o1, ChannelItemView o2) {
        return Long.compare(o1.getStartTime(), o2.getStartTime());
    }

    /**
     * Catch-up items go to catchUpRequests with the channel id parsed back from the entry's string
     * id; other items become a schedule request with event id and times.
     */
    public void scheduleProgram(ChannelEntry channelEntry, ChannelItemView programItem) {
        EpgItem epgItem = programItem.getProgram();

        if (programItem.isCatchUp()) {
            catchUpRequests.setValue(new ItemDetail(programItem.getProgramId(), -1L, Integer.parseInt(channelEntry.getId())));
            return;
        }

        postScheduleRequest(new ChannelParams(channelEntry.getChannel().getChannelId(),
                epgItem.getIdEpg(), channelEntry.getChannel().getChannelItem().getMoralityLevel(),
                epgItem.getStartutc(), epgItem.getEndutc(),
                channelEntry.getChannel().getChannelItem().isFta()));
    }

    /**
     * One view per guide item. DateTime built from a long keeps that instant, so the stored start
     * is 1000 times startutc (startutc 1000 stores 1,000,000). The end value times 1000 is what
     * resolveRecordable receives.
     */
    public final List<ChannelItemView> buildProgramItems(EpgChannel channel, List<Record> records) {
        List<ChannelItemView> items = new ArrayList<>();
        for (EpgItem epgItem : channel.getEpgItems()) {
            RecordStatus recordStatus = resolveRecordStatus(records, epgItem);
            long recordId = findRecordId(records, epgItem.getIdEpg());
            DateTime start = new DateTime(epgItem.getStartutc(), DateTimeZone.UTC);
            DateTime end = new DateTime(epgItem.getEndutc(), DateTimeZone.UTC);
            ChannelItemView programItem = new ChannelItemView(epgItem, 1000L * start.getMillis(),
                    1000L * end.getMillis(), epgItem.getTitle(), epgItem.getDurationMinutes(),
                    recordStatus, resolveRecordable(channel.getChannelItem().getOttConfiguration().getNpvr(),
                    recordStatus, epgItem, end.getMillis() * 1000L), recordId);

            items.add(programItem);
        }
        return items;
    }

    public static int compareProgramsByStart(final ChannelItemView o1, final ChannelItemView o2) {
        return Long.compare(o1.getStartTime(), o2.getStartTime());
    }

    /**
     * First record with both ids set and a matching event wins; 0 when none matches.
     */
    public long findRecordId(List<Record> records, long eventId){
        for (Record record : records) {
            if (record.getIdEvent() != null && record.getIdRecord() != null && record.getIdEvent().intValue() == eventId) {
                return record.getIdRecord();
            }
        }
        return 0;
    }

    public void setSelectedTab(int index) {
        selectedTabLiveData.setValue(index);
    }

    /**
     * Null clears the selection; otherwise a new entry is built the same way as the map keys.
     */
    public void setSelectedChannel(EpgChannel epgChannel) {
        selectedChannel = (epgChannel) == null ? null : new ChannelEntry(epgChannel, epgChannel.getChannelItem().getName(), String.valueOf(epgChannel.getChannelId()));
        selectedChannelLiveData.setValue(selectedChannel);
    }

    public final void postScheduleRequest(ChannelParams request) {
        scheduleRequests.setValue(request);
    }

    /**
     * Asks for the channel's own guide, a page a day; the key holds the channel id.
     */
    public void openChannelGuide(ChannelEntry channel) {
        playbackRequests.setValue(new ParcelableKey(channel.getChannel().getChannelId()));
    }


    /**
     * The key spans selectedDate to date plus one day (86,400,000 ms). The Single is only
     * assembled here and runs when onEpgLoaded subscribes, so every emission passing the reload
     * filter refetches. A live-channel error falls back to loadEpg.
     */
    public final void loadEpgForDate(long date) {
        loading.setValue(true);
        EPGDataKey key = epgKeyManager.createKey(selectedDate, new DateTime(86400000L + date));
        Single<EPGLiveGroupsWrapper> single = repository.fetchAndSaveEpg(key.getEpgRequest(LocaleUtils.getDefaultLanguage(getContext())))
                .flatMap(epg -> markFavouritesEpgSingle(epg)).flatMap(epg -> toEpgSingleWithoutId(epg));
        loading.setValue(true);
        if (liveChannelsDisposable != null) {
            liveChannelsDisposable.dispose();
        }
        liveChannelsDisposable = repository.observeLiveChannels().filter(list -> isReloadRequired(list))
                .subscribe(list -> onEpgLoaded(single, key, list),
                        error -> retryEpgLoad(date, error));
        // Also added to the composite so refreshLiveTv's clear disposes it.
        compositeDisposable.add(liveChannelsDisposable);
    }


    /**
     * A different key clears the selected channel, publishes the new filter and saves it; the same
     * key changes nothing.
     */
    public void setFilterKey(String key) {
        if (subFilter != null && !key.equals(subFilter.getKey())) {
            setSelectedChannel(null);
        }
        SubFilter newFilter = new SubFilter(key);
        boolean created = subFilter == null || !subFilter.getKey().equals(key);

        if (created) {
            subFilter = newFilter;
            subFilterLiveData.setValue(newFilter);
            PreferenceStore.getInstance(getContext()).putScopedString("USER_SELECTED_GROUP", key);
        }
    }


    public SubFilter getSubFilter() {
        return subFilter;
    }

    public List<SubFilter> getGroups() {
        return groups;
    }

    public void setEpgPosition(Context context, int position) {
        epgPositionLiveData.setValue(position);
    }

    public LiveData<SubFilter> getFilterLiveData() {
        return subFilterLiveData;
    }

    /**
     * Disposes every subscription, including the live-channel one; CompositeDisposable.clear
     * leaves the container usable for later loads.
     */
    public void refreshLiveTv() {
        compositeDisposable.clear();
    }


    /**
     * Same eager grouping as toEpgSingle, used by the live-channel path.
     */
    public static SingleSource<EPGLiveGroupsWrapper> toEpgSingleWithoutId(final Epg epg) {
        return Single.just(
                LiveChannelGroups.groupChannels(epg)
        );

    }

    /**
     * Sorts the group's list in place, so the order inside channelsByGroup changes too; returns
     * null when the filter key has no group.
     */
    public List<EpgChannel> getSortedChannels() {
        final List<EpgChannel> channels = channelsByGroup.get(subFilter.getKey());
        if (channels != null) {
            Collections.sort(channels, sortComparator.getComparator());
        }
        return channels;
    }

    /**
     * Logged-out users only trigger loginRequired; no request is sent.
     */
    public void toggleFavourite(EpgChannel epgChannel) {
        if (currentUser != null && currentUser.isLogged()) {
            compositeDisposable.add(repository.toggleFavouriteChannel(epgChannel.getChannelId()).subscribe(setFavouriteResponse -> {
                onFavouriteToggled(epgChannel, setFavouriteResponse);
            }, error -> {
                Logger.error(error);
            }));

        } else {
            loginRequired.setValue(true);
        }
    }

    public LiveData<Integer> getEpgPositionLiveData() {
        return epgPositionLiveData;
    }

    /**
     * Falls back to the unfiltered per-channel map when the filter key has no entry;
     * filteredChannels must be non-null.
     */
    public final Map<ChannelEntry, List<ChannelItemView>> getChannelsForFilter() {
        if (subFilter != null && filteredChannels.containsKey(subFilter.getKey())) {
            return filteredChannels.get(subFilter.getKey());
        }
        return programsByChannel;
    }

    /**
     * Replaces, publishes and saves only when the key differs from the current option's key.
     */
    public void setSortKey(String key) {
        final String newString = key;
        LiveChannelsComparator newSort = LiveChannelGroups.sortOptionFor(getContext(), newString);
        boolean keyChanged = sortComparator == null || !sortComparator.getKey().equals(newString);
        if (keyChanged) {
            sortComparator = newSort;
            comparatorLiveData.setValue(newSort);
            PreferenceStore.getInstance(getContext()).putScopedString("USER_SELECTED_SORT", newString);
        }
    }

    /**
     * Ignores its argument; it exists only as the stream filter predicate.
     */
    public final boolean isReloadRequired(List<FavouriteChannel> favouritesResponse) {
        return reloadRequired;
    }

    /**
     * Subscribing here performs the fetch. Success loads records next, and failure drops the key
     * and reports the error.
     */
    public final void onEpgLoaded(Single<EPGLiveGroupsWrapper> epgSingle, EPGDataKey key, List<FavouriteChannel> favouritesResponse) {
        compositeDisposable.add(epgSingle.subscribe(wrapper -> {
            onFavouriteRecordsLoaded(favouritesResponse, wrapper);
        }, error -> onEpgLoadFailed(key, error)));
    }


    /**
     * A failed records fetch still shows the guide, built with an empty record list so every item
     * reads as RECORD.
     */
    public final void loadRecords(EPGLiveGroupsWrapper wrapper) {
        compositeDisposable.add(userRepository.fetchOptionsById(0).subscribe(value -> {
            onRecordsLoaded(wrapper, value);
        }, error -> {
            onRecordsFailed(wrapper, error);
        }));
    }

    public final void onRecordsFailed(EPGLiveGroupsWrapper wrapper, Throwable error) {
        updateFromWrapper(wrapper, new ArrayList<>());
    }

    public final void onRecordsLoaded(EPGLiveGroupsWrapper wrapper, RecordResponse value) {
        updateFromWrapper(wrapper, value.getDefaultResult().getRecords());
    }

    /**
     * Favourites-inclusive fallback: the guide is built with an empty record list.
     */
    public final void onRecordsFailed(List<FavouriteChannel> favouritesResponse, EPGLiveGroupsWrapper wrapper, Throwable error) {
        updateFromWrapperAndFavourites(favouritesResponse, wrapper, new ArrayList<>());
    }

    public final void onRecordsLoaded(List<FavouriteChannel> favouritesResponse, EPGLiveGroupsWrapper wrapper, RecordResponse value) {
        updateFromWrapperAndFavourites(favouritesResponse, wrapper, value.getDefaultResult().getRecords());
    }

    public final void onFavouriteRecordsLoaded(List<FavouriteChannel> favouritesResponse, EPGLiveGroupsWrapper wrapper) {
        compositeDisposable.add(userRepository.fetchOptionsById(0).subscribe(value -> {
            onRecordsLoaded(favouritesResponse, wrapper, value);
        }, error -> {
            onRecordsFailed(favouritesResponse, wrapper, error);
        }));
    }

    public final void onEpgLoadFailed(EPGDataKey key, Throwable error) {
        handleEpgError(error, key);
    }

    /**
     * Ends loading, drops the key so the same range can be requested again, and passes the error
     * on.
     */
    public final void handleEpgError(Throwable error, EPGDataKey key) {
        loading.setValue(false);
        epgKeyManager.removeKey(key);
        errorHandler.handle(error);
    }

    /**
     * The error is not inspected; loadEpg loads the same date without the favourites step.
     */
    public final void retryEpgLoad(long date, Throwable error) {
        loadEpg(date);
    }

    /**
     * The "Favourites" sort key orders channels by the favourites program map; any other key uses
     * channelComparator. Both need filteredChannels and sortComparator set.
     */
    public final EpgDataSource buildChannelModel() {
        if(sortComparator.getKey().equals("Favourites")) {
            return new ChannelGroupList(getChannelsForFilter(), filteredChannels.get("Favourites"), getSelectedChannel());
        } else {
            return new ChannelGroupList(getChannelsForFilter(), channelComparator(), getSelectedChannel());
        }
    }

    /**
     * Skips channels with no item or with lcn -1, merges the rest into programsByChannel, then
     * rebuilds the filtered maps and the model. It returns the model without publishing it;
     * finishLoading does that.
     */
    public final EpgDataSource buildChannelsFromEpg(Epg epg, List<Record> records) {

        for (EpgChannel ch : epg.getEpgChannels()) {
            if (ch.getChannelItem() == null || ch.getChannelItem().getLcn() == -1) {
                continue;
            }
            final ChannelEntry channelEntry = new ChannelEntry(ch, ch.getChannelItem().getName(), String.valueOf(ch.getChannelId()));
            List<ChannelItemView> channelEntryProgramList = buildProgramItems(ch, records);
            //clear current list and replace it with new items
            List<ChannelItemView> existingPrograms = programsByChannel.get(channelEntry);
            updateChannelPrograms(ch, channelEntry, channelEntryProgramList, existingPrograms);

        }

        buildFilteredChannels(programsByChannel);
        currentChannels = buildChannelModel();

        // today's midnight; an EPG that starts there is also published separately
        Date currenDate = Calendar.getInstance().getTime();
        long startOfFile = DurationFormatter.DurationFormat.resetFields(currenDate,
                Calendar.HOUR, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                Calendar.SECOND, Calendar.MILLISECOND).getTime();

        if(epg.getMidnight()==startOfFile) {
            // A separate model instance is built for this publication.
            midnightLiveData.setValue(buildChannelModel());
        }

        return currentChannels;
    }

    /**
     * Returns to the all-channels filter, LCN ascending sort and no selected channel, saving both
     * keys.
     */
    public void resetFilters() {
        setFilterKey(LiveChannelGroups.createAllFilter().getKey());
        setSortKey("lcn_asc");
        setSelectedChannel(null);
    }


    public LiveData<ChannelEntry> getSelectedChannelLiveData() {
        return selectedChannelLiveData;
    }

    public final ChannelEntry getSelectedChannel() {
        return selectedChannel;
    }


    /**
     * Path without the live-channel stream: it stamps the guide id, groups the channels, loads
     * records and calls updateFromWrapper. The key ends one day after date.
     */
    public final void loadEpg(long date) {
        EPGDataKey key = epgKeyManager.createKey(selectedDate, new DateTime(date + 86400000L));
        compositeDisposable.add(repository.fetchAndSaveEpg(key.getEpgRequest(LocaleUtils.getDefaultLanguage(getContext()))).doOnSuccess(epg -> setFavouritesEpgId(epg)).flatMap(epg -> toEpgSingle(epg)).subscribe(wrapper -> loadRecords(wrapper),
                error -> onEpgFailed(key, error)));
    }

    public final void onEpgFailed(EPGDataKey key, Throwable error) {
        handleEpgError(error, key);
    }

    /**
     * The fallback option is built from a resource string on each call and not stored.
     */
    public LiveChannelsComparator getComparator() {
        return sortComparator != null ? sortComparator : LiveChannelGroups.createSortOption(getContext().getString(R.string.lcn_asc));

    }

    /**
     * Returns now when no date is set. If the date's hour in the default time zone is 1, one hour
     * is taken off, e.g. 01:00 becomes 00:00.
     */
    public Date getSelectedDate() {
        if (selectedDate == null) {
            return new Date();
        }
        DateTime date = selectedDate;
        if (date.toDate().getHours() == 1) {
            date = date.plusHours(-1);
        }
        return date.toDate();
    }

    /**
     * Normalises to start of day; tabs are not rebuilt.
     */
    public void setSelectedDate(DateTime selectedDate) {
        this.selectedDate = selectedDate.withTimeAtStartOfDay();
    }


    /**
     * Mutates the guide in place before passing it on.
     */
    public static SingleSource<Epg> markFavouritesEpgSingle(final Epg epg) {
        epg.setEpgId(-101);
        return Single.just(epg);
    }

    /**
     * Refills the favourites program map in place from the "All" map. Channels absent there map to
     * null, and nothing changes when the favourites list or map is missing.
     */
    public final void refreshFavouritePrograms() {
        List<EpgChannel> favourites = channelsByGroup.get("Favourites");
        Map<ChannelEntry, List<ChannelItemView>> allPrograms = filteredChannels.get("All");
        Map<ChannelEntry, List<ChannelItemView>> favouritePrograms = filteredChannels.get("Favourites");
        if (favourites != null && favouritePrograms != null) {
            favouritePrograms.clear();
            for (EpgChannel channel : favourites) {
                ChannelEntry channelEntry = new ChannelEntry(channel, channel.getChannelItem().getName(),
                        String.valueOf(channel.getChannelId()));
                if (allPrograms != null) {
                    favouritePrograms.put(channelEntry, allPrograms.get(channelEntry));
                }
            }
        }
    }
}
