/*
 * Backs an EPG programme detail screen by loading a channel's guide data and choosing the
 * programme to show. When channelParams' epg id is -1 it shows the programme on air now; otherwise
 * it shows the programme with that id, fetched separately if the channel's list lacks it. It
 * pushes that programme's texts, cast, age rating, images and start-over, timeshift and recording
 * availability into observable fields and LiveData for the view. Record loads, creates and deletes
 * toggle recordBusy and refresh recordButtonState from the record matching the programme, which
 * findRecordStatus also keeps in currentRecord. Play, cast, popup and notification requests leave
 * as values on LiveData or ObservableList fields, and every RxJava subscription goes into the
 * inherited disposables.
 */
package app.epg.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.BadgeHelper;

import app.account.ApiService;
import app.account.LiveTvRepository;
import app.account.UserRepository;

import base.BaseViewModel;

import androidx.databinding.ObservableField;

import app.cast.MovieRouter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import livedata.ObservableList;

import io.reactivex.functions.Consumer;

import app.helpers.ConfigManager;
import app.helpers.PlaybackMode;

import media.image.ImageUriBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.live.ChannelParams;

import logging.AppLogger;

import app.api.ApiException;

import app.player.MediaSource2;

import shared.RecordItem;

import io.reactivex.Observable;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.record.DeleteRecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.Record;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordStatus;
import tv.cybedex.tucano.common.restservice.pojo.record.Result;
import tv.cybedex.tucano.common.restservice.pojo.record.readrecord.ReadRecordResponse;
import tv.clap.nc.R;

import app.DurationFormatter;
import app.LocaleUtils;
import app.MapUtils;
import app.SessionPrefs;
import app.TextUtils2;
import app.TokenStorage;

/**
 * Inherits configManager, disposables, errorMessage, loading and initialize() from BaseViewModel;
 * none of them is declared here.
 */
public class EpgDetailViewModel extends BaseViewModel {
    public PlaybackMode playerType;
    public ChannelParams channelParams;
    public EpgChannel epgChannel;
    public EpgItem epgItem;
    /**
     * Record matching epgItem's id in the last list scanned by findRecordStatus, or null;
     * onRecordButtonClicked reads it to pick the action.
     */
    public Record currentRecord;
    /**
     * Programme after the current one, set only by showProgram; null makes updateProgramInfo clear
     * the next-programme title and poster.
     */
    public EpgItem nextEpgItem;
    public ImageUriBuilder posterUriBuilder;
    public ImageUriBuilder logoUriBuilder;
    public String title;
    /**
     * Changed through setCastConnected; prepareCastMedia does nothing while it is false.
     */
    public boolean castConnected;
    public MutableLiveData<Boolean> playLiveEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> playStartOverEvent = new MutableLiveData<>();
    public ObservableField<String> channelName = new ObservableField<>();
    public ObservableField<String> headline = new ObservableField<>();
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> timeRange = new ObservableField<>();
    public ObservableField<String> dateLabel = new ObservableField<>();
    public ObservableField<String> genre = new ObservableField<>();
    public ObservableField<String> synopsisText = new ObservableField<>();
    public ObservableField<String> actorsSummary = new ObservableField<>();
    public ObservableField<Boolean> synopsisTruncated = new ObservableField<>();
    public ObservableField<Boolean> moreActorsAvailable = new ObservableField<>();
    public ObservableField<Boolean> noProgramInfo = new ObservableField<>();
    public ObservableField<Boolean> radio = new ObservableField<>();
    public ObservableField<Boolean> freeForGuest = new ObservableField<>();
    /**
     * Starts TRUE so the channel reads as accessible until showCurrentProgram or
     * showSelectedProgram posts the badge check result.
     */
    public MutableLiveData<Boolean> channelAccessible = new MutableLiveData<>(Boolean.TRUE);
    public MutableLiveData<Boolean> startOverAvailable;
    /**
     * Same object as startOverAvailable, exposed as read-only LiveData.
     */
    public LiveData<Boolean> startOverAvailableLive;
    public MutableLiveData<Boolean> timeshiftAvailable;
    public ObservableList<ImageUriBuilder> channelLogo;
    public ObservableList<ImageUriBuilder> posterBuilder;
    public ObservableList<ImageUriBuilder> nextPosterBuilder;
    public ObservableList<ImageUriBuilder> detailPosterBuilder;
    public MutableLiveData<ImageUriBuilder> backgroundBuilder;
    public ObservableList<Object> auxiliaryEvent;
    public ObservableList<String> seriesInfo;
    public ObservableList<String> directors;
    public ObservableList<List<String>> actors;
    public ObservableList<String> ageRating;
    public ObservableList<Boolean> synopsisExpanded;
    public ObservableList<Boolean> actorsExpanded;
    /**
     * TRUE while a record load, create or delete runs; set by loadRecords and deleteRecord, posted
     * around createRecord.
     */
    public ObservableList<Boolean> recordBusy;
    public MutableLiveData<String> nextTitle;
    public MutableLiveData<Boolean> hasProgramInfo;
    public MutableLiveData<String> fullTitle;
    /**
     * State attribute and label for the record button, built by setRecordButtonState.
     */
    public MutableLiveData<RecordItem> recordButtonState;
    public MutableLiveData<PlaybackMode> playerTypeLive;
    public MutableLiveData<Boolean> npvrAvailable;
    public MutableLiveData<Integer> playIcon;
    public ObservableList<Boolean> confirmationEvent;
    public ObservableList<RecordItem> cancelRecordPopup;
    public ObservableList<RecordItem> recordedPopup;
    public ObservableList<Boolean> recordRejected;
    public ObservableList<Boolean> accessDenied;
    public ObservableList<RecordItem> failedRecordPopup;
    public MutableLiveData<Integer> recordNotification;
    public ObservableList<Object> playRecordEvent;
    /**
     * Programme start and end in epoch milliseconds, set by showProgramInfo from the item's
     * second-based UTC times; both stay 0 until a programme is shown.
     */
    public long startMillis;
    public long endMillis;
    /**
     * Set when the on-air lookup finds nothing; it is never reset here.
     */
    public boolean currentProgramMissing;
    public MutableLiveData<User> userLive;
    public MutableLiveData<TucanoMediaInfo> castMediaInfo;
    /**
     * Latest user from fetchCachedPartners; updateChannelInfo treats null as signed out.
     */
    public User user;
    public LiveTvRepository liveTvRepository;
    public UserRepository userRepository;
    public ApiService trackingService;
    public TokenStorage tokenStorage;
    public Context context;

    public EpgDetailViewModel(Context context, LiveTvRepository liveTvRepository, UserRepository userRepository, ApiService trackingService, TokenStorage tokenStorage, ConfigManager configManager) {
        // One FALSE instance seeds start-over and the boolean flags below, so they read FALSE
        // rather than null before any programme loads.
        Boolean hidden = Boolean.FALSE;
        startOverAvailable = new MutableLiveData<>(hidden);
        startOverAvailableLive = startOverAvailable;
        timeshiftAvailable = new MutableLiveData<>();
        channelLogo = new ObservableList<>();
        posterBuilder = new ObservableList<>();
        nextPosterBuilder = new ObservableList<>();
        detailPosterBuilder = new ObservableList<>();
        backgroundBuilder = new ObservableList<>();
        auxiliaryEvent = new ObservableList<>();
        seriesInfo = new ObservableList<>();
        directors = new ObservableList<>();
        actors = new ObservableList<>();
        ageRating = new ObservableList<>();
        synopsisExpanded = new ObservableList<>();
        actorsExpanded = new ObservableList<>();
        recordBusy = new ObservableList<>();
        nextTitle = new MutableLiveData<>();
        hasProgramInfo = new MutableLiveData<>();
        fullTitle = new MutableLiveData<>();
        recordButtonState = new MutableLiveData<>();
        playerTypeLive = new MutableLiveData<>(PlaybackMode.LOCAL);
        npvrAvailable = new MutableLiveData<>();
        playIcon = new MutableLiveData<>();
        confirmationEvent = new ObservableList<>();
        cancelRecordPopup = new ObservableList<>();
        recordedPopup = new ObservableList<>();
        recordRejected = new ObservableList<>();
        accessDenied = new ObservableList<>();
        failedRecordPopup = new ObservableList<>();
        recordNotification = new MutableLiveData<>();
        playRecordEvent = new ObservableList<>();
        startMillis = 0L;
        endMillis = 0L;
        currentProgramMissing = false;
        userLive = new MutableLiveData<>();
        castMediaInfo = new MutableLiveData<>();
        user = null;
        this.liveTvRepository = liveTvRepository;
        this.userRepository = userRepository;
        this.trackingService = trackingService;
        this.tokenStorage = tokenStorage;
        this.configManager = configManager;
        // Keeps the application context rather than the one passed in; it is later used for string
        // resources and date formatting.
        this.context = context.getApplicationContext();
        synopsisTruncated.set(hidden);
        synopsisExpanded.setValue(hidden);
        moreActorsAvailable.set(hidden);
        actorsExpanded.setValue(hidden);
        noProgramInfo.set(hidden);
        radio.set(hidden);
        freeForGuest.set(hidden);
        // initialize() comes from BaseViewModel and runs before the subscriptions below are added.
        initialize();
        // The cached user arrives through onUserChanged; until then user is null, which
        // updateChannelInfo reads as signed out.
        disposables.add(userRepository.fetchCachedPartners().subscribe(loggedUser -> onUserChanged(loggedUser), e -> AppLogger.logError(e)));
        // Runs before any programme is set, so onRecordsLoaded finds epgItem null and the button
        // stays at RECORD; showProgram loads the records again once epgItem is known.
        loadRecords();
    }

    /**
     * Empty success handler for trackPosition; failures are logged where it subscribes.
     */
    public static void onPositionSaved(Boolean result) {}

    /**
     * Error handler for fetchEpgDetail in showSelectedProgram; the screen is left as it was.
     */
    public static void onEpgItemError(Throwable e) {
        AppLogger.logError(e);
    }

    /**
     * Empty success handler for sendTrackingEvent.
     */
    public static void onEventSent(Boolean result) {}

    // Cuts the synopsis to 225 characters and flags whether it was truncated.
    private void setShortSynopsis(String synopsis) {
        // synopsis must not be null. Example: 300 characters give a 225-character head, truncated
        // true and 226 characters shown with the ellipsis; exactly 225 characters show unchanged
        // with truncated false.
        int length = synopsis.length();
        int min = Math.min(225, length);
        boolean truncated = false;
        String head = synopsis.substring(0, min);
        if (length > head.length()) {
            truncated = true;
        }
        synopsisTruncated.set(truncated);
        String text = truncated ? head + "\u2026" : head;
        this.synopsisText.set(text);
    }

    /**
     * Stores the user for updateChannelInfo and republishes it through userLive; setValue must run
     * on the main thread.
     */
    private void onUserChanged(User user) {
        this.user = user;
        userLive.setValue(user);
    }

    /**
     * Joins the headline and, when present, seriesInfo in brackets, so "News" and "X" give "News
     * (X)", then writes it to headline, fullTitle and title. The result goes back into headline,
     * so a second call without resetting headline adds the brackets again. updateProgramInfo
     * resets headline first through showProgramInfo or showChannelInfo.
     */
    private void updateFullTitle() {
        StringBuilder builder = new StringBuilder();
        TextUtils2.Companion helper = TextUtils2.Companion;
        if (!helper.isNullOrEmpty(headline.get())) {
            builder.append(headline.get());
        }
        if (!helper.isNullOrEmpty(seriesInfo.getValue())) {
            builder.append(" (");
            builder.append(seriesInfo.getValue());
            builder.append(")");
        }
        headline.set(builder.toString());
        fullTitle.setValue(builder.toString());
        title = builder.toString();
    }

    // Lists the actors after the first five, up to about 225 characters.
    public void collapseActors() {
        EpgItem epgItem = this.epgItem;
        List<String> actorNames;
        if (epgItem != null && epgItem.getDirectMetadata() != null && this.epgItem.getDirectMetadata().getDirectMetadataEpg() != null) {
            actorNames = this.epgItem.getDirectMetadata().getDirectMetadataEpg().getADLIACTORS();
        } else {
            actorNames = new ArrayList<>();
        }
        // Starts at index 5 because updateActors shows the first five; with five or fewer actors
        // the loop is skipped and the summary is empty.
        int size = actorNames.size();
        int index = Math.min(size, 5);
        ObservableField<String> target;
        String text;
        if (size > 0) {
            StringBuilder builder = new StringBuilder();
            boolean truncated = false;
            int length = 0;
            while (index < size) {
                builder.append(actorNames.get(index));
                length += actorNames.get(index).length();
                // The limit counts name characters only, not commas, and the name that reaches it
                // is still appended. Example: nine actors of 100 characters each. Names 5, 6 and 7
                // bring the total to 300, so the loop breaks with index 7, name 8 is left out and
                // the text ends with name 7 and the ellipsis.
                if (length >= 225) {
                    break;
                }
                index++;
                if (index < size) {
                    builder.append(",");
                }
            }
            // True exactly when the loop left through the length limit, since a normal exit leaves
            // index equal to size.
            moreActorsAvailable.set(index < size ? true : truncated);
            if (index < size) {
                builder.append("\u2026");
            }
            target = this.actorsSummary;
            text = builder.toString();
        } else {
            moreActorsAvailable.set(Boolean.FALSE);
            target = this.actorsSummary;
            text = "";
        }
        target.set(text);
    }

    /**
     * Runs from doOnError before the subscriber's own consumer logs the same error. An
     * ApiException with error code -4004 raises recordRejected; every other failure, non-API
     * exceptions included, posts the generic unknown-error message.
     */
    public final void onCreateRecordError(Throwable e) {
        boolean isApiError = e instanceof ApiException;
        Integer message = R.string.common_unknown_error;
        if (isApiError && ((ApiException) e).getError().code == -4004) {
            recordRejected.setValue(Boolean.TRUE);
        } else {
            errorMessage.postValue(message);
        }
    }

    /**
     * Restores the 225-character preview after expandSynopsis; with no programme it shows an empty
     * text and clears the truncated flag.
     */
    public void collapseSynopsis() {
        EpgItem epgItem = this.epgItem;
        setShortSynopsis(epgItem == null ? "" : epgItem.getSynopsis());
    }

    /**
     * Refreshes the button from the returned records before notifying; both calls leave
     * currentRecord on the record matching epgItem.
     */
    public final void onRecordCreated(RecordResponse response) {
        updateRecordStatus(response.getDefaultResult().getRecords());
        notifyRecordCreated(response);
    }

    /**
     * channelParams must be set first. Both branches observe the same channel by id. An epg id of
     * -1 routes each emission to the on-air programme and logs failures as errors; any other id
     * looks up that programme and logs failures as warnings.
     */
    public void loadChannel() {
        long epgId = channelParams.getEpgId();
        CompositeDisposable compositeDisposable = this.disposables;
        LiveTvRepository repository = this.liveTvRepository;
        long channelId = channelParams.getChannelId();
        Observable observable;
        Consumer onNext;
        Consumer onError;
        if (epgId == -1L) {
            observable = repository.observeEpgById(channelId).toObservable();
            onNext = channel -> onCurrentChannelLoaded((EpgChannel) channel);
            onError = e -> AppLogger.logError((Throwable) e);
        } else {
            observable = repository.observeEpgById(channelId).toObservable();
            onNext = channel -> showSelectedProgram((EpgChannel) channel);
            onError = e -> AppLogger.logWarning((Throwable) e);
        }
        compositeDisposable.add(observable.subscribe(onNext, onError));
    }

    /**
     * Posts busy TRUE when the create call is subscribed; onCreateRecordFinished posts FALSE at
     * its end.
     */
    public final void onRecordSubscribed(Disposable disposable) {
        recordBusy.postValue(Boolean.TRUE);
    }

    /**
     * Maps the status of the record matching epgItem's id, compared without case, to a button
     * state; no match or an unknown status gives RECORD. Each findRecordStatus call rescans the
     * list and sets currentRecord to the same match. A null list or null epgItem leaves the button
     * unchanged.
     */
    public void updateRecordStatus(List list) {
        if (list != null) {
            EpgItem epgItem = this.epgItem;
            if (epgItem != null) {
                setRecordButtonState(findRecordStatus(list, epgItem.getIdEpg()).equalsIgnoreCase("Planned") ? RecordStatus.PLANNED
                        : findRecordStatus(list, this.epgItem.getIdEpg()).equalsIgnoreCase("Recording") ? RecordStatus.RECORDING
                        : findRecordStatus(list, this.epgItem.getIdEpg()).equalsIgnoreCase("Recorded") ? RecordStatus.RECORDED
                        : findRecordStatus(list, this.epgItem.getIdEpg()).equalsIgnoreCase("Failed") ? RecordStatus.FAILED
                        : RecordStatus.RECORD);
            }
        }
    }

    /**
     * Runs in doFinally of createRecord, after success or failure.
     */
    public final void onCreateRecordFinished() {
        recordBusy.postValue(Boolean.FALSE);
    }

    public final void onDeleteRecordFinished() {
        recordBusy.postValue(Boolean.FALSE);
    }

    /**
     * Only the generic message is shown; deleteRecord already reset the button to RECORD and it is
     * not restored here.
     */
    public final void onDeleteRecordError(Throwable e) {
        errorMessage.postValue(R.string.common_unknown_error);
    }

    /**
     * Clears currentRecord at once and reloads the list, which resets the button to RECORD and
     * marks busy until the reload ends. It then posts the deleted notification.
     */
    public final void onRecordDeleted(DeleteRecordResponse response) {
        currentRecord = null;
        loadRecords();
        recordNotification.postValue(R.string.notification_deleted_recod);
    }

    public final void onRecordsLoadFinished() {
        // Set at once (the load ends on the main thread): posted, it could land after a later
        // load's setValue(TRUE) and clear the flag while that load is under way.
        recordBusy.setValue(Boolean.FALSE);
    }

    /**
     * Runs on each successful loadRecords; with no programme yet it changes nothing.
     */
    public final void onRecordsLoaded(RecordResponse response) {
        updateRecordStatus(response.getDefaultResult().getRecords());
    }

    /**
     * Handles a programme fetched by id when the channel's own list lacks it. It sets the item and
     * channel and renders channel and programme info. Unlike showProgram, it leaves nextEpgItem,
     * start-over, timeshift and records as they were.
     */
    public final void onEpgItemLoaded(EpgChannel channel, EpgItem epgItem) {
        this.epgItem = epgItem;
        this.epgChannel = channel;
        updateChannelInfo();
        // Replaces the logo updateChannelInfo just set with one built from the channel id at 120
        // by 120 pixels, and stores it in logoUriBuilder too.
        ImageUriBuilder builder = logoUriBuilder = new ImageUriBuilder().setId(String.valueOf(channelParams.getChannelId())).setType("100").setWidth(120).setHeight(120);
        channelLogo.setValue(builder);
        // Updated only when the channel carries an npvr value; otherwise npvrAvailable keeps its
        // previous value.
        if (channel.getChannelItem() != null && channel.getChannelItem().getOttConfiguration() != null
                && channel.getChannelItem().getOttConfiguration().getNpvr() != null) {
            updateNpvrAvailability(channel.getChannelItem().getOttConfiguration().getNpvr());
        }
        updateProgramInfo();
    }

    /**
     * Caches the loaded channel so later prepareCastMedia calls build cast info without another
     * load.
     */
    public final void onCastChannelLoaded(EpgChannel epgChannel) {
        this.epgChannel = epgChannel;
        updateCastMediaInfo();
    }

    /**
     * Shows the inherited loading indicator for the span of readRecord.
     */
    public final void onReadRecordSubscribed(Disposable disposable) {
        loading.setValue(Boolean.TRUE);
    }

    public final void onReadRecordFinished() {
        loading.setValue(Boolean.FALSE);
    }

    /**
     * Wraps the playback URL from the response in a MediaSource2 with an empty second argument and
     * the default format, and emits it for the view.
     */
    public final void onRecordRead(ReadRecordResponse response) {
        String url = response.getDefaultResult().getUrl();
        playRecordEvent.setValue(new MediaSource2(url, "", MediaSource2.defaultFormat(), false));
    }

    public final void onReadRecordError(Throwable e) {
        errorMessage.setValue(R.string.common_unknown_error);
    }

    /**
     * Entry point when the epg id is -1; showCurrentProgram checks the id again.
     */
    public final void onCurrentChannelLoaded(EpgChannel channel) {
        showCurrentProgram(channel);
    }

    /**
     * Builds cast info from the current epgChannel; auth and profile tokens are added only when
     * tokenStorage exists. buildLiveMediaInfo receives the info object after its tokens and media
     * are set.
     */
    public final void updateCastMediaInfo() {
        TucanoMediaInfo info = new TucanoMediaInfo();
        TokenStorage tokenStorage = this.tokenStorage;
        if (tokenStorage != null) {
            info.setAuthToken(tokenStorage.getAccessToken());
            info.setProfileToken(this.tokenStorage.getProfileToken());
        }
        info.setMedia(MovieRouter.buildLiveMedia(getContext(), epgChannel));
        info.setMediaInfo(MovieRouter.buildLiveMediaInfo(getContext(), epgChannel, info));
        castMediaInfo.setValue(info);
    }

    /**
     * Copies name, logo and radio flag from the channel item and returns whether one was present;
     * false leaves those fields untouched. freeForGuest is true only when isFta() is true and
     * there is no user or a signed-out one.
     */
    public final boolean updateChannelInfo() {
        EpgChannel epgChannel = this.epgChannel;
        boolean guestAccess = false;
        if (epgChannel != null && epgChannel.getChannelItem() != null) {
            channelName.set(this.epgChannel.getChannelItem().getName());
            channelLogo.setValue(this.epgChannel.getChannelItem().getEpgLogoUriBuilder());
            logoUriBuilder = this.epgChannel.getChannelItem().getEpgLogoUriBuilder();
            radio.set(this.epgChannel.getChannelItem().isRadio());
            ObservableField<Boolean> guestField = freeForGuest;
            if (this.epgChannel.getChannelItem().isFta()) {
                User user = this.user;
                if (user == null || !user.isLogged()) {
                    guestAccess = true;
                }
            }
            guestField.set(guestAccess);
            return true;
        }
        return false;
    }

    /**
     * Order matters here. The programme or channel branch resets headline, then updateFullTitle
     * adds series info to it. updateBackground reads the posterBuilder the branch just set or
     * cleared.
     */
    public final void updateProgramInfo() {
        if (epgItem != null) {
            showProgramInfo();
        } else {
            showChannelInfo();
        }
        if (nextEpgItem != null) {
            showNextProgram();
        } else {
            clearNextProgram();
        }
        updateFullTitle();
        updateBackground();
    }

    /**
     * Uses the programme poster when one is set. Otherwise, as after showChannelInfo cleared it,
     * it builds a fallback from the channel id with the radio cover type and ratio 169;
     * channelParams must be set.
     */
    public final void updateBackground() {
        MutableLiveData<ImageUriBuilder> target;
        ImageUriBuilder builder;
        if (posterBuilder.getValue() != null) {
            target = backgroundBuilder;
            builder = posterBuilder.getValue();
        } else {
            target = backgroundBuilder;
            builder = new ImageUriBuilder().setId(String.valueOf(channelParams.getChannelId())).setType(ChannelItem.getChannelRadioCover()).setRatio(169);
        }
        target.setValue(builder);
    }

    /**
     * A value of -2 hides the option; any other value, including the -1 that makes createRecord
     * raise accessDenied, shows it.
     */
    public final void updateNpvrAvailability(int npvr) {
        MutableLiveData<Boolean> target;
        Boolean available;
        if (npvr == -2) {
            target = npvrAvailable;
            available = Boolean.FALSE;
        } else {
            target = npvrAvailable;
            available = Boolean.TRUE;
        }
        target.setValue(available);
    }

    /**
     * Needs a programme, a channel item with an ott configuration and a loaded config with
     * start-over enabled for the live player; otherwise FALSE. The timeshift value is compared
     * with the milliseconds since the programme started, cast to int. Example: a start 600 seconds
     * ago gives 600,000, so a timeshift of 600,000 or more plus isStartOver() yields TRUE.
     */
    public final void updateStartOver() {
        if (epgItem != null && epgChannel != null && epgChannel.getChannelItem() != null && epgChannel.getChannelItem().getOttConfiguration() != null
                && configManager.getConfig() != null && configManager.getConfig().getLivePlayer().getEnableStartOver()) {
            boolean withinTimeshift = epgChannel.getChannelItem().getOttConfiguration().getTimeshift().intValue()
                    >= (int) (new Date().getTime() - epgItem.getStartutc() * 1000L);
            startOverAvailable.setValue(withinTimeshift && epgItem.isStartOver());
            return;
        }
        startOverAvailable.setValue(Boolean.FALSE);
    }

    /**
     * Needs a non-null epgChannel; when the item or its ott configuration is missing,
     * timeshiftAvailable keeps its old value. Any positive timeshift value counts.
     */
    public final void updateTimeshift() {
        if (epgChannel.getChannelItem() != null && epgChannel.getChannelItem().getOttConfiguration() != null) {
            timeshiftAvailable.setValue(epgChannel.getChannelItem().getOttConfiguration().getTimeshift().intValue() > 0);
        }
    }

    /**
     * Skips an asset id of 0 or a negative position. The position is sent in whole seconds, so
     * 90,500 ms becomes 90, and the event codes depend on isLive. Unlike sendTrackingEvent, this
     * does not check sign-in.
     */
    public void trackPosition(long assetId, long positionMillis, boolean isLive) {
        if (assetId != 0L && positionMillis >= 0L) {
            disposables.add(trackingService.sendEvent(isLive ? 11 : 10, 1, isLive ? 7 : 1007, MapUtils.mapOf("assetId", assetId, "position", positionMillis / 1000L, "unit", "seconds"))
                    .subscribe(result -> onPositionSaved(result), e -> AppLogger.logDebug(e)));
        }
    }

    /**
     * An npvr value of -1 raises accessDenied. Otherwise only a programme whose end, converted
     * from seconds to milliseconds, is still ahead of now gets a request; an ended or missing
     * programme does nothing and shows no message.
     */
    public void createRecord() {
        EpgChannel epgChannel = this.epgChannel;
        if (epgChannel != null && epgChannel.getChannelItem() != null && this.epgChannel.getChannelItem().getOttConfiguration() != null
                && this.epgChannel.getChannelItem().getOttConfiguration().getNpvr() != null
                && this.epgChannel.getChannelItem().getOttConfiguration().getNpvr().intValue() == -1) {
            accessDenied.setValue(Boolean.TRUE);
        } else {
            EpgItem epgItem = this.epgItem;
            if (epgItem != null && epgItem.getEndutc() * 1000L > System.currentTimeMillis()) {
                // updateCredentials receives "0", the programme id and the channel id as strings,
                // and its result is handled as a RecordResponse. doOnSubscribe marks busy,
                // doOnError shows the rejection or the error message, doFinally clears busy and
                // the last consumer logs the failure.
                disposables.add(userRepository.updateCredentials("0", "" + this.epgItem.getIdEpg(), "" + this.epgItem.getIdChannel())
                        .doOnSubscribe(disposable -> onRecordSubscribed((Disposable) disposable)).doFinally(() -> onCreateRecordFinished())
                        .doOnError(e -> onCreateRecordError((Throwable) e))
                        .subscribe(response -> onRecordCreated((RecordResponse) response),
                        e -> AppLogger.logError((Throwable) e)));
            }
        }
    }

    /**
     * Posts the access check first, then acts only when the epg id is -1. A missing on-air
     * programme is still passed on as null, so showProgram ends in the channel-info view.
     */
    public final void showCurrentProgram(EpgChannel channel) {
        channelAccessible.postValue(BadgeHelper.BadgeBinder.isAccessibleChannel(channel.getChannelItem()));
        if (channelParams.getEpgId() == -1L) {
            EpgItem epgItemFromNow = channel.getEpgItemFromNow();
            if (epgItemFromNow == null && !currentProgramMissing) {
                currentProgramMissing = true;
            }
            showProgram(channel, epgItemFromNow);
        }
    }

    /**
     * The button is reset to RECORD before the call returns. fetchCatalogItem is called with 0 and
     * the record id, and its result is handled as a DeleteRecordResponse; failure shows the
     * generic error.
     */
    public void deleteRecord(String recordId) {
        setRecordButtonState(RecordStatus.RECORD);
        recordBusy.setValue(Boolean.TRUE);
        disposables.add(userRepository.fetchCatalogItem(0, recordId).doFinally(() -> onDeleteRecordFinished()).doOnError(e -> onDeleteRecordError((Throwable) e))
                .subscribe(response -> onRecordDeleted((DeleteRecordResponse) response),
                e -> AppLogger.logError((Throwable) e)));
    }

    /**
     * Looks for channelParams' epg id in the channel's list. A negative index means it is missing,
     * so the programme is fetched by id in the device's default language and shown through
     * onEpgItemLoaded.
     */
    public final void showSelectedProgram(EpgChannel channel) {
        if (channel.getChannelItem() != null) {
            channelAccessible.postValue(BadgeHelper.BadgeBinder.isAccessibleChannel(channel.getChannelItem()));
        }
        int indexOfEpg = channel.getIndexOfEpg(channelParams.getEpgId());
        if (indexOfEpg < 0) {
            disposables.add(liveTvRepository.fetchEpgDetail(channelParams.getEpgId(), LocaleUtils.getDefaultLanguage(getContext()))
                    .subscribe(item -> onEpgItemLoaded(channel, item),
                    e -> onEpgItemError(e)));
            return;
        }
        showProgram(channel, channel.getEpgItems().get(indexOfEpg));
    }

    public LiveData<String> getAgeRating() {
        return ageRating;
    }

    /**
     * Runs only while casting. A cached channel is used directly; otherwise the channel is loaded
     * first and cached by onCastChannelLoaded.
     */
    public void prepareCastMedia() {
        if (!castConnected) {
            return;
        }
        if (epgChannel != null) {
            updateCastMediaInfo();
        } else {
            disposables.add(liveTvRepository.observeEpgById(channelParams.getChannelId()).subscribe(channel -> onCastChannelLoaded(channel),
                    e -> AppLogger.logError(e)));
        }
    }

    public long getEndMillis() {
        return endMillis;
    }

    /**
     * Requests the playback URL of a record for the given stream type; loading shows during the
     * call and failures show the generic message.
     */
    public void readRecord(Long recordId, String streamType) {
        disposables.add(userRepository.fetchOffer(0, recordId, streamType).doOnSubscribe(disposable -> onReadRecordSubscribed((Disposable) disposable)).doFinally(() -> onReadRecordFinished())
                .subscribe(response -> onRecordRead((ReadRecordResponse) response),
                e -> onReadRecordError((Throwable) e)));
    }

    public EpgChannel getEpgChannel() {
        return epgChannel;
    }

    /**
     * Sends nothing when channelParams is missing or its channel id is -1; sendTrackingEvent also
     * needs a signed-in session.
     */
    public void trackChannelView() {
        ChannelParams channelParams = this.channelParams;
        if (channelParams != null && channelParams.getChannelId() != -1L) {
            sendTrackingEvent(11, 1, 1, MapUtils.mapOf("channelId", this.channelParams.getChannelId()));
        }
    }

    public EpgItem getEpgItem() {
        return epgItem;
    }

    /**
     * Same guards as trackChannelView; it reports the configured default language, so the config
     * must be loaded.
     */
    public void trackAudioLanguage() {
        ChannelParams channelParams = this.channelParams;
        if (channelParams != null && channelParams.getChannelId() != -1L) {
            sendTrackingEvent(11, 1, 2,
                    MapUtils.mapOf("channelId", this.channelParams.getChannelId(), "audioLanguage", configManager.getConfig().getEnvironment().getDefaultLanguage()));
        }
    }

    public ChannelParams getChannelParams() {
        return channelParams;
    }

    /**
     * Picks the action from currentRecord's status, compared without case; with no record, id or
     * status it asks to record. A status outside the four known ones returns without any action.
     * Example: a planned record with id 42 opens cancelRecordPopup with the scheduled-recording
     * message and "42".
     */
    public void onRecordButtonClicked(int index, RecordStatus currentStatus) {
        Record currentRecord = this.currentRecord;
        RecordStatus status;
        String recordId;
        if (currentRecord != null && currentRecord.getIdRecord() != null && this.currentRecord.getStatus() != null) {
            if (this.currentRecord.getStatus().equalsIgnoreCase("Recording")) {
                status = RecordStatus.RECORDING;
            } else if (this.currentRecord.getStatus().equalsIgnoreCase("Recorded")) {
                status = RecordStatus.RECORDED;
            } else if (this.currentRecord.getStatus().equalsIgnoreCase("Planned")) {
                status = RecordStatus.PLANNED;
            } else {
                if (!this.currentRecord.getStatus().equalsIgnoreCase("Failed")) {
                    return;
                }
                status = RecordStatus.FAILED;
            }
            recordId = this.currentRecord.getIdRecord().toString();
        } else {
            status = RecordStatus.RECORD;
            recordId = "";
        }
        showRecordAction(status, recordId);
    }

    public LiveData<TucanoMediaInfo> getCastMediaInfo() {
        return castMediaInfo;
    }

    /**
     * Sends nothing for a signed-out user (SessionPrefs). Failures are only logged at debug
     * level.
     */
    public final void sendTrackingEvent(int category, int action, int type, Map params) {
        if (SessionPrefs.getInstance(getContext()).isLoggedIn()) {
            disposables.add(trackingService.sendEvent(category, action, type, params)
                    .subscribe(result -> onEventSent(result), e -> AppLogger.logDebug(e)));
        }
    }

    /**
     * Parses the rating as an integer and drops its sign, so "-12" gives 12; no rating gives 0. A
     * rating that is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    public int getAgeRatingValue() {
        return ageRating.getValue() != null ? Math.abs(Integer.valueOf(ageRating.getValue()).intValue()) : 0;
    }

    /**
     * Stores the metadata rating unless it is empty, "TP" or "0"; in those cases, and when
     * metadata is missing, ageRating keeps whatever it held before.
     */
    public final void updateAgeRating() {
        EpgItem epgItem = this.epgItem;
        if (epgItem != null && epgItem.getDirectMetadata() != null && this.epgItem.getDirectMetadata().getDirectMetadataEpg() != null) {
            String csaName = this.epgItem.getDirectMetadata().getDirectMetadataEpg().getADCSANAME();
            if (!TextUtils2.Companion.isNullOrEmpty(csaName) && !csaName.equals("TP") && !csaName.equals("0")) {
                ageRating.setValue(this.epgItem.getDirectMetadata().getDirectMetadataEpg().getADCSANAME());
            }
        }
    }

    public LiveData<String> getNextTitle() {
        return nextTitle;
    }

    /**
     * Acts only when the state changes; cast info is prepared only when channelParams reports the
     * programme on air, so channelParams must be set.
     */
    public void setCastConnected(boolean castConnected) {
        if (this.castConnected != castConnected) {
            this.castConnected = castConnected;
            if (getChannelParams().isOnAir()) {
                prepareCastMedia();
            }
        }
    }

    public LiveData<PlaybackMode> getPlayerTypeLive() {
        return playerTypeLive;
    }

    /**
     * Publishes up to the first five names and skips empty ones, so fewer may appear. Names from
     * index 5 on go to actorsSummary through collapseActors. Without metadata neither value is
     * touched.
     */
    public final void updateActors() {
        EpgItem epgItem = this.epgItem;
        if (epgItem != null && epgItem.getDirectMetadata() != null && this.epgItem.getDirectMetadata().getDirectMetadataEpg() != null) {
            List<String> actorNames = this.epgItem.getDirectMetadata().getDirectMetadataEpg().getADLIACTORS();
            int count = Math.min(actorNames.size(), 5);
            if (count > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    String name = actorNames.get(i);
                    if (!TextUtils2.Companion.isNullOrEmpty(name)) {
                        list.add(actorNames.get(i));
                    }
                }
                actors.setValue(list);
            } else {
                actors.setValue(new ArrayList<>());
            }
            collapseActors();
        }
    }

    /**
     * Resets the button to RECORD and sets busy before the request. fetchOptionsById is called
     * with 0, and its RecordResponse updates the button through onRecordsLoaded; busy is cleared
     * on success or failure.
     */
    public void loadRecords() {
        setRecordButtonState(RecordStatus.RECORD);
        recordBusy.setValue(Boolean.TRUE);
        disposables.add(userRepository.fetchOptionsById(0).doFinally(() -> onRecordsLoadFinished())
                .subscribe(response -> onRecordsLoaded(response), e -> AppLogger.logError(e)));
    }

    /**
     * Joins directors with a bare comma, so A and B give "A,B"; no metadata gives an empty string.
     */
    public final void updateDirectors() {
        EpgItem epgItem = this.epgItem;
        ObservableList<String> target;
        String text;
        if (epgItem != null && epgItem.getDirectMetadata() != null && this.epgItem.getDirectMetadata().getDirectMetadataEpg() != null) {
            target = directors;
            text = TextUtils.join(",", this.epgItem.getDirectMetadata().getDirectMetadataEpg().getADLIREALIS());
        } else {
            target = directors;
            text = "";
        }
        target.setValue(text);
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setChannelParams(ChannelParams channelParams) {
        this.channelParams = channelParams;
    }

    // Also remembers the matching record as the current one.
    public String findRecordStatus(List list, long idEvent) {
        for (Record record : (List<Record>) list) {
            // Compares the record's event id as an int with the long id, and the first match wins.
            // With no match currentRecord becomes null, and the returned empty string matches no
            // status name, so callers fall back to RECORD.
            if (record.getIdEvent() != null && record.getIdEvent().intValue() == idEvent) {
                currentRecord = record;
                return record.getStatus();
            }
        }
        currentRecord = null;
        return "";
    }

    /**
     * Needs epgItem and a loaded config.
     */
    public final void showProgramInfo() {
        noProgramInfo.set(Boolean.FALSE);
        updateActors();
        updateDirectors();
        updateAgeRating();
        headline.set(epgItem.getTitle());
        // "H" and "MN" are the unit labels; the upper-cased text goes to duration while timeRange
        // keeps the original case.
        String durationText = DurationFormatter.Companion.format(epgItem.getDurationMinutes(), "H", "MN");
        duration.set(durationText.toUpperCase());
        startMillis = epgItem.getStartutc() * 1000L;
        endMillis = epgItem.getEndutc() * 1000L;
        hasProgramInfo.setValue(Boolean.TRUE);
        // Formats day/month/year, a bar, then 24-hour time, in the configured default language.
        dateLabel.set(new SimpleDateFormat("dd/MM/yyyy | HH:mm", new Locale(configManager.getConfig().getEnvironment().getDefaultLanguage()))
                .format(new Date(startMillis)));
        timeRange.set(epgItem.getStartToString(context) + " - " + epgItem.getEndToStarting(context) + " ( " + durationText + " )");
        ObservableField<String> genre = this.genre;
        TextUtils2.Companion helper = TextUtils2.Companion;
        genre.set(!helper.isNullOrEmpty(epgItem.getGenre()) ? epgItem.getGenre() : "");
        setShortSynopsis(epgItem.getSynopsis());
        ImageUriBuilder epgUriBuilder;
        // The 480 by 270 poster includes channelParams' channel name when it has one; the same
        // builder feeds the list poster, the detail poster and posterUriBuilder.
        if (helper.isNullOrEmpty(channelParams.getChannelName())) {
            epgUriBuilder = epgItem.getEpgUriBuilder(480, 270);
        } else {
            epgUriBuilder = epgItem.getEpgUriBuilder(480, 270, channelParams.getChannelName());
        }
        posterBuilder.setValue(epgUriBuilder);
        detailPosterBuilder.setValue(epgUriBuilder);
        posterUriBuilder = epgUriBuilder;
    }

    public LiveData<String> getFullTitle() {
        return fullTitle;
    }

    /**
     * Needs nextEpgItem; its poster has the same 480 by 270 size but no channel name.
     */
    public final void showNextProgram() {
        nextTitle.setValue(nextEpgItem.getTitle());
        nextPosterBuilder.setValue(nextEpgItem.getEpgUriBuilder(480, 270));
    }

    public LiveData<User> getUser() {
        return userLive;
    }

    /**
     * Needs epgChannel with a channel item. The headline shows the channel's synopsis, or the
     * no-information string when it is empty. Programme texts and posters are cleared, so
     * updateBackground falls back to the channel image.
     */
    public final void showChannelInfo() {
        String synopsis = epgChannel.getChannelItem().getSynopsis();
        headline.set(TextUtils2.Companion.isNullOrEmpty(synopsis) ? context.getString(R.string.no_information_available) : synopsis);
        synopsisText.set("");
        duration.set("");
        genre.set("");
        timeRange.set("");
        posterBuilder.setValue(null);
        detailPosterBuilder.setValue(null);
        noProgramInfo.set(Boolean.TRUE);
    }

    public LiveData<List<String>> getActors() {
        return actors;
    }

    public final void clearNextProgram() {
        nextTitle.setValue(null);
        nextPosterBuilder.setValue(null);
    }

    /**
     * Only a true value emits; false does nothing, and a null Boolean throws on unboxing.
     */
    public void confirm(Boolean confirmed) {
        if (confirmed) {
            confirmationEvent.setValue(Boolean.TRUE);
        }
    }

    /**
     * Keeps the plain field and the LiveData in step.
     */
    public void setPlayerType(PlaybackMode playerType) {
        playerTypeLive.setValue(playerType);
        this.playerType = playerType;
    }

    /**
     * Does nothing without a channel item. A live request always emits; a start-over request first
     * checks channel access and raises accessDenied instead when the check fails.
     */
    public void play(boolean userInitiated, boolean startOver) {
        EpgChannel epgChannel = this.epgChannel;
        if (epgChannel != null && epgChannel.getChannelItem() != null) {
            MutableLiveData<Boolean> target;
            if (!startOver) {
                target = this.playLiveEvent;
            } else {
                if (!isChannelAccessible(this.epgChannel.getChannelItem())) {
                    accessDenied.setValue(Boolean.TRUE);
                    return;
                }
                target = playStartOverEvent;
            }
            target.setValue(Boolean.TRUE);
        }
    }

    /**
     * Formats season and episode with their string resources, joined by " - ". With only a season
     * the text ends in " - ", and with neither it is empty. Without metadata seriesInfo keeps its
     * old value, which updateFullTitle then uses.
     */
    public final void updateSeriesInfo() {
        EpgItem epgItem = this.epgItem;
        if (epgItem != null && epgItem.getDirectMetadata() != null && this.epgItem.getDirectMetadata().getDirectMetadataEpg() != null) {
            String season = this.epgItem.getDirectMetadata().getDirectMetadataEpg().getADSERIESEA();
            StringBuilder builder = new StringBuilder();
            TextUtils2.Companion helper = TextUtils2.Companion;
            if (!helper.isNullOrEmpty(season)) {
                builder.append(String.format(context.getString(R.string.season_x), season));
                builder.append(" - ");
            }
            String episode = this.epgItem.getDirectMetadata().getDirectMetadataEpg().getADSERIESEP();
            if (!helper.isNullOrEmpty(episode)) {
                builder.append(String.format(context.getString(R.string.episode), episode));
            }
            seriesInfo.setValue(builder.toString());
        }
    }

    /**
     * RECORDED and FAILED open their popups with TRUE and the record id. PLANNED and RECORDING
     * open the cancel popup with the matching message. RECORD starts a recording directly, with no
     * popup.
     */
    public void showRecordAction(RecordStatus status, String recordId) {
        ObservableList<RecordItem> target;
        RecordItem item;
        switch (status) {
            case RECORDED:
                target = recordedPopup;
                item = new RecordItem(Boolean.TRUE, recordId);
                break;
            case PLANNED:
                target = cancelRecordPopup;
                item = new RecordItem(R.string.popup_message_cancled_scheduled_recod, recordId);
                break;
            case RECORDING:
                target = cancelRecordPopup;
                item = new RecordItem(R.string.popup_message_cancled_recording, recordId);
                break;
            case FAILED:
                target = failedRecordPopup;
                item = new RecordItem(Boolean.TRUE, recordId);
                break;
            default:
                createRecord();
                return;
        }
        target.setValue(item);
    }

    /**
     * Needs epgItem. A matching record with status Recording posts the started message; any other
     * status, or no match, posts the scheduled one. The scan also updates currentRecord.
     */
    public final void notifyRecordCreated(RecordResponse response) {
        if (response != null && response.getDefaultResult() != null
                && response.getDefaultResult().getRecords() != null) {
            MutableLiveData<Integer> notification;
            int message;
            if (findRecordStatus(response.getDefaultResult().getRecords(), epgItem.getIdEpg()).equalsIgnoreCase("Recording")) {
                notification = this.recordNotification;
                message = R.string.notification_started_rocord;
            } else {
                notification = this.recordNotification;
                message = R.string.notification_scheduled_recod;
            }
            notification.postValue(message);
        }
    }

    /**
     * epgItem, nextEpgItem and epgChannel are set before the updates because each update reads
     * them. updateSeriesInfo runs before updateProgramInfo so the full title includes series info,
     * and loadRecords follows the epgItem assignment so the returned list can be matched.
     */
    public final void showProgram(EpgChannel epgChannel, EpgItem epgItem) {
        this.epgItem = epgItem;
        nextEpgItem = epgChannel.getEpgItemAfterNow();
        this.epgChannel = epgChannel;
        updateSeriesInfo();
        updateChannelInfo();
        updateStartOver();
        updateTimeshift();
        updateProgramInfo();
        loadRecords();
        // npvrAvailable changes only when the channel carries an npvr value.
        if (epgChannel.getChannelItem() != null && epgChannel.getChannelItem().getOttConfiguration() != null
                && epgChannel.getChannelItem().getOttConfiguration().getNpvr() != null) {
            updateNpvrAvailability(epgChannel.getChannelItem().getOttConfiguration().getNpvr());
        }
        // The play icon shows a lock when the channel fails the access check.
        playIcon.setValue(BadgeHelper.BadgeBinder.isAccessibleChannel(epgChannel.getChannelItem()) ? R.mipmap.home_btn_play : R.drawable.home_btn_locked);
    }

    /**
     * Maps each status to a state attribute and a label for the record button; RECORD and any
     * other value use the plain record state.
     */
    public void setRecordButtonState(RecordStatus status) {
        MutableLiveData<RecordItem> target;
        RecordItem item;
        switch (status) {
            case RECORDED:
                target = recordButtonState;
                item = new RecordItem(new int[]{R.attr.state_recorded}, R.string.recorded);
                break;
            case PLANNED:
                target = recordButtonState;
                item = new RecordItem(new int[]{R.attr.state_schedule}, R.string.scheduled);
                break;
            case RECORDING:
                target = recordButtonState;
                item = new RecordItem(new int[]{R.attr.state_recording}, R.string.recording);
                break;
            case FAILED:
                target = recordButtonState;
                item = new RecordItem(new int[]{R.attr.state_failed}, R.string.failed);
                break;
            default:
                target = recordButtonState;
                item = new RecordItem(new int[]{R.attr.state_record}, R.string.record);
                break;
        }
        target.setValue(item);
    }

    /**
     * Returns false for null; otherwise the check runs on epgChannel's own channel item, so
     * epgChannel must be set.
     */
    public boolean isChannelAccessible(ChannelItem item) {
        if (item == null) {
            return false;
        }
        return BadgeHelper.BadgeBinder.isAccessibleChannel(epgChannel.getChannelItem());
    }

    /**
     * Reads the last value set by updateStartOver; no value counts as false.
     */
    public boolean isStartOverAvailable() {
        Boolean available = startOverAvailable.getValue();
        return available != null ? available.booleanValue() : false;
    }

    // Lists every actor after the first five.
    public void expandActors() {
        EpgItem epgItem = this.epgItem;
        List<String> actorNames;
        if (epgItem != null && epgItem.getDirectMetadata() != null && this.epgItem.getDirectMetadata().getDirectMetadataEpg() != null) {
            actorNames = this.epgItem.getDirectMetadata().getDirectMetadataEpg().getADLIACTORS();
        } else {
            actorNames = new ArrayList<>();
        }
        int size = actorNames.size();
        int index = Math.min(size, 5);
        ObservableField<String> target;
        String text;
        if (size > 0) {
            StringBuilder builder = new StringBuilder();
            for (; index < size; index++) {
                builder.append(actorNames.get(index));
                if (index < size - 1) {
                    builder.append(",");
                }
            }
            // Set TRUE whenever there is at least one actor, including five or fewer, when the
            // text stays empty.
            moreActorsAvailable.set(Boolean.TRUE);
            target = this.actorsSummary;
            text = builder.toString();
        } else {
            target = this.actorsSummary;
            text = "";
        }
        target.set(text);
    }

    public LiveData<Boolean> getTimeshiftAvailable() {
        return timeshiftAvailable;
    }

    /**
     * Shows the full synopsis without an ellipsis and leaves synopsisTruncated unchanged.
     */
    public void expandSynopsis() {
        ObservableField<String> synopsisText = this.synopsisText;
        EpgItem epgItem = this.epgItem;
        synopsisText.set(epgItem == null ? "" : epgItem.getSynopsis());
    }
}
