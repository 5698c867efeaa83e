/*
 * Adapts a media engine to PlayerInterface. setSource stores the stream and its options. resume
 * builds the engine on the UI thread and starts a background task that turns the stream into a
 * DASH, HLS, SmoothStreaming or progressive media source, with a DRM session manager when one is
 * needed. freeze releases the engine but remembers play state and position. Engine callbacks map
 * playback states to status codes, turn failures into numeric error codes for the error listener
 * and reporter, and rebuild the track lists. Track choices from the preferred-language matrix or
 * toggleTrack are gathered in a shared parameters builder and a per-renderer disabled array, then
 * pushed to the track selector. Calls are meant to follow setSource, then resume, play or prepare;
 * while no engine exists, several getters return -1 or null and the playback controls return
 * early.
 */
package co.belnetra.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.DefaultRenderersFactory;
import co.belnetra.android.veygoplayer2.DeviceInfo;
import co.belnetra.android.veygoplayer2.Format;
import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.MediaMetadata;
import co.belnetra.android.veygoplayer2.PlaybackException;
import co.belnetra.android.veygoplayer2.PlaybackParameters;
import co.belnetra.android.veygoplayer2.Timeline;
import co.belnetra.android.veygoplayer2.BelnetraPlaybackException;
import co.belnetra.android.veygoplayer2.BelnetraPlayer;
import co.belnetra.android.veygoplayer2.audio.AudioAttributes;
import co.belnetra.android.veygoplayer2.drm.DrmSession;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManager;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManagerProvider;
import co.belnetra.android.veygoplayer2.drm.FrameworkMediaDrm;
import co.belnetra.android.veygoplayer2.drm.UnsupportedDrmException;
import co.belnetra.android.veygoplayer2.mediacodec.MediaCodecRenderer;
import co.belnetra.android.veygoplayer2.mediacodec.MediaCodecUtil;
import co.belnetra.android.veygoplayer2.metadata.Metadata;
import co.belnetra.android.veygoplayer2.offline.DownloadRequest;
import co.belnetra.android.veygoplayer2.source.BaseMediaSource;
import co.belnetra.android.veygoplayer2.source.DefaultMediaSourceFactory;
import co.belnetra.android.veygoplayer2.source.LoadEventInfo;
import co.belnetra.android.veygoplayer2.source.MediaLoadData;
import co.belnetra.android.veygoplayer2.source.MediaSource;
import co.belnetra.android.veygoplayer2.source.MediaSourceEventListener;
import co.belnetra.android.veygoplayer2.source.ProgressiveMediaSource;
import co.belnetra.android.veygoplayer2.source.dash.DashMediaSource;
import co.belnetra.android.veygoplayer2.source.dash.DefaultDashChunkSource;
import co.belnetra.android.veygoplayer2.source.hls.HlsDataSourceFactory;
import co.belnetra.android.veygoplayer2.source.hls.HlsMediaSource;
import co.belnetra.android.veygoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import co.belnetra.android.veygoplayer2.source.smoothstreaming.SsMediaSource;
import co.belnetra.android.veygoplayer2.text.CueGroup;
import co.belnetra.android.veygoplayer2.trackselection.DefaultTrackSelector;
import co.belnetra.android.veygoplayer2.trackselection.TrackSelectionParameters;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.upstream.DefaultDataSource;
import co.belnetra.android.veygoplayer2.upstream.HttpDataSource;
import co.belnetra.android.veygoplayer2.util.MimeTypes;
import co.belnetra.android.veygoplayer2.util.Util;
import co.belnetra.android.veygoplayer2.video.VideoSize;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.ImmutableList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance plays three roles: it is the player implementation, the DRM manager provider for
 * the media source factories, and the listener for both engine and media-source events, so it owns
 * the whole engine lifecycle.
 */
class NativePlayerImpl implements PlayerInterface, DrmSessionManagerProvider, co.belnetra.android.veygoplayer2.Player.Listener, MediaSourceEventListener {
    private static final String TAG = "NativePlayerImpl";
    /**
     * An Activity is needed for runOnUiThread when building the engine, for the content resolver
     * used by the DRM info, and for the engine and data source builders.
     */
    private Activity context;
    /**
     * The engine; it is null before the first resume and after freeze or setSource, which is why
     * most public methods check it first.
     */
    private BelnetraPlayer player;

    private PlayerView playerView;
    private Player parent;

    /**
     * The options passed to setSource. The keys read here are "preferred-language-matrix", a
     * JSONArray of [audio, text] language pairs, and "start-position".
     */
    private Map<String, Object> streamOptions;

    /**
     * Set when the engine needs a new media source. resume sets it after building an engine,
     * handleBelnetraPlayerError sets it after a failure, and the next resume consumes it by
     * starting a BuildMediaSourceTask.
     */
    private boolean playerNeedsSource;
    private boolean isTimelineStatic;
    /**
     * Position in milliseconds to restore on the next resume; C.TIME_UNSET means seek to the saved
     * window's default position instead.
     */
    private long playerPosition = C.TIME_UNSET;

    /**
     * Play-when-ready flag applied to each newly built engine. It starts true, and freeze copies
     * the engine's current value into it.
     */
    private boolean shouldAutoPlay;
    /**
     * False until onTracksChanged has run once after setSource, so the language matrix is matched
     * against the real tracks only for the first track list.
     */
    private boolean trackInitialized;

    /**
     * The pending source build; freeze cancels it if it has not finished.
     */
    private BuildMediaSourceTask task;
    private Player.ErrorListener errorListener;
    private Player.CompletionListener completionListener;
    private Player.StatusListener statusListener;
    private Reporter reporter;

    /**
     * Handler on the main looper; media source events and deferred DRM error reports are delivered
     * through it.
     */
    private Handler mainHandler;
    /**
     * Used for segment and progressive loads. The NoBandwidthMeter pair below serves DASH and
     * SmoothStreaming manifests and widevine license requests.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private BelnetraHttpDataSourceFactory belnetraDataSourceFactory;
    /**
     * Reusable window holder for freeze's seekability check.
     */
    private Timeline.Window window;

    /**
     * disabled[i] is the wanted disabled flag for renderer i. setSelectionOnStart fills it,
     * language preferences and toggleTrack change it, and applyTracks writes it to the track
     * selector.
     */
    private boolean[] disabled;
    /**
     * Maps a track type constant to the index of the renderer that handles it. It has 7 slots so
     * the type constants index it directly; if several renderers share a type, the last one wins.
     */
    private int[] trackTypeToRendererIndex;

    // Bandwidth
    private DataSource.Factory mediaDataSourceFactoryNoBandwidthMeter;
    private BelnetraHttpDataSourceFactory belnetraDataSourceFactoryNoBandWidthMeter;

    /**
     * The stream from setSource. resume returns early while it is null, and DRM manager selection
     * reads its properties.
     */
    private Stream stream;
    /**
     * Cached DRM manager handed out by get(). resume clears it before each source build, so a new
     * stream never reuses the previous manager.
     */
    private DrmSessionManager drmSessionManager;

    //temporary storage to cache calls
    private DefaultTrackSelector.Parameters.Builder builder;

    /**
     * Created fresh for each engine in resume and nulled by freeze; toggleTrack and applyTracks
     * work on it.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Per-engine logger that receives errors, listeners and the reporter. While it is null,
     * reportError falls back to the reporter.
     */
    private NativeEventLogger eventLogger;
    /**
     * Media item index saved by freeze; it is used when no position is restored.
     */
    private int playerWindow;

    /**
     * Key/value table passed to the reflective setup call and to the manager constructor. setupVmx
     * adds server and company to it in place, so both calls see the same entries.
     */
    private Hashtable<String, String> verimatrixDrmInfo;

    /**
     * Process-wide cookie handler shared by all instances. ACCEPT_ORIGINAL_SERVER accepts only
     * cookies coming from the server that set them.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    /**
     * Kept here so each new event logger built in resume can be given the full set of listeners.
     */
    private List<PlayerListener> playerListeners;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Volume settings held while no engine exists. resume applies them once to the new engine and
     * then sets this field to null.
     */
    VolumeParameters volumeParametersOnStart = new VolumeParameters(false);

    // metadata
    private ArrayList<Track> audioTracks;
    private ArrayList<Track> textTracks;
    private ArrayList<Track> videoTracks;

    private List<TimeRange> timeRanges = new ArrayList<TimeRange>();

    /**
     * The track getters return the live lists that onTracksChanged clears and refills, so callers
     * see later changes in place.
     */
    @Override
    public ArrayList<Track> getAudioTracks() {
        return audioTracks;
    }

    @Override
    public ArrayList<Track> getTextTracks() {
        return textTracks;
    }

    @Override
    public ArrayList<Track> getVideoTracks() {
        return videoTracks;
    }

    /**
     * The listener callbacks from here to onPositionDiscontinuity are no-ops. Playback state,
     * errors and track changes are handled by onPlayerStateChanged, onPlayerError and
     * onTracksChanged further down.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(co.belnetra.android.veygoplayer2.Player.Commands availableCommands) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onEvents(co.belnetra.android.veygoplayer2.Player player, co.belnetra.android.veygoplayer2.Player.Events events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onPositionDiscontinuity(co.belnetra.android.veygoplayer2.Player.PositionInfo oldPosition, co.belnetra.android.veygoplayer2.Player.PositionInfo newPosition, int reason) {
    }

    /**
     * Builds the media source through buildMediaSource when executed, then prepares the engine
     * with it when done.
     */
    public class BuildMediaSourceTask extends AsyncTaskV2<Stream, Void, MediaSource> {
        private Stream stream;

        private BuildMediaSourceTask() {
        }

        @Override
        public MediaSource doInBackground(Stream... streams) {
            MediaSource mediaSource;

            stream = streams[0];
            mediaSource = buildMediaSource(stream);

            return mediaSource;
        }

        @Override
        public void onPostExecute(MediaSource mediaSource) {
            // A null source means buildMediaSource gave up; the engine stays unprepared and no
            // error is raised here.
            if (mediaSource == null) {
                return;
            }

            // freeze cancels the task, so a source that finishes after the cancel is dropped.
            if (isCancelled()) {
                return;
            }

            // freeze or setSource may have released the engine after the task started.
            if (player != null) {
                player.prepare(mediaSource, false, true);
            }
        }

    }

    /**
     * No engine is built here; resume does that. The constructor only sets up listeners, the DRM
     * info table, the data source factories, empty track lists and the default cookie handler.
     */
    public NativePlayerImpl(Activity context, Player parent, PlayerView playerView, Reporter reporter) {
        this.context = context;
        this.parent = parent;
        this.reporter = reporter;
        this.playerView = playerView;
        this.playerListeners = new ArrayList<PlayerListener>();

        this.verimatrixDrmInfo = buildVerimatrixDrmInfo();

        String userAgent = Platform.getUserAgent(context, "Player");

        shouldAutoPlay = true;

        mainHandler = new Handler(Looper.getMainLooper());
        window = new Timeline.Window();

        this.belnetraDataSourceFactory = new BelnetraHttpDataSourceFactory(userAgent,
                120000,
                120000,
                true);

        this.mediaDataSourceFactory = new DefaultDataSource.Factory(context,
                Platform.getDataSourceFactory(context));

        // Built with the same arguments as the first pair. buildMediaSource passes this pair to
        // manifest loaders, and instanciateDrmSessionManager passes it to license requests.
        this.belnetraDataSourceFactoryNoBandWidthMeter = new BelnetraHttpDataSourceFactory(userAgent,
                120000,
                120000,
                true);

        this.mediaDataSourceFactoryNoBandwidthMeter = new DefaultDataSource.Factory(context,
                Platform.getDataSourceFactory(context));

        this.audioTracks = new ArrayList<Track>();
        this.videoTracks = new ArrayList<Track>();
        this.textTracks = new ArrayList<Track>();

        // Cookie handling is process-wide: after this call, any code using
        // CookieHandler.getDefault shares this manager's cookies.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
    }

    /**
     * Returns null below SDK 18, and instanciateDrmSessionManager then returns null as well.
     */
    private DrmSessionManager buildDrmSessionManager(UUID uuid, BelnetraHttpDataSourceFactory dataSourceFactory, Stream stream, PlayerSettings playerSettings) throws UnsupportedDrmException {

        if (Util.SDK_INT < 18) {
            return null;
        }

        FrameworkMediaDrm mftDrm = FrameworkMediaDrm.newInstance(uuid);

        // Devices flagged by BadDeviceManager get forceWidevineL3 before the session manager is
        // built around the DRM instance.
        if (BadDeviceManager.needsForceWidevineL3Workaround()) {
            mftDrm.forceWidevineL3();
        }

        // License requests go through the given data source factory with the stream attached, and
        // playerSettings are passed on to the session manager.
        BelnetraHttpMediaDrmCallback drmCallback = new BelnetraHttpMediaDrmCallback(dataSourceFactory, stream);
        BelnetraDrmSessionManager drmSessionManager = new BelnetraDrmSessionManager(uuid, mftDrm, drmCallback, stream, playerSettings);

        return drmSessionManager;
    }

    /**
     * Turns the stream into a media item, fills in DRM and download details, then picks a source
     * factory by stream type. Each branch sets the drmSessionManager field and registers this
     * object as provider only when a manager exists, so get() later returns that same manager.
     */
    private MediaSource buildMediaSource(Stream stream) {
        MediaSource mediaSource;
        DownloadRequest downloadRequest;
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();

        // A download id triggers a reflective lookup of a DownloadRequest via
        // DemoUtil.getDownloadTracker. If the lookup fails with any of the caught errors, playback
        // proceeds from the stream URI.
        String mediaId = stream.getDownloadId();
        if (mediaId == null) {
            downloadRequest = null;
        } else {
            try {
                Class<?> cls = DemoUtil.class;
                Method method = cls.getMethod("getDownloadTracker", new Class<?>[]{Context.class, String.class});
                downloadRequest = (DownloadRequest) method.invoke(null, new Object[]{this.context, mediaId});
            } catch (NoClassDefFoundError | NoSuchMethodException | InvocationTargetException
                     | IllegalAccessException ignored) {
                downloadRequest = null;
            }
        }

        mediaItemBuilder.setUri(stream.getUri());

        // widevine drm info
        String licenseServer = (String) stream.getProperty("widevine.license_server");

        MediaItem.DrmConfiguration.Builder drmConfigurationBuilder = null;
        // A verimatrix scheme gets a DRM config with Player.VIEW_RIGHT_UUID and no license URI.
        // Otherwise a widevine config is created when a license server is set or an offline
        // download holds a non-empty key set id.
        if ("verimatrix".equals(stream.getScheme())) {
            drmConfigurationBuilder = new MediaItem.DrmConfiguration.Builder(Player.VIEW_RIGHT_UUID);
        } else if (licenseServer != null || (downloadRequest != null && downloadRequest.keySetId != null && downloadRequest.keySetId.length > 0)) {
            UUID widevineUid = C.WIDEVINE_UUID;
            drmConfigurationBuilder = new MediaItem.DrmConfiguration.Builder(widevineUid);

            if (licenseServer != null) {
                drmConfigurationBuilder.setLicenseUri(licenseServer);
            }

            Map<String, String> licenseRequestHeaders = (Map<String, String>) stream.getProperty("widevine.license_request_headers");
            if (licenseRequestHeaders != null) {
                drmConfigurationBuilder.setLicenseRequestHeaders(licenseRequestHeaders);
            }
        }

        // An offline download replaces the URI set above, and sets the media id, cache key, MIME
        // type and stream keys. It also puts its key set id into the DRM config built just before.
        if (downloadRequest != null) {
            maybeSetDownloadProperties(
                    mediaItemBuilder, drmConfigurationBuilder, downloadRequest);

            // The download's MIME type can change the stream type before the switch below:
            // "application/dash+xml" becomes DASH and "application/x-mpegURL" becomes HLS. Other
            // values leave the type as it was.
            String mimeType = downloadRequest.mimeType;
            if (mimeType != null) {
                switch (mimeType) {
                    case "application/dash+xml":
                        stream.setType(StreamType.DASH);
                        break;
                    case "application/x-mpegURL":
                        stream.setType(StreamType.HLS);
                        break;
                    default:
                        String string = "buildMediaSource type not handled " + downloadRequest.mimeType;

                }
            }
        }

        // The DRM config is attached before build so the media item carries it into every factory
        // branch.
        if (drmConfigurationBuilder != null) {
            mediaItemBuilder.setDrmConfiguration(drmConfigurationBuilder.build());
        }

        MediaItem mediaItem = mediaItemBuilder.build();

        BaseMediaSource baseMediaSource;
        // The default branch covers every other type, so a stream that is not DASH, HLS or SMOOTH
        // plays as a progressive file.
        switch (stream.getType()) {
            case DASH:
                // Segments load through the main data source factory, and the manifest through the
                // NoBandwidthMeter one.
                DefaultDashChunkSource.Factory dashFactory = new DefaultDashChunkSource.Factory(mediaDataSourceFactory);
                DashMediaSource.Factory dashMediaSourceFactory = new DashMediaSource.Factory(dashFactory, mediaDataSourceFactoryNoBandwidthMeter);

                drmSessionManager = instanciateDrmSessionManager(mediaItem);
                if (drmSessionManager != null) {
                    dashMediaSourceFactory.setDrmSessionManagerProvider(this);
                }

                baseMediaSource = dashMediaSourceFactory.createMediaSource(mediaItem);
                break;
            case HLS:
                HlsMediaSource.Factory hlsMediaSourceFactory;
                // Stream properties are tried as "verimatrix.server" first, then
                // "verimatrix.license_server", the same order instanciateDrmSessionManager uses.
                String verimatrixServer = (String) stream.getProperty("verimatrix.server");
                if (verimatrixServer == null) {
                    verimatrixServer = (String) stream.getProperty("verimatrix.license_server");
                }

                if ("verimatrix".equals(stream.getScheme()) || verimatrixServer != null) {
                    try {
                        // If loading or constructing these classes by name fails, the catch below
                        // returns null and the engine stays unprepared.
                        Class<?> factoryClass = Class.forName("co.belnetra.platform.verimatrix.VerimatrixHlsDataSourceFactory");
                        Class<?> managerClass = Class.forName("co.belnetra.platform.verimatrix.VerimatrixHlsDrmManager");

                        // The factory's constructor takes the manager class and a
                        // DataSource.Factory. It receives the DRM manager built here together with
                        // the main data source factory, through which segment loads then go.
                        Constructor<?> factoryClassConstructor = factoryClass.getConstructor(managerClass, DataSource.Factory.class);

                        drmSessionManager = instanciateDrmSessionManager(mediaItem);

                        HlsDataSourceFactory hlsDataSourceFactory = (HlsDataSourceFactory) factoryClassConstructor
                                .newInstance(drmSessionManager, mediaDataSourceFactory);

                        hlsMediaSourceFactory = new HlsMediaSource.Factory(hlsDataSourceFactory);

                        drmSessionManager = instanciateDrmSessionManager(mediaItem);
                        if (drmSessionManager != null) {
                            hlsMediaSourceFactory.setDrmSessionManagerProvider(this);
                        }
                    } catch (Exception e) {
                        String data = e.toString();
                        return null;
                    }
                } else {
                    // Plain HLS: one data source factory serves both playlists and segments.
                    hlsMediaSourceFactory = new HlsMediaSource.Factory(mediaDataSourceFactory);
                    drmSessionManager = instanciateDrmSessionManager(mediaItem);
                    if (drmSessionManager != null) {
                        hlsMediaSourceFactory.setDrmSessionManagerProvider(this);
                    }
                }

                baseMediaSource = hlsMediaSourceFactory.createMediaSource(mediaItem);
                break;
            case SMOOTH:
                DefaultSsChunkSource.Factory ssFactory = new DefaultSsChunkSource.Factory(mediaDataSourceFactory);
                SsMediaSource.Factory ssMediaSourceFactory = new SsMediaSource.Factory(ssFactory, mediaDataSourceFactoryNoBandwidthMeter);

                drmSessionManager = instanciateDrmSessionManager(mediaItem);

                if (drmSessionManager != null) {
                    ssMediaSourceFactory.setDrmSessionManagerProvider(this);
                }

                baseMediaSource = ssMediaSourceFactory.createMediaSource(mediaItem);
                break;
            default:
                ProgressiveMediaSource.Factory progFactory = new ProgressiveMediaSource.Factory(mediaDataSourceFactory);
                drmSessionManager = instanciateDrmSessionManager(mediaItem);
                if (drmSessionManager != null) {
                    progFactory.setDrmSessionManagerProvider(this);
                }
                baseMediaSource = progFactory.createMediaSource(mediaItem);
                break;
        }

        // Events are posted on the main handler, so onLoadCompleted and the other
        // MediaSourceEventListener callbacks run on the main thread.
        baseMediaSource.addEventListener(mainHandler, this);

        return baseMediaSource;
    }

    /**
     * Starts the table with the id from getVerimatrixId under "mac"; setupVmx adds server and
     * company later.
     */
    private Hashtable<String, String> buildVerimatrixDrmInfo() {
        Hashtable<String, String> info = new Hashtable<>();

        info.put("mac", getVerimatrixId());

        return info;
    }

    /**
     * Default factory handed to the engine builder in resume. It loads through
     * mediaDataSourceFactory and asks this object for DRM managers.
     */
    private MediaSource.Factory createMediaSourceFactory() {
        return new DefaultMediaSourceFactory(context)
                .setDataSourceFactory(mediaDataSourceFactory)
                .setDrmSessionManagerProvider(this);
    }

    /**
     * Returns Settings.Secure.ANDROID_ID; getDrmProperty exposes the same value under
     * "verimatrix.id".
     */
    private String getVerimatrixId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Translates a failure into the numeric codes of reportError. Decoder setup problems give 2 to
     * 5, a source failure gives 6, and anything else gives 1. DRM session failures take a separate
     * path.
     */
    private void handleBelnetraPlayerError(BelnetraPlaybackException exception) {
        int error;

        if (exception.type == BelnetraPlaybackException.TYPE_RENDERER) {

            Throwable cause = exception.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {

                MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                // A null codecInfo means no decoder was picked: 2 when the decoder query itself
                // failed, 3 when a secure decoder was required, otherwise 4. A non-null codecInfo
                // means a chosen decoder failed to start, giving 5.
                if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        error = 2;
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        error = 3;
                    } else {
                        error = 4;
                    }
                } else {
                    error = 5;
                }
            } else if (cause instanceof DrmSession.DrmSessionException) {
                try {
                    cause = cause.getCause();
                    JSONObject errorDrm = new JSONObject();
                    errorDrm.put("module", "drm");

                    if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                        HttpDataSource.InvalidResponseCodeException responseCodeException = (HttpDataSource.InvalidResponseCodeException) cause;

                        JSONObject jsonObjectHttp = new JSONObject();
                        jsonObjectHttp.put("type", "http");
                        jsonObjectHttp.put("code", responseCodeException.responseCode);
                        if (responseCodeException.responseMessage != null) {
                            jsonObjectHttp.put("message", responseCodeException.responseMessage.length() > 51 ? responseCodeException.responseMessage.substring(0, 50) : responseCodeException.responseMessage);
                        }

                        errorDrm.put("cause", jsonObjectHttp);
                    }
                    if (this.reporter != null) {
                        this.reporter.reportPlayerError(errorDrm.toString(), (int) getCurrentPosition());
                    }
                    return;
                } catch (JSONException ignored) {
                    // A JSON failure falls back to code 3 and the normal reporting path below.
                    error = 3;
                }
            } else {
                error = 1;
            }

        } else if (exception.type == BelnetraPlaybackException.TYPE_SOURCE) {
            error = 6;
        } else {
            error = 1;
        }

        // Marks the source for rebuilding, so the next resume or play prepares a fresh media
        // source on the existing engine.
        playerNeedsSource = true;
        reportError(error);

        if (statusListener != null) {
            statusListener.onStatusChanged(5);
        }
    }

    /**
     * Copies the offline request into the media item and, when a DRM config exists, sets its key
     * set id. A null request leaves both builders untouched.
     */
    private static void maybeSetDownloadProperties(MediaItem.Builder mediaItemBuilder,
                                                   MediaItem.DrmConfiguration.Builder drmConfiguration, DownloadRequest downloadRequest) {
        if (downloadRequest == null) {
            return;
        }
        mediaItemBuilder.setMediaId(downloadRequest.id).setUri(downloadRequest.uri).setCustomCacheKey(downloadRequest.customCacheKey).setMimeType(downloadRequest.mimeType).setStreamKeys(downloadRequest.streamKeys);

        if (drmConfiguration != null) {
            drmConfiguration.setKeySetId(downloadRequest.keySetId);
        }
    }

    /**
     * Maps codes 1 to 13 to messages; any other code reads as "unknown error". The error listener
     * gets the number. The text goes to the event logger when an engine exists, otherwise to the
     * reporter with the current position, which is -1 without an engine.
     */
    final void reportError(int error) {
        String errorString;

        switch (error) {
            case 1:
                errorString = "unknown error";
                break;
            case 2:
                errorString = "error querying decoders";
                break;
            case 3:
                errorString = "error no secure decoders";
                break;
            case 4:
                errorString = "error no decoders";
                break;
            case 5:
                errorString = "error instantiating decoders";
                break;
            case 6:
                errorString = "error source";
                break;
            case 7:
                errorString = "error unsupported video source";
                break;
            case 8:
                errorString = "error unsupported audio source";
                break;
            case 9:
                errorString = "error unsupported text source";
                break;
            case 10:
                errorString = "error unable to fetch mac address";
                break;
            case 11:
                errorString = "error no verimatrix support";
                break;
            case 12:
                errorString = "error verimatrix setup";
                break;
            case 13:
                errorString = "error verimatrix provisionning";
                break;
            default:
                errorString = "unknown error";
        }

        if (errorListener != null) {
            errorListener.onError(error);
        }

        if (eventLogger != null) {
            eventLogger.playerError(errorString);
        } else if (reporter != null) {
            reporter.reportPlayerError(errorString, (int) getCurrentPosition());
        }
    }

    /**
     * Runs right after a new engine is built. It records renderer indices, enables every renderer,
     * and applies the first row of the language matrix at once, before any tracks are known;
     * onTracksChanged later checks rows against the real tracks.
     */
    private void setSelectionOnStart() {
        disabled = new boolean[player.getRendererCount()];
        trackTypeToRendererIndex = new int[7];

        for (int i = 0; i < player.getRendererCount(); i++) {
            int trackType = player.getRendererType(i);
            trackTypeToRendererIndex[trackType] = i;
            disabled[i] = false;
        }

        int textRenderer = trackTypeToRendererIndex[C.TRACK_TYPE_TEXT];
        disabled[textRenderer] = false;

        if (streamOptions == null || !streamOptions.containsKey("preferred-language-matrix")) {
            return;
        }

        try {
            builder = trackSelector.buildUponParameters();
            JSONArray matrix = (JSONArray) streamOptions.get("preferred-language-matrix");

            // Only row 0 is used here, and it must hold exactly two strings, audio then text. An
            // empty audio string keeps the default audio choice, and an empty text string disables
            // the text renderer. For example, [["fr",""]] prefers French audio and turns subtitles
            // off.
            JSONArray preferences = (JSONArray) matrix.get(0);
            if (preferences.length() != 2) {
                return;
            }

            String preferredAudioLanguage = (String) preferences.get(0);
            String preferredTextLanguage = (String) preferences.get(1);

            if (preferredAudioLanguage.length() > 0) {
                builder = builder.setPreferredAudioLanguage(preferredAudioLanguage);
            }

            if (preferredTextLanguage.length() == 0) {
                builder = builder.setRendererDisabled(textRenderer, true);
                disabled[textRenderer] = true;
            } else {
                builder = builder.setRendererDisabled(textRenderer, false);
                builder = builder.setSelectUndeterminedTextLanguage(true);
                builder = builder.setPreferredTextLanguage(preferredTextLanguage);

                disabled[textRenderer] = false;
            }

            // Applied directly to the selector. The builder field keeps these parameters and is
            // reused by later toggleTrack calls until applyTracks clears it.
            trackSelector.setParameters(builder);

        } catch (JSONException ignored) {
        }
    }

    /**
     * Loads the verimatrix manager class by name and calls its static setup(Hashtable) with the
     * shared info table. If the class or method can't be found, it returns silently. If the call
     * throws or returns anything but Boolean.TRUE, it reports error 12.
     */
    private void setupVmx(String server, String company) {
        Method setupFn;

        try {
            Class<?> managerClass = Class.forName("co.belnetra.platform.verimatrix.VerimatrixHlsDrmManager");
            setupFn = managerClass.getMethod("setup", Hashtable.class);
            if (setupFn == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        verimatrixDrmInfo.put("server", server);
        // Hashtable rejects null values, so a missing company is left out rather than stored.
        if (company != null) {
            verimatrixDrmInfo.put("company", company);
        }

        try {
            Object result = setupFn.invoke(null, this.verimatrixDrmInfo);
            if (Boolean.TRUE.equals(result)) {
                return;
            }
        } catch (Exception e) {
        }

        reportError(12);
    }

    /**
     * Null listeners are ignored. Others go to the stored list, so a logger created by a later
     * resume also gets them, and to the current logger if there is one.
     */
    @Override
    public void addListener(PlayerListener listener) {

        if (listener == null) {
            return;
        }

        this.playerListeners.add(listener);
        if (this.eventLogger != null) {
            this.eventLogger.addListener(listener);
        }
    }

    /**
     * Commits the pending builder, or the selector's current parameters if no change is pending,
     * with each renderer's flag from disabled[]. It then clears the builder so the next change
     * starts from the committed state. Does nothing before resume has created a track selector.
     */
    @Override
    public void applyTracks() {
        if (trackSelector == null) {
            return;
        }

        if (builder == null) {
            builder = trackSelector.buildUponParameters();
        }
        for (int i = 0; i < disabled.length; i++) {
            builder.setRendererDisabled(i, disabled[i]);
        }

        trackSelector.setParameters(builder.build());
        builder = null;
    }

    /**
     * Cancels any pending source build, then saves play-when-ready, the media item index and,
     * unless ignorePosition is set or the window is not seekable, the playback position. Then it
     * releases the engine. stream and streamOptions are kept, so a later resume rebuilds the
     * engine and the source and restores the saved position.
     */
    @Override
    public synchronized void freeze(boolean ignorePosition) {

        if (task != null) {
            if (task.getStatus() != AsyncTaskV2.Status.FINISHED) {
                task.cancel(true);
            }
            task = null;
        }

        if (player != null) {
            if (this.eventLogger != null) {
                this.eventLogger.streamStop();
            }
            shouldAutoPlay = player.getPlayWhenReady();
            playerWindow = player.getCurrentMediaItemIndex();
            playerPosition = C.TIME_UNSET;

            Timeline timeline = player.getCurrentTimeline();
            // For an empty timeline or a non-seekable window the saved position stays TIME_UNSET,
            // so resume seeks to the default position.
            if (!ignorePosition && !timeline.isEmpty() && timeline.getWindow(playerWindow, window).isSeekable) {
                playerPosition = player.getCurrentPosition();
            }

            player.release();
            player = null;
            eventLogger = null;

            // Setting currentState to -1 makes the next engine's first state be reported even if
            // it matches the last one.
            trackSelector = null;
            currentState = -1;
        }
    }

    /**
     * Provider hook called by the source factories. It reuses the manager set by buildMediaSource
     * and builds one from the current stream only when none is cached.
     */
    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        if (drmSessionManager == null) {
            drmSessionManager = instanciateDrmSessionManager(mediaItem);
        }

        return drmSessionManager;
    }

    /**
     * -1 means no engine exists; reportError passes this value on to the reporter as an int.
     */
    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        } else {
            return -1;
        }
    }

    /**
     * Only "verimatrix.id" is recognised; every other name returns null.
     */
    @Override
    public String getDrmProperty(String property) {
        if ("verimatrix.id".equals(property)) {
            return getVerimatrixId();
        }

        return null;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        } else {
            return -1;
        }
    }

    @Override
    public List<TimeRange> getLoadedTimeRanges() {
        return timeRanges;
    }

    /**
     * Returns null without an engine or while the duration is negative. For dynamic windows, the
     * position and range are shifted by the window's start time. For example, windowStartTimeMs
     * 1000000, a window duration of 60000000 us and position 5000 give range [1000000, 1060000]
     * and position 1005000. Static windows give [0, duration in ms] and the raw position.
     */
    @Override
    public TimeInfo getTimeInfo() {
        if (player == null) {
            return null;
        }

        long duration = player.getDuration();

        if (duration < 0) {
            return null;
        }

        int periodIndex = player.getCurrentPeriodIndex();
        int windowIndex = player.getCurrentMediaItemIndex();
        Timeline timeline = player.getCurrentTimeline();
        Timeline.Period period = timeline.getPeriod(periodIndex, new Timeline.Period());
        Timeline.Window window = new Timeline.Window();
        timeline.getWindow(windowIndex, window);
        boolean isDynamic = window.isDynamic;

        long relativeStart = player.getCurrentPosition();

        // A negative position is reported as -1 and is never shifted by the window start.
        if (relativeStart < 0) {
            relativeStart = -1;
        }

        ArrayList<Long> bufferRanges = new ArrayList<>();

        if (isDynamic) {
            long windowStartTime = window.windowStartTimeMs;
            bufferRanges.add(windowStartTime);
            // durationUs is in microseconds, hence the division to match the millisecond start
            // time.
            bufferRanges.add(windowStartTime + (window.durationUs / 1000));
            if (relativeStart >= 0) {
                relativeStart = windowStartTime + relativeStart;
            }
        } else {
            bufferRanges.add(0L);
            bufferRanges.add(window.durationUs / 1000);
        }
        return new TimeInfo(isDynamic, relativeStart, duration, bufferRanges);
    }

    public BelnetraPlayer getBelnetraPlayer() {
        return this.player;
    }

    /**
     * Without an engine, it returns the pending start parameters; these are null once a first
     * engine has consumed them and no new values were set. With an engine, only a volume of
     * exactly 0 counts as muted.
     */
    @Override
    public VolumeParameters getVolumeParameters() {
        if (this.player == null) {
            return this.volumeParametersOnStart;
        } else {
            float volume = this.player.getVolume();
            return new VolumeParameters(0.0d == volume);
        }
    }

    /**
     * Chooses a DRM manager from the stream field, not from the media item. The verimatrix path is
     * taken when the scheme says so or a server property exists; otherwise widevine when
     * "widevine.license_server" is set; otherwise the reflective PlayReadyDrmSessionManager when
     * "playready.license_server" is set. With none of these, or on failure, it returns null and
     * the source plays without a DRM manager.
     */
    public DrmSessionManager instanciateDrmSessionManager(MediaItem mediaItem) {
        DrmSessionManager manager = null;
        String verimatrixServer = (String) stream.getProperty("verimatrix.server");
        if (verimatrixServer == null) {
            verimatrixServer = (String) stream.getProperty("verimatrix.license_server");
        }

        if ("verimatrix".equals(stream.getScheme()) || verimatrixServer != null) {
            int error = 0;
            Class<?> managerClass;
            Constructor<?> constructor;
            Class<?>[] args = new Class<?>[]{Hashtable.class};

            // The server falls back one step at a time: "verimatrix.server", then
            // "verimatrix.license_server", then stream.getServer(). The company uses
            // "verimatrix.company", then stream.getCompany().
            if (verimatrixServer == null) {
                verimatrixServer = stream.getServer();
            }
            String verimatrixCompany = (String) stream.getProperty("verimatrix.company");
            if (verimatrixCompany == null) {
                verimatrixCompany = stream.getCompany();
            }

            // setupVmx runs before each manager construction and fills the shared info table that
            // the constructor below receives.
            setupVmx(verimatrixServer, verimatrixCompany);
            try {
                managerClass = Class.forName("co.belnetra.platform.verimatrix.VerimatrixHlsDrmManager");
                constructor = managerClass.getConstructor(args);
                manager = (DrmSessionManager) constructor.newInstance(this.verimatrixDrmInfo);
            } catch (NoClassDefFoundError e) {
                error = 11;
            } catch (Exception e2) {
                error = 12;
            }

            // This method can run off the main thread, for example inside BuildMediaSourceTask, so
            // errors are posted to the main handler, and only when an error listener is set.
            if (error != 0 && this.errorListener != null) {
                final int tmp = error;
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        reportError(tmp);
                    }
                });
            }
        } else if (stream.getProperty("widevine.license_server") != null) {
            try {
                // License requests use the NoBandwidthMeter factory; an UnsupportedDrmException
                // leaves the manager null.
                manager = buildDrmSessionManager(C.WIDEVINE_UUID, belnetraDataSourceFactoryNoBandWidthMeter, this.stream, this.parent.getSettings());
            } catch (UnsupportedDrmException e3) {
            }
        } else if (stream.getProperty("playready.license_server") != null) {
            Class<?>[] args2 = new Class<?>[]{String.class, String.class};

            try {
                Class<?> classs = Class.forName("co.belnetra.platform.PlayReadyDrmSessionManager");
                Constructor<?> cnst = classs.getConstructor(args2);
                manager = (DrmSessionManager) cnst.newInstance(stream.getServer(), stream.getCompany());
            } catch (Exception ex) {
                // Unlike the posted verimatrix errors, this failure reports error 6 directly on
                // the current thread.
                reportError(6);
            }
        }

        return manager;
    }

    @Override
    public boolean isPlaying() {
        // Playing means ready with play-when-ready set; any other state, or a paused engine,
        // reports false.
        boolean isPlaying = false;

        if (this.player == null) {
            return false;
        }

        int state = player.getPlaybackState();
        // 3: ready
        if ((state == 3) && player.getPlayWhenReady()) {
            isPlaying = true;
        }

        return isPlaying;
    }

    @Override
    public void notifyStartStreamConfiguration(Stream stream) {
        // does nothing
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Loads whose media start time is unset carry no media range and are skipped.
        if (mediaLoadData.mediaStartTimeMs == C.TIME_UNSET) {
            return;
        }

        timeRanges.add(new TimeRange(mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs));
        if (timeRanges.size() > 0) {
            timeRanges.remove(0);
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        switch (error.errorCode) {
            // Once playback falls behind a live window, it jumps back to the live edge and
            // prepares again. Other errors are reported to the player's listeners.
            case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW:
                player.seekToDefaultPosition();
                player.prepare();
                break;
            default:
                // Errors that are not BelnetraPlaybackException instances are dropped here without
                // being reported.
                if (error instanceof BelnetraPlaybackException) {
                    handleBelnetraPlayerError((BelnetraPlaybackException) error);
                }
        }
    }

    /**
     * Last status sent to the status listener; -1 means none yet, and both freeze and setSource
     * reset it.
     */
    private int currentState = -1;

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Maps the engine's playback state to the status reported to the status listener
        int state;
        switch (playbackState) {
            case 4:
                state = 4;
                break;
            case 2:
                state = 3;
                break;
            case 3:
                state = 2;
                break;
            default:
                state = 5;
        }

        // Repeated states collapse into one report. A second playbackState 2 after a 2 sends
        // nothing, and completion fires only when the mapped state first becomes 4.
        if (state == currentState) {
            return;
        }

        currentState = state;

        if (statusListener != null) {
            statusListener.onStatusChanged(currentState);
        }

        if (playbackState == 4) {
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    /**
     * Rebuilds the audio, video and text lists with one NativeTrack per group, described by the
     * group's first track. On the first call after setSource, it also applies the first
     * language-matrix row whose languages are all present. Other track types are skipped, and
     * nothing happens while no engine or selector exists.
     */
    @Override
    public void onTracksChanged(co.belnetra.android.veygoplayer2.Tracks tracks) {
        co.belnetra.android.veygoplayer2.Tracks.Group trackGroup;
        ImmutableList<co.belnetra.android.veygoplayer2.Tracks.Group> groups = tracks.getGroups();
        int trackType;

        if (trackSelector == null || player == null) {
            return;
        }

        audioTracks.clear();
        videoTracks.clear();
        textTracks.clear();

        for (int i = 0; i < groups.size(); i++) {
            trackGroup = groups.get(i);
            String reference = trackGroup.getMediaTrackGroup().id;
            int exoTrackType = trackGroup.getType();
            boolean adaptiveSupported = trackGroup.isAdaptiveSupported();
            ArrayList<Track> trackList;
            String name;
            boolean active;
            int support;

            switch (exoTrackType) {
                case (C.TRACK_TYPE_AUDIO):
                    trackList = audioTracks;
                    // Type numbers used for Track here are video 0, audio 1 and text 2;
                    // toggleTrack's switch uses the same numbers.
                    trackType = 1;
                    break;
                case (C.TRACK_TYPE_VIDEO):
                    trackList = videoTracks;
                    trackType = 0;
                    break;
                case (C.TRACK_TYPE_TEXT):
                    trackList = textTracks;
                    trackType = 2;
                    break;
                default:
                    continue;
            }

            support = trackGroup.getTrackSupport(0);
            Format format = trackGroup.getTrackFormat(0);
            Metadata metadata = format.metadata;
            name = NativeTrack.buildLanguageString(format);
            active = trackGroup.isTrackSelected(0);
            // Tracks are built as playable whatever support level the group reports.
            NativeTrack track = new NativeTrack(format, true, adaptiveSupported, active, trackType, exoTrackType);

            trackList.add(track);
        }

        if (!trackInitialized && streamOptions != null && streamOptions.containsKey("preferred-language-matrix")) {
            int textRendererIndex = trackTypeToRendererIndex[C.TRACK_TYPE_TEXT];
            builder = trackSelector.getParameters().buildUpon();

            JSONArray matrix = (JSONArray) streamOptions.get("preferred-language-matrix");

            // Keyed by language string, so undetermined languages land under "". Duplicates just
            // overwrite, since only presence is checked.
            HashMap<String, Track> audioTrackMap = new HashMap<>();
            HashMap<String, Track> textTrackMap = new HashMap<>();
            for (Track track : audioTracks) {
                audioTrackMap.put(track.getLanguage(), track);
            }
            for (Track track : textTracks) {
                textTrackMap.put(track.getLanguage(), track);
            }

            // Takes the first usable row. For example, with audio only in "en" and no text tracks,
            // [["fr","en"],["en",""]] skips row 0 because French audio is missing, and applies row
            // 1: English audio with the text renderer disabled.
            for (int prefIndex = 0; prefIndex < matrix.length(); prefIndex++) {
                JSONArray preferences;

                try {
                    preferences = (JSONArray) matrix.get(prefIndex);
                } catch (JSONException e) {
                    continue;
                }

                if (preferences.length() != 2) {
                    continue;
                }

                try {
                    String preferredAudioLanguage = (String) preferences.get(0);
                    String preferredTextLanguage = (String) preferences.get(1);

                    if (audioTrackMap.get(preferredAudioLanguage) == null) {
                        continue;
                    }

                    // An empty text language needs no matching track, since it means subtitles
                    // off.
                    if (preferredTextLanguage.length() > 0 && textTrackMap.get(preferredTextLanguage) == null) {
                        continue;
                    }

                    builder = builder.setPreferredAudioLanguage(preferredAudioLanguage);

                    if (preferredTextLanguage.length() == 0) {
                        builder = builder.setRendererDisabled(textRendererIndex, true);
                        disabled[textRendererIndex] = true;
                    } else {
                        builder = builder.setRendererDisabled(textRendererIndex, false);
                        builder = builder.setSelectUndeterminedTextLanguage(true);
                        builder = builder.setPreferredTextLanguage(preferredTextLanguage);

                        disabled[textRendererIndex] = false;
                    }

                    break;
                } catch (JSONException ignored) {
                }
            }

            // Applied even when no row matched; the builder then holds the selector's unchanged
            // parameters.
            trackSelector.setParameters(builder);
        }

        // Set after the first call that gets past the null checks, whether or not the options held
        // a matrix.
        trackInitialized = true;
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    @Override
    public void pause() {
        // Only clears play-when-ready; the engine and its source stay in place.
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        // Acts only on an existing engine. The resume call then rebuilds the source if an error
        // has flagged it.
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
            this.resume();
        }
    }

    @Override
    public void prepare() {
        // Same as resume: builds the engine if needed and starts a source build when one is
        // flagged.
        this.resume();
    }

    @Override
    public void removeListener(PlayerListener listener) {
        if (listener == null) {
            return;
        }

        this.playerListeners.remove(listener);
        if (this.eventLogger != null) {
            this.eventLogger.removeListener(listener);
        }
    }

    /**
     * Builds the engine on the UI thread if none exists, waits for it, then restores track
     * choices, position and listeners. It then starts a background source build when
     * playerNeedsSource is set. Returns at once when no stream has been set.
     */
    @Override
    public void resume() {
        synchronized (this) {
            if (stream == null) {
                return;
            }

            if (player == null) {
                trackSelector = new DefaultTrackSelector(this.context);

                // runOnUiThread runs the block inline when the caller is already on the UI thread,
                // and posts it otherwise.
                this.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        belnetraDataSourceFactory.setStream(stream);
                        belnetraDataSourceFactoryNoBandWidthMeter.setStream(stream);

                        player = new BelnetraPlayer.Builder(context)
                                .setMediaSourceFactory(createMediaSourceFactory())
                                .setRenderersFactory(new DefaultRenderersFactory(context))
                                .setTrackSelector(trackSelector)
                                .build();

                        if (volumeParametersOnStart != null) {
                            setVolumeParameters(volumeParametersOnStart);
                            volumeParametersOnStart = null;
                        }

                        playerView.setPlayer(NativePlayerImpl.this);
                        player.setPlayWhenReady(shouldAutoPlay);
                        // The notify needs this object's monitor, which the caller holds until it
                        // enters wait, so the notify can't fire before the caller is waiting.
                        synchronized (NativePlayerImpl.this) {
                            NativePlayerImpl.this.notify();
                        }
                    }
                });

                synchronized (this) {
                    try {
                        // The engine may already exist, for example when resume ran on the UI
                        // thread and the block ran inline, so the caller waits only otherwise.
                        // wait releases the monitor, letting the block above take it.
                        if (player == null) {
                            this.wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }

                setSelectionOnStart();

                // TIME_UNSET goes to the saved window's default position; a saved or start
                // position seeks within item 0.
                if (playerPosition == C.TIME_UNSET) {
                    player.seekToDefaultPosition(playerWindow);
                } else {
                    player.seekTo(0, playerPosition);
                }

                playerNeedsSource = true;
                player.addListener(this);

                // A new logger is made for each engine and given the stored listeners, so
                // listeners added earlier keep receiving events.
                eventLogger = new NativeEventLogger(this, trackSelector, reporter);
                eventLogger.setListeners(playerListeners);
                player.addListener(eventLogger);
                player.addAnalyticsListener(eventLogger);
            }
            // Cleared so the next source build creates a DRM manager for the current stream
            // instead of reusing the old one.
            drmSessionManager = null;
            if (playerNeedsSource) {
                task = new BuildMediaSourceTask();
                // The flag is cleared before execute, so repeated resume calls start only one
                // build until an error or a new engine sets it again.
                playerNeedsSource = false;
                task.execute(stream);
            }
        }
    }

    /**
     * Positions above 1500000000000 are taken as absolute times and made window-relative by
     * subtracting the window start, the inverse of getTimeInfo's shift. For example, a window
     * start of 1600000000000 and position 1600000030000 seek to 30000. Smaller values seek
     * directly.
     */
    @Override
    public void seekTo(long position) {
        if (player == null) {
            return;
        }

        if (position > 1500000000000L) {
            Timeline timeline = player.getCurrentTimeline();
            int windowIndex = player.getCurrentMediaItemIndex();
            Timeline.Window window = new Timeline.Window();
            timeline.getWindow(windowIndex, window);
            position -= window.windowStartTimeMs;
        }

        player.seekTo(position);
    }

    @Override
    public void setCompletionListener(Player.CompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setErrorListener(Player.ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setMetadataListener(Player.MetadataListener listener) {

    }

    @Override
    public void setReporter(Reporter reporter) {
        this.reporter = reporter;
        if (this.eventLogger != null) {
            this.eventLogger.setReporter(reporter);
        }
    }

    /**
     * Releases any engine and resets per-stream state, but builds nothing; resume, play or prepare
     * must follow. The "start-position" option may be an Integer, Long or Double in milliseconds.
     * A Double is truncated, so 12.9 gives 12, and any other type is ignored.
     */
    @Override
    public synchronized void setSource(Stream stream, Map<String, Object> streamOptions) {

        if (player != null) {
            player.release();
            player = null;
        }

        this.stream = stream;
        this.streamOptions = streamOptions;

        trackInitialized = false;
        playerPosition = C.TIME_UNSET;
        currentState = -1;

        if (streamOptions != null && streamOptions.containsKey("start-position")) {
            Object startPosition = streamOptions.get("start-position");
            if (startPosition instanceof Integer) {
                playerPosition = ((Integer) startPosition).longValue();
            } else if (startPosition instanceof Long) {
                playerPosition = ((Long) startPosition).longValue();
            } else if (startPosition instanceof Double) {
                playerPosition = ((Double) startPosition).longValue();
            }
        }

        // Status 1 is sent before any engine exists.
        if (statusListener != null) {
            statusListener.onStatusChanged(1);
        }
    }

    @Override
    public void setStatusListener(Player.StatusListener listener) {
        statusListener = listener;
    }

    /**
     * Without an engine, the parameters are stored for resume. With one, a null muted flag changes
     * nothing, muted sets volume 0, and unmuted uses the given volume, or 1.0 when none is given.
     */
    @Override
    public void setVolumeParameters(VolumeParameters volumeParameters) {
        if (this.player == null) {
            this.volumeParametersOnStart = volumeParameters;
        } else {
            Boolean muteBoolean = volumeParameters.muted;
            if (muteBoolean != null) {
                boolean isMuted = muteBoolean.booleanValue();
                float volume;
                if (isMuted) {
                    volume = 0.0f;
                } else {
                    Number volumeParam = volumeParameters.volume;
                    volume = volumeParam == null ? 1.0f : volumeParam.floatValue();
                }

                player.setVolume(volume);
            }
        }
    }

    @Override
    public void setup() {
        // setupLong runs on a new thread, so the caller returns at once; nothing here waits for it
        // to finish.
        final NativePlayerImpl player = this;
        Thread setupWorker = new Thread() {
            @Override
            public void run() {
                player.setupLong();
            }
        };
        setupWorker.start();
    }

    /**
     * Reads "verimatrix.license_server" before "verimatrix.server" from the player settings, the
     * reverse of the order used for stream properties. Does nothing when neither is set.
     */
    public void setupLong() {
        PlayerSettings settings = this.parent.getSettings();

        String server = settings.getProperty("verimatrix.license_server");

        if (server == null) {
            server = settings.getProperty("verimatrix.server");
        }

        if (server != null) {
            String company = settings.getProperty("verimatrix.company");
            this.setupVmx(server, company);
        }
    }

    /**
     * Records a choice in the pending builder and in disabled[] without applying it; applyTracks
     * commits it. Turning a text track off disables the text renderer and clears the preferred
     * text language; turning audio off clears the preferred audio language. Video and other types
     * are ignored.
     */
    @Override
    public void toggleTrack(Track track, boolean status) {
        if (builder == null) {
            builder = trackSelector.buildUponParameters();
        }

        switch (track.getType()) {
            // text track
            case 2:
                NativeTrack nativeTrack = null;
                // Text tracks are matched by reference, which is the format id, against the
                // current list. An unknown reference ends the call with the builder perhaps
                // created but otherwise unchanged.
                for (Track t : textTracks) {
                    if (t.getReference().equals(track.getReference())) {
                        nativeTrack = (NativeTrack) t;
                        break;
                    }
                }

                if (nativeTrack == null) {
                    String p = "toggleTrack couldn't find ref:" + track.getReference();
                    return;
                }

                String language = null;
                if (status) {
                    language = track.getLanguage();
                }

                int rendererIndex;
                // The renderer is found through the track's engine type, so this is the text
                // renderer recorded by setSelectionOnStart.
                rendererIndex = trackTypeToRendererIndex[nativeTrack.exoTrackType];
                disabled[rendererIndex] = !status;
                builder = builder.setSelectUndeterminedTextLanguage(true);
                builder = builder.setPreferredTextLanguage(language);
                break;
            // audio track
            case 1:
                String lang = null;

                if (status) {
                    lang = track.getLanguage();
                }

                builder = builder.setPreferredAudioLanguage(lang);
                break;
            default:
                return;
        }
    }

    @Override
    public void useController(boolean useController) {
        this.playerView.setUseController(useController);
    }

    /**
     * A Track view over one Format. The name is computed once at construction, while language and
     * reference are read from the format on each call.
     */
    public static class NativeTrack extends Track {
        private Format format;
        private String name;
        private boolean playable;
        private boolean adaptiveGroup;
        private boolean active;
        private int trackType;
        private String id;
        private int exoTrackType;

        private NativeTrack(Format format, boolean playable, boolean adaptiveGroup, boolean active, int trackType, int exoTrackType) {
            this.format = format;
            this.name = NativeTrack.buildTrackName(format);
            this.playable = playable;
            this.adaptiveGroup = adaptiveGroup;
            this.active = active;
            this.trackType = trackType;
            this.id = id;
            this.exoTrackType = exoTrackType;
        }

        private static String buildAudioPropertyString(Format format) {
            return format.channelCount == C.LENGTH_UNSET || format.sampleRate == C.LENGTH_UNSET ? "" : format.channelCount + "ch, " + format.sampleRate + "Hz";
        }

        /**
         * Locale.US fixes the decimal point. For example, 2500000 bps gives "2.50Mbit", and an
         * unset bitrate gives "".
         */
        private static String buildBitrateString(Format format) {
            String str;
            str = format.bitrate == C.LENGTH_UNSET ? "" : String.format(Locale.US, "%.2fMbit", format.bitrate / 1000000f);
            return str;
        }

        /**
         * "und" and empty languages both become "", so such tracks share the "" key in
         * onTracksChanged's language maps.
         */
        private static String buildLanguageString(Format format) {
            return TextUtils.isEmpty(format.language) || "und".equals(format.language) ? "" : format.language;
        }

        private static String buildResolutionString(Format format) {
            return format.width == C.LENGTH_UNSET || format.height == C.LENGTH_UNSET ? "" : format.width + "x" + format.height;
        }

        private static String buildTrackIdString(Format format) {
            String f;
            f = format.id == null ? ""
                    : ("id:" + format.id);
            return f;
        }

        /**
         * Video tracks join resolution, bitrate and id; for example, 1280x720 at 3000000 bps with
         * id "v1" gives "1280x720, 3.00Mbit, id:v1". Other tracks use an id longer than one
         * character, otherwise the language. An empty result becomes "unknown".
         */
        private static String buildTrackName(Format format) {
            String trackName;
            if (MimeTypes.isVideo(format.sampleMimeType)) {
                trackName =
                        joinWithSeparator(
                                joinWithSeparator(buildResolutionString(format), buildBitrateString(format)),
                                buildTrackIdString(format));
            } else if (format.id != null && format.id.length() > 1) {
                trackName = format.id;
            } else {
                trackName = buildLanguageString(format);
            }
            return trackName.length() == 0 ? "unknown" : trackName;
        }

        /**
         * Joins with ", " and drops empty parts: ("a","") gives "a", and ("","b") gives "b".
         */
        private static String joinWithSeparator(String first, String second) {
            return (first.length() == 0)
                    ? second
                    : (second.length() == 0) ? first : (first + ", " + second);
        }

        @Override
        public String getLanguage() {
            return buildLanguageString(this.format);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getReference() {
            // The format id, which toggleTrack uses to find the matching text track.
            return this.format.id;
        }

        @Override
        public int getType() {
            return trackType;
        }

        @Override
        public boolean hasAdaptiveGroup() {
            return adaptiveGroup;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public boolean isClosedCaption() {
            // Only the cea-608 MIME type counts as a closed caption.
            return "application/cea-608".equals(format.sampleMimeType);
        }

        @Override
        public boolean isPlayable() {
            return this.playable;
        }
    }


}
