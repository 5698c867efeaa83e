/*
 * Holds the live channel screen's state. It loads today's EPG with its channel groups, the
 * customer's favourite channel ids and the user, and turns them into content items for the
 * selected group filter and sort order. load starts the chain: the EPG result lands in
 * onGroupsLoaded, which asks for the stored favourites, and onFavouritesLoaded rebuilds the
 * favourite ids, merges the matching channels into the wrapper's "Favourites" group and
 * republishes. publishChannels reads the shared groupsWrapper, selectedFilter, comparator and
 * favourite lists. Clicks on items come back through itemListener and become request events for
 * the view.
 */
package app.live.channels;

import androidx.lifecycle.MutableLiveData;

import app.PreferenceStore;
import app.SessionPrefs;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import base.BaseViewModel;
import app.live.ChannelParams;
import livedata.ObservableList;
import app.calnofen.LiveChannelGroups;
import app.logging.Logger;
import catchup.AssetType;
import catchup.CatchupRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.live.LiveChannelsComparator;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavoriteChannelsResponse;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;
import tv.clap.nc.R;

public class LiveChannelsViewModel extends BaseViewModel {

    /**
     * Localized group filters built in onGroupsLoaded; index 1 is the entry whose size
     * onFavouritesLoaded sets to the favourites count.
     */
    public List groups;
    /**
     * Active sort, set by setSortOrder; publishChannels and getChannels dereference it, so a sort
     * order must be set first, which load does through loadSortOptions.
     */
    public LiveChannelsComparator comparator;

    public ObservableList<Integer> channelRequest = new ObservableList<>();
    /**
     * Events for the view: playbackRequest carries channel params to play, navigationRequest a
     * catch-up request, lockRequest and loginRequest prompts, selectedItem the long-pressed item.
     */
    public ObservableList<ChannelParams> playbackRequest = new ObservableList<>();
    public ObservableList<CatchupRequest> navigationRequest = new ObservableList<>();
    public ObservableList<Boolean> lockRequest = new ObservableList<>();
    public ObservableList<Boolean> loginRequest = new ObservableList<>();
    public ObservableList<LiveChannelsContentItem> selectedItem = new ObservableList<>();

    /**
     * Latest list built by publishChannels, one item per channel that has a channel item.
     */
    public MutableLiveData<List> contentItems = new MutableLiveData<>();
    public MutableLiveData<SubFilter> subFilterLiveData = new MutableLiveData<>();
    public MutableLiveData<SubFilter> comparatorLiveData = new MutableLiveData<>();

    /**
     * Its key picks a list from the wrapper's channels-by-group map; load replaces this starting
     * value with the saved group.
     */
    public SubFilter selectedFilter = LiveChannelGroups.createAllFilter();

    public LiveTvRepository channelRepository;
    public UserRepository userRepository;
    /**
     * Last EPG result, null until onGroupsLoaded; refresh and onLoadError check it before use.
     */
    public EPGLiveGroupsWrapper groupsWrapper;
    public User user = null;

    /**
     * sortOptions is rebuilt by loadSortOptions; favouriteIds holds Long channel ids from the
     * favourites response; favouriteChannels holds the EPG channels matching those ids, in EPG
     * order.
     */
    public List sortOptions = new ArrayList<>();
    public List favouriteIds = new ArrayList<>();
    public List favouriteChannels = new ArrayList<>();

    public LiveChannelsViewModel(LiveTvRepository channelRepository, UserRepository userRepository) {
        this.channelRepository = channelRepository;
        this.userRepository = userRepository;
        initialize();
    }

    public List getSortOptions() {
        return sortOptions;
    }

    public List getGroups() {
        return groups;
    }

    public LiveChannelsComparator getComparator2() {
        return comparator;
    }

    public SubFilter getSelectedFilter() {
        return selectedFilter;
    }

    /**
     * Shows loading and subscribes to today's EPG, then restores the saved group filter (default
     * "All") and the saved sort; the EPG callbacks clear loading on success and on error.
     */
    public void load() {
        loading.setValue(true);
        disposables.add(channelRepository.fetchEpgToday().subscribe(
                wrapper -> onGroupsLoaded(wrapper),
                e -> onGroupsError(e)));
        setGroupFilter(PreferenceStore.getInstance(getContext()).getScopedString("USER_SELECTED_GROUP", "All"));
        loadSortOptions();
    }

    /**
     * Republishes from the cached wrapper; before the first EPG result it does nothing, and the
     * onGroupsLoaded chain publishes later.
     */
    public void refresh() {
        if (groupsWrapper == null) {
            return;
        }
        publishChannels(groupsWrapper);
    }

    /**
     * With true, asks the server to refresh favourites; with false, reads the stored favourites.
     * Either way the favourites are applied and the list republished.
     */
    public void loadChannels(boolean onlyFavourites) {
        Disposable sub;
        if (onlyFavourites) {
            sub = channelRepository.fetchFavourites()
                    .subscribe(list -> onFavouritesLoaded((List) list),
                            e -> Logger.logError(e));
        } else {
            // distinctUntilChanged drops an emission equal to the previous one, so an unchanged
            // stored list causes no rebuild; errors on this path go to onLoadError, which still
            // publishes cached data, while the server path only logs.
            sub = channelRepository.observeLiveChannels().distinctUntilChanged()
                    .subscribe(list -> onFavouritesLoaded((List) list),
                            e -> onLoadError(e));
        }
        disposables.add(sub);
    }

    /**
     * Restores the all group and the "lcn_asc" sort, both also saved to preferences.
     */
    public void resetFilters() {
        setGroupFilter(LiveChannelGroups.createAllFilter().getKey());
        setSortOrder("lcn_asc");
    }

    /**
     * Without a context nothing changes, neither comparator nor preference; otherwise the
     * comparator for the key is applied, published and saved under USER_SELECTED_SORT.
     */
    public void setSortOrder(String sortVal) {
        if (getContext() != null) {
            LiveChannelsComparator comp = LiveChannelGroups.sortOptionFor(getContext(), sortVal);
            this.comparator = comp;
            comparatorLiveData.setValue(comp);
            PreferenceStore.getInstance(getContext()).putScopedString("USER_SELECTED_SORT", sortVal);
        }
    }

    /**
     * Replaces, publishes and saves the filter under USER_SELECTED_GROUP; the content list is not
     * rebuilt here, so refresh is needed for that.
     */
    public void setGroupFilter(String group) {
        selectedFilter = new SubFilter(group);
        subFilterLiveData.setValue(selectedFilter);
        PreferenceStore.getInstance(getContext()).putScopedString("USER_SELECTED_GROUP", group);
    }

    public void observeUser() {
        // Each cached user goes to onUserChanged, which fetches favourites from the server once a
        // logged user appears.
        disposables.add(userRepository.fetchCachedPartners().subscribe(u -> onUserChanged(u)));
    }

    public void clearSubscriptions() {
        disposables.clear();
    }

    /**
     * Without a logged user a login request is emitted, and the toggle is still sent; its result
     * is handled by onFavouriteToggled.
     */
    public void toggleFavourite(EpgChannel channel) {
        if (user == null || !user.isLogged()) {
            loginRequest.setValue(true);
        }
        disposables.add(channelRepository.toggleFavouriteChannel(channel.getChannelId())
                .subscribe(response -> onFavouriteToggled(channel, response),
                        e -> Logger.logError(e)));
    }

    public void requestPlayback(ChannelParams channelParams) {
        // Playback goes ahead for a logged user or flagged params; otherwise only a login request
        // is emitted.
        if ((user != null && user.isLogged()) || channelParams.isFlagged()) {
            playbackRequest.setValue(channelParams);
        } else {
            loginRequest.setValue(true);
        }
    }

    public LiveChannelsContentItem.ItemActionListener itemListener = new LiveChannelsContentItem.ItemActionListener() {
        @Override
        public void onLockClick(LiveChannelsContentItem item) {
            // A suspended session gets a lock prompt; otherwise a LIVE catch-up request for the
            // item's channel id is published.
            SessionPrefs localSession = SessionPrefs.getInstance(getContext());
            if (localSession.isSuspended()) {
                lockRequest.setValue(true);
            } else {
                navigationRequest.setValue(new CatchupRequest(AssetType.LIVE, item.getChannel().getChannelId()));
            }
        }

        @Override
        public void onPlayClick(LiveChannelsContentItem item) {
            requestPlayback(new ChannelParams(item.getChannel().getChannelId(), item.getChannel().getChannelItem().getMoralityLevel(), true, item.getChannel().getChannelItem().isFta()));
        }

        @Override
        public void onItemClick(LiveChannelsContentItem item) {
            // A plain click goes straight to playbackRequest without the login check in
            // requestPlayback, passing false where onPlayClick passes true.
            playbackRequest.setValue(new ChannelParams(item.getChannel().getChannelId(), item.getChannel().getChannelItem().getMoralityLevel(), false, item.getChannel().getChannelItem().isFta()));
        }

        @Override
        public boolean onItemLongClick(LiveChannelsContentItem item) {
            selectedItem.setValue(item);
            return true;
        }
    };

    private void loadSortOptions() {
        // The saved sort is applied first so comparator is set, then sortOptions is rebuilt from
        // comparator_array, keeping only entries for which createSortOption returns non-null.
        String userSelectedSort = PreferenceStore.getInstance(getContext()).getScopedString("USER_SELECTED_SORT", "lcn_asc");
        setSortOrder(userSelectedSort);

        sortOptions.clear();
        List sl = Arrays.asList(getContext().getResources().getStringArray(R.array.comparator_array));
        for (Iterator iterator = sl.iterator(); iterator.hasNext(); ) {
            String option = (String) iterator.next();
            if (LiveChannelGroups.createSortOption(option) != null) {
                sortOptions.add(LiveChannelGroups.createSortOption(option));
            }
        }
    }

    private void onFavouritesLoaded(List favouritesByCustomer) {
        // Replaced rather than appended to, so each response fully defines the favourites.
        favouriteIds = new ArrayList<>();
        for (Iterator iterator = favouritesByCustomer.iterator(); iterator.hasNext(); ) {
            FavouriteChannel fc = (FavouriteChannel) iterator.next();
            favouriteIds.add(fc.getIdChannel());
        }

        // Assumes the second group is Favourites; a single-group list would throw here. Favourites
        // answered before the groups wait for them: onGroupsLoaded applies them.
        if (groups != null && groups.size() > 0) {
            ((SubFilter) groups.get(1)).setSize(favouriteIds.size());
        }

        // Merging needs the EPG, so favourites that arrive first are merged later by
        // onGroupsLoaded.
        if (groupsWrapper != null) {
            mergeFavouriteChannels(groupsWrapper);
        }
        refresh();
    }

    private void onGroupsLoaded(EPGLiveGroupsWrapper wrapper) {
        loading.setValue(false);
        groupsWrapper = wrapper;
        // With an empty group list, groups keeps its old value, which may still be null.
        if (wrapper.getGroupList().size() != 0) {
            groups = LiveChannelGroups.localizeFilters(getContext(), wrapper.getGroupList());
            mergeFavouriteChannels(wrapper);
        }
        // Stored favourites are loaded after the EPG so onFavouritesLoaded can merge them into it.
        loadChannels(false);
    }

    private void onUserChanged(User u) {
        // The favourites fetch starts before user is assigned, so user still holds the previous
        // value at that moment.
        if (u != null && u.isLogged()) {
            loadChannels(true);
        }
        user = u;
    }

    /**
     * Scans EPG channels in order, keeping each whose id is in favouriteIds, and stops once every
     * id has a match: ids [5, 9] over channels 3, 5, 9, 12 stop after 9, giving [5, 9]. The result
     * replaces the wrapper's "Favourites" entry, which publishChannels reads when the selected
     * filter has that key.
     */
    public final void mergeFavouriteChannels(EPGLiveGroupsWrapper wrapper) {
        favouriteChannels = new ArrayList<>();
        for (Iterator iterator = wrapper.getEpg().getEpgChannels().iterator(); iterator.hasNext(); ) {
            EpgChannel c = (EpgChannel) iterator.next();
            for (Iterator iterator2 = favouriteIds.iterator(); iterator2.hasNext(); ) {
                Long id = (Long) iterator2.next();

                if (c.getChannelId() == id) {
                    favouriteChannels.add(c);
                    break;
                }
            }

            if (favouriteChannels.size() == favouriteIds.size()) {
                break;
            }
        }

        wrapper.getListChannelsByGroup().put("Favourites", favouriteChannels);
    }

    public final void onGroupsError(Throwable e) {
        loading.setValue(false);
        Logger.logError(e);
    }

    public final void onFavouriteToggled(EpgChannel changedChannel, SetFavoriteChannelsResponse favouriteChannels) {
        // Toggles the channel in the stored Favourites list by equality, then refetches favourites
        // from the server, which rebuilds favouriteIds and republishes; groupsWrapper must already
        // be set.
        List favouritesList = (List) groupsWrapper.getListChannelsByGroup().get("Favourites");
        if (favouritesList != null) {
            if (favouritesList.contains(changedChannel)) {
                favouritesList.remove(changedChannel);
            } else {
                favouritesList.add(changedChannel);
            }
        }

        loadChannels(true);
    }

    public final void onLoadError(Throwable e) {
        // The cached EPG is still published, with the previous favourites.
        if (groupsWrapper != null) {
            publishChannels(groupsWrapper);
        }
        Logger.logError(e);
    }

    /**
     * Emits nothing on an empty EPG, leaving earlier items in place. Otherwise takes the group
     * list for selectedFilter's key, or all EPG channels if that key is absent, drops channels
     * without a channel item, sorts, and marks each item favourite when its id is in favouriteIds.
     */
    public final void publishChannels(EPGLiveGroupsWrapper wrapper) {
        if (wrapper.getEpg() == null || wrapper.getEpg().getEpgChannels().size() == 0) {
            return;
        }

        List items = new ArrayList<>();
        List channels = new ArrayList<>();
        List filteredList = wrapper.getListChannelsByGroup().containsKey(selectedFilter.getKey()) ? (List) wrapper.getListChannelsByGroup().get(selectedFilter.getKey()) :
                wrapper.getEpg().getEpgChannels();
        for (Iterator iterator = filteredList.iterator(); iterator.hasNext(); ) {
            EpgChannel ch = (EpgChannel) iterator.next();
            if (ch.getChannelItem() != null) {
                channels.add(ch);
            }
        }

        // A comparator keyed "Favourites" puts favourites first; any other key sorts the copy with
        // its own comparator.
        if (comparator.getKey().equals("Favourites")) {
            channels = sortWithFavouritesFirst(channels);
        } else {
            Collections.sort(channels, comparator.getComparator());
        }
        for (Iterator iterator2 = channels.iterator(); iterator2.hasNext(); ) {
            EpgChannel channel = (EpgChannel) iterator2.next();
            // favouriteIds holds Long values, so the id is boxed before contains.
            LiveChannelsContentItem item = new LiveChannelsContentItem().setShowSynopsis(true).setChannel(channel).setListener(itemListener).setFavourite(favouriteIds.contains(Long.valueOf(channel.getChannelId())));
            items.add(item);
        }

        contentItems.setValue(items);
    }

    /**
     * Favourites found in c come first in favouriteChannels order, then the rest sorted by the
     * lcn_asc option: favourites [B, D] and c [C, A, B] give [B] then [A, C], so [B, A, C]. c
     * itself loses its favourites.
     */
    public final List sortWithFavouritesFirst(List c) {
        List completeList = new ArrayList<>();
        List favouritesInList = new ArrayList<>(favouriteChannels);
        favouritesInList.retainAll(c);
        c.removeAll(favouriteChannels);

        String orderKey = getContext().getString(R.string.lcn_asc);
        Collections.sort(c, LiveChannelGroups.createSortOption(orderKey).getComparator());
        completeList.addAll(favouritesInList);
        completeList.addAll(c);
        return completeList;
    }

    /**
     * Sorts the chosen list in place, so the list inside groupsWrapper keeps the new order;
     * groupsWrapper and comparator must be set.
     */
    public List getChannels() {
        List channels;
        if (groupsWrapper.getListChannelsByGroup().containsKey(selectedFilter.getKey())) {
            channels = (List) groupsWrapper.getListChannelsByGroup().get(selectedFilter.getKey());
        } else {
            channels = groupsWrapper.getEpg().getEpgChannels();
        }

        if (channels != null) {
            Collections.sort(channels, comparator.getComparator());
        }
        return channels;
    }
}
