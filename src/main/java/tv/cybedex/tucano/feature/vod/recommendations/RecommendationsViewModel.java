/*
 * Fetches the recommendations for one asset and wraps each one as a tile entry whose listener is
 * this model, then publishes the list. A tile's click, or its play button, publishes the details
 * to open.
 */
package tv.cybedex.tucano.feature.vod.recommendations;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseAssetAdapter;
import app.account.VodContentRepository;
import base.BaseViewModel;
import entries.CatchupEntry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import player.model.ItemDetail;
import tv.cybedex.tucano.common.model.AssetItem;

/**
 * The assets recommended for one asset (analytics/recommendation); a tile opens its details.
 */
public class RecommendationsViewModel extends BaseViewModel implements BaseAssetAdapter.MovieItemListener {

    public final VodContentRepository vodRepository;
    public final MutableLiveData<List<CatchupEntry>> items = new MutableLiveData<>();
    public final MutableLiveData<ItemDetail> openDetails = new MutableLiveData<>();

    public RecommendationsViewModel(VodContentRepository vodRepository) {
        this.vodRepository = vodRepository;
    }

    public void load(long assetId) {
        // Results are delivered on the main thread because setValue requires it. A failed fetch
        // publishes an empty list rather than leaving items unset.
        disposables.add(vodRepository.fetchRecommendations(assetId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assets -> onLoaded((List<AssetItem>) assets), error -> items.setValue(new ArrayList<>())));
    }

    private void onLoaded(List<AssetItem> assets) {
        List<CatchupEntry> entries = new ArrayList<>();
        // A null result also gives an empty list.
        if (assets != null) {
            for (AssetItem asset : assets) {
                entries.add(new CatchupEntry(asset, this));
            }
        }
        items.setValue(entries);
    }

    @Override
    public void onItemClicked(CatchupEntry entry) {
        // Opens details by the entry's asset id, with -1 as the second value.
        openDetails.setValue(new ItemDetail(entry.getAsset().getAssetId(), -1L));
    }

    @Override
    public void onPlayClicked(CatchupEntry entry) {
        // Play does not start playback here; it opens details just as a click does.
        onItemClicked(entry);
    }
}
