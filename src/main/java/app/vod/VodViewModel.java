/*
 * Drives a video-on-demand details screen for either a single asset or a series. It loads asset,
 * season, score, trailer, recommendation, continue-watching and recording data through repository
 * RxJava calls kept in the inherited disposables, and publishes each result into the LiveData,
 * ObservableField and ObservableList fields that the screen observes. The constructor loads the
 * cached user, and onUserLoaded then drives loadAssetDetails, so setVodParams must be called
 * before that callback for any asset request to be made. The loaded asset lives in currentAsset
 * and the seasons in seasonCategories and selectedCategory; info lines, playback labels, sharing,
 * playback and download matching all read that shared state. Playback either posts a local play
 * request or buys the asset and posts cast media info, while downloads go through a buy, read and
 * license chain and are tracked by a listener added to the platform download tracker in the
 * constructor and removed in onCleared.
 */
package app.vod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.BadgeHelper;
import base.BaseViewModel;
import app.cast.MovieRouter;
import content.ContentItem2;
import entries.CatchupEntry;
import app.helpers.ConfigManager;
import app.helpers.PlaybackMode;
import app.content.ContentListener;
import player.model.DetailsRequestFactory;
import player.model.ItemDetail;
import media.image.ImageUriBuilder;
import livedata.ObservableList;
import app.player.MediaSource2;
import download.VodDetailsParams;
import videoplayer.PlaybackController;
import shared.RecordItem;
import app.account.ApiService;
import app.account.ContinueWatchingRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;
import catchup.AssetType;
import catchup.CatchupRequest;
import app.AppSettings;
import app.MediaHelper;
import app.DurationFormatter;
import app.ListUtils;
import app.LocaleUtils;
import app.MapUtils;
import app.PreferenceStore;
import app.SessionPrefs;
import app.TextUtils2;
import app.TokenStorage;

import androidx.databinding.ObservableField;

import co.belnetra.platform.Download;
import co.belnetra.platform.DownloadState;
import co.belnetra.platform.OfflineDownloadsListener;
import co.belnetra.platform.OfflineDownloadsMetadataType;
import co.belnetra.platform.PlatformStorage;
import co.belnetra.platform.Stream;
import co.belnetra.platform.BelnetraError;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.Single;
import timber.log.Timber;

import io.reactivex.functions.Consumer;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.RecommendationCategory;
import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.cybedex.tucano.common.model.catchup.CatchUpHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.ScoreAssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.restservice.pojo.record.DeleteRecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordStatus;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.AssetTrailer;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore.AssetScoreRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.assetscore.AssetScoreResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset.ChangeScoreAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.score.changescoreasset.ChangeScoreResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset.DownloadAssetResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset.License;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset.Result;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.VodLicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset.ReadAssetResponse;
import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryContentItem;

import tv.clap.nc.R;

/**
 * Implements the content and secondary-category listener interfaces; the three content-item
 * callbacks further down have empty bodies, so only asset click, asset touch, secondary-category
 * click and recommendation selection have an effect.
 */
public class VodViewModel extends BaseViewModel implements ContentListener, SecondaryCategoryPresenter.Listener {

    //vod parameters
    public VodDetailsParams vodParams;
    //Current asset that is displayed on screen
    public AssetItem currentAsset;
    /**
     * Cover image request for the header: for a series it is built from the series id with type
     * 550 at 640x360, for a stand-alone asset it is the asset's own builder, set only when the
     * params carry no positive series id.
     */
    public ImageUriBuilder coverUriBuilder;

    //Downloads
    public OfflineDownloadsListener downloadListener;

    //Recording state of the current asset
    public MutableLiveData<RecordItem> recordItem = new MutableLiveData<>();
    /**
     * True only while a logged-in user views an asset whose recording is recorded, recording or
     * failed; any other status, or no logged-in user, hides the recording badge.
     */
    public MutableLiveData<Boolean> recordVisible = new MutableLiveData<>();
    /**
     * Record id and status found for the asset's catch-up event, published by updateCatchUpStatus
     * before the badge itself is updated.
     */
    public MutableLiveData<Pair<Integer, RecordStatus>> recordStatus = new MutableLiveData<>();

    //Recording popup messages
    public ObservableList<RecordItem> cancelRecordingPopup = new ObservableList<>();
    /**
     * Popup events from postRecordingsPopUp; each carries the record id text passed as the reason.
     */
    public ObservableList<RecordItem> failedRecordingPopup = new ObservableList<>();
    public ObservableList<RecordItem> recordedPopup = new ObservableList<>();

    //Record delete request
    public ObservableList<Boolean> recordDeleting = new ObservableList<>();
    /**
     * String resource id of a one-off recording message, posted after a recording is deleted.
     */
    public MutableLiveData<Integer> recordMessage = new MutableLiveData<>();

    public ObservableField favouriteText = new ObservableField();
    /**
     * Synopsis shown on screen, cut to 225 characters plus an ellipsis by setSynopsisText; the
     * untruncated text stays in the synopsis field.
     */
    public ObservableField<String> synopsisText = new ObservableField<>();
    public ObservableField actorsText = new ObservableField();
    /**
     * Actors beyond the first five, joined by commas; filled by updateActorsTruncatedAndSummary
     * or, without a length cap, by updateMoreActors.
     */
    public ObservableField moreActorsText = new ObservableField();
    public ObservableField directorsText = new ObservableField();
    public ObservableField durationText = new ObservableField();
    public ObservableField genresText = new ObservableField();
    public ObservableField ageRating = new ObservableField();
    public ObservableField seasonName = new ObservableField();
    public ObservableField infoLine = new ObservableField();
    public ObservableField synopsisTruncated = new ObservableField();
    public ObservableField seasonsVisible = new ObservableField();
    public ObservableField contentVisible = new ObservableField();
    public ObservableField actorsTruncated = new ObservableField();
    public ObservableField ratingVisible = new ObservableField();
    public ObservableField infoVisible = new ObservableField();
    public ObservableField<Boolean> userLogged = new ObservableField<>();
    public ObservableField ratingBarVisible = new ObservableField();
    public ObservableField detailsVisible = new ObservableField();
    /**
     * Holds a Boolean set by updateCatchUpInfo; it is unset until an asset loads, which is why
     * onCategoryLoaded tests get() for null before unboxing.
     */
    public ObservableField isCatchUp = new ObservableField();
    /**
     * Label for the play button: watch now, continue watching, or a season and episode string for
     * an episode to resume, chosen by updatePlaybackLabels.
     */
    public ObservableField playLabel = new ObservableField();
    /**
     * Resume position as an Integer; zero means nothing to resume, and updatePlaybackLabels reads
     * it to choose between the continue and watch-now labels.
     */
    public ObservableField seekTime = new ObservableField();
    public ObservableField duration = new ObservableField();
    /**
     * The user's own score as text, truncated to a whole number, e.g. 4.7 becomes 4.
     */
    public ObservableField userScore = new ObservableField();
    public ObservableField isSeries = new ObservableField();
    public ObservableField broadcastDate = new ObservableField();
    public ObservableField remainingTime = new ObservableField();
    //Title of asset/series/season depending on context
    public ObservableField<String> title = new ObservableField<>();

    public ObservableList<Boolean> userRated = new ObservableList<>();
    /**
     * Whether the current asset is inside the user's packages or rentals, from isPlayable;
     * isTrailerShown reads this value to route play clicks.
     */
    public MutableLiveData<Boolean> playable = new MutableLiveData<>();
    /**
     * Index of the selected season within seasonCategories.
     */
    public ObservableList<Integer> selectedSeason = new ObservableList<>();
    public ObservableList selectedEpisode = new ObservableList();
    public ObservableList assetDuration = new ObservableList();
    public MutableLiveData<ImageUriBuilder> coverUri = new MutableLiveData<>();
    public MutableLiveData<ImageUriBuilder> posterUri = new MutableLiveData<>();
    /**
     * Local playback requests posted by playAsset for the screen to start the player.
     */
    public ObservableList<DetailsRequestFactory> playRequest = new ObservableList<>();
    public ObservableList<MediaSource2> offlinePlayRequest = new ObservableList<>();
    public ObservableList<List<String>> extraTrailer = new ObservableList<>();
    /**
     * Formatted score text, posted both from the personal score request and after the user changes
     * the score.
     */
    public MutableLiveData userScoreText = new MutableLiveData();
    /**
     * Season categories of the series; onCategoryLoaded posts the same list object twice, first
     * empty and then filled.
     */
    public MutableLiveData seasons = new MutableLiveData();
    //Episodes of the selected season
    public livedata.ListLiveData<AssetItem> items = new livedata.ListLiveData<>();
    public MutableLiveData playerVisible = new MutableLiveData();
    public MutableLiveData existingAssetVisible = new MutableLiveData();
    /**
     * Raised when the asset is not accessible and no in-app subscription is offered.
     */
    public MutableLiveData<Boolean> notEntitled = new MutableLiveData<>();
    /**
     * Subscription offers carrying the asset's package ids, raised instead of notEntitled when the
     * config enables in-app subscription.
     */
    public ObservableList<CatchupRequest> subscriptionRequest = new ObservableList<>();
    public ObservableList<Boolean> guestRestricted = new ObservableList<>();
    public ObservableList<Boolean> loginRequired = new ObservableList<>();
    public MutableLiveData mainTrailerUrl = new MutableLiveData();
    public MutableLiveData actorsList = new MutableLiveData();
    public ObservableList trailerUrl = new ObservableList();
    /**
     * Season currently shown; its asset list is where episode downloads and download-tracker
     * events are matched.
     */
    public MutableLiveData<BasicCategory> selectedCategory = new MutableLiveData<>();
    /**
     * Recommendations for a single asset, requested only when the session is logged in at load
     * time.
     */
    public MutableLiveData relatedAssets = new MutableLiveData();
    public MutableLiveData recommendations = new MutableLiveData();
    /**
     * Recommendation rail chosen by name in selectRecommendationCategory.
     */
    public MutableLiveData selectedRecommendation = new MutableLiveData();
    public MutableLiveData assetSelected = new MutableLiveData();
    public MutableLiveData itemDetail = new MutableLiveData();
    /**
     * Average score text with two decimals.
     */
    public MutableLiveData averageScore = new MutableLiveData();
    public ObservableField downloadAvailable = new ObservableField();
    /**
     * Pair of an id and a banner image builder; the id is the category id for a series and the
     * asset id for a stand-alone asset.
     */
    public MutableLiveData adFly = new MutableLiveData();
    public MutableLiveData<PlaybackMode> playbackModeLive = new MutableLiveData<>();
    /**
     * Cast media info, posted after a successful purchase while in cast mode.
     */
    public ObservableList<TucanoMediaInfo> castMediaInfo = new ObservableList<>();
    /**
     * Set true when a details load starts and cleared by the asset or season load results or by
     * any of the load error handlers.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<String>> genres = new MutableLiveData<>();
    public MutableLiveData<Boolean> detailsExpanded = new MutableLiveData<>();
    public MutableLiveData<Boolean> synopsisExpanded = new MutableLiveData<>();

    /**
     * Pairs of true and the asset, raised when a download click finds the asset already
     * downloading; downloadCompleted does the same for a finished download.
     */
    public ObservableList<Pair> downloadInProgress = new ObservableList<>();
    public ObservableList<Pair> downloadCompleted = new ObservableList<>();
    public ObservableList<AssetItem> downloadFailed = new ObservableList<>();
    /**
     * Assets with no download state yet, which the screen can offer to download.
     */
    public ObservableList<AssetItem> downloadStart = new ObservableList<>();
    /**
     * Assets for which startDownload has begun the purchase and license chain.
     */
    public ObservableList<AssetItem> downloadRequested = new ObservableList<>();
    /**
     * True when the stand-alone asset on screen is the one being downloaded; reset to false if
     * starting the download fails.
     */
    public ObservableList<Boolean> downloadingCurrent = new ObservableList<>();
    public ObservableList<AssetItem> downloadError = new ObservableList<>();

    //Seasons of the current series
    public List seasonCategories = new ArrayList<>();

    //Download events
    public MutableLiveData<Pair<DownloadState, Long>> downloadEvent = new MutableLiveData<>();
    /**
     * Download state for the single-asset screen; in series mode the per-asset downloadEvent pair
     * is used instead.
     */
    public MutableLiveData<DownloadState> downloadStateLive = new MutableLiveData<>();
    /**
     * Per-asset progress in series mode, as asset id and percentage; downloadProgress carries the
     * bare percentage otherwise.
     */
    public MutableLiveData<Pair<Long, Float>> downloadProgressEvent = new MutableLiveData<>();
    public MutableLiveData<Float> downloadProgress = new MutableLiveData<>();

    /**
     * Release date text of the loaded asset, set to an empty string when missing so the info lines
     * can skip it.
     */
    public String releaseDate = null;
    //currently loading download w/ progress
    public AssetItem downloadingAsset = null;
    //Episode to resume
    public AssetItem episodeToResume = null;
    /**
     * LongSparseArray of continue-watching assets keyed by asset id, or null when there is nothing
     * to resume.
     */
    public MutableLiveData continueWatching = new MutableLiveData();
    //the currently logged in user; null until user data has been loaded
    public User user = null;
    /**
     * Untruncated synopsis, from the asset description for stand-alone assets and from the params
     * or season for series.
     */
    public String synopsis = null;
    //mode for playback - either local or cast
    public PlaybackMode playbackMode = PlaybackMode.LOCAL;
    /**
     * shareData and shareDataLive point at one ObservableList created in the initializer of
     * shareDataLive; each posted pair is the share link and a title.
     */
    public ObservableList<Pair<String, String>> shareData;
    public LiveData shareDataLive = shareData = new ObservableList<>();
    /**
     * Each event field is declared as MutableLiveData but created as an ObservableList, with a
     * read-only LiveData alias beside it for observers.
     */
    public final MutableLiveData<Boolean> trailerPlayingEvent = new ObservableList<>();
    public LiveData trailerPlayingLive = trailerPlayingEvent;
    public final MutableLiveData<Boolean> trailerStoppedEvent = new ObservableList<>();
    public LiveData trailerStoppedLive = trailerStoppedEvent;
    /**
     * Auto-classification value of the loaded asset; when present, the age rating is left out of
     * both info lines.
     */
    public final MutableLiveData<String> autoClassification = new ObservableList<>();
    public LiveData autoClassificationLive = autoClassification;
    public boolean adsInTrailers = false;

    /**
     * Repositories and services assigned once in the constructor; tokenStorage supplies the access
     * and profile tokens for casting.
     */
    public VodContentRepository vodRepository;
    public ContinueWatchingRepository continueWatchingRepository;
    public UserRepository userRepository;
    public ApiService apiService;
    public TokenStorage tokenStorage;
    /** The playback progress reports, kept apart from the screen's own subscriptions. */
    public final io.reactivex.disposables.CompositeDisposable eventDisposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Read once from the config options in the constructor and copied into ratingBarVisible
     * whenever an asset or season list loads.
     */
    public Boolean showRatingBar;

    public VodViewModel(VodContentRepository repository, ContinueWatchingRepository continueWatchingRepository, UserRepository userRepository, ApiService apiService, TokenStorage tokenStorage, ConfigManager cm) {
        super(cm);
        vodRepository = repository;
        this.continueWatchingRepository = continueWatchingRepository;
        this.userRepository = userRepository;
        this.apiService = apiService;
        this.tokenStorage = tokenStorage;

        // configManager comes from the superclass, so this read has to follow super(cm).
        showRatingBar = configManager.getConfig().getOptions().getShowRatingBar();

        // Defaults shown before any data arrives; isSeries stays false unless a series id is
        // present when details load.
        userLogged.set(false);
        isSeries.set(false);
        initialize();
        synopsisTruncated.set(false);
        seasonsVisible.set(false);
        contentVisible.set(false);
        existingAssetVisible.setValue(false);
        actorsTruncated.set(false);
        playerVisible.setValue(false);

        // The cached user arrives asynchronously; its callback fetches continue watching and
        // starts loading details, so vodParams has to be set before it fires.
        disposables.add(userRepository.fetchCachedPartners().subscribe(
                loadedUser -> onUserLoaded(loadedUser), throwable -> Timber.e(throwable)));

        // Must run before addListener below, which is handed the downloadListener field that this
        // call assigns and which is null until then.
        registerDownloadListener();

        PlatformStorage.getOfflineDownloadsTracker().addListener(downloadListener);
    }

    /**
     * Stores the user and refreshes continue watching; for a logged-in user with params it
     * requests scores, then loads the trailer, title and details in that order.
     */
    private void onUserLoaded(User user) {
        Timber.d("on user loaded before call fetchContinueWatchingAssets user.isLogged() %s", user.isLogged());
        this.user = user;

        //call the api that fetches continue watching data from server
        fetchContinueWatching();

        userLogged.set(user.isLogged());

        if (user.isLogged() && vodParams != null) {
            long assetId;
            // A series id wins over the asset id for the average score, e.g. series id 42 and
            // asset id 7 fetch the score of 42; -1 marks an unset id and skips both score
            // requests.
            if (vodParams.getSerieId() != -1L) {
                assetId = vodParams.getSerieId();
            } else {
                assetId = vodParams.getAssetId();
            }

            if (assetId != -1L) {
                disposables.add(vodRepository.getAssetScore(assetId).subscribe(
                        item -> updateScore((ScoreAssetItem) item), throwable -> Timber.e((Throwable) throwable)));
                // The personal score request sends both ids, whichever one was chosen above.
                disposables.add(vodRepository.requestAssetScore(new AssetScoreRequest(vodParams.getAssetId(), vodParams.getSerieId(), 1)).subscribe(
                        response -> updateUserScore((AssetScoreResponse) response), throwable -> Timber.e((Throwable) throwable)));
            }
        }

        // currentAsset may still be null here, in which case loadTrailer posts a null main trailer
        // URL; onAssetLoaded loads the trailer again once the asset arrives.
        loadTrailer();
        updateTitle();
        // The season name is cleared here and refilled when a season is selected.
        seasonName.set("");
        loadAssetDetails();
        updatePlaybackLabels();
    }

    /**
     * Ignores the flag it receives and reloads continue watching and the details;
     * sendPlaybackProgress uses it as its success handler so the screen picks up the new position.
     */
    public final void refreshAfterUserLoad(Boolean loggedIn) {
        fetchContinueWatching();
        loadAssetDetails();
    }

    public void fetchContinueWatching() {
        User user = this.user;
        // Guests and an unloaded user get no continue-watching request, so continueWatching keeps
        // its previous value.
        if (user != null && user.isLogged()) {
            disposables.add(continueWatchingRepository.fetchActiveAssets(this.user, "series+episode")
                    .subscribe(container -> onContinueWatchingLoaded(container),
                            throwable -> Timber.e(throwable)));
        }
    }

    public void loadAssetDetails() {
        // Without params there is nothing to request; setVodParams ignores null, so this happens
        // only before the first params arrive.
        if (vodParams == null) {
            return;
        }

        // Resetting the seek time first makes updatePlaybackLabels fall back to watch now unless a
        // resumable episode is found.
        seekTime.set(0);
        updatePlaybackLabels();

        loading.setValue(true);

        // Load asset if assetid is set
        if (vodParams.getAssetId() != -1L && vodParams.getSerieId() == -1L) {
            // Stand-alone asset: an asset id but no series id. The details go to onAssetLoaded,
            // and recommendations are requested only for a logged-in session.
            disposables.add(vodRepository.fetchAssetDetails(vodParams.getAssetId()).subscribe(
                    asset -> onAssetLoaded((AssetItem) asset), throwable -> onRecordErrorLogged((Throwable) throwable)));
            if (SessionPrefs.getInstance(getContext()).isLoggedIn()) {
                disposables.add(vodRepository.fetchRecommendations(vodParams.getAssetId()).subscribe(
                        assets -> updateAssetList((List) assets), throwable -> Timber.e((Throwable) throwable)));
            }
        }

        // Series: the season list is loaded as one page of up to 1000 entries, and
        // onCategoryLoaded then fetches the asset itself if an asset id is also set.
        if (vodParams.getSerieId() != -1L) {
            isSeries.set(true);
            disposables.add(vodRepository.loadPagedList(vodParams.getSerieId(), 0, 1000).subscribe(
                    container -> onCategoryLoaded((AssetContainer) container), throwable -> onError((Throwable) throwable)));
        }

        // A positive parent category id also loads the season category, whose name and synopsis
        // become the title and synopsis.
        if (vodParams.getParentCategoryId() <= 0L) {
            return;
        }
        disposables.add(vodRepository.getSeasonCategory(vodParams.getParentCategoryId(), vodParams.getSerieId()).subscribe(
                category -> onSeriesCategoryLoaded((BasicCategory) category), throwable -> onRecordErrorAlt((Throwable) throwable)));
    }

    public void loadRecommendations(long assetId) {
        disposables.add(vodRepository.fetchRecommendationRails(assetId).subscribe(
                list -> updateRecommendations((List) list), throwable -> Timber.e((Throwable) throwable)));
    }

    /**
     * postValue lets the repository callback run on any thread; observers receive the list on the
     * main thread.
     */
    public final void updateRecommendations(List recommendationCategories) {
        recommendations.postValue(recommendationCategories);
    }

    public final void updateScore(ScoreAssetItem scoreAssetItem) {
        ratingVisible.set(true);
        // The average is formatted with two decimals in the config's default language, e.g. 3.456
        // becomes 3.46, or 3,46 in a locale with a decimal comma.
        averageScore.postValue(String.format(LocaleUtils.toLocale(configManager.getConfig().getEnvironment().getDefaultLanguage()), "%.2f", Float.valueOf(scoreAssetItem.getAverage())));

        // A null or zero personal score means the user has not rated; otherwise it is cast to int,
        // so 4.7 shows as 4, and userRated is raised.
        if (scoreAssetItem.getScore() != null && scoreAssetItem.getScore().floatValue() != 0.0F) {
            userScore.set(String.valueOf((int) scoreAssetItem.getScore().floatValue()));
            userRated.postValue(true);
        }
    }

    public final void updateUserScore(AssetScoreResponse response) {
        // Uses the score of the response's default result, formatted like the average.
        userScoreText.postValue(String.format(LocaleUtils.toLocale(configManager.getConfig().getEnvironment().getDefaultLanguage()), "%.2f", response.getDefaultResult().getScore()));
        Timber.d("USER SCORE ASSET : %f", response.getDefaultResult().getScore());
    }

    public void changeScore(float score) {
        // Needs vodParams set; on success updateAverageScore shows the score the user submitted,
        // not a value from the server.
        disposables.add(vodRepository.changeAssetScore(new ChangeScoreAssetRequest(vodParams.getAssetId(), vodParams.getSerieId(), score))
                .subscribe(response -> updateAverageScore(score, (ChangeScoreResponse) response),
                        throwable -> Timber.e((Throwable) throwable)));
    }

    public void updateRecordingStatus(RecordStatus status) {

        boolean recordView = true;

        // Only a logged-in user sees the recording badge; the guest branch uses postValue, while
        // the other branch uses setValue and so must run on the main thread.
        if (user != null && user.isLogged()) {
            switch (status) {
                case RECORDED:
                    this.recordItem.setValue(new RecordItem(new int[]{R.attr.state_recorded}, R.string.recorded));
                    break;
                case RECORDING:
                    this.recordItem.setValue(new RecordItem(new int[]{R.attr.state_recording}, R.string.recording));
                    break;
                case FAILED:
                    this.recordItem.setValue(new RecordItem(new int[]{R.attr.state_failed}, R.string.failed));
                    break;
                // RECORD and any other status hide the badge instead of showing a state.
                default:
                    recordView = false;
            }
            recordVisible.setValue(recordView);
        } else {
            recordVisible.postValue(false);
        }
    }

    public void updateCatchUpStatus(List records, AssetItem item) {

        // A catch-up id of 0 means the asset has no catch-up event, so nothing changes.
        if (records == null || item == null || item.getDirectMetadata() == null || item.getDirectMetadata().getCatchUpID() == 0) {
            return;
        }
        long id = item.getDirectMetadata().getCatchUpID();
        MediaHelper.Companion lookup = MediaHelper.Companion;

        // The event's record status text is compared case-insensitively, e.g. recording matches
        // RECORDING; unmatched text falls to RECORD, which hides the badge.
        if (lookup.findRecordStatusByEvent(records, id).equalsIgnoreCase("Recording")) {
            recordStatus.setValue(new Pair<>(lookup.findRecordIdByEvent(records, id), RecordStatus.RECORDING));
            updateRecordingStatus(RecordStatus.RECORDING);
        } else if (lookup.findRecordStatusByEvent(records, id).equalsIgnoreCase("Recorded")) {
            recordStatus.setValue(new Pair<>(lookup.findRecordIdByEvent(records, id), RecordStatus.RECORDED));
            updateRecordingStatus(RecordStatus.RECORDED);
        } else if (lookup.findRecordStatusByEvent(records, id).equalsIgnoreCase("Failed")) {
            recordStatus.setValue(new Pair<>(lookup.findRecordIdByEvent(records, id), RecordStatus.FAILED));
            updateRecordingStatus(RecordStatus.FAILED);
        } else {
            // Status not recognised
            updateRecordingStatus(RecordStatus.RECORD);
        }
    }

    public final void updateAverageScore(float newAverage, ChangeScoreResponse response) {
        // Only a successful response updates the text, with the score the user submitted; the log
        // line reads the response score in either case.
        if (response.isStatus()) {
            userScoreText.postValue(String.format(LocaleUtils.toLocale(configManager.getConfig().getEnvironment().getDefaultLanguage()), "%.2f", Float.valueOf(newAverage)));
        }
        Timber.d("average score : %f", response.getDefaultResult().getScore());
    }

    public final void onTrailerLoaded(String trailerUrl) {
        contentVisible.set(true);
        Timber.d("Trailer URL : %s", trailerUrl);
        mainTrailerUrl.postValue(trailerUrl);
    }

    public final void resetDeleteState() {
        recordDeleting.postValue(false);
    }

    public void deleteRecording(String recordId) {
        // doOnError posts a generic error message before the subscriber logs the error, and
        // doFinally clears recordDeleting after success and failure alike.
        disposables.add(userRepository.fetchCatalogItem(0, recordId)
                .doFinally(() -> resetDeleteState())
                .doOnError(throwable -> updateWithError((Throwable) throwable))
                .subscribe(response -> onRecordingDeleted((DeleteRecordResponse) response),
                        throwable -> Timber.e((Throwable) throwable)));
    }

    public final void onRecordingDeleted(DeleteRecordResponse deleteRecordResponse) {
        // Shows the deleted message and hides the recording badge.
        recordMessage.postValue(R.string.notification_deleted_recod);
        recordVisible.setValue(false);
    }

    public void onRecordStatusChanged(int recordId, RecordStatus status) {
        RecordStatus popupStatus;
        // Only RECORDED, RECORDING and FAILED produce a popup; other statuses return without one.
        // The numeric record id becomes the popup's reason text.
        switch (status) {
            case RECORDED:
                popupStatus = RecordStatus.RECORDED;
                break;
            case RECORDING:
                popupStatus = RecordStatus.RECORDING;
                break;
            case FAILED:
                popupStatus = RecordStatus.FAILED;
                break;
            default:
                return;
        }
        postRecordingsPopUp(popupStatus, String.valueOf(recordId));
    }

    /**
     * Stops the loading state and logs the given error.
     */
    public final void onError(Throwable throwable) {
        // onError, onRecordError, onRecordErrorAlt and onRecordErrorLogged share this body; they
        // handle failures of the season list load, the series asset fetch, the season category
        // load and the stand-alone asset fetch respectively.
        loading.postValue(false);
        Timber.e(throwable);
    }

    public final void onRecordError(Throwable throwable) {
        loading.postValue(false);
        Timber.e(throwable);
    }

    public final void onRecordErrorAlt(Throwable throwable) {
        loading.postValue(false);
        Timber.e(throwable);
    }

    public final void onRecordErrorLogged(Throwable throwable) {
        loading.postValue(false);
        Timber.e(throwable);
    }

    /**
     * Reports and logs the given error.
     */
    public final void onRecordErrorBroadcast(Throwable throwable) {
        // Handles favorite-change failures: the error goes to the inherited error handler and is
        // logged, and loading is left unchanged.
        errorHandler.handle(throwable);
        Timber.e(throwable);
    }

    public final void onBuyError(Throwable throwable) {
        // Purchase failures go to the error handler without being logged.
        errorHandler.handle(throwable);
    }

    public void saveAssetRecord(AssetItem assetItem) {

        // A null asset posts nothing; otherwise the asset becomes a request and then an offline
        // media source for the player.
        if (assetItem != null) {
            DetailsRequestFactory factory = DetailsRequestFactory.fromAsset(assetItem);
            MediaSource2 mediaSource = AppSettings.Companion.buildOfflineMedia(factory);

            offlinePlayRequest.postValue(mediaSource);
        }
    }

    public final void updateDuration(AssetItem assetItem) {
        // The formatted duration and the asset's seek time are set before the labels are
        // recomputed, because updatePlaybackLabels reads seekTime.
        duration.set(DurationFormatter.Companion.toDuration(assetItem.getDirectMetadata().getDuration()));
        seekTime.set(assetItem.getSeekTime());

        updatePlaybackLabels();
    }

    public final boolean isPlayable(AssetItem item) {
        // Playable when the asset belongs to one of the stored package ids or rental ids; both int
        // sets are copied into new lists for the check.
        return BadgeHelper.BadgeBinder.isAssetInPackagesOrTvod(item,
                new ArrayList<>(PreferenceStore.getInstance(getContext()).getIntSet("PACKAGE_IDS")),
                new ArrayList<>(PreferenceStore.getInstance(getContext()).getIntSet("TVOD_IDS")));
    }

    public void updateSynopsisText() {
        // Sets the untruncated synopsis, while refreshSynopsis below reapplies the 225-character
        // cut.
        synopsisText.set(synopsis);
    }

    public void refreshSynopsis() {
        setSynopsisText(synopsis);
    }

    public final void handleDownloadAction(AssetItem assetItem) {
        // No download state means the asset has no download, so downloadStart is raised; an
        // existing state picks a screen event instead.
        if (assetItem.getDownloadState() != null) {
            switch (assetItem.getDownloadState()) {
                // Queued and restarting downloads are written back with the same state and raise
                // no event.
                case QUEUED:
                    assetItem.setDownloadState(DownloadState.QUEUED);
                    return;
                case RESTARTING:
                    assetItem.setDownloadState(DownloadState.RESTARTING);
                    return;
                case DOWNLOADING:
                    downloadInProgress.setValue(new Pair<>(true, assetItem));
                    return;
                case COMPLETED:
                    downloadCompleted.setValue(new Pair<>(true, assetItem));
                    return;
                // A failed download is reported through downloadFailed; states without a case
                // raise nothing.
                case FAILED:
                    downloadFailed.setValue(assetItem);
                    break;
                default:
                    return;
            }
        } else {
            downloadStart.setValue(assetItem);
        }

    }

    @Override
    public void onCleared() {
        // Removes the listener added in the constructor so the tracker stops calling into a
        // cleared view model.
        PlatformStorage.getOfflineDownloadsTracker().removeListener(downloadListener);
        super.onCleared();
    }

    /**
     * Handles the response of the series seasons load event.
     */
    public final void onCategoryLoaded(AssetContainer categories) {
        // Receives the series' season list; it shows the content, ends loading and picks the
        // season matching the params' category id.
        Timber.d("onCategoryLoaded called");
        ratingBarVisible.set(showRatingBar);
        contentVisible.set(true);
        loading.postValue(false);
        // A fresh empty list is published first and shared with seasonCategories; the same object
        // is filled below and posted again.
        List assets = new ArrayList<>();
        seasonCategories = assets;
        seasonsVisible.set(true);
        seasons.postValue(assets);

        // With no seasons the method stops here, so no season is selected and no asset is fetched.
        if (categories.getSerieItemRealmList().isEmpty()) {
            return;
        }

        // choice counts positions while nowPlayingPosition keeps the last match, e.g. season ids
        // 10, 11, 12 with category id 11 give position 1; with no match the first season is
        // chosen.
        int choice = 0;
        int nowPlayingPosition = 0;
        for (BasicCategory c : categories.getSerieItemRealmList()) {
            assets.add(c);
            if (c.getId() == vodParams.getCategoryId()) {
                nowPlayingPosition = choice;
            }
            choice++;
        }

        seasonsVisible.set(true);
        seasons.postValue(assets);
        detailsVisible.set(true);
        // isCatchUp is set only once an asset loads, so an unset value counts as false;
        // updateCurrentAsset also does nothing while currentAsset is null.
        updateCurrentAsset(isCatchUp != null && isCatchUp.get() != null ? ((Boolean) isCatchUp.get()).booleanValue() : false);

        coverUriBuilder = new ImageUriBuilder().setId("" + vodParams.getSerieId()).setType("550").setWidth(640).setHeight(360).setRatio(169);
        coverUri.postValue(coverUriBuilder);

        // A non-empty ad id in the params posts a banner keyed by the category id.
        if (!TextUtils2.Companion.isNullOrEmpty(vodParams.getAdFlyId())) {
            adFly.postValue(new Pair<>(vodParams.getCategoryId(), new ImageUriBuilder().setId("fly_" + vodParams.getAdFlyId()).setType("global").setRatio(21).setWidth(100).setHeight(50)));
        }

        // The index is in range because an empty list returned earlier.
        selectCategoryItem(nowPlayingPosition);

        // A series opened without an asset id stops after selecting the season.
        if (vodParams.getAssetId() == -1L) {
            return;
        }
        disposables.add(vodRepository.fetchAssetDetails(vodParams.getAssetId()).subscribe(
                asset -> onAssetLoadedAlt((AssetItem) asset), throwable -> onRecordError((Throwable) throwable)));

    }

    public final void onAssetLoadedAlt(AssetItem assetItem) {
        onAssetLoaded(assetItem);
    }

    /**
     * Called by the UI layer when the selected season changes.
     * It shows the synopsis, poster and name of the season and publishes it as the selected category.
     * @param position The position of the clicked item inside the list
     */
    public void selectCategoryItem(final int position) {

        // position must be a valid index into seasonCategories. A non-empty synopsis from the
        // params takes priority over the season's, and both selectedSeason and selectedCategory
        // are posted so observers see them on the main thread.
        selectedSeason.postValue(position);
        BasicCategory selectedCategory = (BasicCategory) seasonCategories.get(position);
        synopsis = !TextUtils.isEmpty(vodParams.getSynopsis()) ? vodParams.getSynopsis() : selectedCategory.getSynopsis();
        setSynopsisText(synopsis);
        posterUri.postValue(selectedCategory.getPosterUriBuilder());
        seasonName.set(selectedCategory.getName());
        items.postValue(selectedCategory.getAssets());
        this.selectedCategory.postValue(selectedCategory);
    }

    public final void onSeriesCategoryLoaded(BasicCategory category) {
        // A null category leaves the title and synopsis as they were.
        if (category == null) {
            return;
        }
        title.set(category.getName());
        // Stores the season synopsis untruncated and shows its truncated form.
        setSynopsisText(synopsis = category.getSynopsis());
    }

    public void onPlayClick() {
        if (currentAsset != null) {
            // With no current asset the click does nothing. The playable flag picks the branch:
            // true hands the asset to the download state handling, false shows the subscription
            // prompt or the not-entitled message.
            if (isTrailerShown()) {
                handleDownloadAction(currentAsset);
            } else {
                showSubscriptionPrompt();
            }
        }
    }

    /**
     * Checks in order: guest, then entitlement (offer an in-app subscription if the config allows
     * it), then local playback, which requires login, or casting, which buys the asset to play.
     * The episode to resume takes priority over the current asset on both paths.
     */
    public void playAsset(boolean newAsset) {
        // Without a context no session or entitlement data can be read, so nothing happens.
        if (getContext() == null) {
            return;
        }
        AssetItem assetToPlay;
        assetToPlay = episodeToResume != null ? episodeToResume : currentAsset;

        if (assetToPlay == null) {
            Timber.d("assetToPlay is null");
            return;
        }

        if (SessionPrefs.getInstance(getContext()).isSuspended()) {
            guestRestricted.setValue(true);
        } else if (!BadgeHelper.BadgeBinder.isAssetAccessible(getContext(), assetToPlay)) {
            // Each config level is checked for null before the in-app subscription flag is read.
            if ((configManager.getConfig() != null) && (configManager.getConfig().getFeatures() != null) && (configManager.getConfig().getFeatures().getSubscriptionInApp())) {
                subscriptionRequest.setValue(new CatchupRequest(AssetType.VOD_CATCHUP, assetToPlay.getPackageIds()));
            } else {
                notEntitled.setValue(true);
            }
        } else {
            if (playbackMode == PlaybackMode.LOCAL) {
                if (SessionPrefs.getInstance(getContext()).isLoggedIn()) {
                    // A series episode uses the screen title, a stand-alone asset the title from
                    // the params; newAsset is carried on the request.
                    DetailsRequestFactory params = assetToPlay.isSerie() ?
                            DetailsRequestFactory.create(getTitle(), assetToPlay) :
                            DetailsRequestFactory.create(vodParams.getTitle(), assetToPlay);
                    params.setNewAsset(newAsset);
                    playRequest.postValue(params);
                } else {
                    loginRequired.setValue(true);
                }
            } else {
                // In cast mode the asset is bought first, and castAsset posts the media info only
                // if the purchase returns true.
                buyAsset(assetToPlay, newAsset);
            }
        }
    }

    public void showSubscriptionPrompt() {
        // Like playAsset it prefers the episode to resume. Nothing is raised when the asset is
        // accessible or no context is present.
        AssetItem item = episodeToResume;
        if (item == null) {
            item = currentAsset;
        }
        if (getContext() != null && !BadgeHelper.BadgeBinder.isAssetAccessible(getContext(), item)) {
            if (configManager.getConfig() != null && configManager.getConfig().getFeatures().getSubscriptionInApp()) {
                subscriptionRequest.setValue(new CatchupRequest(AssetType.VOD_CATCHUP, item.getPackageIds()));
            } else {
                notEntitled.setValue(true);
            }
        }
    }

    public void updateContinueAssets(String url) {
        Timber.d("VODViewModel updateContinueAssets");
        // Passes the URL to the repository with an empty second argument.
        vodRepository.loadFilteredContent(url, "");
    }

    public final void updateAssetList(List assets) {
        relatedAssets.postValue(assets);
    }

    public final void loadTrailer() {
        // Only the first trailer of the asset is used. With no asset or no metadata a null URL is
        // posted to clear the main trailer; metadata without trailers posts nothing.
        AssetItem item = currentAsset;
        AssetTrailer trailer = null;
        DirectMetadata directMetadata;
        if (item != null) {
            directMetadata = item.getDirectMetadata();
        } else {
            directMetadata = null;
        }
        if (directMetadata != null) {
            if (directMetadata.getTrailers() != null && !directMetadata.getTrailers().isEmpty()) {
                trailer = directMetadata.getTrailers().get(0);
            }
            if (trailer != null) {
                disposables.add(vodRepository.getTrailerUrl(trailer.getIdMedia())
                        .subscribe(url -> onTrailerLoaded((String) url), throwable -> Timber.e((Throwable) throwable)));
            }
        } else {
            mainTrailerUrl.postValue(null);
        }
    }

    public void loadExtraTrailer(String trailerId) {
        if (TextUtils2.Companion.isNullOrEmpty(trailerId)) {
            return;
        }
        // Extra trailer URLs go to trailerUrl, kept apart from the main trailer in mainTrailerUrl.
        disposables.add(vodRepository.getTrailerUrl(trailerId)
                .subscribe(url -> onTrailerUrlReceived((String) url), throwable -> Timber.e((Throwable) throwable)));
    }

    public final void onTrailerUrlReceived(String url) {
        Timber.d("Trailer URL : %s", url);
        trailerUrl.postValue(url);
    }

    public final void updateActorsTruncatedAndSummary() {

        if (this.currentAsset == null) {
            return;
        }

        // The first five actors are shown by updateActors; this method builds the text for the
        // rest.
        int initialActorsCount = 0;
        if (this.currentAsset.getDirectMetadata() != null && this.currentAsset.getDirectMetadata().getActors() != null) {
            initialActorsCount = this.currentAsset.getDirectMetadata().getActors().size();
        }

        int maxActors = 5;
        int actorCount = Math.min(initialActorsCount, maxActors);
        boolean showTruncated;

        if (initialActorsCount > actorCount) {

            StringBuilder sb = new StringBuilder();
            int totalLength = 0;

            // Appends remaining names until their total length, separators not counted, reaches
            // 225. With 9 actors whose last four names are 100 characters each, the sixth and
            // seventh names total 200, the eighth brings it to 300, an ellipsis is added and the
            // loop stops at i = 8.
            int i = actorCount;
            while (i < initialActorsCount) {
                sb.append(this.currentAsset.getDirectMetadata().getActors().get(i));
                totalLength += this.currentAsset.getDirectMetadata().getActors().get(i).length();
                if (totalLength < 225 && i < initialActorsCount - 1)
                    sb.append(", ");
                i++;
                if (totalLength >= 225) {
                    sb.append("\u2026");
                    break;
                }
            }

            // Truncated means names remain past the stop; in the example 8 is less than 9, so
            // actorsTruncated becomes true.
            showTruncated = i < initialActorsCount;
            this.actorsTruncated.set(showTruncated);
            this.moreActorsText.set(sb.toString());

        } else {

            // Five actors or fewer leave nothing extra to show.
            this.moreActorsText.set("");
            this.actorsTruncated.set(false);

        }

    }

    public void updateMoreActors() {
        AssetItem item = currentAsset;
        if (item == null) {
            return;
        }
        int size;
        // Same remainder as above, but every remaining actor is joined without the 225-character
        // cap or ellipsis, e.g. 7 actors give the sixth and seventh names joined by a comma.
        if (item.getDirectMetadata() != null && currentAsset.getDirectMetadata().getActors() != null) {
            size = currentAsset.getDirectMetadata().getActors().size();
        } else {
            size = 0;
        }
        int min = Math.min(size, 5);
        if (size > min) {
            StringBuilder builder = new StringBuilder();
            for (; min < size; min++) {
                builder.append(currentAsset.getDirectMetadata().getActors().get(min));
                if (min < size - 1) {
                    builder.append(", ");
                }
            }
            moreActorsText.set(builder.toString());
        } else {
            moreActorsText.set("");
        }
    }

    public boolean isTrailerShown() {
        LiveData live = playable;
        // Reads the value of playable, the same LiveData that getTrailerVisibleLive returns.
        return live != null && (Boolean) live.getValue();
    }

    public LiveData getTrailerVisibleLive() {
        return playable;
    }

    public void shareAsset() {

        if (currentAsset != null) {
            // A series shares the configured host followed by tvshow/ and the series id, with the
            // screen title; any other asset shares asset/ and its asset id, with the asset title.
            if (currentAsset.isSerie()) {
                shareData.postValue(new Pair<>(configManager.getConfig().getEnvironment().getSocialSharingHostURL() + "tvshow/" + currentAsset.getSerieId(), title.get()));
            } else {
                shareData.postValue(new Pair<>(configManager.getConfig().getEnvironment().getSocialSharingHostURL() + "asset/" + currentAsset.getAssetId(), currentAsset.getDirectMetadata().getAssetTitle()));
            }
        }

    }

    public int getMoralityLevel() {
        // 0 when no asset is loaded.
        return (currentAsset != null) ? currentAsset.getMoralityLevel() : 0;
    }

    public User getUser() {
        return user;
    }

    public String getTitle() {
        return title.get();
    }

    public LiveData<String> getTrailerUrl() {
        return trailerUrl;
    }

    public LiveData<String> getMainTrailerUrl() {
        return mainTrailerUrl;
    }

    public LiveData<LongSparseArray> getContinueWatchingLive() {
        return continueWatching;
    }

    public AssetItem getContinueWatchingAsset(long assetId) {
        // null both when continue watching is empty and when the asset id is not in it.
        return continueWatching.getValue() == null ? null : (AssetItem) ((LongSparseArray) continueWatching.getValue()).get(assetId);
    }

    public LiveData<ItemDetail> getItemDetail() {
        return itemDetail;
    }

    public LiveData<List<AssetItem>> getRelatedAssets() {
        return relatedAssets;
    }

    public LiveData getRecommendationRails() {
        return recommendations;
    }

    public LiveData<List<BasicCategory>> getSeasonsLive() {
        return seasons;
    }

    public LiveData getRecommendationSelected() {
        return selectedRecommendation;
    }

    public LiveData<Long> getAssetSelected() {
        return assetSelected;
    }

    public LiveData<String> getAverageLive() {
        return averageScore;
    }

    public LiveData<Pair<Long, ImageUriBuilder>> getAdFlyLive() {
        return adFly;
    }

    public LiveData<String> getUserScoreLive() {
        return userScoreText;
    }

    public ObservableField getDownloadAvailable() {
        return downloadAvailable;
    }

    public void setVodParams(VodDetailsParams params) {
        Timber.d("WebViewClient setVodParams");
        // A null argument keeps the previous params.
        if (params != null) {
            vodParams = params;
        }
    }

    public final void updateTitle() {
        VodDetailsParams params = vodParams;
        // Only top-level content (parent category id 0 or below) takes its title from the params;
        // deeper content gets it from the season category load.
        if (params != null && params.getParentCategoryId() <= 0L) {
            title.set(vodParams.getTitle());
        }
    }

    public final void updateWithError(Throwable t) {
        // The throwable is not inspected; every error shows the same generic message.
        errorMessage.postValue(R.string.common_unknown_error);
    }

    public void onEventClicked(CatchupEntry catchUpDetail) {
        // Opens details for the event id, with -1 as the second id of ItemDetail.
        itemDetail.setValue(new ItemDetail(catchUpDetail.getEvent().getId(), -1L));
    }

    public void onEventTouched(CatchupEntry recentBroadcastDetail) {

    }

    @Override
    public void onAssetClicked(VodSecondaryContentItem item) {
        // Suspended sessions get the guest restriction; otherwise a subscription is offered for
        // the clicked item's packages, which requires the item's content to be an AssetItem.
        if (SessionPrefs.getInstance(getContext()).isSuspended()) {
            guestRestricted.setValue(true);
        } else {
            subscriptionRequest.setValue(new CatchupRequest(AssetType.VOD_CATCHUP, ((AssetItem) item.getContentItem()).getPackageIds()));
        }
    }

    @Override
    public void onAssetTouched(VodSecondaryContentItem item) {
        itemDetail.setValue(new ItemDetail(item.getContentItem().getId(), -1L));
    }

    @Override
    public void onSecondaryCategoryClicked(SecondaryCategoryPresenter presenter) {
        // Requires a loaded current asset; its asset id is published.
        assetSelected.setValue(currentAsset.getAssetId());
    }

    @Override
    public void selectRecommendationCategory(String title) {
        // Selects the first rail whose name equals the title; recommendations must be loaded, and
        // the selection is unchanged when no rail matches.
        List<RecommendationCategory> reccats = (List<RecommendationCategory>) recommendations.getValue();
        for (RecommendationCategory r : reccats) {
            if (title.equals(r.getName())) {
                selectedRecommendation.setValue(r);
                break;
            }
        }
    }

    public final void updateInfoLine(boolean isSeriePass) {
        StringBuilder info = new StringBuilder();

        boolean genreLevelVisible = false;
        // Builds the stand-alone asset line from age rating, release date, duration and genres,
        // each present part separated by " | "; e.g. with no release date it reads rating |
        // duration | genres. The rating is left out when the asset has an auto-classification.
        String rateText = (String) ageRating.get(); //age rating
        if (!TextUtils.isEmpty(rateText) && currentAsset.getDirectMetadata().getAutoClassification() == null) {
            info.append(String.format(TucanoApplication.getResourceString(R.string.rated_format), rateText));
            genreLevelVisible = true;
        }

        if (!TextUtils2.Companion.isNullOrEmpty(releaseDate)) {
            if (genreLevelVisible)
                info.append(" | ");
            info.append(releaseDate);
            genreLevelVisible = true;
        }
        // Duration is included only when positive, formatted in hours and minutes with the H and
        // MN unit labels.
        if (currentAsset.getDirectMetadata().getDuration() > 0) {
            if (genreLevelVisible)
                info.append(" | ");
            String duration;
            duration = DurationFormatter.Companion.format(currentAsset.getDirectMetadata().getDuration(), "H", "MN");
            info.append(duration);
            genreLevelVisible = true;
        }
        if (!TextUtils.isEmpty((CharSequence) genresText.get())) {
            if (genreLevelVisible)
                info.append(" | ");
            info.append((String) genresText.get());
        }
        infoLine.set(info.toString());
    }

    public final void updateSeriesInfoLine(boolean isSeriePass) {
        // Uses the same rating rule as the stand-alone line; when isSeriePass is false it adds the
        // release date and a pluralised season count, e.g. 3 seasons use the plural string
        // formatted with 3. Genres come last when present.
        Context c = this.getContext();
        StringBuilder builder = new StringBuilder();
        boolean rcv = false;

        String rateText = (String) ageRating.get(); //age rating
        if (!TextUtils.isEmpty(rateText) && currentAsset.getDirectMetadata().getAutoClassification() == null) {
            builder.append(String.format(c.getString(R.string.rated), rateText));
            rcv = true;
        }

        if (!isSeriePass) {

            // RELEASE DATE
            if (!TextUtils2.Companion.isNullOrEmpty(releaseDate)) {
                builder.append(releaseDate);
                rcv = true;
            }

            // The count comes from the posted season list, so it is zero until onCategoryLoaded
            // has run; without a context the count text is empty.
            List seasonList = (List) seasons.getValue();
            int seasonCount = seasonList == null ? 0 : seasonList.size();
            if (seasonCount > 0) {
                if (rcv) {
                    builder.append(" | ");
                }
                builder.append(c != null ?
                        c.getResources().getQuantityString(R.plurals.season_amount, seasonCount, Integer.valueOf(seasonCount)) : "");
                rcv = true;
            }
        }

        if (!TextUtils.isEmpty((CharSequence) genresText.get())) {
            if (rcv)
                builder.append(" | ");
            builder.append((String) genresText.get());
        }
        infoLine.set(builder.toString());
    }

    public final void updateActors() {
        List actor_array = new ArrayList<>();
        DirectMetadata directMetadata = currentAsset.getDirectMetadata();
        // Counts actors only when metadata and the actor list exist, then takes at most five.
        int initialActorsCount = directMetadata != null && currentAsset.getDirectMetadata().getActors() != null ? currentAsset.getDirectMetadata().getActors().size() : 0;
        int actorCount = Math.min(initialActorsCount, 5);
        if (actorCount > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < actorCount; i++) {
                String actor = currentAsset.getDirectMetadata().getActors().get(i);
                // Empty names are skipped in both the text and the list; each kept name is
                // followed by a comma and a space.
                if (!TextUtils2.Companion.isNullOrEmpty(actor)) {
                    sb.append(currentAsset.getDirectMetadata().getActors().get(i));
                    actor_array.add(currentAsset.getDirectMetadata().getActors().get(i));
                    sb.append(", ");
                }
            }
            actorsText.set(sb.toString());
            actorsList.postValue(actor_array);
        } else {
            actorsText.set("");
            actorsList.postValue(actor_array);
        }
        // Builds the text for actors beyond the fifth.
        updateActorsTruncatedAndSummary();
    }

    public final void updateCurrentAsset(boolean isTrailerVisible) {
        if (currentAsset == null) {
            return;
        }
        // Series and stand-alone assets use different info line builders; the flag is passed
        // through as isSeriePass.
        if (currentAsset.isSerie()) {
            updateSeriesInfoLine(isTrailerVisible);
        } else {
            updateInfoLine(isTrailerVisible);
        }
    }

    public final void updateCatchUpInfo() {
        Context context = getContext();
        AssetItem item = currentAsset;
        boolean catchUp;
        // Without an asset or metadata the catch-up flag is false, and the broadcast date and
        // remaining time are left untouched.
        if (item != null && item.getDirectMetadata() != null) {
            catchUp = currentAsset.getDirectMetadata().isCatchUp();
        } else {
            catchUp = false;
        }
        isCatchUp.set(catchUp);
        if (!catchUp) {
            return;
        }
        Locale locale = LocaleUtils.toLocale(configManager.getConfig().getEnvironment().getDefaultLanguage());
        // The start time is parsed as UTC in yyyy-MM-dd HH:mm:ss form and reformatted as
        // day/month/two-digit year in the output formatter's default time zone.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yy", locale);
        // Any failure, such as a missing or unparsable start time, is logged and blanks the
        // broadcast date; the remaining time is still computed.
        try {
            broadcastDate.set(String.format(LocaleUtils.toLocale(configManager.getConfig().getEnvironment().getDefaultLanguage()),
                    context.getString(R.string.broadcasted),
                    outputFormat.format(inputFormat.parse(currentAsset.getDirectMetadata().gettSSTARTUTC()))));
        } catch (Exception e) {
            Timber.e(e);
            broadcastDate.set("");
        }
        remainingTime.set(CatchUpHelper.getRemainingTime(context, currentAsset));
    }

    @Override
    public void onContentItemSelected(ContentItem2 contentItem, long seriesID) {

    }

    @Override
    public void onContentItemClicked(ContentItem2 item, long seriesId) {

    }

    @Override
    public void onSecondaryItemSelected(VodSecondaryContentItem item, long seriesId) {

    }

    public final void saveAssetMetadata(String videoID, AssetItem currentAsset) {
        // Serialises the whole asset with Gson and stores it as JSON metadata under the asset
        // metadata key of the download.
        String jsonData = new com.google.gson.Gson().toJson(currentAsset);

        PlatformStorage.getOfflineDownloadsTracker().addMetadataForDownload(videoID, AppSettings.MetadataKey.ASSET_METADATA.getKey(), OfflineDownloadsMetadataType.JSON, jsonData, null);
    }

    public final void saveCoverThumbnail(String videoID, AssetItem currentAsset) {
        // Without a context no thumbnail is stored. The cover builder gets type 512 and height
        // settings before its URI is loaded as a bitmap.
        if (getContext() != null) {
            Glide.with(getContext()).asBitmap().load(
                    Uri.parse(currentAsset.getCoverUriBuilder().setHeight(240).setHeight(180).setType("512").build().toString()))
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            onBitmapReady(resource, transition);
                        }

                        // Nothing to release: the bitmap is only used inside onBitmapReady.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        // Compresses the bitmap to PNG and stores the bytes as image metadata,
                        // with an empty JSON object as the text payload.
                        public void onBitmapReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            resource.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            PlatformStorage.getOfflineDownloadsTracker().addMetadataForDownload(videoID, AppSettings.MetadataKey.ASSET_COVER_THUMBNAIL.getKey(), OfflineDownloadsMetadataType.IMAGE, "{}", byteArray);
                        }
                    });
        }
    }

    public final void saveDownloadMetadata(String downloadId, AssetItem item) {
        // Stores both the JSON metadata and the cover thumbnail under the same download id; a null
        // asset stores nothing.
        if (item != null) {
            saveAssetMetadata(downloadId, item);
            saveCoverThumbnail(downloadId, item);
        }
    }

    public final void onAssetLoaded(AssetItem assetItem) {
        Timber.d("WebViewClient onAssetLoaded");

        // Download availability needs the config; it checks the asset against the subscriptions
        // the environment activates for downloads.
        if (configManager.getConfig() != null) {
            downloadAvailable.set(BadgeHelper.BadgeBinder.hasPackageAccess(getContext(), assetItem, configManager.getConfig().getEnvironment().getDownloadActivatedSubs()));
        }

        this.ratingBarVisible.set(showRatingBar);

        contentVisible.set(true);
        loading.postValue(false);

        // The previous asset decides between a full setup and a refresh.
        AssetItem previousAsset = currentAsset;
        currentAsset = assetItem;

        // A repeat load, such as the reload after a playback progress report, only refreshes
        // duration, seek time, labels and playability, keeping titles, synopsis and the other
        // fields from the first load.
        if (previousAsset != null) {
            updateDuration(assetItem);
            playable.postValue(isPlayable(assetItem));
            return;
        }

        // The first ad entry of the asset posts a banner keyed by the asset id.
        if (assetItem.getAdFlies().size() > 0) {
            adFly.postValue(new Pair<>(assetItem.getAssetId(), new ImageUriBuilder().setId("fly_" + assetItem.getAdFlies().get(0)).setType("global").setRatio(21).setWidth(100).setHeight(50)));
        }

        playable.postValue(isPlayable(assetItem));

        loadTrailer();
        // updateCatchUpInfo has to run before updateCurrentAsset further down, which unboxes
        // isCatchUp.
        updateCatchUpInfo();

        if (assetItem.getDirectMetadata().getAutoClassification() != null) {
            autoClassification.postValue(assetItem.getDirectMetadata().getAutoClassification());
        }

        try {
            // The age limit is parsed and made positive, e.g. -12 and 12 both give 12; 0 clears
            // the rating, and a non-numeric value is logged and leaves the previous rating.
            int level = Math.abs(Integer.parseInt(assetItem.getDirectMetadata().getAgeLimit()));
            ageRating.set(level == 0 ? null : level + "");
        } catch (NumberFormatException e) {
            Timber.e(e);
        }

        // A series uses the series name as title when it is non-empty; a stand-alone asset takes
        // its own title only when the params name neither a parent category nor a category.
        if (Boolean.TRUE.equals(isSeries.get())) {
            if (!assetItem.getDirectMetadata().getSeriesName().equals("")) {
                title.set(assetItem.getDirectMetadata().getSeriesName());
            }
        } else if (Boolean.FALSE.equals(isSeries.get()) && vodParams.getParentCategoryId() == -1L && vodParams.getCategoryId() == -1L) {
            if (!TextUtils2.Companion.isNullOrEmpty(assetItem.getDirectMetadata().getAssetTitle())) {
                title.set(assetItem.getDirectMetadata().getAssetTitle());
            }
        }

        assetDuration.postValue(assetItem.getDirectMetadata().getDuration());

        releaseDate = assetItem.getDirectMetadata().gettSRELEDATE();

        if (releaseDate == null) {
            releaseDate = "";
        }
        // ratingVisible is reset here and set again by updateScore.
        ratingVisible.set(false);

        // Series keep the synopsis chosen by the season selection.
        if (!assetItem.isSerie()) {
            synopsis = assetItem.getDirectMetadata().getDescription();
            setSynopsisText(synopsis);
        }
        detailsVisible.set(true);

        updateDuration(assetItem);

        updateActors();

        if (ListUtils.isNullOrEmpty(assetItem.getDirectMetadata().getDirectors())) {
            directorsText.set("");
        } else {
            directorsText.set(TextUtils.join(", ", assetItem.getDirectMetadata().getDirectors()));
        }

        // Duration text stays empty for assets opened inside a category.
        durationText.set(
                vodParams.getCategoryId() != -1L
                        ? ""
                        : DurationFormatter.Companion.format(assetItem.getDirectMetadata().getDuration(), "H", "MN")
        );

        // genresText, ageRating and releaseDate are all set before updateCurrentAsset builds the
        // info line from them.
        if (ListUtils.isNullOrEmpty(assetItem.getDirectMetadata().getGenres())) {
            genresText.set("");
        } else {
            genresText.set(TextUtils.join(", ", assetItem.getDirectMetadata().getGenres()));
            // The genre list is posted only when non-empty, so an empty list does not clear
            // earlier genres.
            genres.postValue(assetItem.getDirectMetadata().getGenres());
        }

        infoVisible.set(true);

        extraTrailer.postValue(assetItem.getExtraTrailer());

        // isCatchUp.get() is unboxed here without a null check; updateCatchUpInfo has just set it.
        updateCurrentAsset(isCatchUp != null ? ((Boolean) isCatchUp.get()).booleanValue() : false);

        // The asset's cover replaces the header only when the params have no positive series id,
        // so a series keeps its series cover.
        if (vodParams.getSerieId() <= 0L) {
            coverUri.postValue(assetItem.getCoverUriBuilder());
            coverUriBuilder = assetItem.getCoverUriBuilder();
        }

        posterUri.postValue(assetItem.getPosterUriBuilder());
        // Download states are matched to the new asset before the recording status is requested.
        refreshDownloads();
        loadCatchUpRecord();
    }

    public void onEpisodeDownloadClicked(int position) {
        // Only logged-in sessions can download; position indexes the selected season's assets, and
        // the chosen asset is kept in downloadingAsset for later tracker updates. Without a
        // selected season loginRequired is raised.
        if (SessionPrefs.getInstance(getContext()).isLoggedIn()) {
            if (selectedCategory.getValue() != null) {
                if ((downloadingAsset = selectedCategory.getValue().getAssets().get(position)) != null) {
                    if (getContext() != null && !BadgeHelper.BadgeBinder.isAssetAccessible(getContext(), downloadingAsset)) {
                        notEntitled.setValue(true);
                    } else {
                        handleDownloadAction(downloadingAsset);
                    }
                }
            } else {
                loginRequired.setValue(true);
            }
        }
    }

    public final void onContinueWatchingLoaded(AssetContainer container) {
        Timber.d("onContinueWatchingAssetsLoaded fetchContinueWatchingAssets %s", container.isEmpty());
        Context context = getContext();
        // An empty container clears the map and resets the label to watch now, or to an empty
        // string without a context.
        if (container.isEmpty()) {
            continueWatching.postValue(null);
            playLabel.set(context != null ? context.getString(R.string.watch_now) : "");
        } else {
            // Keyed by asset id so getContinueWatchingAsset and updatePlaybackLabels can look
            // assets up; a duplicate id keeps the later item.
            LongSparseArray array = new LongSparseArray<>();
            for (AssetItem item : container.getAssetItemRealmList()) {
                array.put(item.getAssetId(), item);
            }
            continueWatching.postValue(array);
            updatePlaybackLabels();
        }
    }

    public void toggleFavorite(AssetItem item) {
        io.reactivex.disposables.CompositeDisposable disposables;
        Single request;
        Consumer onSuccess;
        Consumer onError;
        // The repository's favorite check picks removal or addition; both paths share the same
        // success and error handlers.
        if (vodRepository.isFavorite(item.getAssetId())) {
            disposables = this.disposables;
            request = vodRepository.removeFavoriteAsset(item);
            onSuccess = response -> onFavoriteChanged((BaseResponse) response);
            onError = throwable -> onRecordErrorBroadcast((Throwable) throwable);
        } else {
            disposables = this.disposables;
            request = vodRepository.addFavoriteAsset(item);
            onSuccess = response -> onFavoriteChanged((BaseResponse) response);
            onError = throwable -> onRecordErrorBroadcast((Throwable) throwable);
        }
        disposables.add(request.subscribe(onSuccess, onError));
    }

    public final void onFavoriteChanged(BaseResponse response) {
        // A failed response changes nothing.
        if (!response.isStatus()) {
            return;
        }
        MutableLiveData category = this.selectedCategory;
        // Setting the current value again re-notifies the observers of selectedCategory.
        category.setValue((BasicCategory) category.getValue());
    }

    public void loadCatchUpRecord() {
        // Only logged-in sessions request records; the result feeds updateCatchUpStatus for the
        // current asset.
        if (SessionPrefs.getInstance(getContext()).isLoggedIn()) {
            disposables.add(userRepository.fetchOptionsById(0).subscribe(
                    response -> onRecordResponse(response), throwable -> Timber.e(throwable)));
        }
    }

    public final void onRecordResponse(RecordResponse recordResponse) {
        updateCatchUpStatus(recordResponse.getDefaultResult().getRecords(), currentAsset);
    }

    public final void setSynopsisText(String desiredDescription) {
        // Empty or null text leaves the previous synopsis and truncation flag in place.
        if (TextUtils.isEmpty(desiredDescription)) {
            return;
        }

        int length = desiredDescription.length();
        // Cut at 225 characters: a 300-character text becomes its first 225 characters plus an
        // ellipsis with synopsisTruncated true, while a 100-character text is shown whole with the
        // flag false.
        int charCountCutOff = Math.min(225, length);
        String truncated = desiredDescription.substring(0, charCountCutOff);

        boolean truncationRequired = length > truncated.length();
        synopsisTruncated.set(truncationRequired);
        String output = truncationRequired ? truncated + "\u2026" : truncated;

        synopsisText.set(output);
    }

    public void postRecordingsPopUp(RecordStatus status, String reason) {
        // The recorded popup carries the status, the failed popup TRUE and the recording case the
        // cancel message id, each with the reason text.
        switch (status) {
            case RECORDED:
                recordedPopup.setValue(new RecordItem(status, reason));
                break;
            case RECORDING:
                cancelRecordingPopup.setValue(new RecordItem(R.string.popup_message_cancled_recording, reason));
                break;
            case FAILED:
                failedRecordingPopup.setValue(new RecordItem(Boolean.TRUE, reason));
                break;
            default:
                break;
        }
    }

    public void buyAsset(AssetItem item, boolean newAsset) {
        // Passes true as isDownload, and newAsset becomes the start-over flag of onBuyResult.
        buyAssetWithDialog(item, true, newAsset);
    }

    /**
     * The isDownload flag is not used. The buy result is observed on the scheduler returned by
     * AndroidSchedulers.mainThread().
     */
    public final void buyAssetWithDialog(AssetItem currentAsset, boolean isDownload, boolean newAsset) {
        // Buys at price 0 and observes the result on the main thread; a result goes to onBuyResult
        // and castAsset, an error to onBuyError.
        BuyAssetRequest request = new BuyAssetRequest(currentAsset.getAssetId(), 0f);

        disposables.add(vodRepository.purchaseAsset(currentAsset.getId(), request)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onBuyResult(currentAsset, newAsset, (Boolean) result),
                        throwable -> onBuyError((Throwable) throwable)));

    }

    public final void onBuyResult(AssetItem currentAsset, boolean startOver, Boolean status) {
        castAsset(currentAsset, status, startOver);
    }

    public final void castAsset(AssetItem item, Boolean status, boolean startOver) {
        // A false purchase result posts nothing.
        if (status) {
            TucanoMediaInfo info = new TucanoMediaInfo();
            TokenStorage storage = tokenStorage;
            // Tokens are added only when token storage exists.
            if (storage != null) {
                info.setAuthToken(storage.getAccessToken());
                info.setProfileToken(tokenStorage.getProfileToken());
            }
            info.setMedia(MovieRouter.buildVodMedia(getContext(), item, title.get()));
            info.setMediaInfo(MovieRouter.buildVodMediaInfo(item, info, title.get()));
            // Start-over casts from zero, otherwise from getSeekPosition.
            info.setSeekTime(startOver ? 0L : getSeekPosition(item));
            castMediaInfo.postValue(info);
        }
    }

    public final long getSeekPosition(AssetItem item) {
        int position;
        // The repository's seek time is used first when the asset has an id other than -1.
        if (item.getId() != -1L) {
            position = vodRepository.getSeekTime(item.getId());
        } else {
            position = 0;
        }
        // With no stored position, a positive seek time on the asset is used, taken from
        // currentAsset when it has the same asset id; this needs currentAsset to be loaded.
        if (position == 0 && item.getSeekTime().intValue() > 0) {
            position = (currentAsset.getAssetId() == item.getAssetId() ? currentAsset : item).getSeekTime();
        }
        // Only a positive position is converted by toPosition; zero yields 0.
        if (position > 0) {
            return DurationFormatter.Companion.toPosition(position);
        }
        return 0L;
    }

    public void setPlaybackMode(PlaybackMode mode) {
        playbackModeLive.setValue(mode);
        playbackMode = mode;
    }

    /* We can only use one string for most content descriptions,
     * so we have to update this if for example playback mode is
     * changed.
     */
    public final void updatePlaybackLabels() {
        // The label strings need a context once params exist.
        Context c = getContext();
        if (vodParams == null) {
            return;
        }
        // Episode branch: a positive season number and an episode number other than "0". Each
        // continue-watching asset of the same series overwrites episodeToResume, duration,
        // seekTime and the label, so the last matching entry in the map wins.
        if (vodParams.getSeasonNumber() > 0 && !vodParams.getEpisodeNumber().equals("0")) {
            LongSparseArray assetItemSparseArray = (LongSparseArray) continueWatching.getValue();
            int assetCount = assetItemSparseArray != null ? assetItemSparseArray.size() : 0;
            boolean hasEpisodeToResume = false;
            for (int i = 0; i < assetCount; i++) {
                AssetItem asset = (AssetItem) assetItemSparseArray.valueAt(i);
                if (asset.getSerieId() == vodParams.getSerieId()) {
                    episodeToResume = asset; // Updates the episode to resume
                    duration.set(DurationFormatter.Companion.toDuration(asset.getDirectMetadata().getDuration()));
                    seekTime.set(asset.getSeekTime());
                    Object[] titleArgs = new Object[]{String.valueOf(asset.getSeason()),
                            asset.getEpisode(),
                            asset.getTitle()};
                    playLabel.set(String.format(LocaleUtils.toLocale(configManager.getConfig().getEnvironment().getDefaultLanguage()), c.getString(R.string.season_n_episode), titleArgs));
                    hasEpisodeToResume = true;
                }
            }

            // A found episode keeps its label; otherwise the fallback below runs and clears
            // episodeToResume.
            if (hasEpisodeToResume) {
                //Episode già trovato
                return;
            }
        } else if (seekTime.get() != null && ((Integer) seekTime.get()).intValue() != 0) {
            //Continue Watching streaming on asset
            continueWatching.postValue(null);
            // A stand-alone asset with a non-zero seek time shows continue watching, after
            // continueWatching is cleared.
            playLabel.set(c.getString(R.string.continue_watching));
            return;
        }
        //No asset to resume
        episodeToResume = null;
        // Fallback: with episodeToResume cleared, playAsset uses currentAsset, and the seek time
        // returns to 0.
        seekTime.set(0);
        playLabel.set(c.getString(R.string.watch_now));
    }

    public void setTrailerVisible(Boolean playing) {
        // Playing and stopped go to separate events, each posting true, so observers of one event
        // see only that transition.
        if (playing) {
            trailerPlayingEvent.setValue(true);
        } else {
            trailerStoppedEvent.setValue(true);
        }
    }

    public void sendPlaybackProgress(long assetId, long positionMillis, boolean shouldPropagateEntitlements) {
        // Skips an asset id of 0 and negative positions. The position is sent in whole seconds,
        // e.g. 95500 ms becomes 95.
        if (assetId != 0L && positionMillis >= 0L) {

            // The flag chooses between two sets of numeric event codes; the payload map is the
            // same in either case.
            Single updatePlaybackHandler = apiService.sendEvent(
                    shouldPropagateEntitlements ? 11 : 10,
                    1,
                    shouldPropagateEntitlements ? 7 : 1007,
                    MapUtils.mapOf(
                            "assetId", assetId,
                            "position", positionMillis / 1000L,
                            "unit", "seconds"
                    ));

            // Kept in eventDisposables rather than disposables; success reloads continue watching
            // and the details through refreshAfterUserLoad.
            eventDisposables.add(
                    updatePlaybackHandler.subscribe(
                            result -> refreshAfterUserLoad((Boolean) result),
                            throwable -> Timber.e((Throwable) throwable)));
        }
    }

    public void removeDownload(AssetItem item) {
        if (item != null) {
            // Maps the asset id to its download id and removes that download; deleteDownload below
            // does the same.
            PlatformStorage.getOfflineDownloadsTracker().removeDownload(AppSettings.Companion.getDownloadId(item.getAssetId()));
        }
    }

    public void deleteDownload(AssetItem item) {
        if (item != null) {
            PlatformStorage.getOfflineDownloadsTracker().removeDownload(AppSettings.Companion.getDownloadId(item.getAssetId()));
        }
    }

    public void startDownload(AssetItem item) {

        // downloadingCurrent is raised only on a stand-alone screen whose current asset is the one
        // being downloaded.
        if (Boolean.FALSE.equals(isSeries.get()) && currentAsset != null && item.getAssetId() == currentAsset.getAssetId()) {
            downloadingCurrent.setValue(true);
        }

        downloadRequested.setValue(item);
        final DetailsRequestFactory df = DetailsRequestFactory.fromAsset(item);
        // mediaResult and mediaResponse are shared by the chain steps: onAssetRead fills the URL
        // and seek, buildDownloadLicense adds the license and wraps the result.
        final DownloadAssetResponse mediaResponse = new DownloadAssetResponse();
        final Result mediaResult = new Result("", 0, null, "");
        // Purchase, then read response, then license, then stream: each flatMap needs the previous
        // step's data, and a failure at any step ends in onDownloadStartError.
        disposables.add(vodRepository.buyAsset(df.getAssetId(), 0, df.getAudio2(), df.getSubtitle(), new BuyAssetRequest(df.getAssetId(), 0f), true)
                .flatMap(playbackData -> onAssetRead(mediaResult, df, (ReadAssetResponse) playbackData))
                .flatMap(licenseResponse -> buildDownloadLicense(mediaResult, mediaResponse, (VodLicenseResponse) licenseResponse))
                .subscribe(drmResponse -> saveDownloadStream(df, item, (DownloadAssetResponse) drmResponse),
                        throwable -> onDownloadStartError(item, (Throwable) throwable)));
    }

    public final Single onAssetRead(Result mediaResult, DetailsRequestFactory df, ReadAssetResponse playbackData) {
        mediaResult.setUrl(playbackData.getDefaultResult().getUrl());
        mediaResult.setSeek(playbackData.getDefaultResult().getSeek());
        // Requests the license with the same audio and subtitle choices as the purchase.
        return vodRepository.requestVodLicense(df.getAssetId(), df.getAudio2(), df.getSubtitle());
    }

    public static Single buildDownloadLicense(Result mediaResult, DownloadAssetResponse mediaResponse, VodLicenseResponse licenseResponse) {
        // License content is converted to text when present, otherwise an empty string is used.
        String licparams = licenseResponse.getDefaultResult().getContent() != null ?
                licenseResponse.getDefaultResult().getContent().toString() : "";
        mediaResult.setLicense(new License(licenseResponse.getDefaultResult().getUrl(), licparams, licenseResponse.getDefaultResult().getLicParams()));
        mediaResponse.setResult(mediaResult);
        return Single.just(mediaResponse);
    }

    public final void saveDownloadStream(DetailsRequestFactory df, AssetItem item, DownloadAssetResponse mediaResponse) {
        AppSettings.Companion downloads = AppSettings.Companion;
        // The stream built from the config, the request and the response supplies the download id
        // used for the metadata.
        Stream stream = PlaybackController.buildStream(downloads.buildStreamRequest(configManager, df, mediaResponse));
        // Metadata is stored before the download starts.
        saveDownloadMetadata(stream.getDownloadId(), item);
        downloads.startDownload(stream);
    }

    public final void onDownloadStartError(AssetItem item, Throwable t) {
        downloadError.postValue(item);
        downloadingCurrent.setValue(false);
    }

    public void refreshDownloads() {
        // Applies the tracker's stored states to matching assets on this screen; unrelated
        // downloads are ignored.
        List<Download> downloads = PlatformStorage.getOfflineDownloadsTracker().getAllDownloads();
        for (Download download : downloads) {
            AssetItem item = findAssetForId(Boolean.TRUE.equals(isSeries.get()), download.getId());
            if (item != null) {
                item.setDownloadState(download.getState());
                applyDownloadState(download);
            }
        }
    }

    public final void clearDownloadState(String id) {
        // Clears the asset's state, so a later click offers a new download.
        AssetItem item = findAssetForId(Boolean.TRUE.equals(isSeries.get()), id);
        if (item != null) {
            item.setDownloadState(null);
        }
    }

    public final void updateDownloadingAsset(AssetItem item, Download download) {
        if (item != null) {
            downloadingAsset = item;
            item.setDownloadState(download.getState());
        }
    }

    public final void applyDownloadState(Download download) {
        // The asset id is taken from the download id; each state reaches the screen through a
        // broadcast helper that posts on the main looper.
        long assetId = AppSettings.Companion.getAssetId(download.getId());
        switch (download.getState()) {
            case DOWNLOADING:
                // A downloading state reports 0 percent until progress callbacks arrive.
                postProgressBroadcast(Boolean.TRUE.equals(isSeries.get()), download.getId(), 0.0F);
                break;
            case COMPLETED:
                postCompletedBroadcast(Boolean.TRUE.equals(isSeries.get()), assetId);
                break;
            case FAILED: // fall through
            case UNKNOWN:
                postFailedBroadcast(Boolean.TRUE.equals(isSeries.get()), assetId);
                break;
            case QUEUED:
                postQueuedBroadcast(Boolean.TRUE.equals(isSeries.get()), assetId);
                break;
            case REMOVING:
                postRemovingBroadcast(Boolean.TRUE.equals(isSeries.get()), assetId);
                break;
            case STOPPED:
                postStoppedBroadcast(Boolean.TRUE.equals(isSeries.get()), assetId);
                break;
            default:
                break;
        }
    }

    public final void registerDownloadListener() {
        // The listener matches each download to an asset on this screen before reporting, and
        // reaches the setValue-based events only through the broadcast helpers.
        downloadListener = new OfflineDownloadsListener() {
            @Override
            public void onDownloadChanged(Download download, BelnetraError error) {
                // updateDownloadingAsset ignores a null item, so downloadingAsset keeps any
                // earlier asset; state is applied only for a download that matches this screen.
                AssetItem item = findAssetForId(Boolean.TRUE.equals(isSeries.get()), download.getId());
                updateDownloadingAsset(item, download);
                if (item != null) {
                    applyDownloadState(download);
                }
            }

            @Override
            public void onDownloadContentLengthChanged(Download download) {
            }

            @Override
            public void onDownloadProgress(Download download) {
                // Progress is reported only for downloads that match an asset on this screen, as
                // the tracker's percentage.
                if (findAssetForId(Boolean.TRUE.equals(isSeries.get()), download.getId()) != null) {
                    postProgressBroadcast(Boolean.TRUE.equals(isSeries.get()), download.getId(),
                            download.getDownloadProgress().getPercentDownloaded());
                }
            }

            @Override
            public void onDownloadRemoved(Download download, BelnetraError error) {
                // The state is cleared before the stopped event is posted.
                clearDownloadState(download.getId());
                // The local isCatchUp holds the series flag, as do the isCatchUp parameters of the
                // helpers below.
                boolean isCatchUp = Boolean.TRUE.equals(isSeries.get());
                if (findAssetForId(isCatchUp, download.getId()) != null) {
                    postStoppedBroadcast(isCatchUp, AppSettings.Companion.getAssetId(download.getId()));
                }
            }
        };
    }

    /**
     * The state setters below use setValue and so must run on the main thread; the broadcast
     * helpers post them there. Setters with an id fill the per-asset series events, the NoId ones
     * the single-asset events.
     */
    public final void postQueuedState(long assetId) {
        downloadEvent.setValue(new Pair<>(DownloadState.QUEUED, assetId));
    }

    public final void postQueuedStateNoId() {
        downloadStateLive.setValue(DownloadState.QUEUED);
    }

    public final void postFailedState(long assetId) {
        downloadEvent.setValue(new Pair<DownloadState, Long>(DownloadState.FAILED, assetId));
    }

    public final void postFailedStateNoId() {
        downloadStateLive.setValue(DownloadState.FAILED);
    }

    public final void postRemovingState(long assetId) {
        downloadEvent.setValue(new Pair<DownloadState, Long>(DownloadState.REMOVING, assetId));
    }

    public final void postRemovingStateNoId() {
        downloadStateLive.setValue(DownloadState.REMOVING);
    }

    public final void postCompletedState(long assetId) {
        downloadEvent.setValue(new Pair<DownloadState, Long>(DownloadState.COMPLETED, assetId));
    }

    public final void postCompletedStateNoId() {
        downloadStateLive.setValue(DownloadState.COMPLETED);
    }

    public final void postStoppedStateWithId(long assetId) {
        downloadEvent.setValue(new Pair<DownloadState, Long>(DownloadState.STOPPED, assetId));
    }

    public final void postStoppedStateNoId() {
        downloadStateLive.setValue(DownloadState.STOPPED);
    }

    public final void postProgressState(long assetId, float progressPct) {
        downloadProgressEvent.setValue(new Pair<Long, Float>(assetId, progressPct));
    }

    public final void postProgressStateNoId(float progressPct) {
        downloadProgress.setValue(progressPct);
    }

    public final void postQueuedBroadcast(boolean isCatchUp, long assetId) {
        // Without a context no handler can be built and the state is dropped. isCatchUp carries
        // the series flag: true posts a per-asset event, false a bare state. The other broadcast
        // helpers follow the same pattern.
        if (getContext() == null) {
            return;
        }
        if (isCatchUp) {
            new Handler(getContext().getMainLooper()).post(() -> postQueuedState(assetId));
        } else {
            new Handler(getContext().getMainLooper()).post(this::postQueuedStateNoId);
        }
    }

    public final void postFailedBroadcast(boolean isCatchUp, long assetId) {
        if (getContext() == null) {
            return;
        }
        if (isCatchUp) {
            new Handler(getContext().getMainLooper()).post(() -> postFailedState(assetId));
        } else {
            new Handler(getContext().getMainLooper()).post(this::postFailedStateNoId);
        }
    }

    public final void postRemovingBroadcast(boolean isCatchUp, long assetId) {
        if (getContext() == null) {
            return;
        }
        if (isCatchUp) {
            new Handler(getContext().getMainLooper()).post(() -> postRemovingState(assetId));
        } else {
            new Handler(getContext().getMainLooper()).post(this::postRemovingStateNoId);
        }
    }

    public final void postCompletedBroadcast(boolean isCatchUp, long assetId) {
        if (getContext() == null) {
            return;
        }
        if (isCatchUp) {
            new Handler(getContext().getMainLooper()).post(() -> postCompletedState(assetId));
        } else {
            new Handler(getContext().getMainLooper()).post(this::postCompletedStateNoId);
        }
    }

    public final void postStoppedBroadcast(boolean isCatchUp, long assetId) {
        if (getContext() == null) {
            return;
        }
        if (isCatchUp) {
            new Handler(getContext().getMainLooper()).post(() -> postStoppedStateWithId(assetId));
        } else {
            new Handler(getContext().getMainLooper()).post(this::postStoppedStateNoId);
        }
    }

    public final void postProgressBroadcast(boolean isCatchUp, String id, float progressPct) {
        // The id is converted before the context check; the percentage is then posted per asset in
        // series mode, or bare otherwise.
        long assetId = AppSettings.Companion.getAssetId(id);
        if (getContext() == null) {
            return;
        }

        if (isCatchUp) {
            new Handler(getContext().getMainLooper()).post(() -> postProgressState(assetId, progressPct));
        } else {
            new Handler(getContext().getMainLooper()).post(() -> postProgressStateNoId(progressPct));
        }
    }

    /**
     * Looks up the asset of a download: the current asset when not in a series,
     * otherwise one of the assets of the selected season.
     */
    public final AssetItem findAssetForId(boolean isCatchUp, String id) {
        // On a stand-alone screen the current asset is checked first, and if it does not match,
        // the search still continues in the selected season's assets. A missing or empty season
        // returns null.
        long assetId = AppSettings.Companion.getAssetId(id);
        if (!isCatchUp) {
            if (currentAsset != null && assetId == currentAsset.getAssetId()) {
                return currentAsset;
            }
        }

        if (selectedCategory.getValue() == null || selectedCategory.getValue().getAssets().isEmpty()) {
            return null;
        }

        // Returns the first episode with the same asset id.
        for (AssetItem itemAt : selectedCategory.getValue().getAssets()) {
            if (assetId == itemAt.getAssetId()) {
                return itemAt;
            }
        }
        return null;
    }
}
