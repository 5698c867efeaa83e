/*
 * Shows one channel's EPG entries and turns taps on them into play or login requests. loadEpg
 * resets subscriptions, subscribes to the EPG range and the cached user, and posts a first-page
 * range to epgRequest. Each emitted list becomes rows sharing itemListener, and every tap goes
 * through handleEpgClick, which checks the stored user. requestMoreFrom asks for entries after a
 * given row's end time.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import livedata.ObservableList;

import base.BaseViewModel;

import epg.EpgPageParams;

import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.live.ChannelParams;

import logging.Logger;

import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgChannelsView;
import tv.cybedex.tucano.feature.live.epgchannels.page.OneChannelEPGItem;

public class EpgChannelViewModel extends BaseViewModel {

    public LiveTvRepository epgRepository;
    public UserRepository userRepository;

    public EpgPageParams channel;
    public MutableLiveData<List<OneChannelEPGItem>> epgItems = new MutableLiveData<>();
    public ObservableList<ChannelParams> playRequest = new ObservableList<>();
    public ObservableList<Boolean> loginRequired = new ObservableList<>();
    public ObservableList<EpgChannelsView.TimeRange> epgRequest = new ObservableList<>();
    public User user = null;

    public EpgChannelViewModel(LiveTvRepository epgRepository, UserRepository userRepository) {
        this.epgRepository = epgRepository;
        this.userRepository = userRepository;
    }

    /**
     * Each callback copies the row's channel id, EPG id, morality level, start and end UTC times
     * and FTA flag into ChannelParams.
     */
    public OneChannelEPGItem.OneChannelEPGItemListener itemListener = new OneChannelEPGItem.OneChannelEPGItemListener() {
        @Override
        public void onMoreClicked(OneChannelEPGItem item) {
            EpgChannelViewModel.this.handleEpgClick(
                    new ChannelParams(
                            item.getChannel().getIdChannel(),
                            item.getEpg().getIdEpg(),
                            item.getChannel().getMoralityLevel(),
                            item.getEpg().getStartutc(),
                            item.getEpg().getEndutc(),
                            item.getChannel().isFta()
                    )
            );
        }

        @Override
        public void onItemClicked(OneChannelEPGItem item) {
            EpgChannelViewModel.this.handleEpgClick(
                    new ChannelParams(
                            item.getChannel().getIdChannel(),
                            item.getEpg().getIdEpg(),
                            item.getChannel().getMoralityLevel(),
                            item.getEpg().getStartutc(),
                            item.getEpg().getEndutc(),
                            item.getChannel().isFta()
                    )
            );
        }

        @Override
        public void onPlayClicked(OneChannelEPGItem item) {
            // Differs from the other two callbacks only by passing true as an extra fourth
            // argument to the ChannelParams constructor.
            EpgChannelViewModel.this.handleEpgClick(
                    new ChannelParams(
                            item.getChannel().getIdChannel(),
                            item.getEpg().getIdEpg(),
                            item.getChannel().getMoralityLevel(),
                            true,
                            item.getEpg().getStartutc(),
                            item.getEpg().getEndutc(),
                            item.getChannel().isFta()
                    )
            );
        }
    };

    private void setUser(User user) {
        this.user = user;
    }

    /**
     * The user is read at tap time; while the user subscription has not emitted yet, user is null
     * and the tap posts loginRequired.
     */
    private void handleEpgClick(ChannelParams params) {
        if (user != null && user.isLogged()) {
            playRequest.setValue(params);
        } else {
            loginRequired.setValue(true);
        }
    }

    public void loadEpg(EpgPageParams params) {
        this.channel = params;
        // Clearing first drops subscriptions made for a previous channel, including the user one,
        // which is why the user subscription is added again below.
        Disposables.clear();
        Disposables.add(epgRepository.observeEpgRange(channel.getChannel().getIdChannel(), channel.getTime())
                .subscribe(this::onEpgLoaded, this::onError));
        Disposables.add(userRepository.fetchCachedPartners()
                .subscribe(user -> setUser(user)));

        // Runs after channel is assigned because the range is built from channel.getTime().
        requestFirstPage();
    }

    public void requestFirstPage() {
        // Passes -1L as the second value, where requestMoreFrom passes a row's end time.
        epgRequest.setValue(new EpgChannelsView.TimeRange(channel.getTime(), -1L));
    }

    public void requestMoreFrom(int position) {
        // Needs epgItems loaded and position inside it; for position 2 it uses the end UTC of the
        // third row, and a null list or out-of-range position throws.
        epgRequest.setValue(new EpgChannelsView.TimeRange(channel.getTime(), epgItems.getValue().get(position).getEpg().getEndutc()));
    }

    public void clearDisposables() {
        // Drops the EPG and user subscriptions; the stored user and last list stay until loadEpg
        // runs again.
        Disposables.clear();
    }

    public final void onError(Throwable error) {
        // In RxJava an error ends the EPG stream, so no further lists arrive after this is logged.
        Logger.error(error);
    }

    /**
     * The parameter shadows the LiveData field, which is reached through this.
     */
    public final void onEpgLoaded(List<EpgItem> epgItems) {
        List<OneChannelEPGItem> items = new ArrayList<>();
        for (EpgItem epg : epgItems) {
            OneChannelEPGItem item = new OneChannelEPGItem()
                    .setChannelAndEpg(channel.getChannel(), epg)
                    .setListener(itemListener);
            items.add(item);
        }
        this.epgItems.setValue(items);
        // Short lists re-post the first-page range: 5 entries gives 5 < 8 and requests again,
        // while 8 or more requests nothing.
        if (epgItems.size() < 8) {
            requestFirstPage();
        }
    }

}
