/*
 * Runs a live-TV channel screen. It keeps a filtered and sorted channel list built from the EPG
 * wrapper the repository emits, along with the chosen channel, the favourites, and the stream and
 * playback clocks, all exposed through LiveData and ObservableList fields. The constructor
 * restores the saved group, subscribes to the user and EPG streams, and registers the error-code
 * actions. resetPlayer then reloads the sort options and, when test playback is on and a local
 * on-air channel is set, requests a stream. A stream response becomes a MediaSource2, either at
 * once or after a license fetch that fills its DRM fields. A once-per-second timer then either
 * stamps the live start time or advances the programme clock, while position, live position and
 * player errors are sent to the event tracker.
 */
package livetv.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.TextUtils2;
import app.LocaleUtils;
import app.MapUtils;
import app.PreferenceStore;
import app.SessionPrefs;

import app.account.ApiService;
import app.account.LiveTvRepository;
import app.account.UserRepository;

import app.helpers.ConfigManager;
import app.helpers.DrmVendors;
import app.helpers.PlaybackMode;

import app.live.ChannelParams;

import app.calnofen.LiveChannelGroups;

import base.BaseViewModel;

import app.error.DefaultErrorAction;
import app.error.ErrorCodeAction;
import app.error.ErrorFallbackAction;
import app.error.ErrorHandlerRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import livedata.ObservableList;

import logging.Logger;

import app.player.MediaSource2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.databinding.ObservableField;

import playback.PlayerErrorCodes;

import time.TimeFormat;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.live.LiveChannelsComparator;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavoriteChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.LicParam;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;
import tv.cybedex.tucano.feature.live.search.LiveChannelsSearchDialogFragment;

import tv.clap.nc.R;

/**
 * disposables, errorMessage, errorHandler and getContext are not declared here and come through
 * BaseViewModel.
 */
public class LiveChannelsViewModel extends BaseViewModel {
    public ConfigManager appSettings;
    public LiveTvRepository tvRepository;
    public UserRepository userService;
    public ApiService eventTracker;
    public User user;

    public MutableLiveData loggedIn = new MutableLiveData();
    public MutableLiveData channelList = new MutableLiveData();
    public List groups;
    public MutableLiveData selectedGroup = new MutableLiveData();
    public MutableLiveData selectedSort = new MutableLiveData();
    public List sortOptions = new ArrayList();
    /**
     * Starts at -1. updateChannelList writes it only when the current channel appears in the list,
     * so otherwise it keeps its earlier value.
     */
    public int channelIndex = -1;
    public ObservableList selectedIndexData = new ObservableList();
    public LiveChannelsComparator comparator;
    /**
     * Its key picks a per-group channel list from the EPG wrapper. A key with no entry falls back
     * to the full EPG channel list.
     */
    public SubFilter groupFilter = LiveChannelGroups.createAllFilter();
    /**
     * Holds channel ids taken from the favourites response; buildFavouriteChannels iterates them
     * as Long values.
     */
    public List favouriteIds = new ArrayList();
    /**
     * EpgChannel objects matching favouriteIds, in EPG order. They are stored in the wrapper under
     * "Favourites" and put first by sortWithFavouritesFirst.
     */
    public List favouriteChannels = new ArrayList();
    public MutableLiveData isFavourite = new MutableLiveData();
    /**
     * True from playProgramme until onPlaybackStopped. startPlaybackTimer uses it to choose the
     * programme clock over the live-start stamp.
     */
    public boolean playingProgramme = false;
    /**
     * Flipped on each togglePlayPause call. While true, the next toggle freezes the clock; while
     * false, it restarts the clock.
     */
    public boolean liveMode = true;
    /**
     * tickElapsed adds 1000 to this on each one-second tick, starting from the value passed to
     * startElapsedTimer.
     */
    public long elapsedMs;
    /**
     * Set by updatePosition for non-live playback, and read as milliseconds by the tracker events,
     * which divide it by 1000.
     */
    public long positionMs;
    public long timeshiftMs;
    /**
     * Milliseconds value advanced by 1000 per clock tick. It is set by playProgramme and frozen by
     * togglePlayPause.
     */
    public long playbackTimeMs;

    public MutableLiveData liveStartTime = new MutableLiveData();
    public MutableLiveData playbackTimeData = new MutableLiveData();
    public MutableLiveData elapsedSeconds = new MutableLiveData();

    /**
     * The user and EPG subscriptions are kept apart from the base disposables so that onCleared
     * can dispose and replace just these two.
     */
    public CompositeDisposable userDisposables;
    public CompositeDisposable epgDisposables;
    public MutableLiveData selectedChannel = new MutableLiveData();

    public ChannelParams currentChannel;
    public boolean testPlayback;
    /**
     * Boxed flag that resetPlayer unboxes whenever currentChannel is non-null, so
     * setCurrentChannel must have set it first.
     */
    public Boolean channelReady;
    public MutableLiveData errorVisible = new MutableLiveData();

    /**
     * Last stream response received. setPlaybackRequested fetches a stream only while this is
     * still null.
     */
    public ChannelStreamResponse streamResponse;
    public ObservableList streamData = new ObservableList();
    public MediaSource2 currentStream;
    public ObservableList durationSeconds = new ObservableList();
    public ObservableList positionSeconds = new ObservableList();
    public ObservableList timeshiftSeconds = new ObservableList();
    public ObservableList durationText = new ObservableList();
    public ObservableList positionText = new ObservableList();
    public ObservableList timeshiftText = new ObservableList();
    public ObservableList timeshiftEnabled = new ObservableList();
    /**
     * Seeded to false in the constructor; updatePlaybackFlags sets it back to false whenever its
     * playback conditions fail.
     */
    public ObservableList playbackRequested = new ObservableList();
    /**
     * Latches to true after the first auto-play, so auto-play fires at most once per view model.
     * The constructor seeds it to false because updatePlaybackFlags unboxes it.
     */
    public ObservableList autoPlayed = new ObservableList();
    public ObservableList playbackAllowed = new ObservableList();
    public ObservableList initError = new ObservableList();
    public MutableLiveData loading = new MutableLiveData();

    public PlaybackMode playbackType = PlaybackMode.LOCAL;
    public MutableLiveData playbackTypeData = new MutableLiveData();

    /**
     * Handle for the one-shot three-second timer that startSession starts and endSession clears.
     */
    public Disposable pendingTimer;
    public ObservableList sessionActive = new ObservableList();
    public MutableLiveData sessionLimitFlag = new MutableLiveData();
    /**
     * At most one clock interval is held here at a time. startClockTimer reuses it and
     * cancelClockTimer disposes and nulls it.
     */
    public Disposable clockTimer;
    /**
     * Incremented only in onPlayerError, which allows an automatic stream re-request on a loading
     * error while this is below 1.
     */
    public int retryCount;
    public ObservableField pendingState = new ObservableField();
    public ObservableField favouriteUpdating = new ObservableField(false);
    public EPGLiveGroupsWrapper epgWrapper;
    public EpgItem currentProgramme;
    public final LiveChannelsSearchDialogFragment.SearchListener searchListener;

    /**
     * Keeps the plain field and its LiveData in step. updatePlaybackFlags reads the field and
     * requests a stream only for LOCAL.
     */
    public void setPlaybackType(PlaybackMode type) {
        playbackType = type;
        playbackTypeData.setValue(type);
    }

    public PlaybackMode getPlaybackType() {
        return playbackType;
    }

    /**
     * Registered in setupErrorHandler for error code -101.
     */
    public final void flagInitError() {
        initError.setValue(Boolean.valueOf(true));
    }

    /**
     * Registered in setupErrorHandler for error code -2409.
     */
    public final void flagSessionLimit() {
        sessionLimitFlag.setValue(Boolean.valueOf(true));
    }

    /**
     * Registered in setupErrorHandler for error code -11.
     */
    public final void showNoSubscription() {
        errorMessage.setValue(Integer.valueOf(R.string.no_subscription_for_this_content));
    }

    /**
     * Disposes any running countdown first, so calling startSession again restarts the full three
     * seconds instead of leaving two timers running.
     */
    public void startPendingTimer() {
        if (pendingTimer != null) {
            pendingTimer.dispose();
            pendingTimer = null;
        }

        pendingTimer = Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::endSession);
    }

    /**
     * Runs on the main thread when the timer fires and ignores the tick value. It clears the
     * handle so the next startPendingTimer finds nothing to dispose.
     */
    public final void endSession(Long tick) {
        sessionActive.setValue(Boolean.valueOf(false));

        pendingTimer.dispose();
        pendingTimer = null;
    }

    /**
     * Fetches a stream lazily, only when playback is requested and none has been fetched yet. It
     * passes false, so this request does not use the logged-in session.
     */
    public void setPlaybackRequested(boolean requested) {
        playbackRequested.setValue(Boolean.valueOf(requested));

        if (requested && streamResponse == null)
            requestStream(false);
    }

    // -------------------------------------------------------------------------
    // PLAYBACK STATE / POSITION
    // -------------------------------------------------------------------------

    public void updatePosition(long position, long duration, boolean isLive) {
        // The cached Integer is compared against the long duration, so the duration is republished
        // only when it is positive and has changed. For example, 3600 against a cached 3600 does
        // nothing. The int casts keep only the low 32 bits of larger values.
        if (duration > 0 &&
                (durationSeconds.getValue() == null || ((Integer) durationSeconds.getValue()).intValue() != duration)) {
            durationSeconds.setValue((int) duration);
            durationText.setValue(TimeFormat.formatClock(duration));
        }

        // Non-live positions go to the position fields and to onPositionChanged. Live positions
        // update only the timeshift fields.
        if (!isLive) {
            positionMs = position;
            positionSeconds.setValue((int) position);
            positionText.setValue(TimeFormat.formatClock(position));
            onPositionChanged(position);
        } else {
            timeshiftMs = position;
            timeshiftSeconds.setValue((int) position);
            timeshiftText.setValue(TimeFormat.formatClock(position));
        }
    }

    public void onPositionChanged(long ms) {
        // Negative positions are ignored.
        if (ms < 0) return;

        if (currentChannel != null)
            currentChannel.getChannelId();
    }

    /**
     * Returns -1 when no channel is set, the same value the reporting methods treat as "no
     * channel".
     */
    public long getCurrentChannelId() {
        return currentChannel != null ? currentChannel.getChannelId() : -1;
    }

    // -------------------------------------------------------------------------
    // CHANNEL SELECTION / SWITCHING
    // -------------------------------------------------------------------------

    public void setCurrentChannel(ChannelParams channel, boolean hasSources) {
        // hasSources becomes channelReady. While it is false and a channel is set, resetPlayer
        // returns without doing anything.
        currentChannel = channel;
        channelReady = Boolean.valueOf(hasSources);
    }

    /**
     * Sends a position heartbeat built from the current positionMs and the chosen item's channel
     * id, then publishes new ChannelParams. The fourth argument comes from isFta.
     */
    public void selectChannel(LiveChannelsContentItem item, boolean zapping) {
        reportPlaybackPosition(positionMs, item.getChannel().getChannelId());

        int morality = item.getChannel().getChannelItem().getMoralityLevel();
        boolean premium = item.getChannel().getChannelItem().isFta();

        selectedChannel.setValue(new ChannelParams(
                item.getChannel().getChannelId(),
                morality,
                zapping,
                premium
        ));
    }

    public LiveData getSelectedChannel() {
        return selectedChannel;
    }

    /**
     * Seeds elapsedMs and then ticks every second through tickElapsed. The interval lives in the
     * base disposables, so clearing those stops it.
     */
    public void startElapsedTimer(long elapsedSeconds) {
        this.elapsedMs = elapsedSeconds;
        disposables.add(
                Observable.interval(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::tickElapsed)
        );
    }

    public LiveData getLoading() {
        return loading;
    }


    /**
     * Returns early only when a channel is set but not ready; with no channel at all it still
     * runs. loadSortOptions also reapplies the saved sort through setSortOrder.
     */
    public void resetPlayer() {
        if (currentChannel != null && !channelReady) return;

        errorVisible.setValue(Boolean.valueOf(false));
        updatePlaybackFlags();
        loadSortOptions();
    }

    /**
     * Needs test mode, an on-air current channel and LOCAL playback. Otherwise it clears
     * playbackRequested and requests nothing. The stream request here may use the logged-in
     * session.
     */
    public void updatePlaybackFlags() {
        if (testPlayback && currentChannel != null && currentChannel.isOnAir() && playbackType.equals(PlaybackMode.LOCAL)) {
            requestStream(true);

            if (currentChannel.isAutoPlay() && !((Boolean) autoPlayed.getValue()).booleanValue()) {
                autoPlayed.setValue(Boolean.valueOf(true));
                playbackAllowed.setValue(Boolean.valueOf(true));
            }
        } else {
            playbackRequested.setValue(Boolean.valueOf(false));
        }
    }

    /**
     * Dereferences currentChannel, so a channel must be set before calling. The login flag is true
     * only when allowLogin is true and the session prefs report a login. Failures go to the error
     * registry through logError.
     */
    public final void requestStream(boolean allowLogin) {
        disposables.add(
                tvRepository
                        .getStream(
                                new ChannelStreamRequest(
                                        LocaleUtils.getDefaultLanguage(getContext()),
                                        currentChannel.getChannelId()
                                ),
                                allowLogin && SessionPrefs.getInstance(getContext()).isLoggedIn(),
                                currentChannel.getPosition()
                        )
                        .subscribe(this::onStreamResponse, this::logError)
        );
    }

    public final void onStreamResponse(ChannelStreamResponse response) {
        handleStreamResponse(response);
    }

    /**
     * Returns without publishing when there is no wrapper or the EPG has no channels. Otherwise it
     * publishes the selected index and then the list.
     */
    public final void updateChannelList() {
        if (epgWrapper == null) {
            return;
        }
        Epg epg = epgWrapper.getEpg();
        if (epg == null || epg.getEpgChannels().size() == 0) {
            return;
        }

        // This local list shadows the LiveData field of the same name; the field is written at the
        // end through this.channelList.
        List channelList = new ArrayList();
        List channels;
        if (epgWrapper.getListChannelsByGroup().containsKey(groupFilter.getKey()))
            channels = (List) epgWrapper.getListChannelsByGroup().get(groupFilter.getKey());
        else {
            channels = epgWrapper.getEpg().getEpgChannels();
        }

        EpgChannel currentEpgChannel = null;
        for (int i = 0; i < channels.size(); i++) {
            // Channels without a ChannelItem are left out of the list. The index i still counts
            // them, so channelIndex is a position in the source list.
            if (((EpgChannel) channels.get(i)).getChannelItem() != null) {
                if (currentChannel != null && currentChannel.getChannelId() == ((EpgChannel) channels.get(i)).getChannelId()) {
                    channelIndex = i;
                    currentEpgChannel = (EpgChannel) channels.get(i);
                }
                channelList.add((EpgChannel) channels.get(i));
            }
        }

        if (comparator != null) {
            // The "Favourites" key puts favourites first, with the rest ordered by lcn_asc. Any
            // other key sorts with the chosen comparator.
            if (comparator.getKey().equals("Favourites")) {
                channelList = sortWithFavouritesFirst(channelList);
            } else {
                Collections.sort(channelList, comparator.getComparator());
            }
        }

        // Moves the current channel to the front and sets the index to 0. For example, with source
        // [B(current), C, D] sorted to [D, C, B], the pre-sort index 0 is below 2, so the list
        // becomes [B, D, C]. No move happens when the pre-sort index is at or past the last
        // position.
        if (channelIndex < channelList.size() - 1 && currentEpgChannel != null) {
            channelIndex = channelList.indexOf(currentEpgChannel);

            if (channelIndex != -1) {
                channelList.remove(channelIndex);
                channelList.add(0, currentEpgChannel);
                channelIndex = 0;
            }
        }

        selectedIndexData.setValue(Integer.valueOf(channelIndex));
        this.channelList.setValue(channelList);
    }

    /**
     * Flagged channels play the URL directly without a license. Other channels fetch a license
     * only for a logged-in user. If neither case applies, nothing is published.
     */
    public final void handleStreamResponse(ChannelStreamResponse response) {
        streamResponse = response;

        if (currentChannel.isFlagged()) {
            MediaSource2 source = buildStream(response.getDefaultResult().getUrl());
            if (source == null) {
                return;
            }
            streamData.setValue(source);
            currentStream = source;

            startPlaybackTimer();
        } else if (user != null && user.isLogged()) {
            disposables.add(
                    tvRepository
                            .fetchLicense(currentChannel.getChannelId())
                            .subscribe(
                                    licenseResponse ->
                                            onLicensedStream(response, licenseResponse),
                                    throwable -> onStreamError(response, throwable)
                            )
            );
        }
    }

    /**
     * An empty URL yields null and the callers then publish nothing. A URL with no known extension
     * keeps MediaSource2.defaultFormat(). The channel id becomes the source's id string.
     */
    public final MediaSource2 buildStream(String stream) {
        int format = MediaSource2.defaultFormat();

        if (TextUtils2.INSTANCE.isEmpty(stream)) {
            return null;
        }

        // Later matches take precedence: .mpd over m3u8 over .mp4
        if (stream.contains(".mp4")) {
            format = 0;
        }
        if (stream.contains("m3u8")) {
            format = 1;
        }
        if (stream.contains(".mpd")) {
            format = 2;
        }

        return new MediaSource2(stream, String.valueOf(currentChannel.getChannelId()), format, false);
    }

    public final void onLicensedStream(ChannelStreamResponse response, LicenseResponse licenseResponse) {
        startStream(response, licenseResponse);
    }

    public final void onStreamError(ChannelStreamResponse response, Throwable throwable) {
        startStream(response, null);
    }

    /**
     * Builds the source from the response URL, applies any license data, publishes it, remembers
     * it as currentStream, and then starts the timers.
     */
    public final void startStream(ChannelStreamResponse response, LicenseResponse licResponse) {
        MediaSource2 source = buildStream(response.getDefaultResult().getUrl());

        if (source == null) {
            return;
        }
        applyDrmParams(source, licResponse);
        streamData.setValue(source);
        currentStream = source;

        startPlaybackTimer();
    }

    /**
     * In live mode, a one-second interval stamps the current time into liveStartTime and the
     * programme clock is cancelled. In programme mode, the clock timer runs instead.
     */
    public final void startPlaybackTimer() {
        if (!playingProgramme) {
            disposables.add(
                    Observable.interval(1000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::updateLiveStart)
            );
            cancelClockTimer();
        } else {
            startClockTimer();
        }
    }

    /**
     * Mutates and returns the same source. When the response or its license params are missing,
     * the source is returned unchanged.
     */
    public final MediaSource2 applyDrmParams(MediaSource2 source, LicenseResponse response) {
        if (response != null && response.getDefaultResult() != null) {
            response.getDefaultResult().getLicParamString();
        }
        LicParam licParam = null;
        if (response != null && response.getDefaultResult() != null) {
            licParam = response.getDefaultResult().getLicParams();
        }
        if (licParam != null) {
            source.setToken(licParam.getToken());
            source.setAssetId(licParam.getAssetId());
            source.setAssetType("video_live");
            String providerDrm = response.getDefaultResult().getVendor();

            // A blank vendor from the license response falls back to the provider configured in
            // the active environment, when there is one.
            if (TextUtils2.INSTANCE.isBlank(providerDrm) && appSettings.getActiveConfig() != null) {
                providerDrm = appSettings.getActiveConfig().getEnvironment().getProviderDrm();
            }

            int drm = DrmVendors.Companion.typeOf(providerDrm);
            // Type 1 becomes 3 when the license URL contains "vudrm.tech". Type 0 becomes 2 for
            // Irdeto license params and 1 otherwise. Any other type is used as given.
            if (drm == 1 && response.getDefaultResult().getUrl().contains("vudrm.tech")) {
                drm = 3;
            }
            if (drm == 0) {
                source.setDrmType(licParam.isIrdeto() ? 2 : 1);
            } else {
                source.setDrmType(drm);
            }
            source.setLicenseUrl(response.getDefaultResult().getUrl());
        }
        return source;
    }

    /**
     * Reuses a running interval, so repeated calls do not advance playbackTimeMs twice per second.
     */
    public final void startClockTimer() {
        if (clockTimer == null) {
            clockTimer = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::tickPlaybackTime);
        }
        disposables.add(clockTimer);
    }

    /**
     * Stores the current wall-clock time in milliseconds on every tick.
     */
    public final void updateLiveStart(Long tick) {
        liveStartTime.setValue(new Date().getTime());
    }

    /**
     * Advances the playback clock by one second per tick and publishes it.
     */
    public final void tickPlaybackTime(Long tick) {
        playbackTimeMs += 1000;
        playbackTimeData.setValue(Long.valueOf(playbackTimeMs));
    }

    public final void tickElapsed(Long tick) {
        elapsedMs += 1000;
        elapsedSeconds.setValue(Long.valueOf(elapsedMs));
    }

    /**
     * Clears the handle so that the next startClockTimer creates a fresh interval.
     */
    public final void cancelClockTimer() {
        if (clockTimer != null) {
            clockTimer.dispose();
            clockTimer = null;
        }
    }

    // -------------------------------------------------------------------------
    // RETRY / ERROR HANDLING
    // -------------------------------------------------------------------------

    public void retryStream() {
        // Requests a stream without using the logged-in session.
        requestStream(false);
    }

    public final void logError(Throwable throwable) {
        // Dispatches to the registry built in setupErrorHandler, which picks the message or flag
        // for the error.
        errorHandler.handle(throwable);
    }

    public final void showNetworkError() {
        errorMessage.setValue(Integer.valueOf(R.string.common_network_error));
    }

    public final void showMaxSessionsError() {
        errorMessage.setValue(Integer.valueOf(R.string.error_player_max_sessions));
    }

    public final void showUnknownError() {
        errorMessage.setValue(Integer.valueOf(R.string.common_unknown_error));
    }

    public final void showWrongCodeError() {
        errorMessage.setValue(Integer.valueOf(R.string.wrong_code));
    }

    // -------------------------------------------------------------------------
    // FILTERS / SORTING
    // -------------------------------------------------------------------------

    public void setSortOrder(String id) {
        // Resolves the comparator, publishes it, and persists the id under a scoped key.
        // updateChannelList reads the comparator on its next run.
        comparator = LiveChannelGroups.sortOptionFor(getContext(), id);
        selectedSort.setValue(comparator);
        PreferenceStore.getInstance(getContext())
                .putScopedString("USER_SELECTED_SORT", id);
    }

    public void setGroup(String group) {
        // Replaces the filter, publishes it, and persists the key. The list is not rebuilt here.
        groupFilter = new SubFilter(group);
        selectedGroup.setValue(groupFilter);
        PreferenceStore.getInstance(getContext())
                .putScopedString("USER_SELECTED_GROUP", group);
    }

    public void resetFilters() {
        // Restores the "All" group and lcn_asc sort, saving both as the user's choices.
        setGroup(LiveChannelGroups.createAllFilter().getKey());
        setSortOrder("lcn_asc");
    }

    // -------------------------------------------------------------------------
    // TEST PLAYBACK
    // -------------------------------------------------------------------------

    public void setTestMode(boolean test) {
        // Re-evaluates the playback flags. When enabling, it loads favourites through
        // observeLiveChannels, because the argument is false.
        testPlayback = test;
        updatePlaybackFlags();

        if (test) {
            loadFavourites(false);
        }
        Logger.d("player current test " + test + " " + (currentChannel != null ? String.valueOf(currentChannel.getChannelId()) : "null"));
    }

    public void reportPlaybackPosition(long position, long chId) {
        // A channel id of -1 sends nothing. The position is sent in whole seconds, for example
        // 65432 ms becomes 65. Failures are only logged.
        if (chId == -1L) {
            return;
        }
        disposables.add(eventTracker.sendEvent(11, 1, 7,
                MapUtils.mapOf("channelId", chId, "position", position / 1000L)).subscribe(LiveChannelsViewModel::onHeartbeatSent, throwable -> Logger.warn(throwable)));
    }

    public void reportPlayerError(int playerCode) {
        if (currentChannel == null || currentChannel.getChannelId() == -1L) {
            return;
        }
        // The third argument is 50 while positionMs is still 0 and 52 once a position has been
        // recorded. The player code is sent as a string.
        disposables.add(eventTracker.sendEvent(11, -1, (positionMs == 0L) ? 50 : 52,
                MapUtils.mapOf("channelId", currentChannel.getChannelId(), "reason", MapUtils.mapOf("playerCode", "" + playerCode))).subscribe(LiveChannelsViewModel::onReportSent, throwable -> Logger.warn(throwable)));
    }

    public void reportLivePosition() {
        // Returns early when the channel id is -1, or when no channel is set.
        if (currentChannel == null || currentChannel.getChannelId() == -1L) {
            return;
        }
        // Sends positionMs converted to whole seconds under "livePosition".
        disposables.add(eventTracker.sendEvent(11, 1, 4,
                MapUtils.mapOf("channelId", currentChannel.getChannelId(), "livePosition", positionMs / 1000L)).subscribe(LiveChannelsViewModel::onStatsSent, throwable -> Logger.warn(throwable)));
    }

    // -------------------------------------------------------------------------
    // LOGIN / USER
    // -------------------------------------------------------------------------

    public void setUser(User u) {
        user = u;
        // loggedIn is true only for a non-null user whose isLogged returns true. The stored user
        // also decides whether handleStreamResponse fetches a license.
        loggedIn.setValue(Boolean.valueOf((u != null && u.isLogged())));
    }

    // -------------------------------------------------------------------------
    // GETTERS / SIMPLE SETTERS
    // -------------------------------------------------------------------------

    public LiveData getLoggedInData() {
        return loggedIn;
    }

    public LiveData getChannelListData() {
        return channelList;
    }

    public List getGroups() {
        return groups;
    }


    public LiveData getFavouriteData() {
        return isFavourite;
    }

    public List getSortOptions() {
        return sortOptions;
    }

    public List getFavouriteIds() {
        return favouriteIds;
    }

    public SubFilter getGroupFilter() {
        return groupFilter;
    }

    public LiveChannelsComparator getComparator3() {
        // When no sort has been chosen, it builds an lcn_asc option from the string resource.
        return comparator != null ? comparator : LiveChannelGroups.createSortOption(getContext().getString(R.string.lcn_asc));
    }

    /**
     * Requires epgWrapper and comparator to be non-null. The wrapper's own list is sorted in
     * place, so the order stored in epgWrapper changes as well.
     */
    public List getSortedChannels() {
        List channels;

        if (epgWrapper.getListChannelsByGroup().containsKey(groupFilter.getKey())) {
            channels = (List) epgWrapper.getListChannelsByGroup().get(groupFilter.getKey());
        } else {
            channels = epgWrapper.getEpg().getEpgChannels();
        }
        Collections.sort(channels, comparator.getComparator());
        return channels;
    }

    public void onChannelsChanged() {
        updateChannelList();
    }

    /**
     * Sets loading and programme mode. With a programme, the clock becomes currentTime plus the
     * start in milliseconds, for example 30000 + 1000 × 1000 = 1030000. Without one, the previous
     * clock value is kept.
     */
    public void playProgramme(EpgItem programme, long currentTime) {
        loading.setValue(Boolean.valueOf(true));

        playingProgramme = true;

        if (programme != null) {
            playbackTimeMs = currentTime + programme.getStartutc() * 1000L;
            playbackTimeData.setValue(Long.valueOf(playbackTimeMs));
        }
        startClockTimer();
    }

    /**
     * Pausing in live mode freezes the clock. It uses the published playback time when loading
     * holds any value (even false) and a time exists. Otherwise it uses liveStartTime, or now if
     * that is null. Resuming restarts the clock timer.
     */
    public void togglePlayPause() {
        if (liveMode) {
            if (loading.getValue() != null && playbackTimeData.getValue() != null) {
                playbackTimeMs = (Long) playbackTimeData.getValue();
            } else {
                playbackTimeMs = (liveStartTime.getValue() != null) ? (Long) liveStartTime.getValue() : (new Date()).getTime();
            }
            loading.setValue(Boolean.valueOf (true));
            playbackTimeData.setValue(Long.valueOf(playbackTimeMs));
            cancelClockTimer();
        } else {
            startClockTimer();
        }
        liveMode = !liveMode;
    }

    /**
     * Leaves programme mode and marks the same channel as ready, so the following resetPlayer does
     * not return early.
     */
    public void onPlaybackStopped() {
        loading.setValue(Boolean.valueOf(false));
        playingProgramme = false;
        setCurrentChannel(currentChannel, true);
        resetPlayer();
    }

    /**
     * Runs in the constructor before any subscription can route errors through logError. Each
     * ErrorCodeAction binds one code to a handler. DefaultErrorAction shows the network message
     * and ErrorFallbackAction shows the unknown-error message.
     */
    @Override
    public void setupErrorHandler() {
        errorHandler = new ErrorHandlerRegistry();

        errorHandler.register(new ErrorCodeAction(this::flagInitError, -101));
        errorHandler.register(new ErrorCodeAction(this::showNoSubscription, -11));
        errorHandler.register(new ErrorCodeAction(this::flagSessionLimit, -2409));
        errorHandler.register(new ErrorCodeAction(this::showWrongCodeError, -2320));
        errorHandler.register(new ErrorCodeAction(this::showMaxSessionsError, -440));
        errorHandler.register(new DefaultErrorAction(this::showNetworkError));
        errorHandler.register(new ErrorFallbackAction(this::showUnknownError));
    }

    // -------------------------------------------------------------------------
    // CLEANUP
    // -------------------------------------------------------------------------

    @Override
    public void onCleared() {
        // The composites are replaced after disposal because RxJava disposes anything added to an
        // already disposed CompositeDisposable straight away.
        super.onCleared();

        userDisposables.dispose();
        userDisposables = new CompositeDisposable();

        epgDisposables.dispose();
        epgDisposables = new CompositeDisposable();
    }

    /**
     * Reports the error first. A loading error re-requests the stream while retryCount is below 1
     * and shows the loading message after that. Unsupported-device errors and all others get their
     * own messages.
     */
    public void onPlayerError(int code) {
        reportPlayerError(code);

        int message;
        if (PlayerErrorCodes.isUnsupportedDevice(code)) {
            message = R.string.error_player_unsupported_device;
        } else if (PlayerErrorCodes.isLoadingError(code)) {
            if (retryCount < 1) {
                retryCount++;
                requestStream(false);
                return;
            }
            message = R.string.error_player_video_loading;
        } else {
            message = R.string.error_player_video_server;
        }
        errorMessage.setValue(message);
    }

    /**
     * Cancels the subscriptions; new ones can still be added afterwards.
     */
    public void resetSubscriptions() {
        disposables.clear();
    }

    /**
     * With apiMode true, the fetchFavourites result goes to the empty onProgrammesLoaded. With
     * false, each observeLiveChannels emission is treated as a list of FavouriteChannel.
     */
    private void loadFavourites(boolean apiMode) {
        disposables.add(
                apiMode
                        ? tvRepository
                        .fetchFavourites()
                        .subscribe(
                                LiveChannelsViewModel::onProgrammesLoaded,
                                throwable -> Logger.error(throwable)
                        )
                        : tvRepository
                        .observeLiveChannels()
                        .subscribe(
                                response -> onFavouritesReceived((List) response),
                                throwable -> onFavouritesError(throwable)
                        )
        );
    }

    public static void onProgrammesLoaded(List response) {
    }

    /**
     * Rebuilds favouriteIds from the response and sets the size of groups entry 1, so groups must
     * already hold at least two filters. favouriteChannels is not rebuilt here.
     */
    private void onFavouritesReceived(List response) {
        favouriteIds = new ArrayList();

        for (FavouriteChannel favChannel : (List<FavouriteChannel>) response) {
            favouriteIds.add(favChannel.getIdChannel());
        }

        ((SubFilter) groups.get(1)).setSize(favouriteIds.size());

        if (currentChannel != null) {
            isFavourite.setValue(Boolean.valueOf(favouriteIds.contains(currentChannel.getChannelId())));
        }

        updateChannelList();
    }

    /**
     * Still rebuilds the list, using the favourites already held, before logging the error.
     */
    public final void onFavouritesError(Throwable throwable) {
        updateChannelList();
        Logger.error(throwable);
    }

    /**
     * Walks the EPG channels in order and stops once as many matches as ids have been found. The
     * result is stored under "Favourites" so a group filter with that key selects it.
     */
    private void buildFavouriteChannels() {
        favouriteChannels = new ArrayList();

        for (EpgChannel channel : epgWrapper.getEpg().getEpgChannels()) {
            for (Iterator iterator = favouriteIds.iterator(); iterator.hasNext(); ) {
                long id = ((Long) iterator.next()).longValue();

                if (channel.getChannelId() == id) {
                    favouriteChannels.add(channel);
                    break;
                }
            }

            if (favouriteChannels.size() == favouriteIds.size()) {
                break;
            }
        }

        epgWrapper.getListChannelsByGroup().put("Favourites", favouriteChannels);
    }

    /**
     * Removes the favourites from the given list, which mutates the caller's list, and sorts the
     * rest by lcn_asc. For example, [5, 2, 9] with favourite 9 becomes [9, 2, 5].
     */
    private List sortWithFavouritesFirst(List channels) {
        List result = new ArrayList();

        channels.removeAll(favouriteChannels);
        Collections.sort(channels, LiveChannelGroups.createSortOption(getContext().getString(R.string.lcn_asc)).getComparator());
        result.addAll(favouriteChannels);
        result.addAll(channels);
        return result;
    }

    /**
     * Reapplies the saved sort, defaulting to lcn_asc, then rebuilds the options from the resource
     * array and skips ids for which createSortOption returns null.
     */
    private void loadSortOptions() {
        String savedSortId = PreferenceStore.getInstance(getContext())
                .getScopedString("USER_SELECTED_SORT", "lcn_asc");

        setSortOrder(savedSortId);

        sortOptions.clear();
        for (String id : Arrays.asList(getContext().getResources().getStringArray(R.array.comparator_array))) {
            if (LiveChannelGroups.createSortOption(id) == null) {
                continue;
            }
            sortOptions.add(LiveChannelGroups.createSortOption(id));
        }
    }

    public void onRefreshRequested() {
        updateChannelList();
    }

    public void startSession() {
        // Marks the session as active; endSession sets it back to false about three seconds later
        // unless the timer is restarted.
        sessionActive.setValue(Boolean.valueOf(true));

        startPendingTimer();
    }

    public final void subscribeToUser() {
        // Each emitted user goes through setUser; errors are only logged.
        userDisposables.add(userService
                .fetchCachedPartners()
                .subscribe(response -> setUser(response), throwable -> Logger.error(throwable)));
    }

    public final void onFavouriteToggled(boolean isFavourite, SetFavoriteChannelsResponse setFavResponse) {
        // Publishes the inverse of the state captured before the request, then calls
        // loadFavourites(true).
        this.isFavourite.setValue(Boolean.valueOf(!isFavourite));
        loadFavourites(true);
    }

    public void toggleFavourite(ChannelItem channelItem) {
        if (channelItem != null) {
            // Captures the favourite state before the request so the response handler can flip it.
            final boolean isFavourite = favouriteIds.contains(channelItem.getIdChannel());
            disposables.add(
                    tvRepository
                            .toggleFavouriteChannel(channelItem.getIdChannel())
                            .subscribe(
                                    favouritesResponse ->
                                            onFavouriteToggled(isFavourite, favouritesResponse),
                                    throwable -> Logger.error(throwable)
                            )
            );
        }
    }

    /**
     * Always stores the wrapper. The groups and favourite channels are rebuilt only when the group
     * list is non-empty, and the channel list is not refreshed here.
     */
    private void applyEpgWrapper(EPGLiveGroupsWrapper wrapper) {
        epgWrapper = wrapper;

        if (wrapper.getGroupList().size() != 0) {
            groups = LiveChannelGroups.localizeFilters(getContext(), epgWrapper.getGroupList());
            buildFavouriteChannels();
        }
    }

    // -- componentes -------------------------------------------------------------------
    private LiveChannelsSearchDialogFragment.SearchListener getSearchListener() {
        // A null channel is ignored. Otherwise it reports position as selectChannel does, but
        // publishes ChannelParams without a zapping flag.
        return (LiveChannelsSearchDialogFragment.SearchListener) new LiveChannelsSearchDialogFragment.SearchListener() {
            @Override
            public void onChannelChosen(EpgChannel channel) {
                if (channel == null) {
                    return;
                }
                reportPlaybackPosition(positionMs, channel.getChannelId());

                int channelMorality = channel.getChannelItem().getMoralityLevel();
                boolean channelFta = channel.getChannelItem().isFta();
                selectedChannel.setValue(new ChannelParams(channel.getChannelId(), channelMorality, channelFta));
            }

            @Override
            public void onDismissed() {
            }
        };
    }

    public LiveChannelsViewModel(ConfigManager appSettings, LiveTvRepository tvRepository, UserRepository userService, ApiService eventTracker) {
        // The booleans are seeded first because updatePlaybackFlags unboxes autoPlayed. The saved
        // group defaults to "All".
        loggedIn.setValue(Boolean.valueOf(false));
        playbackRequested.setValue(Boolean.valueOf(false));
        autoPlayed.setValue(Boolean.valueOf(false));
        searchListener = getSearchListener();
        userDisposables = new CompositeDisposable();
        epgDisposables = new CompositeDisposable();
        this.appSettings = appSettings;
        this.tvRepository = tvRepository;
        this.userService = userService;
        this.eventTracker = eventTracker;

        setupErrorHandler();
        subscribeToUser();

        epgDisposables.add(
                tvRepository
                        .observeDefaultEpg()
                        .subscribe(this::applyEpgWrapper)
        );

        String savedGroup = PreferenceStore.getInstance(getContext())
                .getScopedString("USER_SELECTED_GROUP", "All");

        setGroup(savedGroup);

    }

    /**
     * Tracker results are ignored; only failures are logged, by the error lambdas.
     */
    public static void onReportSent(Boolean response) {
    }

    public static void onHeartbeatSent(Boolean response) {
    }

    public static void onStatsSent(Boolean response) {
    }
}
