/*
 * The constructor reads the user from the cache once. search sets the query and, for non-blank
 * text, runs the request on the io scheduler, then writes loading, the result and the empty flag
 * back on the main thread. loadChannels fills the channels list the same way. Selections from
 * result rows and catch-up cards end in vodSelected, catchupSelected or liveSelected, which the
 * screen observes. Subscriptions are added to disposables.
 */
package search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.LocaleUtils;
import app.account.LiveTvRepository;
import app.account.SearchRepository;
import app.store.CacheGateway;
import app.search.SearchItem;
import app.search.SearchItemListener;
import adapter.BaseAssetAdapter;
import base.BaseViewModel;
import entries.CatchupEntry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.search.SearchResult;

/**
 * Activity-scoped state of the search screen: the query, its grouped result, the user and the
 * channels the result rows look their logos up in. Item selections come back here from the
 * sections and the result grids.
 */
public class SearchViewModel extends BaseViewModel implements SearchItemListener, BaseAssetAdapter.MovieItemListener {

    public final SearchRepository searchRepository;
    public final CacheGateway cache;
    public final LiveTvRepository liveTvRepository;

    public final MutableLiveData<String> query = new MutableLiveData<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public final MutableLiveData<SearchResult> searchResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public final MutableLiveData<User> user = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedSection = new MutableLiveData<>();
    public final MutableLiveData<AssetItem> vodSelected = new MutableLiveData<>();
    public final MutableLiveData<SearchItem> liveSelected = new MutableLiveData<>();
    public final MutableLiveData<CatchupEntry> catchupSelected = new MutableLiveData<>();
    public final List channels = new ArrayList();

    public SearchViewModel(SearchRepository searchRepository, CacheGateway cache, LiveTvRepository liveTvRepository) {
        this.searchRepository = searchRepository;
        this.cache = cache;
        this.liveTvRepository = liveTvRepository;
        // Set only here, from the cache's current user at construction.
        user.setValue(cache.getCurrentUser());
    }

    public void search(String text) {
        // Published before the blank check, so blank text still updates query but starts no
        // request and leaves loading unchanged.
        query.setValue(text);
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        // Only non-blank text gets here, and it is sent trimmed: "  news " is searched as "news".
        loading.setValue(true);
        // The request carries the language first, then the text (SearchRequest).
        disposables.add(searchRepository.search(LocaleUtils.getDefaultLanguage(getContext()), text.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onResult((SearchResult) result), error -> onError((Throwable) error)));
    }

    public void loadChannels() {
        disposables.add(liveTvRepository.fetchChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(container -> {
                    // Clears and refills the shared list in place, so anyone holding getChannels
                    // sees the new channels; an error leaves the previous list untouched.
                    channels.clear();
                    channels.addAll(container.getChannelItems());
                }, error -> { }));
    }

    private void onResult(SearchResult result) {
        loading.setValue(false);
        // nothing is true only when all four groups (VOD, catch-up, EPG and on now) are null or
        // empty; a single on-now hit makes it false.
        boolean nothing = isEmpty(result.getVODAssets()) && isEmpty(result.getCatchUpAssets())
                && isEmpty(result.getEPGAssets()) && isEmpty(result.getOnNowAssets());
        searchResult.setValue(result);
        empty.setValue(!nothing);
    }

    private void onError(Throwable error) {
        loading.setValue(false);
        // Every failure reports the same code, -1; the error itself is not kept.
        errorCode.setValue(-1);
    }

    private static boolean isEmpty(List list) {
        // Treats null the same as an empty list.
        return list == null || list.isEmpty();
    }

    public LiveData<String> getQuery() {
        return query;
    }

    public LiveData<Boolean> getEmpty() {
        return empty;
    }

    public LiveData<SearchResult> getSearchResult() {
        return searchResult;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public LiveData<User> getUser() {
        return user;
    }

    /**
     * Same LiveData as getUser.
     */
    public LiveData<User> getUserLiveData() {
        return user;
    }

    /**
     * getRelatedItems and getChannels return the same list object.
     */
    public List getRelatedItems() {
        return channels;
    }

    public List getChannels() {
        return channels;
    }

    public LiveData<Integer> getSelectedSection() {
        return selectedSection;
    }

    public void selectSection(int type) {
        selectedSection.setValue(type);
    }

    @Override
    public void onItemSelected(SearchItem item) {
        // Types follow SearchSectionType: 0 on demand, 1 catch-up, 2 programme guide, 4 on now.
        if (item.getType() == 0) {
            vodSelected.setValue(item.getAssetItem());
        } else if (item.getType() == 1) {
            // Wraps the asset and channel id into a CatchupEntry, passing this view model as well.
            catchupSelected.setValue(new CatchupEntry(item.getAssetItem(), item.getChannelId(), this));
        } else {
            // Any type other than 0 and 1, including 2 and 4, lands here with the whole item.
            liveSelected.setValue(item);
        }
    }

    @Override
    public void onItemClicked(CatchupEntry entry) {
        // A channel id above 0 marks catch-up; a channel id of 0 or below sends the entry's asset
        // to vodSelected.
        if (entry.getChannelId() > 0) {
            catchupSelected.setValue(entry);
        } else {
            vodSelected.setValue(entry.getAsset());
        }
    }

    @Override
    public void onPlayClicked(CatchupEntry entry) {
        // Play takes the same route as a click.
        onItemClicked(entry);
    }
}
