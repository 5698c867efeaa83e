/*
 * Holds the catch-up listing for one EPG page and turns taps on its rows into play, detail or
 * login requests. The constructor subscribes to the user repository's cached value and keeps the
 * latest emission in user. loadCatchup streams catch-up assets for the page's container, and
 * onCatchupLoaded wraps each asset in a row sharing itemListener. Each tap reads the stored user
 * and posts to playRequest or detailRequest when logged in, or true to loginRequired otherwise.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import livedata.ObservableList;

import base.BaseViewModel;

import epg.EpgPageParams;

import app.account.UserRepository;
import app.account.VodContentRepository;

import player.model.DetailsRequestFactory;
import player.model.ItemDetail;

import logging.Logger;

import tv.cybedex.tucano.common.model.catchup.CatchupAssetItem;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.feature.live.epgchannels.page.OneChannelEPGItem;

public class CatchupViewModel extends BaseViewModel {

    public VodContentRepository catchupRepository;
    public UserRepository userRepository;

    public EpgPageParams channel;
    public MutableLiveData<List<OneChannelEPGItem>> catchupItems = new MutableLiveData<>();
    public ObservableList<Boolean> loginRequired = new ObservableList<>();
    public ObservableList<ItemDetail> playRequest = new ObservableList<>();
    public ObservableList detailRequest = new ObservableList();
    public User user = null;

    public CatchupViewModel(UserRepository userRepository, VodContentRepository catchupRepository) {
        this.userRepository = userRepository;
        this.catchupRepository = catchupRepository;
        // Until this emits, user stays null, so any tap before then posts loginRequired instead of
        // a request.
        Disposables.add(userRepository.fetchCachedPartners()
                .subscribe(this::setUser));
    }

    /**
     * Shared by every row built in onCatchupLoaded; its callbacks read user at tap time, not when
     * the row is made.
     */
    public OneChannelEPGItem.OneChannelEPGItemListener itemListener = new OneChannelEPGItem.OneChannelEPGItemListener() {
        @Override
        public void onMoreClicked(OneChannelEPGItem item) {
            if (currentUser() != null && currentUser().isLogged()) {
                // More and item taps post the asset id together with the container id cast to int.
                playRequest.setValue(new ItemDetail(
                        item.getCatchupAsset().getAssetItem().getAssetId(),
                        (int) item.getCatchupAsset().getContainerId()));
            } else {
                loginRequired.setValue(true);
            }
        }

        @Override
        public void onItemClicked(OneChannelEPGItem item) {
            if (currentUser() != null && currentUser().isLogged()) {
                playRequest.setValue(new ItemDetail(
                        item.getCatchupAsset().getAssetItem().getAssetId(),
                        (int) item.getCatchupAsset().getContainerId()));
            } else {
                loginRequired.setValue(true);
            }
        }

        @Override
        public void onPlayClicked(OneChannelEPGItem item) {
            if (currentUser() != null && currentUser().isLogged()) {
                // Play taps go to detailRequest with a request built from the asset item, not to
                // playRequest.
                detailRequest.setValue(DetailsRequestFactory.createFromAsset(item.getCatchupAsset().getAssetItem()));
            } else {
                loginRequired.setValue(true);
            }
        }
    };

    private User currentUser() {
        return user;
    }

    private void setUser(User user) {
        this.user = user;
    }

    public void loadCatchup(EpgPageParams params) {
        this.channel = params;
        // The catalog id is cast to int for the call, the untyped pipeline result is cast to a
        // Flowable of asset lists, and errors are only logged.
        Disposables.add(((io.reactivex.Flowable<List<CatchupAssetItem>>) catchupRepository.loadCategoriesPipeline((int) channel.getCatchupContainer().getAssetCatalogId()))
                .subscribe(this::onCatchupLoaded, Logger::error));
    }

    /**
     * Builds one row per asset in list order and replaces the whole list; an empty input posts an
     * empty list.
     */
    public final void onCatchupLoaded(List<CatchupAssetItem> catchupAssetItems) {
        List<OneChannelEPGItem> items = new ArrayList<>();
        for (CatchupAssetItem asset : catchupAssetItems) {
            OneChannelEPGItem item = new OneChannelEPGItem()
                    .setListener(itemListener)
                    .setCatchupAsset(asset);
            items.add(item);
        }
        // LiveData setValue must be called on the main thread.
        catchupItems.setValue(items);
    }

}
