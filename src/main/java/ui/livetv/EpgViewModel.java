/*
 * Drives an EPG screen. It holds the selected ChannelParams and publishes the rows, their matching
 * channels, the selected index and the title through LiveData. setSelectedItem must be called
 * before loadEpg, which takes one of three paths: today's channel list when the EPG id is -1, a
 * single programme detail when the channel id is -1, otherwise the channel's programmes around
 * that EPG id. selectChannel reacts to a new selection by updating the title and asking
 * requestManager for more programmes; skipSelection makes it ignore the first call after a
 * programme load. Every subscription goes into compositeDisposable, which clearSubscriptions
 * empties.
 */
package ui.livetv;

import androidx.lifecycle.MutableLiveData;

import app.ListUtils;
import app.LocaleUtils;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.epg.detail.EpgItemMapper;
import app.live.ChannelParams;

import base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import livedata.ObservableList;

import log.Logger;

import io.reactivex.disposables.Disposable;

import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;

public class EpgViewModel extends BaseViewModel {
    public MutableLiveData<List<ChannelParams>> itemsLiveData = new MutableLiveData<>();
    public ObservableList<Integer> selectedIndexLiveData = new ObservableList<>();
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public MutableLiveData stateLiveData = new MutableLiveData();

    public LiveTvRepository epgService;
    /**
     * Set to true after updateChannel or onItemLoaded publish a selection; the next selectChannel
     * call clears it and returns without doing anything.
     */
    public boolean skipSelection;
    public ChannelParams selectedItem;
    /**
     * Becomes true once the first load has stored selectedIndex; after that, updateChannel only
     * publishes the index.
     */
    public boolean initialized;
    public EpgItemMapper requestManager = new EpgItemMapper();
    public MutableLiveData<List<EpgChannel>> channelsLiveData = new MutableLiveData<>();
    public User user;
    public int selectedIndex;
    public UserRepository userManager;
    /**
     * Ensures that at most one channel is marked autoPlay. Once true, either from onGroupsLoaded
     * or from clearSelections, later channel loads leave autoPlay false.
     */
    public boolean autoSelected;

    public EpgViewModel(LiveTvRepository epgService, UserRepository up) {

        this.epgService = epgService;
        this.userManager = up;
        skipSelection = false;
        initialized = false;
        autoSelected = false;
        initialize();

        // The cached user is fetched once, at construction; a failure is only logged and user
        // stays null.
        final Disposable disposable = userManager.fetchCachedPartners()
                .subscribe(user -> setUser(user), throwable -> Logger.log(throwable));
        compositeDisposable.add(disposable);
    }

    private void setUser(User user) {
        this.user = user;
    }

    public void loadEpg() {
        // selectedItem must be set before this call, because every branch reads it.
        if (selectedItem.getEpgId() == -1) {
            final Disposable disposable = epgService.fetchEpgToday()
                    .subscribe(group -> onGroupsLoaded(group), throwable -> onLoadError(throwable));

            compositeDisposable.add(disposable);

        } else if (selectedItem.getChannelId() == -1) {
            loadCurrentItem();
        } else {
            final Disposable disposable = epgService.observeEpgBetween(
                    selectedItem.getChannelId(), selectedItem.getEpgId())
                    .map(EpgViewModel::sortEpgItems)
                    .subscribe(epgChannel -> updateChannel(epgChannel),
                            throwable -> Logger.e(throwable));

            compositeDisposable.add(disposable);
        }
    }

    private void updateChannel(EpgChannel epgChannel) {
        final List<EpgChannel> channels = new ArrayList<>();
        final List<ChannelParams> items = new ArrayList<>();
        ChannelParams p;

        // The same channel is added once per programme, so channelsLiveData and itemsLiveData line
        // up by index; three programmes give three copies of the channel.
        for (EpgItem item : epgChannel.getEpgItems()) {
            channels.add(epgChannel);
            p = new ChannelParams(
                    epgChannel.getChannelId(),
                    item.getIdEpg(),
                    epgChannel.getChannelItem() != null ? epgChannel.getChannelItem().getMoralityLevel() : 0,
                    item.getStartutc(),
                    item.getEndutc(),
                    item.getImageId(),
                    epgChannel.getChannelItem() != null && epgChannel.getChannelItem().isFta()

            );
            items.add(p);
        }

        // If the selected programme is not in the loaded list (-1), the single-programme path is
        // used instead and nothing here is published.
        int selectedEpg = epgChannel.getIndexOfEpg(selectedItem.getEpgId());

        if (selectedEpg == -1) {
            loadCurrentItem();
            return;
        }

        channelsLiveData.setValue(channels);
        itemsLiveData.setValue(items);
        requestManager.setChannel(epgChannel);

        // selectedIndex is written only on the first load; on later loads selectChannel keeps it
        // updated.
        if (!initialized) {
            selectedIndexLiveData.setValue(selectedEpg);
            selectedIndex = selectedEpg;
            initialized = true;
        } else {
            selectedIndexLiveData.setValue(selectedEpg);
        }

        titleLiveData.setValue(epgChannel.getEpgItems().get(selectedEpg).getTitle());
        // The next selectChannel call is then skipped, so this published selection does not
        // trigger a new request.
        skipSelection = true;
    }

    public void clearSelections() {

        // Set even when there are no rows, which blocks autoplay in every later onGroupsLoaded.
        autoSelected = true;

        if (itemsLiveData.getValue() == null)
            return;

        for (ChannelParams params : itemsLiveData.getValue())
            params.setAutoPlay(false);

    }

    public final void loadCurrentItem() {
        // The loading flag is reset in both onItemLoaded and the error handler.
        loading.setValue(true);
        compositeDisposable.add(epgService.fetchEpgDetail(selectedItem.getEpgId(), LocaleUtils.getDefaultLanguage(getContext()))
                .subscribe(item -> onItemLoaded(item), throwable -> {
                    Logger.log(throwable);
                    loading.setValue(false);
                    onLoadError(throwable);
                }));
    }

    public final void onItemLoaded(EpgItem item) {
        loading.setValue(false);

        initialized = true;
        selectedIndex = 0;

        final List<ChannelParams> items = new ArrayList<>();
        final ChannelParams p = new ChannelParams(
                selectedItem.getEpgId() == item.getIdEpg() ? selectedItem.getChannelId() : -1,
                item.getIdEpg(),
                0,
                item.getStartutc(),
                item.getEndutc(),
                selectedItem.getEpgId() == item.getIdEpg() ? selectedItem.getChannelName() : "",
                selectedItem.isFlagged()
        );

        items.add(p);

        itemsLiveData.setValue(items);

        selectedIndexLiveData.setValue(0);
        titleLiveData.setValue(item.getTitle());
        skipSelection = true;
    }

    public final void onLoadError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    public final void onGroupsLoaded(EPGLiveGroupsWrapper wrapper) {
        final Epg epg = wrapper.getEpg();

        // An empty or null channel list publishes nothing.
        if (ListUtils.isNullOrEmpty(epg.getEpgChannels()))
            return;

        final ArrayList<EpgChannel> filteredChannels = new ArrayList<>();
        final List<ChannelParams> items = new ArrayList<>();

        // Filter live groups channels by missing channel item
        for (EpgChannel epgChannel : epg.getEpgChannels()) {
            if (epgChannel.getChannelItem() != null)
                filteredChannels.add(epgChannel);
        }

        // Stops without publishing when no channel has a channel item, or when the first one's LCN
        // is -1.
        if (filteredChannels.size() == 0 || filteredChannels.get(0) == null
                || filteredChannels.get(0).getChannelItem().getLcn() == -1)
            return;

        // Channels are ordered by ascending LCN, so row positions follow channel numbers.
        Collections.sort(filteredChannels, EpgChannel.CHANNEL_LCN_ASC);

        ChannelParams p;

        for (EpgChannel channel : filteredChannels) {

            // Only the first row whose channel matches the selected one, with autoplay requested
            // and not yet used, is marked to play. autoSelected then blocks any further matches.
            final boolean autoPlay = channel.getChannelItem().getIdChannel() == selectedItem.getChannelId() &&
                        !autoSelected && selectedItem.isAutoPlay();

            if (autoPlay)
                autoSelected = true;

            p = new ChannelParams(
                    channel.getChannelId(),
                    channel.getChannelItem().getMoralityLevel(),
                    autoPlay,
                    channel.getChannelItem().isFta());

            items.add(p);
        }

        channelsLiveData.setValue(filteredChannels);
        itemsLiveData.setValue(items);

        // Example: the selected channel is at position 3 and the current index is 1; the index is
        // published as 3, stored, and selectChannel(3) runs. If the index is already 3, nothing
        // changes.
        for (int i=0; i < filteredChannels.size(); i++) {
            if (filteredChannels.get(i).getChannelId() == selectedItem.getChannelId()) {
                if (selectedIndexLiveData.getValue() != null && selectedIndexLiveData.getValue() == i) {
                    return;
                } else {
                    selectedIndexLiveData.setValue(i);
                    selectedIndex = i;
                    selectChannel(i);
                    return;
                }
            }
        }

        // When the selected channel is missing from the list, the last stored index is published
        // again.
        selectedIndexLiveData.setValue(selectedIndex);
    }

    public void selectChannel(int index) {

        // Consumes the flag set by the last programme load, so only one call is skipped.
        if (skipSelection) {
            skipSelection = false;
            return;
        }

        // Channel-list path: the title comes from the programme airing now, otherwise the channel
        // name, otherwise an empty string. No request is made.
        if (selectedItem.getEpgId() == -1) {

            final EpgChannel epgChannel =
                    channelsLiveData.getValue() != null ?
                            channelsLiveData.getValue().get(index) : null;

            final EpgItem epgItem =
                    channelsLiveData.getValue() != null ? epgChannel.getEpgItemFromNow() : null;

            if (epgItem != null)
                titleLiveData.setValue(epgItem.getTitle());
            else if (epgChannel != null)
                titleLiveData.setValue(epgChannel.getChannelItem().getName());
            else
                titleLiveData.setValue("");

            selectedIndex = index;
            return;
        }

        // The row index is used for both the channel and its programme list; this works because
        // updateChannel stores one copy of the channel per programme, so both lists line up.
        final EpgItem item =
                channelsLiveData.getValue() != null
                        && channelsLiveData.getValue().get(index) != null
                        && channelsLiveData.getValue().get(index).getEpgItems().get(index) != null
                        ? channelsLiveData.getValue().get(index).getEpgItems().get(index) : null;

        if (item != null)
            titleLiveData.setValue(item.getTitle());

        // The direction is -1 when moving to an earlier row and 1 otherwise, including the same
        // row. Example: stored index 5 and new index 3 give -1.
        final int dir = selectedIndex > index ? -1 : 1;

        final EpgRequest request = requestManager.createRequest(index, dir, LocaleUtils.getDefaultLanguage(getContext()));

        // Updated before the request, so the next call computes its direction from this row.
        selectedIndex = index;

        // When createRequest returns null, no refresh is made.
        if (request != null) {
            final Disposable disposable = epgService.refreshEpg(request)
                    .subscribe(epg -> onEpg(epg),
                            error -> onRequestError(request, error));
            compositeDisposable.add(disposable);
        }
    }

    public final void onRequestError(EpgRequest request, Throwable throwable) {
        errorHandler.handle(throwable);
        // The failed request is passed back to requestManager as well as to the error handler.
        requestManager.onRequestFailed(request);
    }

    public static void onEpg(Epg ignoredEpg) {
        // The result itself is not used
    }

    public static EpgChannel sortEpgItems(EpgChannel epgChannel) {

        if (ListUtils.isNullOrEmpty(epgChannel.getEpgItems()))
            return epgChannel;

        // Sorts the channel's own list in place and returns the same object, so the mapping step
        // changes the emitted channel.
        java.util.Collections.sort(epgChannel.getEpgItems(), (lhs, rhs) -> Long.compare(lhs.getStartutc(), rhs.getStartutc()));

        return epgChannel;
    }

    public void setSelectedItem(ChannelParams p) {
        this.selectedItem = p;
    }

    /**
     * Matches on channel id only and returns the first matching row. It returns -1 for a null
     * argument, an empty or null list, or no match.
     */
    public int indexOfItem(ChannelParams i) {
        if (i == null || ListUtils.isNullOrEmpty(itemsLiveData.getValue()))
            return -1;

        int index = 0;
        for (ChannelParams p : itemsLiveData.getValue()) {
            if (p.getChannelId() == i.getChannelId())
                return index;
            index++;
        }

        return -1;
    }

    public void clearSubscriptions() {
        // clear disposes the current subscriptions but leaves the container usable, so later loads
        // can add new ones.
        compositeDisposable.clear();
    }

    public UserRepository getUserManager() {
        return userManager;
    }
}
