/*
 * STAND-IN (test scope): Robolectric shadow of the cast SDK's RemoteMediaClient, part of the cast
 * device stand-in (see CastDeviceStandIn): requests go to the stand-in receiver and the getters
 * read its last media status.
 */
package castdevice;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RemoteMediaClient.class)
public class ShadowRemoteMediaClient {

    private static CastDeviceStandIn device() {
        return CastDeviceStandIn.get();
    }

    /**
     * Every request here completes at once with success and no media error, whereas the real
     * client completes its result only when the receiver answers, and that answer can be a
     * failure.
     */
    private static PendingResult<RemoteMediaClient.MediaChannelResult> done() {
        return PendingResults.immediatePendingResult(new RemoteMediaClient.MediaChannelResult() {
            @Override
            public MediaError getMediaError() {
                return null;
            }

            @Override
            public JSONObject getCustomData() {
                return null;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        });
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaLoadRequestData request) {
        device().load(request);
        return done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaInfo mediaInfo) {
        return load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).build());
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> seek(MediaSeekOptions options) {
        device().seek(options.getPosition());
        return done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> seek(long position) {
        device().seek(position);
        return done();
    }

    @Implementation
    protected void togglePlayback() {
        device().togglePlayback();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> play() {
        if (device().playerState() == MediaStatus.PLAYER_STATE_PAUSED) device().togglePlayback();
        return done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> pause() {
        if (device().playerState() == MediaStatus.PLAYER_STATE_PLAYING) device().togglePlayback();
        return done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        device().setActiveTracks(trackIds);
        return done();
    }

    @Implementation
    protected MediaStatus getMediaStatus() {
        return device().status;
    }

    @Implementation
    protected MediaInfo getMediaInfo() {
        MediaStatus status = device().status;
        return status == null ? null : status.getMediaInfo();
    }

    @Implementation
    protected int getPlayerState() {
        return device().status == null ? MediaStatus.PLAYER_STATE_IDLE : device().playerState();
    }

    @Implementation
    protected int getIdleReason() {
        return device().status == null ? MediaStatus.IDLE_REASON_NONE : device().status.getIdleReason();
    }

    @Implementation
    protected boolean isPlaying() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    @Implementation
    protected boolean isPaused() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    @Implementation
    protected boolean isBuffering() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    @Implementation
    protected boolean hasMediaSession() {
        return device().status != null;
    }

    @Implementation
    protected boolean isLiveStream() {
        MediaInfo info = getMediaInfo();
        return info != null && info.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    @Implementation
    protected boolean isPlayingAd() {
        return false;
    }

    @Implementation
    protected long getStreamDuration() {
        MediaInfo info = getMediaInfo();
        return info == null ? 0L : info.getStreamDuration();
    }

    @Implementation
    protected long getApproximateStreamPosition() {
        return device().status == null ? 0L : device().approximatePosition();
    }

    @Implementation
    protected void registerCallback(RemoteMediaClient.Callback callback) {
        if (!device().callbacks.contains(callback)) device().callbacks.add(callback);
    }

    @Implementation
    protected void unregisterCallback(RemoteMediaClient.Callback callback) {
        device().callbacks.remove(callback);
    }

    @Implementation
    protected void addListener(RemoteMediaClient.Listener listener) {
        if (!device().listeners.contains(listener)) device().listeners.add(listener);
    }

    @Implementation
    protected void removeListener(RemoteMediaClient.Listener listener) {
        device().listeners.remove(listener);
    }

    @Implementation
    protected boolean addProgressListener(RemoteMediaClient.ProgressListener listener, long periodMs) {
        if (listener == null || device().progressListeners.contains(listener)) return false;
        device().progressListeners.add(listener);
        return true;
    }

    @Implementation
    protected void removeProgressListener(RemoteMediaClient.ProgressListener listener) {
        device().progressListeners.remove(listener);
    }
}
