/*
 * Turns an asset id into a playable media description for the UI. loadAsset fetches the asset
 * details, buyAsset and requestPurchase submit a purchase request for it, and a true purchase
 * result lets preparePlayback assemble tokens, title, media and resume position and post them to
 * mediaInfo. Meanwhile the constructor stores the value emitted by fetchCachedPartners in
 * currentUser, and it listens to GDPR partners so that one keyed "firebase" sets firebaseEnabled.
 * Every subscription is added to the inherited disposables container.
 */
package playback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.DurationFormatter;
import app.MapUtils;
import app.TokenStorage;

import logging.Logger;

import app.account.ApiService;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

import app.cast.MovieRouter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import base.BaseViewModel;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.cybedex.tucano.common.model.config.GdprPartner;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetRequest;

public class AssetPlaybackViewModel extends BaseViewModel {

    public MutableLiveData firebaseEnabled;
    public MutableLiveData mediaInfo;

    public VodContentRepository repository;
    public LiveTvRepository settings;
    public UserRepository userManager;
    public ApiService tracker;
    public TokenStorage session;
    public User currentUser;

    public AssetPlaybackViewModel(VodContentRepository repository, LiveTvRepository settings, UserRepository userManager, ApiService tracker, TokenStorage session) {
        this.firebaseEnabled = new MutableLiveData();
        this.mediaInfo = new MutableLiveData();
        this.repository = repository;
        this.userManager = userManager;
        this.settings = settings;
        this.tracker = tracker;
        this.session = session;
        initialize();
        // Both subscriptions start only after every field is assigned, because their callbacks
        // write currentUser and firebaseEnabled and observeGdprPartners reads userManager.
        disposables.add(userManager
            .fetchCachedPartners()
            .subscribe(obj -> updateUser(obj)));
        observeGdprPartners();
    }

    /**
     * Returns the resume point in milliseconds, or 0 to start at the beginning; an id of -1 skips
     * the repository. Examples: a stored 30 beats the asset's 90 and gives toMillis(30); a stored
     * 0 with the asset's 90 gives toMillis(90); a stored -5 is not replaced, fails the > 0 test
     * and gives 0.
     */
    private long resolveSeekTime(AssetItem assetItem) {
        int intValue;
        // prefer the locally stored position, fall back to the asset's own seek time
        if (assetItem.getId() != -1) {
            intValue = this.repository.getSeekTime(assetItem.getId());
        } else {
            intValue = 0;
        }
        if (intValue == 0 && assetItem.getSeekTime().intValue() > 0) {
            intValue = assetItem.getSeekTime().intValue();
        }
        if (intValue > 0) {
            return DurationFormatter.DurationFormat.toMillis(intValue);
        }
        return 0;
    }

    private void updateUser(User user) {
        this.currentUser = user;
    }

    public void reportPlaybackPosition(long contentId, long positionMs, boolean isLiveTv) {
        // A content id of 0 or a negative position sends nothing. The position goes out in whole
        // seconds by integer division, so 12345 ms is reported as 12.
        if (contentId != 0 && positionMs >= 0) {
            int trackingType = isLiveTv ? 11 : 10;
            int trackingSubtype = isLiveTv ? 7 : 1007;
            disposables.add(this.tracker
                    .sendEvent(trackingType, 1, trackingSubtype,
                            MapUtils.mapOf("assetId", contentId, "position", positionMs / 1000, "unit", "seconds"))
                    .subscribe(obj -> AssetPlaybackViewModel.onTrackingSent(obj),
                            obj -> Logger.warning(obj)));
        }
    }

    public static void onTrackingSent(Boolean success) {
    }

    public LiveData getMediaInfo() {
        return this.mediaInfo;
    }

    public MutableLiveData getFirebaseEnabled() {
        return this.firebaseEnabled;
    }

    public final void applyGdprPartners(List<GdprPartner> list) {
        for (GdprPartner gdprPartner : list) {
            // Objects.toString turns a null key into an empty string, so keyless partners are
            // skipped instead of throwing. The method returns at the first match, so later
            // duplicates are ignored, and a list without a match leaves the previous value in
            // place.
            if (java.util.Objects.toString(gdprPartner.getKey(), "").equalsIgnoreCase("firebase")) {
                this.firebaseEnabled.setValue(gdprPartner.isEnabled());
                return;
            }
        }
    }

    public final void onPurchaseResult(AssetItem item, Boolean result) {
        preparePlayback(item, result);
    }

    public final void handleError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    public void buyAsset(AssetItem assetItem) {
        requestPurchase(assetItem, true);
    }

    public final void preparePlayback(AssetItem assetItem, Boolean paymentAccepted) {
        if (paymentAccepted) {
            TucanoMediaInfo tucanoMediaInfo = new TucanoMediaInfo();
            TokenStorage currentSession = this.session;
            if (currentSession != null) {
                tucanoMediaInfo.setAuthToken(currentSession.getProfileToken());
                tucanoMediaInfo.setProfileToken(this.session.getRefreshToken());
            }
            String assetTitle = assetItem.isSerie() ? assetItem.getDirectMetadata().getSeriesName() : assetItem.getDirectMetadata().getAssetTitle();
            tucanoMediaInfo.setMedia(MovieRouter.buildVodMedia(getContext(), assetItem, assetTitle));
            tucanoMediaInfo.setMediaInfo(MovieRouter.buildVodMediaInfo(assetItem, tucanoMediaInfo, assetTitle));
            tucanoMediaInfo.setSeekTime(resolveSeekTime(assetItem));
            // postValue may be called from any thread and delivers on the main thread; if several
            // posts happen before delivery, observers see only the last.
            this.mediaInfo.postValue(tucanoMediaInfo);
        }
    }

    public void loadAsset(long assetId) {
        // An id of 0 is ignored. A fetched asset is passed straight to buyAsset, so loading also
        // requests the purchase; fetch errors are only logged.
        if (assetId != 0) {
            disposables.add(this.repository
                .fetchAssetDetails(assetId)
                .subscribe(obj -> buyAsset((AssetItem) obj),
                        obj -> Logger.error((Throwable) obj)));
        }
    }

    public final void observeGdprPartners() {
        disposables.add(this.userManager
            .fetchPartners()
            .toObservable()
            .subscribe(obj -> applyGdprPartners((List) obj),
                    obj -> Logger.error(obj)));
    }

    public final void requestPurchase(AssetItem assetItem, boolean shouldPlay) {
        // Results are observed on the main thread before onPurchaseResult runs, and failures go to
        // the inherited errorHandler through handleError instead of being logged here.
        disposables.add(this.repository
            .purchaseAsset(assetItem.getId(), new BuyAssetRequest(assetItem.getAssetId(), 0.0f))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(obj -> onPurchaseResult(assetItem, (Boolean) obj),
                    obj -> handleError((Throwable) obj)));
    }
}
