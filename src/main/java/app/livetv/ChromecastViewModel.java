package app.livetv;

import android.widget.ImageView;

import androidx.lifecycle.x_2;

import c0.i_2;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.base.BaseViewModel;

import nb.a_2;
import nb.b_2;

import app.TokenStore;
import app.account.HomeContentRepository;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;
import app.cast.CastItem;
import app.cast.MovieRouter;
import app.imageloader.ImageLoader;

import t4.p_2;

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

    public Epg epg;
    public List<EpgChannel> epgChannels;
    public Media media;
    public i_2 title = new i_2();
    public i_2 logo = new i_2();
    public i_2 mediaUrl = new i_2();
    public i_2 audioLabel = new i_2();
    public i_2 secondaryLabel = new i_2();
    /**
     * Starts as an empty string so the number stays blank until live metadata sets it.
     */
    public i_2 localizedNumber = new i_2("");
    public i_2 epgLoaded = new i_2();
    public x_2 playerState = new x_2();
    public x_2 streamType = new x_2();
    public x_2 isRadio = new x_2();
    public i_2 durationText = new i_2();
    public x_2 mediaAvailable = new x_2();
    public x_2 loading = new x_2();
    public x_2 elapsedTime = new x_2();
    public x_2 mediaInfo = new x_2();
    public long duration = 0L;
    public User user = null;
    public long position = 0L;
    public boolean isLive = false;
    public a_2 pendingTask = new a_2();
    /**
     * Placeholder subscription; handleLiveMedia replaces it with the one-second timer for live
     * items.
     */
    public b_2 timerSubscription = kb.i_2.A(0L).F();
    /**
     * -1 means no primary channel; getChannelIds then returns an empty array.
     */
    public long primaryChannelId = -1L;
    /**
     * 0 means no alternate channel.
     */
    public long alternateId = 0L;
    public HomeContentRepository sessionManager;
    public UserRepository accountManager;
    public VodContentRepository favoritesService;
    public LiveTvRepository epgService;
    public TokenStore authTokens;

    public ChromecastViewModel() {
    }

    public ChromecastViewModel(
            HomeContentRepository sessionManager,
            UserRepository accountManager,
            VodContentRepository favoritesService,
            LiveTvRepository epgService,
            TokenStore authTokens) {
        this.sessionManager = sessionManager;
        this.accountManager = accountManager;
        this.favoritesService = favoritesService;
        this.epgService = epgService;
        this.authTokens = authTokens;

        // Publishes the initial state before the user and EPG streams start emitting.
        update();
        elapsedTime.o(0L);
        disposables.a(accountManager.observeUser().G(user -> onUserChanged((User) user)));

        epgLoaded.f(Boolean.FALSE);
    }

    private void onUserChanged(User user) {
        // Favorites are loaded only for a logged-in user; the user is stored either way.
        if (user != null && user.isLogged()) {
            disposables.a(favoritesService.loadFavoriteAssets(new FavoritesAssetRequest()).q());
        }
        this.user = user;
    }

    public x_2 getElapsedTime() {
        return elapsedTime;
    }

    public long getPosition() {
        return position;
    }

    public x_2 getMediaAvailable() {
        return mediaAvailable;
    }

    public long getDuration() {
        return duration;
    }

    public x_2 getIsRadio() {
        return isRadio;
    }

    public x_2 getLoading() {
        return loading;
    }

    public androidx.lifecycle.u_2 getPlayerState() {
        return playerState;
    }

    public x_2 getStreamType() {
        return streamType;
    }

    public androidx.lifecycle.u_2 getMediaInfo() {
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
        // The alternate comes first when present, e.g. primary 5 and alternate 9 give [9, 5].
        if (primaryChannelId == -1L) {
            return new long[0];
        } else if (alternateId == 0L) {
            return new long[]{primaryChannelId};
        } else {
            return new long[]{alternateId, primaryChannelId};
        }
    }

    /**
     * Will get the next channel from the list of available {@link EpgChannel}s iterating forward,
     * wrapping around to the first one.
     */
    public void selectNextChannel() {
        // Needs media set; when the current id is not in the list, selectChannel gets null.
        if (epgChannels == null) return;
        EpgChannel nextChannel = null;
        // After the last channel it wraps to index 0.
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
        // The loop has no break, so with duplicate ids the last match decides.
        for (int i = 0; i < s; i++) {
            if (epgChannels.get(i).getChannelId() == media.getId().longValue()) {
                // Before the first channel it wraps to the last.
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
        // Without a token store the media info is published without tokens.
        TokenStore tokens = authTokens;
        if (tokens != null) {
            tucanoMediaInfo.setAuthToken(tokens.getProfileToken());
            tucanoMediaInfo.setProfileToken(authTokens.getRefreshToken());
        }

        tucanoMediaInfo.setMedia(
                MovieRouter.createMedia(getContext(),
                        channel
                )
        );

        tucanoMediaInfo.setMediaInfo(
                MovieRouter.createMediaInfo(getContext(),
                        channel,
                        tucanoMediaInfo
                )
        );
        mediaInfo.o(tucanoMediaInfo);
    }

    public final void onEpgLoaded(EPGLiveGroupsWrapper wrapper) {
        if (wrapper == null) return;
        epg = wrapper.getEpg();
        if (epg != null) {
            // Sorts the EPG's own list in place by LCN, so the next and previous order follows
            // channel numbers.
            Collections.sort(epg.getEpgChannels(), EpgChannel.CHANNEL_LCN_ASC);
            epgChannels = epg.getEpgChannels();
        }
        epgLoaded.f(Boolean.TRUE);
    }

    /**
     * Handles a castItem, a Media which is being streamed
     *
     * @param castItem the cast item
     */
    public void onMediaLoaded(CastItem castItem) {
        loading.o(castItem.isEnabled());
        media = castItem.getMedia();
        // With media or media info missing, only availability is published and no live or VOD
        // handling runs.
        if (castItem.getMediaInfo() == null || castItem.getMedia() == null) {
            mediaAvailable.o(Boolean.TRUE);
        } else {
            // Only the exact stream type "LIVE" counts as live; null means VOD.
            isLive = media.getStreamType() != null && media.getStreamType().equals("LIVE");
            if (isLive) {
                handleLiveMedia(castItem);
            } else {
                handleVodMedia(castItem);
            }
        }

        // Subscribes to EPG groups on every call, so repeated loads add more subscriptions to
        // disposables.
        disposables.a(
                epgService.observeEpgGroups().G(o -> onEpgLoaded((EPGLiveGroupsWrapper) o))
        );
    }

    public void setLoading(boolean loading) {
        this.loading.o(loading);
    }

    /**
     * Sets the player state.
     */
    public void setPlayerState(p_2 state) {
        playerState.o(state);
    }

    /**
     * Sets the current player position.
     */
    public void setPosition(long value) {
        elapsedTime.o(value);
        position = value;
    }

    /**
     * Handles live content from {@link Media} object
     */
    public final void handleLiveMedia(CastItem castItem) {
        String primaryLanguage = null;
        // Audio labels come from the first two entries of the media info list, when present.
        if (castItem.getMediaInfo().g0().U().size() > 0) {
            primaryLanguage =
                    ((f5.a_2) castItem.getMediaInfo().g0().U().get(0)).T().toString();
        }
        String secondaryLanguage = null;
        if (castItem.getMediaInfo().g0().U().size() > 1
                && castItem.getMediaInfo().g0().U().get(1) != null) {
            secondaryLanguage = ((f5.a_2) castItem.getMediaInfo().g0().U().get(1)).T()
                    .toString();
        }

        streamType.o(media.getStreamType());
        title.f(media.getTitle());
        updateLogo(castItem);

        // Radio only when the metadata value is exactly "1".
        isRadio.o(
                media.getMetadata().get("radio") != null
                        && media.getMetadata().get("radio").equals("1")
        );

        if (primaryLanguage != null) {
            this.audioLabel.f(primaryLanguage);
        }

        if (secondaryLanguage != null) {
            this.secondaryLabel.f(secondaryLanguage);
        }

        String localizedNumber = media.getMetadata().containsKey("localizeNumber")
                ? media.getMetadata().get("localizeNumber")
                : "";

        this.localizedNumber.f(localizedNumber);
        mediaUrl.f(castItem.getLabel());

        Map<String, String> metadata = media.getMetadata();
        // Both keys are required: a missing key throws NullPointerException and a non-numeric
        // value throws NumberFormatException.
        final long startTime = Long.parseLong(Objects.requireNonNull(metadata.get("startutc")));
        final long endTime = Long.parseLong(Objects.requireNonNull(metadata.get("endutc")));

        // Duration is end minus start, e.g. 1000 to 4600 gives 3600.
        duration = endTime - startTime;
        // A start of 0 means no schedule: the duration text is cleared and elapsed time is set to
        // -1.
        if (startTime != 0L) {
            durationText.f(TimeFormat.formatClock(duration));
            // Only builds the timer; updateCountdown adds it to pendingTask to start or stop it.
            timerSubscription = kb.i_2.z(1000L, TimeUnit.MILLISECONDS)
                    .B(mb.b_2.c())
                    .G(t -> updateElapsed(
                            endTime,
                            startTime,
                            (Long) t
                    ));
        } else {
            durationText.f("");
            elapsedTime.o(-1L);
        }
    }

    /**
     * Handles VOD content from {@link Media} object
     */
    public final void handleVodMedia(CastItem castItem) {
        String primaryLanguage = null;
        if (castItem.getMediaInfo().g0().U().size() > 0) {
            primaryLanguage =
                    ((f5.a_2) castItem.getMediaInfo().g0().U().get(0)).T().toString();
        }

        streamType.o(media.getStreamType());
        title.f(media.getTitle());
        updateLogo(castItem);
        if (primaryLanguage != null) {
            this.audioLabel.f(primaryLanguage);
        }

        mediaUrl.f(castItem.getLabel());
        // For VOD the item's timestamp is used as the duration.
        duration = castItem.getTimestamp();
        durationText.f(TimeFormat.formatClock(castItem.getTimestamp()));
    }

    public final void updateLogo(CastItem castItem) {
        logo.f(
                MovieRouter.getLogoUrl(
                        castItem.getMedia()
                )
        );
    }

    public final void updateElapsed(long endTime, long startTime, Long t) {
        // Stops advancing once now passes the end, so elapsed time never goes beyond the duration.
        if (new Date().getTime() < endTime) {
            elapsedTime.o(new Date().getTime() - startTime);
        }
    }

    public void updateCountdown(boolean resume) {
        if (!isLive) return;
        // Adds the timer only when none is pending; any other call clears pendingTask.
        if (resume && pendingTask.h() == 0) {
            pendingTask.a(timerSubscription);
        } else {
            pendingTask.e();
        }
    }

    @Override
    public void y() {
        super.y();
        pendingTask.e();
        // A fresh container, so the timer can be added again after clearing.
        pendingTask = new a_2();
    }

    public static void loadThumbnail(ImageView imageView, String url) {
        // Null or empty URLs are skipped so URI.create is never called on them.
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
