/*
 * Drives a video-on-demand player screen. setPlaybackInfo either opens a given stream URL at once
 * or, when the URL is empty, runs the chain buyAsset → requestLicense → openStream, which builds a
 * MediaSource2 and hands it to the view through mediaSourceEvent. Playback callbacks from the view
 * (onProgress, onPlayingChanged, onPlaybackProgress, onPlayerError) update the position and
 * duration observables, store resume points and send numbered events through apiService. Fetched
 * asset details fill the title, description and poster; for series they also load the seasons so
 * the next episode can be offered. Fetch and license requests are held in disposables, which
 * resetPlayer clears, and errors from the buy call go to the registry built in setupErrorHandler.
 */
package player;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.BadgeHelper;

import base.BaseViewModel;

import androidx.databinding.ObservableField;

import app.helpers.ConfigManager;
import app.helpers.DrmVendors;

import app.account.ApiService;
import app.account.VodContentRepository;

import player.model.DetailsRequestFactory;

import vodplayer.EpisodeActions;

import app.error.DefaultErrorAction;
import app.error.ErrorActionSource;
import app.error.ErrorCodeAction;
import app.error.ErrorFallbackAction;
import app.error.ErrorHandlerRegistry;

import time.TimeFormat;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import livedata.ObservableList;

import app.player.MediaSource2;

import media.image.ImageUriBuilder;

import playback.PlayerErrorCodes;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.LanguageItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.LicParam;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.VodLicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset.ReadAssetResponse;
import tv.clap.nc.R;

import app.DurationFormatter;
import app.LanguageCodes;
import app.ListUtils;
import app.MapUtils;
import app.PreferenceStore;
import app.TextChecks;
import app.TokenStorage;

public class PlayerViewModel extends BaseViewModel implements EpisodeActions {
    /**
     * Asset being shown. It is set by loadAsset or onEpisodeSelected, and most event sends return
     * early or are skipped while it is null.
     */
    public AssetItem currentAsset;
    /**
     * Last position passed to onProgress. A positive value is reposted as the resume point when a
     * new stream opens, and onPlayerError uses it to choose event code 1050 (still zero) or 1052.
     */
    public long playbackPosition = 0;
    /**
     * Request that describes what to play, set by setPlaybackInfo. fetchPlayback does nothing
     * while it is null.
     */
    public DetailsRequestFactory playbackInfo;

    public ObservableField titleLabel = new ObservableField();
    public ObservableField subtitleLabel = new ObservableField();
    public ObservableField descriptionLabel = new ObservableField();
    public ObservableField hasSeasons = new ObservableField();
    public ObservableList<Boolean> loading = new ObservableList<>();
    /**
     * Receives each player source, posted by openStream and publishMediaSource.
     */
    public ObservableList<MediaSource2> mediaSourceEvent = new ObservableList<>();
    public ObservableList<Integer> duration = new ObservableList<>();
    public ObservableList<Integer> position = new ObservableList<>();
    public ObservableList<String> durationLabel = new ObservableList<>();
    public ObservableList<String> positionLabel = new ObservableList<>();
    /**
     * Position the view should seek to. It is posted from stored resume data and from
     * playbackPosition, and set to null when an episode changes.
     */
    public ObservableList<Long> resumePosition = new ObservableList<>();
    public ObservableList<Boolean> playing = new ObservableList<>();
    public ObservableList<ImageUriBuilder> posterUrl = new ObservableList<>();
    public ObservableList<Boolean> retryVisible = new ObservableList<>();
    public MutableLiveData<Boolean> playEnabled = new MutableLiveData<>();
    public MutableLiveData<AssetItem> nextAsset = new MutableLiveData<>();
    public MutableLiveData<List<BasicCategory>> seasons = new MutableLiveData<>();
    public MutableLiveData<Integer> subscriptionPrompt = new MutableLiveData<>();
    public MutableLiveData<Boolean> subscriptionChecked = new MutableLiveData<>();
    public MutableLiveData<String> lockedContent = new MutableLiveData<>();
    public MutableLiveData<Boolean> purchaseDialog = new MutableLiveData<>();
    public MutableLiveData<Pair<String, String>> languageSelection = new MutableLiveData<>();
    public MutableLiveData<Pair<String, String>> youtubeUrl = new MutableLiveData<>();
    public MutableLiveData<Pair<String, String>> vimeoUrl = new MutableLiveData<>();
    /**
     * Counts automatic refetches after a player loading error. onPlayerError allows only one, and
     * this class never resets the count.
     */
    public int retryCount = 0;

    /**
     * Handle of the timer started by scheduleAutoplay. A new schedule cancels the previous timer
     * through it, and the timeout disposes it.
     */
    public Disposable autoplayDisposable = null;
    /**
     * License from the last requestLicense. It is null after a license error, so openStream then
     * builds a source with no DRM settings.
     */
    public VodLicenseResponse licenseResponse;
    /**
     * Result of the last buy call. While it is null, onPlayingChanged treats a play with no stream
     * URL as needing a fetch.
     */
    public ReadAssetResponse readResponse;
    public MediaSource2 mediaSource;
    public VodContentRepository repository;
    /**
     * Set when playback pauses at a positive position, so the next play reports that position with
     * event 1008. Errors, newly opened streams and new playback info clear it.
     */
    public boolean seekPending;
    /**
     * Copy of the last play state given to onPlayingChanged. reportPlayingProgress reports nothing
     * while it is false.
     */
    public boolean isPlaying;

    public TokenStorage profileStore;
    public ApiService apiService;


    /**
     * All collaborators are assigned before initialize is called, so anything initialize reaches
     * can already use the repository, the services and the config.
     */
    public PlayerViewModel(VodContentRepository repository, ApiService apiService, TokenStorage profileStore, ConfigManager config) {
        super(config);
        seekPending = false;
        this.isPlaying = false;
        this.repository = repository;
        this.apiService = apiService;
        this.profileStore = profileStore;
        this.config = config;
        this.playing.setValue(false);
        initialize();
    }

    // Maps server error codes to the reaction shown to the user.
    @Override
    public void setupErrorHandler() {
        this.errorHandler = new ErrorHandlerRegistry();

        // One action is registered for five codes, so each of them shows the same no-subscription
        // message.
        ErrorActionSource.ErrorAction noSubscription = () -> this.showNoSubscriptionError();
        errorHandler.register(new ErrorCodeAction(noSubscription, Integer.valueOf(-1612)));
        errorHandler.register(new ErrorCodeAction(noSubscription, Integer.valueOf(10)));
        errorHandler.register(new ErrorCodeAction(noSubscription, Integer.valueOf(-2207)));
        errorHandler.register(new ErrorCodeAction(noSubscription, Integer.valueOf(-1502)));
        errorHandler.register(new ErrorCodeAction(noSubscription, Integer.valueOf(-2109)));

        errorHandler.register(new ErrorCodeAction(
                () -> this.showPurchaseDialog(),
                Integer.valueOf(-2409)
        ));

        errorHandler.register(new ErrorCodeAction(
                () -> this.showRetryButton(),
                Integer.valueOf(-101)
        ));

        errorHandler.register(new ErrorCodeAction(
                () -> this.showWrongCodeError(),
                Integer.valueOf(-2320)
        ));

        errorHandler.register(new ErrorCodeAction(
                () -> this.showMaxSessionsError(),
                Integer.valueOf(-440)
        ));

        // These two entries carry no code. ErrorHandlerRegistry decides which errors reach them;
        // they react with the network message and the unknown-error message.
        errorHandler.register(new DefaultErrorAction(
                () -> this.showNetworkError()
        ));

        errorHandler.register(new ErrorFallbackAction(
                () -> this.showUnknownError()
        ));
    }

    /**
     * Each handler sets a single message or flag. errorMessage is written with setValue, so these
     * handlers must run on the main thread.
     */
    private void showNoSubscriptionError() {
        this.errorMessage.setValue(R.string.no_subscription_for_this_content);
    }

    private void showPurchaseDialog() {
        this.purchaseDialog.setValue(true);
    }

    private void showRetryButton() {
        this.retryVisible.setValue(true);
    }

    private void showWrongCodeError() {
        this.errorMessage.setValue(R.string.wrong_code);
    }

    private void showMaxSessionsError() {
        this.errorMessage.setValue(R.string.error_player_max_sessions);
    }

    private void showNetworkError() {
        this.errorMessage.setValue(R.string.common_network_error);
    }

    public final void showUnknownError() {
        this.errorMessage.setValue(R.string.common_unknown_error);
    }

    /**
     * Reports the current position only while playing. A null position becomes 0, and
     * reportProgress then drops it because it ignores positions up to 1000.
     */
    public void reportPlayingProgress() {
        if (!this.isPlaying) {
            return;
        }
        reportProgress(position.getValue() != null ? position.getValue().intValue() : 0);
    }

    public final void updateTitle() {
        StringBuilder sb = new StringBuilder();
        if (currentAsset != null) {
            boolean append = false;
            // Builds text such as "Season 2 Episode 5 | Title"; the separator only appears when a
            // prefix exists and the title is not empty. Without a prefix the line stays empty (the
            // binding hides it), as the title label already shows the title.
            if (currentAsset.getSeason() > 0) {
                sb.append(String.format(TucanoApplication.getResourceString(R.string.season_x), new Object[]{currentAsset.getSeason() + ""}));
                sb.append(" ");
                append = true;
            }
            if (!currentAsset.getEpisode().equals("0")) {
                sb.append(String.format(TucanoApplication.getResourceString(R.string.episode), new Object[]{currentAsset.getEpisode() + ""}));
                append = true;
            }
            String title = !currentAsset.isSerie() ? playbackInfo.getDisplayTitle() : playbackInfo.getName();
            if (append && !TextChecks.textChecks.isEmpty(title)) {
                sb.append(" | ");
            }
            sb.append(title);
            this.subtitleLabel.set(append ? sb.toString() : "");
        }
    }

    /**
     * Uses postValue so it can run from a background callback. It posts null when the container
     * has no seasons or the next episode is not among them.
     */
    public final void setSeriesItems(AssetContainer assetContainer) {
        this.nextAsset.postValue(nextEpisodeOf(assetContainer));
    }

    public final AssetItem nextEpisodeOf(AssetContainer assetContainer) {
        if (ListUtils.isNullOrEmpty(assetContainer.getSerieItemRealmList())) {
            return null;
        }
        return findNextEpisode(assetContainer.getSerieItemRealmList());
    }

    /**
     * Walks every season's assets in list order and returns the first whose id equals the current
     * asset's next-episode id. For example, a next-episode id of 42 held in the second season
     * returns that item. It returns null when there is no current asset or no match.
     */
    public final AssetItem findNextEpisode(List list) {
        AssetItem assetItem = this.currentAsset;
        if (assetItem == null) {
            return null;
        }
        long nextEpisode = assetItem.getNextEpisode();
        int size = list.size();
        int i = 0;
        while (i < size) {
            List assets = ((BasicCategory) list.get(i)).getAssets();
            int size2 = assets.size();
            int i2 = 0;
            while (i2 < size2) {
                AssetItem assetItem2 = (AssetItem) assets.get(i2);
                if (assetItem2.getAssetId() == nextEpisode) {
                    return assetItem2;
                }
                i2++;
            }
            i++;
        }
        return null;
    }

    /**
     * Clears the loading flag before applying the result. onSeriesError also clears it, so the
     * spinner stops whether the load succeeds or fails.
     */
    public final void onSeriesLoaded(AssetContainer assetContainer) {
        this.loadingState.postValue(false);
        applySeries(assetContainer);
    }

    /**
     * Publishes the season list, then the next episode, then hasSeasons. hasSeasons is false for a
     * null or empty list.
     */
    public final void applySeries(AssetContainer assetContainer) {
        this.seasons.postValue(assetContainer.getSerieItemRealmList());
        setSeriesItems(assetContainer);
        this.hasSeasons.set(!ListUtils.isNullOrEmpty((List) assetContainer.getSerieItemRealmList()));
    }

    public final void onSeriesError(Throwable th) {
        this.loadingState.postValue(false);
    }

    /**
     * Classifies the player code through PlayerErrorCodes. Unsupported-device and other errors
     * show a message at once, while a loading error refetches the stream once before showing its
     * message. For example, the first loading error raises retryCount to 1 and calls
     * fetchPlayback; a second one shows the loading message.
     */
    public void onPlayerError(int playerCode) {
        this.seekPending = false;

        if (PlayerErrorCodes.isUnsupportedDevice(playerCode)) {
            this.errorMessage.setValue(R.string.error_player_unsupported_device);

        } else if (PlayerErrorCodes.isLoadingError(playerCode)) {
            if (retryCount < 1) {
                this.retryCount++;
                this.fetchPlayback(false);

            } else {
                this.errorMessage.setValue(R.string.error_player_video_loading);
            }

        } else {
            this.errorMessage.setValue(R.string.error_player_video_server);
        }

        // An error event is sent only when an asset is known, with the player code nested under
        // "reason".
        if (currentAsset != null) {
            subscriptions.add(apiService.sendEvent(
                    10,
                    -1,
                    playbackPosition == 0 ? 1050 : 1052,
                    MapUtils.mapOf("assetId", currentAsset.getAssetId(), "reason", MapUtils.mapOf("playerCode", playerCode))
            )
                    .subscribe(PlayerViewModel::onPlayerErrorSent,
                            th -> Timber.w(th)));
        }
    }

    /**
     * Shows the loading state and starts the three-second timer whose timeout hides it again.
     */
    public void onPlaybackStarted() {
        this.loading.setValue(true);

        this.scheduleAutoplay();
    }

    public void resetPlayer() {
        // Clearing cancels pending fetches and license requests and keeps the container usable.
        this.disposables.clear();
        // Progress is reported after the clear and goes out only if playback is still marked as
        // playing.
        this.reportPlayingProgress();
    }

    /**
     * Handles both directions of a play-state change. On pause at a positive position it marks a
     * seek as pending and sends a tick in whole seconds; for example, 125500 becomes 125. On play
     * it starts a fetch if nothing has been bought yet and no stream URL exists, and it reports
     * the position once if a pause came before.
     */
    public void onPlayingChanged(boolean isPlaying, long playbackPosition) {
        this.playing.setValue(isPlaying);
        this.isPlaying = isPlaying;
        if (!isPlaying) {
            // A pause at zero or less sends nothing and leaves seekPending as it was.
            if (playbackPosition <= 0) {
                return;
            }
            this.seekPending = true;
            sendPlayerTick(playbackPosition / 1000);

        } else {
            if (this.readResponse == null && this.playbackInfo != null
                    && TextChecks.textChecks.isEmpty(this.playbackInfo.getStreamUrl())) {
                fetchPlayback(false);
            }

            if (this.seekPending) {
                sendPlayerPosition(playbackPosition / 1000);
                this.seekPending = false;
            }
        }
    }

    /**
     * Success callbacks for the event sends; the sent result is ignored.
     */
    public static void onPlayStarted(Boolean bool) {
    }

    public static void onPlayerErrorSent(Boolean bool) {
    }

    /**
     * Duration and its label are updated only when the value changes, so observers are not
     * notified again on every tick. Position and its label are set on each call. Both values are
     * narrowed to int.
     */
    public void onProgress(long j, long j2) {
        this.playbackPosition = j;
        if (this.duration.getValue() == null || this.duration.getValue().intValue() != j2) {
            this.duration.setValue((int) j2);
            this.durationLabel.setValue(TimeFormat.formatClock(j2));
        }
        this.position.setValue((int) j);
        this.positionLabel.setValue(TimeFormat.formatClock(j));
    }

    public void hideLoading() {
        this.loading.setValue(false);
    }

    public void retryFetch() {
        this.fetchPlayback(false);
    }

    /**
     * Posts a source built elsewhere without storing it in mediaSource, unlike openStream.
     */
    public void publishMediaSource(MediaSource2 mMediaSource) {
        this.mediaSourceEvent.postValue(mMediaSource);
    }

    /**
     * Starts the buy step. The buy result goes to requestLicense, and buy errors go through the
     * error registry. Nothing happens without playbackInfo or when its asset id is -1. useClear is
     * passed through to the repository: setPlaybackInfo passes true, and retries pass false.
     */
    public final void fetchPlayback(boolean useClear) {
        if (this.playbackInfo != null) {
            if (this.playbackInfo.getAssetId() != -1) {
                this.disposables.add(this.repository.buyAsset(this.playbackInfo.getAssetId(), /* variant, unused by the repository */ 0,
                        this.playbackInfo.getAudio2(), this.playbackInfo.getSubtitle(), new BuyAssetRequest(this.playbackInfo.getAssetId(), (float) 0), useClear)
                        .subscribe(v -> this.requestLicense((ReadAssetResponse) v),
                                th -> this.onReportError((Throwable) th)));
            }
        }
    }

    /**
     * Stores the buy result before asking for the license, so onPlayingChanged stops triggering
     * fetches. Success and failure both continue to openStream with the buy result's URL; only
     * licenseResponse differs between them.
     */
    public final void requestLicense(ReadAssetResponse readAssetResponse) {
        this.readResponse = readAssetResponse;
        this.disposables.add(this.repository.requestVodLicense(this.playbackInfo.getAssetId(), this.playbackInfo.getAudio2(),
                this.playbackInfo.getSubtitle())
                .subscribe(v -> this.onLicenseLoaded(readAssetResponse, (VodLicenseResponse) v),
                        th -> this.onLicenseError(readAssetResponse, (Throwable) th)));
    }

    public final void onLicenseError(ReadAssetResponse readAssetResponse, Throwable th) {
        Timber.e(th);
        this.licenseResponse = null;
        this.openStream(readAssetResponse.getDefaultResult().getUrl(), false);
    }

    public final void onLicenseLoaded(ReadAssetResponse readAssetResponse, VodLicenseResponse vodLicenseResponse) {
        this.licenseResponse = vodLicenseResponse;
        this.openStream(readAssetResponse.getDefaultResult().getUrl(), false);
    }

    /**
     * Turns a URL into a player source. An empty URL posts an error. URLs containing "youtube" or
     * "vimeo" go to their own observers, paired with the current asset's title or the request
     * name, and skip the rest. Any other URL gets a resume point, event 1002, a stream format and,
     * if a license exists, DRM settings before the source is posted.
     */
    public final void openStream(String url, boolean autoplay) {
        if (TextChecks.textChecks.isEmpty(url)) {
            this.errorMessage.postValue(R.string.error_retrieving_video_url);
            return;
        }

        if (url.contains("youtube")) {
            youtubeUrl.setValue(new Pair<>(url, (currentAsset != null) ? currentAsset.getTitle() : playbackInfo.getName()));
            return;
        }

        if (url.contains("vimeo")) {
            vimeoUrl.setValue(new Pair<>(url, (currentAsset != null) ? currentAsset.getTitle() : playbackInfo.getName()));
            return;
        }

        // Resume order is the repository's stored time for the asset, then the request's own seek
        // time, and neither applies when resume is disabled. For example, a stored 0 and a request
        // value of 30000 gives 30000, which is converted by toMillis before posting.
        int resumeMs = 0;
        if (!playbackInfo.isResumeDisabled()) {
            if (playbackInfo.getAssetId() != -1) {
                resumeMs = repository.getSeekTime(playbackInfo.getAssetId());
            }
            if (resumeMs == 0 && playbackInfo.getSeekTime() > 0) {
                resumeMs = playbackInfo.getSeekTime();
            }
        }

        if (resumeMs > 0) {
            this.resumePosition.postValue(DurationFormatter.durationFormat.toMillis(resumeMs));
        }

        // A newly opened stream has no pending seek report.
        this.seekPending = false;

        if (this.currentAsset != null) {
            subscriptions.add(apiService.sendEvent(
                    10, 1, 1002,
                    MapUtils.mapOf("assetId", this.currentAsset.getAssetId())
            )
                    .subscribe(PlayerViewModel::onStreamOpenedSent,
                            th -> Timber.w(th)));
        }

        // URLs containing "m3u8" are forced to stream format 1; all others keep MediaSource2's
        // default.
        int streamFormat = MediaSource2.defaultStreamType();
        boolean isHLS = url.contains("m3u8");
        if (isHLS) {
            streamFormat = 1;
        }

        MediaSource2 mediaSource = new MediaSource2(url, playbackInfo.getName(), streamFormat, autoplay);

        // DRM settings are applied only when the license has a default result with license
        // parameters.
        LicParam licParams = null;
        if (licenseResponse != null && licenseResponse.getDefaultResult() != null) {
            licParams = licenseResponse.getDefaultResult().getLicParams();
        }

        if (licParams != null) {
            mediaSource.setToken(licParams.getToken());
            mediaSource.setAssetId(licParams.getAssetId());
            mediaSource.setContentType("vod");
            // The vendor comes from the license and falls back to the configured provider when
            // blank. Type 1 becomes 3 when the license URL contains the host string checked below,
            // and type 0 is replaced by 2 or 1 according to the license parameters' flag.
            String drmVendor = licenseResponse.getDefaultResult().getVendor();
            if (TextChecks.textChecks.isBlank(drmVendor) && this.config.getActiveConfig() != null) {
                drmVendor = this.config.getActiveConfig().getEnvironment().getProviderDrm();
            }
            int drmType = DrmVendors.instance.typeOf(drmVendor);
            if (drmType == 1 && licenseResponse.getDefaultResult().getUrl().contains("vudrm.tech")) {
                drmType = 3;
            }
            if (drmType == 0) {
                drmType = licParams.isIrdeto() ? 2 : 1;
            }
            mediaSource.setDrmType(drmType);
            mediaSource.setLicenseUrl(licenseResponse.getDefaultResult().getUrl());
        }

        // The source is posted before being stored. A positive playbackPosition is posted after
        // the stored resume time, so observers end with this value.
        this.mediaSourceEvent.postValue(mediaSource);
        this.mediaSource = mediaSource;
        if (this.playbackPosition > 0) {
            this.resumePosition.postValue(this.playbackPosition);
        }
    }

    /**
     * Sends event 1006 with the position in seconds; the caller converts it from milliseconds.
     */
    public void sendPlayerTick(long position) {
        if (this.currentAsset == null) {
            return;
        }
        Timber.d("player tick called playerPause %s", position);
        subscriptions.add(apiService.sendEvent(
                10, 1, 1006,
                MapUtils.mapOf("assetId", this.currentAsset.getAssetId(), "position", position, "unit", "seconds")
        )
                .subscribe(PlayerViewModel::onPauseSignal,
                        th -> Timber.w(th)));
    }

    /**
     * Sends event 1008 with the position in seconds when play follows a pause.
     */
    public void sendPlayerPosition(long position) {
        if (this.currentAsset == null) {
            return;
        }
        subscriptions.add(apiService.sendEvent(
                10, 1, 1008,
                MapUtils.mapOf("assetId", this.currentAsset.getAssetId(), "position", position, "unit", "seconds")
        )
                .subscribe(PlayerViewModel::onReportedSignal,
                        th -> Timber.w(th)));
    }

    public static void onStreamOpenedSent(Boolean bool) {

    }

    public static void onPauseSignal(Boolean bool) {

    }

    public static void onReportedSignal(Boolean bool) {

    }

    /**
     * Routes buy errors through the registry, which picks the user reaction by error code.
     */
    public final void onReportError(Throwable th) {
        this.errorHandler.handle(th);
    }

    /**
     * Computes whole-percent progress; for example, 45000 of 120000 gives 37, and a duration of 0
     * leaves it at 0. The resume point is stored only when that percent lies within the configured
     * watching minimum and maximum, and every position is stored when no continue-watching config
     * exists. Event 1007 goes out for any non-negative position while an asset is known.
     */
    public void onPlaybackProgress(long position, long duration) {
        // Calculate progress percentage
        float progressPercent = 0;
        if (duration > 0) {
            progressPercent = (int) ((position * 100) / duration);
        }

         this.reportPlayingProgress();

         if (this.currentAsset != null && position >= 0) {
             if (this.config.getActiveConfig() != null && this.config.getActiveConfig().getContinueWatching() != null) {
                 if (progressPercent >= this.config.getActiveConfig().getContinueWatching().getWatchingMin() &&
                     progressPercent <= this.config.getActiveConfig().getContinueWatching().getWatchingMax()) {
                     this.repository.restoreSeekPosition(new android.util.Pair(this.currentAsset.getAssetId(), position), this.currentAsset);
                 }
             } else {
                 this.repository.restoreSeekPosition(new android.util.Pair(this.currentAsset.getAssetId(), position), this.currentAsset);
             }

             this.apiService.sendEvent(
                     10, 1, 1007,
                     MapUtils.mapOf("assetId", this.currentAsset.getAssetId(), "position", position, "unit", "seconds")
             )
                     .subscribe(PlayerViewModel::logPositionSent,
                             th -> Timber.w(th));
         }

    }

    public static void logPositionSent(Boolean bool) {
        Timber.d("signalSent %s", bool);
    }

    public static void logSignalSent(Boolean bool) {
        Timber.d("signalSent %s", bool);
    }

    /**
     * Sends event 1004 only for a known asset with an id other than -1, a position above 1000 and
     * a position not past the current duration. For example, position 500, or position 90000 with
     * duration 60000, sends nothing. A missing duration counts as 0, so nothing is sent until
     * onProgress has set one.
     */
    public void reportProgress(long position) {
        int currentDuration;
        LiveData x2 = this.duration;
        if (x2 == null || x2.getValue() == null) {
            currentDuration = 0;
        } else {
            currentDuration = ((int) this.duration.getValue());
        }

        if (this.playbackInfo == null || this.playbackInfo.getAssetId() == -1 || position <= 1000 || this.currentAsset == null || currentDuration < position) {
            return;
        }
        int apiSeconds = DurationFormatter.durationFormat.toSeconds((int) position);
        this.apiService.sendEvent(
                10, 1, 1004,
                MapUtils.mapOf("assetId", this.currentAsset.getAssetId(), "position", apiSeconds, "unit", "seconds")
        )
                .subscribe(PlayerViewModel::logSignalSent,
                        th -> Timber.w(th));
    }

    /**
     * Switches to the chosen episode only if the badge check grants access; otherwise it shows the
     * no-subscription message. subscriptionChecked is set true and then false around the switch,
     * and setPlaybackInfo builds the new request from the current series name and starts fetching.
     */
    @Override
    public void onEpisodeSelected(AssetItem item) {
        if (getContext() == null) return;

        if (BadgeHelper.BadgeBinder.isAssetAccessible(getContext(), item)) {
            this.subscriptionChecked.setValue(true);
            this.currentAsset = item;
            // The episode starts from its own position, not where the last one was left or sought.
            this.playbackPosition = 0;
            this.resumePosition.setValue(null);
            setPlaybackInfo(DetailsRequestFactory.create(playbackInfo.getSeriesName(), item));
            this.subscriptionChecked.setValue(false);
        } else {
            this.errorMessage.setValue(R.string.no_subscription_for_this_content);
        }
    }

    /**
     * Uses the profile's stored audio and subtitle ids, where "-1" marks an id that was never
     * stored. Only when both are "-1", a default language is configured and an asset is loaded
     * does it pick from the asset's languages instead. The pair is posted, so this method may be
     * called off the main thread.
     */
    public void loadLanguageSelection() {
        String audioID = PreferenceStore.getInstance(getContext()).getScopedString("PROFILE_SELECTED_AUDIO_ID", "-1");
        String subtitleID = PreferenceStore.getInstance(getContext()).getScopedString("PROFILE_SELECTED_SUBTITLE_ID", "-1");

        String defaultAudio = "-1";
        if (config.getActiveConfig() != null) {
            defaultAudio = config.getActiveConfig().getEnvironment().getDefaultLanguage();
        }

        if (audioID.equals("-1") && subtitleID.equals("-1") && !defaultAudio.equals("-1") && currentAsset != null) {
            Pair<String, String> languages = defaultLanguagePair(defaultAudio, currentAsset.getDirectMetadata().getLanguages());
            audioID = languages.first;
            subtitleID = languages.second;
        }

        this.languageSelection.postValue(new Pair<>(audioID, subtitleID));
    }

    /**
     * Returns the first language whose normalized audio equals the normalized default, mapped by
     * LanguageMapper. Failing that, it returns the first language's own audio and subtitle, or
     * "-1" and "-1" when the list is empty.
     */
    public final Pair<String, String> defaultLanguagePair(String defaultAudio, List<LanguageItem> languages) {
        String audio = LanguageCodes.normalize(defaultAudio);

        Optional<Pair<String, String>> audioPair = languages.stream()
                .filter(new LanguageMatcher(audio))
                .findFirst()
                .map(new LanguageMapper());

        if (audioPair.isPresent()) {
            return audioPair.get();
        }

        if (languages.isEmpty()) {
            return new Pair<>("-1", "-1");
        }

        return new Pair<>(languages.get(0).getAudio(), languages.get(0).getSub());
    }

    /**
     * Only the item's audio is normalized here, so the caller must pass a code that is already
     * normalized, as defaultLanguagePair does.
     */
    public static boolean matchesAudio(String audio, LanguageItem language) {
        return LanguageCodes.normalize(language.getAudio()).equals(audio);
    }

    public static Pair<String, String> toLanguagePair(LanguageItem language) {
        return new Pair<>(language.getAudio(), "-1");
    }

    /**
     * Receives fetched details. It sets the asset, refreshes the subtitle line and sends event
     * 1001. A series reuses seasons already loaded to find the next episode, or otherwise requests
     * the series list (with 0 and 1000) using the stored catalog id. Other assets take the title
     * label from metadata, and the description and poster are set in both cases.
     */
    private void loadAsset(AssetItem assetItem) {
        this.currentAsset = assetItem;
        this.updateTitle();
        this.subscriptions.add(this.apiService.sendEvent(
                10,
                1,
                1001,
                MapUtils.mapOf("assetId", assetItem.getAssetId()))
                .subscribe(PlayerViewModel::onPlayStarted,
                        th -> Timber.w(th)));

        final AssetItem item = this.currentAsset;
        if (item.isSerie()) {
            final List currentSeasons = (List) this.seasons.getValue();
            if (ListUtils.isNullOrEmpty(currentSeasons)) {
                int catalogId = (int) PreferenceStore.getInstance(getContext()).getLong("catalog_id");
                this.disposables.add(
                        this.repository.loadPagedList(
                                item.getSerieId(catalogId),
                                0,
                                1000
                        ).subscribe(
                                v -> {
                                    onSeriesLoaded((AssetContainer) v);
                                },
                                th -> this.onSeriesError((Throwable) th)));
            } else {
                AssetItem nextEpisode = this.findNextEpisode(currentSeasons);
                this.nextAsset.postValue(nextEpisode);
            }
        } else {
            this.titleLabel.set(item.getDirectMetadata().getAssetTitle());
        }

        this.descriptionLabel.set(item.getDirectMetadata().getDescription());
        this.posterUrl.postValue(item.getPosterUriBuilder());
    }

    public int getSeason() {
        return this.currentAsset != null ? this.currentAsset.getSeason() : 0;
    }

    /**
     * Two paths. With a stream URL it opens that URL directly with autoplay. Without one it
     * disables play, shows the title or the name, starts the buy and license chain with useClear
     * true, clears the next episode and loads the asset details. A null argument only clears
     * seekPending and playbackInfo.
     */
    public void setPlaybackInfo(DetailsRequestFactory detailsRequestFactory) {
        this.seekPending = false;
        this.playbackInfo = detailsRequestFactory;
        if (detailsRequestFactory != null) {
            if (TextChecks.textChecks.isEmpty(detailsRequestFactory.getStreamUrl())) {
                this.playEnabled.setValue(false);
                this.titleLabel.set(TextChecks.textChecks.isEmpty(detailsRequestFactory.getTitle()) ? detailsRequestFactory.getName() : detailsRequestFactory.getTitle());
                this.fetchPlayback(true);
                this.nextAsset.setValue(null);
                this.disposables.add(
                        repository.fetchAssetDetails(detailsRequestFactory.getAssetId())
                                .subscribe(
                                        v -> this.loadAsset((AssetItem) v),
                                        th -> Timber.e((Throwable) th)
                                )
                );
                return;
            }
            this.openStream(detailsRequestFactory.getStreamUrl(), true);
        }
    }

    public AssetItem getCurrentAsset() {
        return this.currentAsset;
    }

    /**
     * Restarting cancels the previous timer, so only one timeout is ever pending. After three
     * seconds onAutoplayTimeout runs on the main thread and hides loading.
     */
    public void scheduleAutoplay() {
        if (autoplayDisposable != null) {
            autoplayDisposable.dispose();
            autoplayDisposable = null;
        }
        this.autoplayDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> this.onAutoplayTimeout(v));
    }

    /**
     * Disposes and clears its own handle, so the next schedule starts from nothing.
     */
    public final void onAutoplayTimeout(Long tick) {
        this.loading.setValue(false);
        this.autoplayDisposable.dispose();
        this.autoplayDisposable = null;
    }

    /**
     * Exposes nextAsset, the next episode of the current series, under a different name.
     */
    public LiveData<AssetItem> getSeriesItems() {
        return this.nextAsset;
    }

    public LiveData<List<BasicCategory>> getSeasons() {
        return this.seasons;
    }

    public LiveData<Boolean> getSubscriptionChecked() {
        return this.subscriptionChecked;
    }

    public LiveData<Pair<String, String>> getYoutubeUrl() {
        return this.youtubeUrl;
    }

    public LiveData<Pair<String, String>> getVimeoUrl() {
        return this.vimeoUrl;
    }

    public LiveData<String> getLockedContent() {
        return this.lockedContent;
    }

    public LiveData<Pair<String, String>> getLanguageSelection() {
        return this.languageSelection;
    }
}
