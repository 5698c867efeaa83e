/*
 * Backs a Chromecast control screen. onMediaLoaded turns each CastItem into observable title,
 * logo, labels, stream type and duration, branching into live or VOD handling. For live programs,
 * a timer publishes elapsed time once per second between the program's start and end UTC metadata;
 * updateCountdown pauses and resumes it, and onCleared disposes it. Each media load also
 * subscribes to the default EPG, whose sorted channel list drives next and previous channel
 * switching. selectChannel then publishes a new TucanoMediaInfo through mediaInfo. Audio and
 * caption choices are kept as ids and combined by getActiveTrackIds.
 */
package app.livetv;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ObservableField;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.TokenStorage;
import app.account.HomeContentRepository;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;
import app.cast.CastItem;
import app.cast.MovieRouter;
import app.imageloader.ImageLoader;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.images.WebImage;

import time.TimeFormat;

import tv.cybedex.tucano.common.model.cast.Media;
import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoritesAssetRequest;
import tv.clap.nc.R;

public class ChromecastViewModel extends BaseViewModel {

    /**
     * Latest EPG received by onEpgLoaded; stays null until the first EPG with content arrives.
     */
    public Epg epg;
    /**
     * Refers to the EPG's own channel list after sorting. While it is null, next and previous
     * channel selection do nothing.
     */
    public List<EpgChannel> epgChannels;
    /**
     * Replaced on every onMediaLoaded, possibly with null. Channel switching compares channel ids
     * against its id, so it must be non-null by the time switching is called.
     */
    public Media media;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> logo = new ObservableField<>();
    public ObservableField<String> mediaUrl = new ObservableField<>();
    public ObservableField<String> audioLabel = new ObservableField<>();
    public ObservableField<String> secondaryLabel = new ObservableField<>();
    /**
     * Starts as the empty string, the same value used when the metadata has no localizeNumber
     * entry.
     */
    public ObservableField<String> localizedNumber = new ObservableField<>("");
    /**
     * False from construction until onEpgLoaded receives a non-null wrapper, even if that wrapper
     * holds no EPG.
     */
    public ObservableField<Boolean> epgLoaded = new ObservableField<>();
    public MutableLiveData<MediaStatus> playerState = new MutableLiveData<>();
    public MutableLiveData<String> streamType = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRadio = new MutableLiveData<>();
    public ObservableField<String> durationText = new ObservableField<>();
    public MutableLiveData<Boolean> mediaAvailable = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Long> elapsedTime = new MutableLiveData<>();
    public MutableLiveData<TucanoMediaInfo> mediaInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> playing = new MutableLiveData<>();
    /**
     * -1 means no audio track chosen; 0 is the "Disabled" caption entry.
     */
    public long audioTrackId = -1L;
    public long captionTrackId = 0L;
    /**
     * For live media, endutc minus startutc; for VOD, the cast item's timestamp.
     */
    public long duration = 0L;
    public User user = null;
    public long position = 0L;
    /**
     * True only when the loaded media's stream type is exactly LIVE. updateCountdown ignores every
     * call while this is false.
     */
    public boolean isLive = false;
    /**
     * Holds the running timer while the countdown is resumed. Its size doubles as the resumed
     * flag, and clear disposes the timer inside it.
     */
    public CompositeDisposable pendingTask = new CompositeDisposable();
    /**
     * Starts as a subscription to a one-item source, so it is never null and dispose or isDisposed
     * can be called before any timer exists.
     */
    public Disposable timerSubscription = Observable.just(0L).subscribe();
    /**
     * Bounds of the current live program, kept so updateCountdown can restart the timer. A start
     * of 0 means no timer is started.
     */
    private long timerStartTime = 0L;
    private long timerEndTime = 0L;
    /**
     * -1 marks that no channel is set, which makes getChannelIds return an empty array.
     */
    public long primaryChannelId = -1L;
    /**
     * 0 marks that there is no alternate channel.
     */
    public long alternateId = 0L;
    public HomeContentRepository sessionManager;
    public UserRepository accountManager;
    public VodContentRepository favoritesService;
    public LiveTvRepository epgService;
    public TokenStorage authTokens;

    public ChromecastViewModel() {
    }

    public ChromecastViewModel(
            HomeContentRepository sessionManager,
            UserRepository accountManager,
            VodContentRepository favoritesService,
            LiveTvRepository epgService,
            TokenStorage authTokens) {
        this.sessionManager = sessionManager;
        this.accountManager = accountManager;
        this.favoritesService = favoritesService;
        this.epgService = epgService;
        this.authTokens = authTokens;

        update();
        elapsedTime.setValue(0L);
        // Every user emitted by the cached source goes to onUserChanged; the subscription is kept
        // in disposables.
        disposables.add(accountManager.fetchCachedPartners().subscribe(user -> onUserChanged(user)));

        epgLoaded.set(Boolean.FALSE);
    }

    /**
     * Starts a favorites load only for a logged-in user, keeping just its disposable. It then
     * stores the user whether or not they are logged in, including null.
     */
    private void onUserChanged(User user) {
        if (user != null && user.isLogged()) {
            disposables.add(favoritesService.loadFavoriteAssets(new FavoritesAssetRequest()).subscribe());
        }
        this.user = user;
    }

    public MutableLiveData<Long> getElapsedTime() {
        return elapsedTime;
    }

    public long getPosition() {
        return position;
    }

    public MutableLiveData<Boolean> getMediaAvailable() {
        return mediaAvailable;
    }

    public long getDuration() {
        return duration;
    }

    public MutableLiveData<Boolean> getIsRadio() {
        return isRadio;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<MediaStatus> getPlayerState() {
        return playerState;
    }

    public MutableLiveData<String> getStreamType() {
        return streamType;
    }

    public LiveData<TucanoMediaInfo> getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Sets the primary channel id. An alternate channel can be set with {@link #setAlternateId(long)}.
     *
     * @param channelId the primary channel id
     */
    public void setPrimaryChannelId(long channelId) {
        primaryChannelId = channelId;
    }

    public void setAlternateId(long id) {
        alternateId = id;
    }

    /**
     * Returns the alternate channel id and primary channel id if there's an alternate.
     * Otherwise, will return an array with the only value of the primary channel id,
     * or an empty array when no primary channel id is set.
     */
    public long[] getChannelIds() {
        if (primaryChannelId == -1L) {
            return new long[0];
        } else if (alternateId == 0L) {
            return new long[]{primaryChannelId};
        } else {
            // The alternate comes first: primary 5 with alternate 7 gives {7, 5}.
            return new long[]{alternateId, primaryChannelId};
        }
    }

    /**
     * Will get the next channel from the list of available {@link EpgChannel}s iterating forward,
     * wrapping around to the first one.
     */
    public void selectNextChannel() {
        // Finds the channel whose id equals the current media's id and takes the one after it. For
        // example, with channels A, B, C and C playing, A is chosen. If no channel matches,
        // selectChannel still runs with null.
        if (epgChannels == null) return;
        EpgChannel nextChannel = null;
        for (int i = 0; i < epgChannels.size(); i++) {
            if (epgChannels.get(i).getChannelId() == media.getId().longValue()) {
                if (i == epgChannels.size() - 1) {
                    nextChannel = epgChannels.get(0);
                } else {
                    nextChannel = epgChannels.get(i + 1);
                }
                break;
            }
        }
        selectChannel(nextChannel);
    }

    /**
     * Will select the previous channel from the list of available {@link EpgChannel}s
     */
    public void selectPreviousChannel() {
        if (epgChannels == null) return;
        EpgChannel previousChannel = null;
        int s = epgChannels.size();
        // There is no break, so the last matching entry wins. Index 0 wraps to the last index;
        // with size 3 that gives index 2. If nothing matches, selectChannel receives null.
        for (int i = 0; i < s; i++) {
            if (epgChannels.get(i).getChannelId() == media.getId().longValue()) {
                previousChannel = epgChannels.get(i == 0 ? epgChannels.size() - 1 : i - 1);
            }
        }
        selectChannel(previousChannel);
    }

    /**
     * Publishes the media info for the given channel.
     *
     * @param channel the channel to be selected.
     */
    public void selectChannel(EpgChannel channel) {
        TucanoMediaInfo tucanoMediaInfo = new TucanoMediaInfo();
        // Tokens are attached only when a TokenStorage was injected; the no-argument constructor
        // leaves it null.
        TokenStorage tokens = authTokens;
        if (tokens != null) {
            tucanoMediaInfo.setAuthToken(tokens.getProfileToken());
            tucanoMediaInfo.setProfileToken(authTokens.getRefreshToken());
        }

        // The media is set before the media info is built, so buildLiveMediaInfo receives an info
        // object that already holds the tokens and the media.
        tucanoMediaInfo.setMedia(
                MovieRouter.buildLiveMedia(getContext(),
                        channel
                )
        );

        tucanoMediaInfo.setMediaInfo(
                MovieRouter.buildLiveMediaInfo(getContext(),
                        channel,
                        tucanoMediaInfo
                )
        );
        mediaInfo.setValue(tucanoMediaInfo);
    }

    public final void onEpgLoaded(EPGLiveGroupsWrapper wrapper) {
        // A null wrapper is ignored, leaving epgLoaded and the channel list as they were.
        if (wrapper == null) return;
        epg = wrapper.getEpg();
        if (epg != null) {
            // Sorts the EPG's own list in place, so epg and epgChannels share one ordered list. A
            // null EPG leaves the previous channel list in place but still sets epgLoaded.
            Collections.sort(epg.getEpgChannels(), EpgChannel.CHANNEL_LCN_ASC);
            epgChannels = epg.getEpgChannels();
        }
        epgLoaded.set(Boolean.TRUE);
    }

    /**
     * Handles a castItem, a Media which is being streamed
     *
     * @param castItem the cast item
     */
    public void onMediaLoaded(CastItem castItem) {
        // loading mirrors whether the cast item is enabled.
        loading.setValue(castItem.isEnabled());
        media = castItem.getMedia();
        // Without media info or media, only mediaAvailable is set to true. Labels, duration and
        // timer keep their old values, even though media has already been replaced.
        if (castItem.getMediaInfo() == null || castItem.getMedia() == null) {
            mediaAvailable.setValue(Boolean.TRUE);
        } else {
            // The comparison is exact and case-sensitive; a null stream type counts as VOD.
            isLive = media.getStreamType() != null && media.getStreamType().equals("LIVE");
            if (isLive) {
                handleLiveMedia(castItem);
            } else {
                handleVodMedia(castItem);
            }
        }

        // Runs on every media load and adds another EPG subscription each time. Each of those
        // subscriptions calls onEpgLoaded when it emits.
        disposables.add(
                epgService.observeDefaultEpg().subscribe(o -> onEpgLoaded(o))
        );
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public LiveData<Boolean> getPlaying() {
        return playing;
    }

    /**
     * Publishes only a change, so the observer that reports the state back does not loop.
     */
    public void setPlaying(boolean value) {
        // Comparing boxed values also lets the first call publish, because the LiveData starts
        // with no value.
        if (!Boolean.valueOf(value).equals(playing.getValue())) {
            playing.setValue(value);
        }
    }

    public void setAudioTrackId(long trackId) {
        audioTrackId = trackId;
    }

    public void setCaptionTrackId(long trackId) {
        captionTrackId = trackId;
    }

    /**
     * Caption first, then audio, as ChromeCastAudioNCaptionDialogFragment.newInstance reads them;
     * the "Disabled" caption (0) and an unset audio (-1) are left out.
     */
    public long[] getActiveTrackIds() {
        // Caption 3 with audio 5 gives {3, 5}; caption 0 with audio 5 gives {5}; nothing set gives
        // an empty array.
        if (captionTrackId != 0L && audioTrackId != -1L) {
            return new long[]{captionTrackId, audioTrackId};
        } else if (audioTrackId != -1L) {
            return new long[]{audioTrackId};
        } else if (captionTrackId != 0L) {
            return new long[]{captionTrackId};
        }
        return new long[0];
    }

    /**
     * Sets the player state.
     */
    public void setPlayerState(MediaStatus state) {
        playerState.setValue(state);
    }

    /**
     * Sets the current player position.
     */
    public void setPosition(long value) {
        // Also writes elapsedTime, so the live timer and explicit player positions share one
        // LiveData, and the latest write wins.
        elapsedTime.setValue(value);
        position = value;
    }

    /**
     * Handles live content from {@link Media} object
     */
    public final void handleLiveMedia(CastItem castItem) {
        // The first metadata image URL becomes audioLabel and the second becomes secondaryLabel. A
        // missing image leaves the earlier label unchanged.
        String primaryLanguage = null;
        if (castItem.getMediaInfo().getMetadata().getImages().size() > 0) {
            primaryLanguage =
                    castItem.getMediaInfo().getMetadata().getImages().get(0).getUrl().toString();
        }
        String secondaryLanguage = null;
        if (castItem.getMediaInfo().getMetadata().getImages().size() > 1
                && castItem.getMediaInfo().getMetadata().getImages().get(1) != null) {
            secondaryLanguage = castItem.getMediaInfo().getMetadata().getImages().get(1).getUrl()
                    .toString();
        }

        streamType.setValue(media.getStreamType());
        title.set(media.getTitle());
        updateLogo(castItem);

        // The media counts as radio only when the metadata entry radio is exactly the string 1; a
        // missing entry counts as not radio.
        isRadio.setValue(
                media.getMetadata().get("radio") != null
                        && media.getMetadata().get("radio").equals("1")
        );

        if (primaryLanguage != null) {
            this.audioLabel.set(primaryLanguage);
        }

        if (secondaryLanguage != null) {
            this.secondaryLabel.set(secondaryLanguage);
        }

        String localizedNumber = media.getMetadata().containsKey("localizeNumber")
                ? media.getMetadata().get("localizeNumber")
                : "";

        this.localizedNumber.set(localizedNumber);
        mediaUrl.set(castItem.getLabel());

        Map<String, String> metadata = media.getMetadata();
        // A missing startutc or endutc throws NullPointerException, and a non-numeric one throws
        // NumberFormatException, so live metadata must carry both.
        final long startTime = Long.parseLong(Objects.requireNonNull(metadata.get("startutc")));
        final long endTime = Long.parseLong(Objects.requireNonNull(metadata.get("endutc")));

        // For example, start 1,000,000 and end 4,600,000 give a duration of 3,600,000, which is
        // then passed to formatClock.
        duration = endTime - startTime;
        // Any previous timer, tracked or not, is disposed before the bounds change, so an old
        // interval cannot keep writing elapsedTime.
        pendingTask.clear();
        timerSubscription.dispose();
        timerStartTime = startTime;
        timerEndTime = endTime;
        // A start of 0 means there is no schedule: the duration text is blanked and elapsed time
        // set to -1 instead of starting a timer. A new timer is not added to pendingTask until
        // updateCountdown resumes.
        if (startTime != 0L) {
            durationText.set(TimeFormat.formatClock(duration));
            timerSubscription = startTimer();
        } else {
            durationText.set("");
            elapsedTime.setValue(-1L);
        }
    }

    /**
     * Handles VOD content from {@link Media} object
     */
    public final void handleVodMedia(CastItem castItem) {
        String primaryLanguage = null;
        if (castItem.getMediaInfo().getMetadata().getImages().size() > 0) {
            primaryLanguage =
                    castItem.getMediaInfo().getMetadata().getImages().get(0).getUrl().toString();
        }

        streamType.setValue(media.getStreamType());
        title.set(media.getTitle());
        updateLogo(castItem);
        if (primaryLanguage != null) {
            this.audioLabel.set(primaryLanguage);
        }

        mediaUrl.set(castItem.getLabel());
        // VOD duration comes straight from the item's timestamp, and this method starts no timer.
        duration = castItem.getTimestamp();
        durationText.set(TimeFormat.formatClock(castItem.getTimestamp()));
    }

    public final void updateLogo(CastItem castItem) {
        logo.set(
                MovieRouter.getLogoUrl(
                        castItem.getMedia()
                )
        );
    }

    private Disposable startTimer() {
        // Copies the bounds into locals so a running timer keeps the program it started for, even
        // if the fields change later.
        final long startTime = timerStartTime;
        final long endTime = timerEndTime;
        // The first tick comes after one second. Ticks are observed on the main thread because
        // LiveData.setValue must run there.
        return Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> updateElapsed(
                        endTime,
                        startTime,
                        t
                ));
    }

    public final void updateElapsed(long endTime, long startTime, Long t) {
        // Updates only before the end time, so once the program ends, elapsed time keeps its last
        // value. A start 60,000 ms ago publishes about 60,000. The tick count t is not used.
        if (new Date().getTime() < endTime) {
            elapsedTime.setValue(new Date().getTime() - startTime);
        }
    }

    public void updateCountdown(boolean resume) {
        if (!isLive) return;
        // Resuming with an empty pendingTask restarts the timer only if it was disposed and a
        // start time is known. It then tracks whatever timerSubscription holds.
        if (resume && pendingTask.size() == 0) {
            if (timerSubscription.isDisposed() && timerStartTime != 0L) {
                timerSubscription = startTimer();
            }
            pendingTask.add(timerSubscription);
        } else {
            // Any call other than a resume with an empty pendingTask ends up here, and clearing
            // disposes the tracked timer.
            pendingTask.clear();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes a tracked timer, and the explicit dispose also stops an untracked one
        // started by handleLiveMedia.
        pendingTask.clear();
        timerSubscription.dispose();
        pendingTask = new CompositeDisposable();
    }

    public static void loadThumbnail(ImageView imageView, String url) {
        // A null or empty url skips loading and leaves the current image. A malformed url makes
        // URI.create throw IllegalArgumentException.
        if (url == null || url.isEmpty()) return;
        ImageLoader.loadBitmap(
                imageView.getContext(),
                imageView,
                URI.create(url),
                null,
                R.mipmap.placeholder_thumbnail,
                null,
                null
        );
    }

    public static void loadSquareThumbnail(ImageView imageView, String url) {
        // Same as loadThumbnail except that it uses the square placeholder.
        if (url == null || url.isEmpty()) return;
        ImageLoader.loadBitmap(
                imageView.getContext(),
                imageView,
                URI.create(url),
                null,
                R.mipmap.placeholder_square_m,
                null,
                null
        );
    }
}
