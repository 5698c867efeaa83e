/*
 * Wraps a native media-player library for Android. Java code passes configuration, DRM type and
 * surface choices to native methods, and native events come back through postEventFromNative to
 * EventHandler on the main looper. EventHandler sorts messages by what: errors, info events,
 * prepare steps, surface notifications and playback callbacks. Each of these updates playerState,
 * the session report and the attached VOSurfaceView or VOTIFVideoOverlayView. Preparation runs in
 * steps: step 2 on the main thread, an optional PrepareThread that blocks until a texture or
 * surface exists, then step 3, which sets OPENING and calls native. prepareLock,
 * textureAvailableLock and surfaceAvailableLock are notified from the handler, and static fields
 * such as licencePath, the SDK version cache and drmAgentVersion are shared by every instance.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.Choreographer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOStatusCode;

import castcore.CastHandle;
import castframework.CastSupport;
import errors.DrmStatusException;
import listeners.ListenerStub;
import tools.BuildInfo;
import tools.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Media player backed by the native VOPlayer library.
 */
public class VOPlayer
{
    /**
     * Codes arrive in Message.arg1 (category) and arg2 (detail). EventHandler, handleInfoEvent,
     * postErrorMessage and storeErrorForAnalytics compare against literal numbers rather than
     * these names, so editing a value here does not change how a message is dispatched.
     */
    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
    public static final int MEDIA_INFO_METADATA_UPDATE = 802;
    public static final int MEDIA_PLAYER_STATE_CHANGE = 8008;
    public static final int MEDIA_SEEK_POSITION_READY = 8009;
    public static final int MEDIA_PLAYBACK_READY = 8010;
    public static final int MEDIA_INFO_SUBTITLE = 2000;
    public static final int MEDIA_INFO_NEW_SUBTITLE_TRACK = 2003;
    public static final int MEDIA_INFO_OPEN_SUBTITLE_FILE_FAILURE = 2006;
    public static final int MEDIA_INFO_SUBTITLE_BEGIN = 2100;
    public static final int MEDIA_INFO_SUBTITLE_END = 2200;
    public static final int MEDIA_INFO_HTTP_STREAMING = 1000;
    public static final int MEDIA_INFO_EVENT_PLAYLIST_STOP = 1005;
    public static final int MEDIA_INFO_ALTERNATE_CHANGE = 1002;
    public static final int MEDIA_INFO_CURRENT_BITRATE = 1001;
    public static final int MEDIA_INFO_AES_KEYS_NOT_VALID = 1011;
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOADED = 1100;
    public static final int MEDIA_INFO_NEW_HEADER_AVAILABLE = 1200;
    public static final int MEDIA_INFO_DRM_RIGHTS_ACQUISITION_BEGIN = 3001;
    public static final int MEDIA_INFO_DRM_RIGHTS_ACQUISITION_END = 3002;
    public static final int MEDIA_INFO_DRM_PERSONALIZATION_BEGIN = 3004;
    public static final int MEDIA_INFO_DRM_PERSONALIZATION_END = 3005;
    public static final int MEDIA_INFO_AD_SWITCH_POINT_DETECTED = 11004;
    public static final int MEDIA_INFO_GENERIC_HACKING_DETECTED = 8001;
    public static final int MEDIA_INFO_AD_SEEK_FORBIDDEN = 8007;
    public static final int MEDIA_INFO_GENERIC = 8000;
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD = 7000;
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD_ENABLE = 7001;
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD_DISABLE = 7002;
    public static final int MEDIA_INFO_SCRUBBING = 17000;
    public static final int MEDIA_INFO_SCRUBBING_AVAILABLE = 17001;
    public static final int MEDIA_INFO_SCRUBBING_COMPLETE = 17002;
    public static final int MEDIA_INFO_SCRUBBING_NOT_AVAILABLE = 17003;
    public static final int MEDIA_INFO_FIRST_FRAME_DISPLAYED = 8003;
    public static final int MEDIA_INFO_SCRUBBING_LEGACY_AVAILABLE = 8004;
    public static final int MEDIA_INFO_BENCHMARK = 6000;
    public static final int MEDIA_INFO_BENCHMARK_STARTED = 6001;
    public static final int MEDIA_INFO_BENCHMARK_DONE = 6002;
    public static final int MEDIA_INFO_BENCHMARK_FAIL = 6003;
    public static final int MEDIA_INFO_SEEKABLE_RANGE_CHANGED = 1013;
    public static final int MEDIA_INFO_VAST = 11000;
    public static final int MEDIA_INFO_VAST_ADVERTISEMENT = 11001;
    public static final int MEDIA_INFO_VAST_NON_LINEAR_BEGIN = 11007;
    public static final int MEDIA_INFO_VAST_NON_LINEAR_END = 11008;
    public static final int MEDIA_INFO_VAST_NOT_ADVERTISEMENT = 11002;
    public static final int MEDIA_INFO_VAST_SKIPPABLE_IN_SEC = 11003;
    public static final int MEDIA_INFO_VAST_SERVER_COOKIES = 11006;
    public static final int MEDIA_INFO_CONTENT_INSERTION = 10000;
    public static final int MEDIA_INFO_PRIMARY_CONTENT_STARTED = 10001;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_STARTED = 10002;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_FINISHED = 10003;
    public static final int MEDIA_INFO_EVENT_PLAYLIST_START = 1004;
    public static final int MEDIA_INFO_HD_DECODING_NOT_SUPPORTED = 1008;
    public static final int MEDIA_ERROR_NO_ATERNATE_SUPPORTED = 1009;
    public static final int MEDIA_INFO_NEW_METADATA_ID3 = 1007;
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    public static final int MEDIA_INFO_UNKNOWN = 1;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_UNKNOWN = -1;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_VIDEO = 0;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_AUDIO = 1;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_TEXT = 2;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_DATA = 3;
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_DRM = 3100;
    public static final int MEDIA_ERROR_DRM_NOT_SUPPORTED = 3101;
    public static final int MEDIA_ERROR_DRM_FAIL = 3102;
    public static final int MEDIA_ERROR_DRM_BAD_ARGUMENTS = 3103;
    public static final int MEDIA_ERROR_DRM_MISSING_PERMISSION = 3104;
    public static final int MEDIA_ERROR_DRM_NETWORK_COMMUNICATION_FAILURE = 3105;
    public static final int MEDIA_ERROR_DRM_TRUSTED_TIME_NOT_SET = 3106;
    public static final int MEDIA_ERROR_DRM_INIT_PARAMS_NOT_SET = 3107;
    public static final int MEDIA_ERROR_DRM_NOT_AUTHORIZED = 3108;
    public static final int MEDIA_ERROR_DRM_SERVER_NOT_REACHABLE = 3109;
    public static final int MEDIA_ERROR_DRM_NOT_INITIALIZED = 3110;
    public static final int MEDIA_ERROR_DRM_LICENSE_EXPIRED = 3111;
    public static final int MEDIA_ERROR_DRM_LICENSE_NOT_FOUND = 3112;
    public static final int MEDIA_INFO_DRM = 3000;
    /**
     * postErrorMessage maps a native status equal to this value to category 1
     * (MEDIA_ERROR_UNKNOWN), with this same value as the detail.
     */
    public static final int MEDIA_ERROR_BAD_LICENSE = -2113929212;
    public static final int MEDIA_ERROR_ILLEGAL_STATE = 8002;
    public static final int MEDIA_ERROR_MISSING_LICENSE_TIMEOUT = 8006;
    public static final int MEDIA_ERROR_SECURITY = 13000;
    public static final int MEDIA_ERROR_SECURITY_RECORDING = 13001;
    public static final int MEDIA_ERROR_SECURITY_CASTING = 13002;
    public static final int MEDIA_ERROR_NETWORK_BAD_URL = 4004;
    public static final int MEDIA_ERROR_NETWORK_HTTP_UNAUTHORIZED = 4005;
    public static final int MEDIA_ERROR_NETWORK_HTTP_FORBIDDEN = 4006;
    public static final int MEDIA_ERROR_NETWORK_HTTP_REQUEST_TIMEOUT = 4007;
    public static final int MEDIA_ERROR_NETWORK_HTTP_CONFLICT = 4008;
    public static final int MEDIA_ERROR_NETWORK_HTTP_GONE = 4009;
    public static final int MEDIA_ERROR_NETWORK_HTTP_INTERNAL_SERVER_ERROR = 4010;
    public static final int MEDIA_ERROR_NETWORK_HTTP_NOT_IMPLEMENTED = 4011;
    public static final int MEDIA_ERROR_NETWORK_HTTP_BAD_GATEWAY = 4012;
    public static final int MEDIA_ERROR_NETWORK_HTTP_SERVICE_UNAVAILABLE = 4013;
    public static final int MEDIA_ERROR_NETWORK_HTTP_GATEWAY_TIMEOUT = 4014;
    public static final int MEDIA_ERROR_NETWORK_HTTP_VERSION_NOT_SUPPORTED = 4015;
    public static final int MEDIA_INFO_NETWORK = 4000;
    public static final int MEDIA_INFO_NETWORK_DOWN = 4001;
    public static final int MEDIA_INFO_NETWORK_NO_FILE = 4002;
    public static final int MEDIA_INFO_NETWORK_UP = 4003;
    /**
     * Passed to changeDisplayMode, which forwards the mode to native and to both views; the
     * displayMode field starts at 0, DISPLAY_MODE_FIT.
     */
    public static final int DISPLAY_MODE_FIT = 0;
    public static final int DISPLAY_MODE_STRETCH = 1;
    public static final int DISPLAY_MODE_CROP = 2;
    public static final int SEEKTO_CHUNK_ACCURATE = 0;
    public static final int SEEKTO_IFRAME_ACCURATE = 1;
    /**
     * getCodecTypeIndex gives a short name to each value from 1 to 7. setVideoViewForSurfaceType
     * treats 7 as the MediaCodec SurfaceView path, and processAfterPrepare reports only 5 as
     * software decoding.
     */
    public static final int CODECS_TYPE_UNKNOWN = -1;
    public static final int CODECS_TYPE_DEFAULT = 0;
    public static final int CODECS_TYPE_HW_MC_TU = 1;
    public static final int CODECS_TYPE_HW_MC_NT = 2;
    public static final int CODECS_TYPE_HW_SF_TU = 3;
    public static final int CODECS_TYPE_HW_SF_NT = 4;
    public static final int CODECS_TYPE_SW = 5;
    public static final int CODECS_TYPE_AML = 6;
    public static final int CODECS_TYPE_HW_MC_TU_TV = 7;
    public static final int VIDEO_EXPERIENCE_OFF = 0;
    public static final int VIDEO_EXPERIENCE_HD = 1;
    public static final int VIDEO_EXPERIENCE_SIDE_BY_SIDE = 2;
    public static final int AUDIO_BOOSTER_OFF = -1;
    public static final int AUDIO_BOOSTER_GENTLE = 0;
    public static final int AUDIO_BOOSTER_MEDIUM = 1;
    public static final int AUDIO_BOOSTER_EXTREME = 2;
    public static final int CERTIFICATE_TYPE_DER = 1;
    public static final int CERTIFICATE_TYPE_PEM = 0;
    public static final int CERTIFICATE_TYPE_ENG = 2;

    /**
     * Raw Vector shared by all players; finalize removes the finalized instance from it.
     */
    public static Vector playerInstances = new Vector<>();

    /**
     * Static, so each new player overwrites it with the AudioManager taken from its own context.
     */
    public static AudioManager audioManager = null;

    /**
     * Shared by every player. copyLicenceInAppFolder sets it once the licence asset has been
     * copied, and the constructor and initSdkVersion pass it to native. It keeps its previous
     * value, possibly null, when the copy fails.
     */
    public static String licencePath = null;
    public static boolean demoLicense = false;

    /**
     * Cached by getDRMAgentVersion on its first call, from a native flag; UNKNOWN means the flag
     * has not been queried yet.
     */
    public static DrmAgentVersion drmAgentVersion = DrmAgentVersion.UNKNOWN;

    public static int defaultErrorCode = -1;

    /**
     * The constructor sets this to a cfg file in the external files directory, and leaves it null
     * when getExternalFilesDir returns null.
     */
    public static String debugLogFilePath = null;

    /**
     * Cached SDK version text. initSdkVersion and retrieveSdkInternalVersion read it after the
     * native call and trim it. While it is null, the next retrieveSdkInternalVersion repeats the
     * licence copy and the native call.
     */
    private static String mSDKVersionStatic = null;
    private static String mSDKCustomerStatic  = null;
    private static int mSDKExpirationTimeStatic = -1;
    private static boolean mSDKChromeCastIsEnableStatic = false;
    private static boolean mSDKScrubbingIsEnableStatic = false;

    /*
     * nativeFlags
     */
    public static int nativeFlagCodec = 1;
    /**
     * Flag ids for the static native query SqNfMPGDFGDHDZARDDEOUA12301s. nativeFlagRelease chooses
     * the _Release or _Debug suffix and the initial player info option, nativeFlagDrmVersion
     * chooses the DRM agent version, and a true answer for nativeFlagDisplayMode makes
     * setDeviceAdaptation skip the height cap.
     */
    public static int nativeFlagDisplayMode = 2;
    public static int nativeFlagRelease = 3;
    public static int nativeFlagDebugSurface = 4;
    public static int nativeFlagDrmVersion = 5;
    public static int nativeFlagMaxDecoders = 10;

    /**
     * Scheme UUID given to the MediaDrm constructor by WidevineInfo.getSecurityLevel.
     */
    public static final UUID widevineUuid =
            new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    /**
     * Tells whether the native library was successfully loaded.
     */
    public static boolean nativeLibraryLoaded = false;
    /**
     * The constructor reads this count for the log tag and then increments it, so players get
     * VOPlayer#0, VOPlayer#1 and so on.
     */
    public static int playerInstanceCount = 0;

    /**
     * Runs once when the class loads. The static native init is called only when VOLibraryLoader
     * reports success, and nativeLibraryLoaded records that result for callers.
     */
    static
    {
        nativeLibraryLoaded = VOLibraryLoader.loadLibraries();
        if (true == nativeLibraryLoaded)
        {
            SqNfMPGDFGDHDZARDDEOUA12300y();
        }
    }

    /**
     * When true, the constructor writes an init line through CrashReporter and flushes it.
     */
    public static Boolean debugLoggingEnabled = CrashReporter.alwaysTrue();
    /**
     * Static, so shared by every player. While it is true, setVideoViewForSurfaceType skips the
     * existing OpenGL view and recreates the GL surface view instead. A successful recreate sets
     * it back to false.
     */
    public static boolean openGlDisabled = false;

    public static String closedCaptionChannelTag = "CC_Chan";
    public static String latin1Charset = "Cp1252";
    public static String utf16LeCharset = "UTF-16LE";
    public static String utf8Charset = "UTF-8";

    /**
     * getSubtitle2 applies subtitleCharset to subtitle formats 0 and 1; it starts as Cp1252, while
     * defaultSubtitleCharset holds UTF-8.
     */
    public static String defaultSubtitleCharset = utf8Charset;
    public static String subtitleCharset = latin1Charset;

    /**
     * Parallel to languageCharsets: both hold 58 entries, and the same index picks a language and
     * its charset. For example, index 43 is ja-JP with MS932, index 44 is ko-KR with MS949, and
     * index 57 is zh-TW with big5. Entry 0 is the fallback and uses UTF-8.
     */
    public static final String languageNames[] =
    {
        "Default - Unknown", "cs-CZ", "da-DK", "de-AT", "de-BE", "de-CH", "de-DE", "de-LI", "de-LU", "el-GR", "en-AU",
        "en-BE", "en-BW", "en-BZ", "en-CA", "en-GB", "en-HK", "en-IE", "en-IN", "en-JM", "en-MH", "en-MT", "en-NA", "en-NZ",
        "en-PH", "en-PK", "en-SG", "en-TT", "en-US", "en-US2", "en-VI", "en-ZA", "en-ZW", "es-ES", "es-US", "fr-BE",
        "fr-CA", "fr-CH", "fr-FR", "fr-LU", "fr-MC", "it-CH", "it-IT", "ja-JP", "ko-KR", "nb-NO", "nl-BE", "nl-NL", "pl-PL",
        "pt-BR", "pt-PT", "ru-RU", "sv-SE", "tr-TR", "zh-CN", "zh-HANS", "zh-HANT", "zh-TW"
    };

    // One charset per entry of languageNames
    public static final String languageCharsets[] =
    {
        utf8Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset,
        latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset,
        latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset,
        latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset,
        latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, "MS932", "MS949",
        latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset, latin1Charset,
        "gb2312", "gb2312", "big5", "big5"
    };

    /**
     * updateKeepScreenOn keeps the screen on only when this flag and wakeLockRequested are both
     * true.
     */
    public boolean keepScreenOnAllowed;
    private long mListenerContext;
    /**
     * EventHandler drops every message while this reads 0.
     */
    private long mNativeContext;
    /**
     * Built in setVideoViewForSurfaceType, either from the MediaCodec SurfaceView holder or as a
     * new Surface over the cached SurfaceTexture. It is set to null when the view is detached.
     */
    private Surface mSurface;
    public boolean wakeLockRequested;
    public int selectedAudioTrack = -1;
    public int subtitleTrackIndex = -1;
    public MediaPlayer mediaPlayer = null;
    public VOSurfaceView surfaceView = null;
    public VOTIFVideoOverlayView overlayView = null;
    /**
     * The last view whose surface became ready. A different new view triggers a layout rebuild,
     * and the old view is disabled once the new surface is ready.
     */
    public VOSurfaceView previousSurfaceView = null;
    private VOSurfaceViewOpenGL mVideoViewOpenGL = null;
    /**
     * SurfaceTexture cached from the view's TextureView for the MC-TU path and reused on later
     * calls; it is cleared when the MC-TU-TV path is chosen.
     */
    private Object mSurfaceTextureMediaCodec = null;
    /**
     * Step 3 hides the player layouts only when both this flag and hidePlayerOnPrepare are true.
     */
    public boolean hideLayoutsOnPrepare = true;
    public boolean surfaceAttached = false;
    private long mNativeWindow = 0L;
    private long mNativeTexture = 0L;
    private long mNativeSurface = 0L;
    public long playbackOffset = 0L;
    /**
     * Optional: while it is null, setWakeLockRequested only records the request and refreshes
     * keep-screen-on.
     */
    public PowerManager.WakeLock wakeLock = null;
    public int subtitleCodecType = -1;
    public VOSystemInfo systemInfo = null;
    public boolean hidePlayerOnPrepare = false;
    public int codecType = -1;
    public int displayMode = 0;
    /**
     * While this is false, setVideoViewForSurfaceType only stores a non-null view and returns, so
     * no surface setup or native notification happens.
     */
    public boolean surfacePlayerSelected = false;
    /**
     * A value of -1 means unset. setDeviceAdaptation fills maxSwBitrate and maxHwBitrate only
     * while they are negative, so values set earlier are kept. maxPlayableHeight ends at -1 when
     * the height check is skipped.
     */
    public int minAudioBitrate = -1;
    public int minVideoBitrate = -1;
    public int preferredBitrate = -1;
    public int maxSwBitrate = -1;
    public int maxHwBitrate = -1;
    public int maxPlayableHeight = -1;
    private String mStreamURL = null;
    private String mCodecName = null;
    public String appFilesPath = null;
    public boolean autoPlay = false;
    public boolean muted = false;
    public int preferredSurfaceType = -1;
    public int preferredDecoderType = -1;
    private Context appContext = null;
    /**
     * Java-side session state, separate from PlayerState, which is read from native. The prepare
     * steps check it for PREOPENING and set OPENING. EventHandler sets PREPARED on what 1, PLAYING
     * on info 8005, STOPPED on completion and CREATED on error. finalize sets RELEASING.
     */
    public SessionState playerState = SessionState.CREATED;
    /**
     * Set by finalize. The prepare steps check it between stages and reset playerState to CREATED
     * when it is set.
     */
    public boolean released = false;
    public VOPlaybackSessionReport sessionReport = null;
    public boolean buffering = false;
    /**
     * Set by the first category-1000 info event seen while a session report exists. From then on,
     * seek completion no longer clears buffering.
     */
    public boolean infoEventSeen = false;
    public SubtitleHandler subtitleHandler = null;
    /**
     * subtitlesEnabled controls whether subtitle events are forwarded and shown;
     * subtitleRenderingEnabled controls refreshSubtitleRenderingView.
     */
    public boolean subtitlesEnabled = false;
    public boolean subtitleRenderingEnabled = false;
    public MarkerBase[] mediaTracks = null;
    public EmptyHolder playerOptions = null;
    public boolean authorizationEnabled = true;
    public VOFingerprintData fingerprintData = null;
    public String codecTypeName = null;
    /**
     * Zero while player info display is off. Otherwise it holds the wall-clock time in
     * milliseconds at which the next overlay refresh is due, pushed 500 ms ahead at each refresh.
     */
    public long timeoutTimestamp = 0L;
    /**
     * alternateIndex is the 1-based rank of the current bitrate among alternateInfos, and
     * alternateCount is that array's length. The overlay shows them as index/count, and
     * EventHandler recomputes them on prepare and on alternate changes.
     */
    public int alternateIndex = 0;
    public int alternateCount = 0;
    public VOAlternateInfo[] alternateInfos = null;
    public int extraFlags = 0;
    public boolean hwDecodingDisabled = false;
    public boolean demoPlayback = false;
    public boolean debugInfoEnabled = false;
    public String verimatrixCompanyName = null;
    public WidevineInfo widevineInfo = null;
    public final Object stepLock = new Object();
    /**
     * prepareLock is notified on prepare and on error. textureAvailableLock and
     * surfaceAvailableLock are waited on by waitForSurfaceBeforePrepare and notified by
     * EventHandler on messages 12001 and 12002.
     */
    public final Object prepareLock = new Object();
    public final Object textureAvailableLock = new Object();
    public final Object surfaceAvailableLock = new Object();
    /**
     * True only while waitForSurfaceBeforePrepare waits on surfaceAvailableLock. It makes
     * EventHandler 12002 notify the waiter instead of attaching the view itself.
     */
    public boolean waitingForSurface = false;
    private String mClickThroughURL = null;
    public MediaCrypto mediaCrypto = null;
    public String drmServerUrl = null;
    public String[] drmKeyIds = null;
    public String[] drmKeyValues = null;
    public DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    public VerimatrixAgent verimatrixAgent = null;
    /**
     * A DRM error found before drmErrorDeliverable is set is kept in pendingDrmError. Info 3003
     * sets the flag and sends the pending error, and sendDRMErrorToPlayer resets pendingDrmError
     * to 0.
     */
    public int pendingDrmError = 0;
    public boolean drmErrorDeliverable = false;
    /**
     * Started on info 3003 when the DRM type is DRM_TYPE_WIDEVINE; cancelled and cleared by
     * cancelWidevineLicenseThread.
     */
    public WidevineLicenseThread widevineLicenseThread = null;
    public boolean playbackPaused = false;
    public boolean prepareRequested = false;
    public int audioBoosterLevel = 0;
    public boolean surfaceSetupDone = false;
    public String verimatrixBootAddress = null;
    public boolean lowLatencyEnabled = false;
    public String customUserAgent = null;
    public int codecTypeSetting = 0;
    public int bufferDurationMs = 0;
    public String assetName = null;
    public String clientId = null;
    public String customerId = null;
    public String sdkExtra = null;
    public String deviceId = null;
    public String contentId = null;
    public String userAgent = null;
    public VOAdBannerManager adBannerManager = null;
    public Object preparedListener = null;
    public String vastUrl = null;
    public String adOverrideUrl = null;
    public AdRequestOptions adRequestOptions = null;
    public String logTag;
    /**
     * Bound to the main looper, so every native event and prepare step it receives runs on the
     * main thread; the constructor throws when it cannot be created.
     */
    public EventHandler eventHandler;
    /**
     * Created empty in the constructor. CopyOnWriteArraySet iterates over a snapshot, so the
     * handler can walk a set while other threads add or remove listeners.
     */
    public CopyOnWriteArraySet preparedListeners;
    public CopyOnWriteArraySet bufferingListeners;
    public CopyOnWriteArraySet playbackListeners;
    public CopyOnWriteArraySet completionListeners;
    public CopyOnWriteArraySet seekListeners;
    public CopyOnWriteArraySet errorListeners;
    public CopyOnWriteArraySet infoListeners;
    public CopyOnWriteArraySet extendedInfoListeners;
    public CopyOnWriteArraySet videoSizeListeners;

    /**
     * EventHandler and the worker threads use these static accessors; each setter returns the
     * value it stores.
     */
    public static long setTimeoutTimestamp(VOPlayer paramVOPlayer, long paramLong)
    {
        paramVOPlayer.timeoutTimestamp = paramLong;
        return paramLong;
    }

    public static SessionState setPlayerState(VOPlayer paramVOPlayer, SessionState paramSessionState)
    {
        paramVOPlayer.playerState = paramSessionState;
        return paramSessionState;
    }

    public static WidevineLicenseThread setWidevineThread(VOPlayer paramVOPlayer, WidevineLicenseThread paramWidevineLicenseThread)
    {
        paramVOPlayer.widevineLicenseThread = paramWidevineLicenseThread;
        return paramWidevineLicenseThread;
    }

    public enum EUniqueIdentifierType
    {
        VOPLAYER_ID, LEGACY_CSP_ID, LEGACY_QUICKPLAYER_ID, DEFAULT_ID;
    }

    /**
     * For DRM agent VERSION_1, returns the internal SDK version unchanged. Otherwise it takes
     * DrmAgent.getDrmVersion and appends _Release or _Debug according to the native release flag,
     * so a DRM version "x.y" becomes "x.y_Release".
     */
    public static String getSdkVersion(Context paramContext)
    {
        String str;

        if (DrmAgentVersion.VERSION_1 == getDRMAgentVersion())
        {
            str = retrieveSdkInternalVersion(paramContext);
        }
        else
        {
            str = DrmAgent.getDrmVersion(paramContext);

            if (SqNfMPGDFGDHDZARDDEOUA12301s(nativeFlagRelease))
            {
                str = new StringBuilder().append(str).append("_Release").toString();
            }
            else
            {
                str = new StringBuilder().append(str).append("_Debug").toString();
            }
        }

        Logger.info("VOPlayer", new StringBuilder().append("getSdkVersion = ").append(str).toString());
        return str;
    }

    /**
     * Keeps only the piece after "VOPlayer-" when the marker is present, then swaps dots for
     * underscores. For example, "abc_VOPlayer-3.2.1" gives "3_2_1"; a version without the marker
     * is converted whole.
     */
    public static String getSdkVersionUnderscored(Context paramContext)
    {
        String localObject = retrieveSdkInternalVersion(paramContext);
        String str = localObject;

        if (localObject.contains("VOPlayer-"))
        {
            str = localObject.split("VOPlayer-")[1];
        }

        return str.replace(".","_");
    }

    public static String getLogTag(VOPlayer player)
    {
        return player.logTag;
    }

    /**
     * Classifies a version string by substring. Any of _pr_, _wvpr_, _prwv_ or _plr_ marks the
     * feature, and _general_ then selects the lower level. For example, "x_pr_general_y" gives
     * SL150, "x_pr_y" gives SL2000 and "x_wv_y" gives None. Matching is case-sensitive, so
     * getDrmInfo lowercases the version first.
     */
    public static String getPlayReadySecurityLevel(String version)
    {
        boolean playReady = version.contains("_pr_") || version.contains("_wvpr_") || version.contains("_prwv_") || version.contains("_plr_");
        boolean general = version.contains("_general_");

        if (playReady)
        {
            if (general)
            {
                return "SL150";
            }
            return "SL2000";
        }
        return "None";
    }

    public static WidevineLicenseThread getWidevineThread(VOPlayer voPlayer)
    {
        return voPlayer.widevineLicenseThread;
    }

    public static void sendDrmError(VOPlayer voPlayer, int drmError)
    {
        voPlayer.sendDRMErrorToPlayer(drmError);
    }

    /**
     * Pauses the session report and adds a terminated_code entry; it does nothing when there is no
     * report. The entry holds both codes in lowercase hex plus a label. For example, i=4000 and
     * j=4001 give "0xfa0 & 0xfa1 Network down", other 4000 details give " Network", and categories
     * other than 1, 1000 and 4000 get no label.
     */
    public static void storeErrorForAnalytics(VOPlayer voPlayer, int i, int j)
    {
        Logger.debug("VOPlayer", "storeErrorForAnalytics");
        VOPlaybackSessionReport voPlaybackSessionReport = voPlayer.sessionReport;
        if (voPlaybackSessionReport == null)
        {
            return;
        }
        voPlaybackSessionReport.pauseSession();
        Logger.debug("VOPlayer", "storeErrorForAnalytics - DO");
        String s = "";
        switch (i)
        {
            default:
            break;

            case 1:
            // For category 1, the label comes from a bit-mask test on j alone; no match leaves the
            // label empty.
            if ((j & 0x85040000) == -2063335424)
            {
                s = " VMX";
            }
            else
            {
                s = "";
            }

            break;

            case 1000:
            if (1008 == j)
            {
                s = " HD not supported";
            }
            else
            {
                if (1009 == j)
                {
                    s = " No alternate supported";
                }
                else
                {
                    s = "";
                }
            }
            break;

            case 4000:
            s = " Network";

            if (4001 == j)
            {
                s = " Network down";
            }
            else if (4002 == j)
            {
                s = " Network no file";
            }

            break;
        }

        voPlayer.sessionReport.onNewValue("terminated_code", "0x" + Integer.toHexString(i) + " & 0x" + Integer.toHexString(j) + s);
    }

    /**
     * Runs on the SubtitleHandler thread, with arg1 as the subtitle event and arg2 as the subtitle
     * id. Event 2201 clears both views even while subtitles are disabled. Any other event is
     * dropped unless subtitlesEnabled is set.
     */
    public static void handleSubtitleUpdate(VOPlayer voPlayer, Message message)
    {
        Logger.debug(voPlayer.logTag, new StringBuilder().append("subtitleUpdatesHandler - handleMessage msg.arg1 = ").append(message.arg1).append(" msg.arg2 = ").append(message.arg2).toString());

        if (2201 == message.arg1)
        {
            if (voPlayer.surfaceView != null)
            {
                voPlayer.surfaceView.clearAllSubtitles();
            }

            if (voPlayer.overlayView != null)
            {
                voPlayer.overlayView.clearSubtitles();
            }

            return;
        }

        if (!voPlayer.subtitlesEnabled)
        {
            return;
        }

        int subId = message.arg2;
        VOSubtitle sub = null;
        // Only a begin event (2100) fetches text. An end event (2200) or any other event hands the
        // views a null subtitle, and a charset failure during the fetch also leaves it null.
        if (2100 == message.arg1)
        {
            try
            {
                sub = voPlayer.getSubtitle2(subId);
            }
            catch (UnsupportedEncodingException ex)
            {
                Logger.error(voPlayer.logTag, ex.getMessage());
            }
        }

        if (voPlayer.surfaceView != null)
        {
            voPlayer.surfaceView.handleSubtitleEvent(message.arg1, message.arg2, sub);
        }

        if (voPlayer.overlayView != null)
        {
            voPlayer.overlayView.handleSubtitleEvent(message.arg1, message.arg2, sub);
        }
    }

    public static void setFingerprint(VOPlayer voPlayer, VOFingerprintData data)
    {
        voPlayer.setFingerprintBitmap(data);
    }

    public static void setVideoView(VOPlayer voPlayer, VOSurfaceView videoView, int surfaceType)
    {
        voPlayer.setVideoViewForSurfaceType(videoView, surfaceType);
    }

    public static void disableOpenGLRendering(VOPlayer voPlayer)
    {
        voPlayer.SqNfMPGDFGDHDZARDDEOUA12303a();
    }

    public static long getNativeContext(VOPlayer voPlayer)
    {
        return voPlayer.mNativeContext;
    }

    /**
     * Fills the session report after prepare, and is skipped when there is no report. A duration
     * of 0 is treated as live and stored as -1; otherwise milliseconds become whole seconds, so
     * 125400 gives 125. decoder_type is SW only for codec index 5. getCodecTypeIndex also
     * refreshes codecTypeName as a side effect.
     */
    public static void processAfterPrepare(VOPlayer voPlayer)
    {
        Logger.debug(voPlayer.logTag, "processAfterPrepare");
        if (voPlayer.sessionReport == null)
        {
            return;
        }
        int n = voPlayer.getContentDuration();

        if (n == 0)
        {
            voPlayer.sessionReport.onNewValue("session_type", "LIVE");
            voPlayer.sessionReport.onNewValue("content_duration", -1);
        }
        else
        {
            voPlayer.sessionReport.onNewValue("session_type", "VOD");
            voPlayer.sessionReport.onNewValue("content_duration", Integer.valueOf(n).intValue() / 1000);
        }
        voPlayer.sessionReport.onNewValue("decoder_type", 5 != voPlayer.getCodecTypeIndex() ? "HW" : "SW");
        // Native results 0, 1 and 2 map to the three videoShield labels; any other value writes no
        // entry.
        int n1 = voPlayer.SqNfMPGDFGDHDZARDDEOUA12302p();
        switch (n1)
        {
        case 0:
        voPlayer.sessionReport.onNewValue("videoShield", "NONE");
        break;

        case 1:
        voPlayer.sessionReport.onNewValue("videoShield", "DISABLED");
        break;

        case 2:
        voPlayer.sessionReport.onNewValue("videoShield", "ENABLED");
        break;
        }

        voPlayer.sessionReport.onNewValue("new_alt_bitrate", voPlayer.getHttpStreamingAlternateBitrate());
    }

    public static boolean shouldSendFingerprint(VOPlayer voPlayer, Object obj)
    {
        return voPlayer.SqNfMPGDFGDHDZARDDEOUA12302b(obj);
    }

    public static long getTimeoutTimestamp(VOPlayer vOPlayer)
    {
        return vOPlayer.timeoutTimestamp;
    }

    public static boolean hasSurfaceReady(VOPlayer vOPlayer)
    {
        return vOPlayer.isSurfaceReady();
    }

    /**
     * The index is 1-based. Resetting to 1 and then calling nextAlternateIndex once for each
     * lower-bitrate alternate yields the current bitrate's position.
     */
    public static int resetAlternateIndex(VOPlayer vOPlayer)
    {
        vOPlayer.alternateIndex = 1;
        return 1;
    }

    /**
     * Final prepare step on the main thread, reached from message 11002 or directly from 11001.
     * Unless the player is released, it attaches the stored view with surface type 0 when none is
     * attached, optionally hides layouts, sets OPENING and calls native. An IllegalStateException
     * from any of these becomes an error message through postErrorMessage.
     */
    public static void processBeforePrepareOnMainThreadStep3(VOPlayer voPlayer)
    {
        if (!voPlayer.released)
        {
            Logger.debug(voPlayer.logTag, new StringBuilder().append("processBeforePrepareOnMainThreadStep3 ").append(voPlayer.surfaceAttached).toString());
            int status = 0;
            try
            {
                if (!voPlayer.surfaceAttached)
                {
                    voPlayer.setVideoViewForSurfaceType(voPlayer.surfaceView, 0);
                }

                if (voPlayer.hidePlayerOnPrepare && voPlayer.hideLayoutsOnPrepare)
                {
                    voPlayer.hidePlayerLayouts();
                }

                voPlayer.playerState = SessionState.OPENING;
                voPlayer.SqNfMPGDFGDHDZARDDEOUA123008();
            }
            catch (IllegalStateException exception)
            {
                Logger.error(voPlayer.logTag, "processBeforePrepareOnMainThreadStep3 IllegalStateException");
                try
                {
                    // The native status code follows "status=0x" in the exception message
                    String localObject[] = exception.getMessage().split("status=0x");
                    if (localObject != null)
                    {
                        // Integer.parseInt reads the rest of the message after the marker. A
                        // message without the marker (index out of bounds), a null message, or
                        // trailing non-digits all throw and are caught here. Each of these leaves
                        // status at 0, which postErrorMessage turns into the generic 8000/8002
                        // pair.
                        status = Integer.parseInt(localObject[1]);
                    }
                } catch (Exception localException)
                {
                    Logger.debug(voPlayer.logTag, "processBeforePrepareOnMainThreadStep3 exception when reading status");
                }
                voPlayer.postErrorMessage(status);
            }
        }
        // PREOPENING remains only when the player was released, or when the exception came before
        // OPENING was set; in both cases the state returns to CREATED.
        if (SessionState.PREOPENING == voPlayer.playerState)
        {
            voPlayer.playerState = SessionState.CREATED;
        }
    }

    public static int getAlternateCount(VOPlayer vOPlayer)
    {
        return vOPlayer.alternateCount;
    }

    public static long getPlaybackOffset(VOPlayer vOPlayer)
    {
        return vOPlayer.playbackOffset;
    }

    /**
     * Post-increment: returns the old index, which callers ignore; only the increment matters.
     */
    public static int nextAlternateIndex(VOPlayer vOPlayer)
    {
        return vOPlayer.alternateIndex++;
    }

    public static FrameCallbackHandler getFrameCallbackHandler(VOPlayer voPlayer)
    {
        return null;
    }

    public static int setAlternateCount(VOPlayer vOPlayer, int alternates)
    {
        vOPlayer.alternateCount = alternates;
        return alternates;
    }

    /**
     * Fills the static version cache through initSdkVersion on first use and returns it. A null
     * cache makes the next call repeat the licence copy and the native call.
     */
    public static String retrieveSdkInternalVersion(Context paramContext)
    {
        if (VOPlayer.mSDKVersionStatic == null)
        {
            initSdkVersion(paramContext);

            if (VOPlayer.mSDKVersionStatic != null)
            {
                VOPlayer.mSDKVersionStatic = VOPlayer.mSDKVersionStatic.trim();
            }
        }

        Logger.info("VOPlayer", new StringBuilder().append("retrieveSdkInternalVersion = ").append(VOPlayer.mSDKVersionStatic).toString());
        return VOPlayer.mSDKVersionStatic;
    }

    /**
     * Starts from the piece after "VOPlayer-" and prepends one prefix for each marker found
     * anywhere in the full version. Markers are checked in the order plr, wv, vsc, vmx, vo, mrl,
     * so the last match ends up first. For example, "a_wv_vmx_VOPlayer-1.2" gives "vmx_wv_1_2".
     * Without the marker, only the dots of the whole version are replaced.
     */
    public static String getSdkFeatureTag(Context paramContext)
    {
        String localObject = retrieveSdkInternalVersion(paramContext);

        if (localObject.contains("VOPlayer-"))
        {
            String featureTag = localObject.split("VOPlayer-")[1];

            if (localObject.contains("plr_"))
            {
                featureTag = "plr_" + featureTag;
            }

            if (localObject.contains("wv_"))
            {
                featureTag = "wv_" + featureTag;
            }

            if (localObject.contains("vsc_"))
            {
                featureTag = "vsc_" + featureTag;
            }

            if (localObject.contains("vmx_"))
            {
                featureTag = "vmx_" + featureTag;
            }

            if (localObject.contains("vo_"))
            {
                featureTag = "vo_" + featureTag;
            }

            if (localObject.contains("mrl_"))
            {
                featureTag = "mrl_" + featureTag;
            }

            return featureTag.replace(".","_");
        }

        return localObject.replace(".","_");
    }

    public static Object getPrepareLock(VOPlayer voPlayer)
    {
        return voPlayer.prepareLock;
    }

    public static CopyOnWriteArraySet getCompletionListeners(VOPlayer voPlayer)
    {
        return voPlayer.completionListeners;
    }

    /**
     * what is the info category (arg1) and extra is its detail (arg2). Report entries need both a
     * report and category 1000: 1004 marks an EVENT session, 1002 logs the new alternate bitrate,
     * 1001 the bandwidth, and 1006 the duration in seconds. Separately, 1000/1002 reapplies the
     * aspect ratio and display mode to the surface view, or to the overlay only when there is no
     * surface view.
     */
    public static void handleInfoEvent(VOPlayer voPlayer, int what, int extra)
    {
        VOPlaybackSessionReport report = voPlayer.sessionReport;
        if (report != null && 1000 == what)
        {
            // Any category-1000 event sets this, including details that add no report entry.
            voPlayer.infoEventSeen = true;
            if (1004 == extra)
            {
                report.onNewValue("session_type", "EVENT");
            }
            else if (1002 == extra)
            {
                voPlayer.sessionReport.onNewValue("new_alt_bitrate", voPlayer.getHttpStreamingAlternateBitrate());
            }
            else if (1001 == extra)
            {
                report.onNewValue("bandwidth", voPlayer.getHttpStreamingCurrentBandwidth());
            }
            else if (1006 == extra)
            {
                report.onNewValue("content_duration", Integer.valueOf(voPlayer.getContentDuration()).intValue() / 1000);
            }
        }
        if (what == 1000 && extra == 1002)
        {
            if (voPlayer.surfaceView != null)
            {
                try
                {
                    voPlayer.surfaceView.setAspectRatio(voPlayer.getVideoPixelAspectRatio());
                }
                catch (IllegalArgumentException ex)
                {
                    Logger.error(voPlayer.logTag, "handleMessage IllegalArgumentException");
                }
                catch (NullPointerException ex)
                {
                    Logger.error(voPlayer.logTag, "handleMessage NullPointerException");
                }
                voPlayer.surfaceView.changeDisplayMode(voPlayer.displayMode, voPlayer.getVideoWidth(), voPlayer.getVideoHeight());
                return;
            }
            if (voPlayer.overlayView != null)
            {
                voPlayer.overlayView.setVideoPixelAspectRatio(voPlayer.getVideoPixelAspectRatio());
                voPlayer.overlayView.changeDisplayMode(voPlayer.displayMode, voPlayer.getVideoWidth(), voPlayer.getVideoHeight());
            }
        }
    }

    public static Object getPreparedListener(VOPlayer voPlayer)
    {
        return voPlayer.preparedListener;
    }

    public static void releaseWakeLock(VOPlayer voPlayer)
    {
        voPlayer.setWakeLockRequested(false);
    }

    public static CopyOnWriteArraySet getPreparedListeners(VOPlayer voPlayer)
    {
        return voPlayer.preparedListeners;
    }

    public static CopyOnWriteArraySet getBufferingListeners(VOPlayer voPlayer)
    {
        return voPlayer.bufferingListeners;
    }

    public static SessionState getPlayerStateValue(VOPlayer voPlayer)
    {
        return voPlayer.playerState;
    }

    public static VOSurfaceView getSurfaceView(VOPlayer voPlayer)
    {
        return voPlayer.surfaceView;
    }

    public static CopyOnWriteArraySet getPlaybackListeners(VOPlayer voPlayer)
    {
        return voPlayer.playbackListeners;
    }

    public static int getDisplayMode(VOPlayer vOPlayer)
    {
        return vOPlayer.displayMode;
    }

    public static void internalOnSeekComplete(VOPlayer voPlayer)
    {
        Logger.debug(voPlayer.logTag, "internalOnSeekComplete");
        if (!voPlayer.infoEventSeen)
        {
            voPlayer.buffering = false;
        }
    }

    /**
     * percent is the native arg1. A value of 100 or more ends buffering in the report and clears
     * the flag. Lower values log new_buffering only while the flag is false. Without a report,
     * nothing changes, not even the flag.
     */
    public static void updateBufferingState(VOPlayer voPlayer, int percent)
    {
        VOPlaybackSessionReport report = voPlayer.sessionReport;
        if (report == null)
        {
            return;
        }
        if (percent >= 100)
        {
            report.onNewValue("end_buffering", null);
            voPlayer.buffering = false;
            return;
        }
        if (!voPlayer.buffering)
        {
            report.onNewValue("new_buffering", percent);
        }
    }

    /**
     * Does nothing unless subtitleRenderingEnabled is set. The surface view is used when present,
     * and the overlay only when there is no surface view. After the layout refresh, the native
     * size pair is applied only when it has exactly two non-zero values: {1280, 720} is applied,
     * while {0, 720} or a failed call is skipped.
     */
    public static void refreshSubtitleRenderingView(VOPlayer voPlayer)
    {
        int subSize[] = null;

        if ((voPlayer.surfaceView != null) && (true == voPlayer.subtitleRenderingEnabled))
        {
            voPlayer.surfaceView.refreshLayout();

            try
            {
                subSize = voPlayer.SqNfMPGDFGDHDZARDDEOUA12303l();
            }
            catch (IllegalStateException localIllegalStateException)
            {
                Logger.debug(voPlayer.logTag, new StringBuilder().append("refreshSubtitleRenderingView IllegalStateException ").append(localIllegalStateException).toString());
            }

            if ((subSize != null) && (subSize.length == 2) && (subSize[0] != 0) && (subSize[1] != 0))
            {
                voPlayer.surfaceView.setSubtitleRenderingSize(subSize[0], subSize[1]);
            }
            return;
        }

        if ((voPlayer.overlayView != null) && (true == voPlayer.subtitleRenderingEnabled))
        {
            voPlayer.overlayView.refreshLayout();

            try
            {
                subSize = voPlayer.SqNfMPGDFGDHDZARDDEOUA12303l();
            }
            catch (IllegalStateException localIllegalStateException)
            {
                Logger.debug(voPlayer.logTag, new StringBuilder().append("refreshSubtitleRenderingView IllegalStateException ").append(localIllegalStateException).toString());
            }

            if ((subSize != null) && (subSize.length == 2) && (subSize[0] != 0) && (subSize[1] != 0))
            {
                voPlayer.overlayView.setSubtitleRenderingSize(subSize[0], subSize[1]);
            }
        }
    }

    public static CopyOnWriteArraySet getSeekListeners(VOPlayer voPlayer)
    {
        return voPlayer.seekListeners;
    }

    public static VOTIFVideoOverlayView getOverlayView(VOPlayer voPlayer)
    {
        return voPlayer.overlayView;
    }

    public static CopyOnWriteArraySet getVideoSizeListeners(VOPlayer voPlayer)
    {
        return voPlayer.videoSizeListeners;
    }

    /**
     * Pauses the report when native signals completion (what 2).
     */
    public static void flushReport(VOPlayer voPlayer)
    {
        if (voPlayer.sessionReport != null)
        {
            voPlayer.sessionReport.pauseSession();
        }
    }

    public static DrmAgent.EDrmType getDrmType(VOPlayer voPlayer)
    {
        return voPlayer.drmType;
    }

    public static CopyOnWriteArraySet getErrorListeners(VOPlayer voPlayer)
    {
        return voPlayer.errorListeners;
    }

    public static int setCodecType(VOPlayer voPlayer, int codecType)
    {
        voPlayer.codecType = codecType;
        return codecType;
    }

    public static int getCodecType(VOPlayer vOPlayer)
    {
        return vOPlayer.codecType;
    }

    public static UUID getWidevineUuid()
    {
        return widevineUuid;
    }

    public static CopyOnWriteArraySet getExtendedInfoListeners(VOPlayer voPlayer)
    {
        return voPlayer.extendedInfoListeners;
    }

    /**
     * The licence asset is copied first because the native call reads licencePath; if the copy
     * failed, that path may still be null.
     */
    public static void initSdkVersion(Context paramContext)
    {
        if (VOPlayer.mSDKVersionStatic == null)
        {
            copyLicenceInAppFolder(paramContext);
            SqNfMPGDFGDHDZARDDEOUA123021(licencePath);

            if (VOPlayer.mSDKVersionStatic != null)
            {
                VOPlayer.mSDKVersionStatic = VOPlayer.mSDKVersionStatic.trim();
            }
        }
    }

    public static void enableShowPlayerInfo(VOPlayer voPlayer)
    {
        voPlayer.showPlayerInfo(true);
    }

    public static boolean canPrepareOnSecondaryThread(VOPlayer vOPlayer)
    {
        return vOPlayer.waitForSurfaceBeforePrepare();
    }

    public static int getFingerprintSize(VOPlayer voPlayer)
    {
        return voPlayer.SqNfMPGDFGDHDZARDDEOUA12302bSize();
    }

    /**
     * Uses two native calls: one gives the header size, and the other fills a direct buffer of
     * that size, which JNI code can address without copying. A size of 0 or less returns null.
     * WidevineLicenseThread calls this off the main thread.
     */
    public static ByteBuffer getContentProtectionAudioHeader(VOPlayer voPlayer)
    {
        Logger.enter(voPlayer.logTag, "getContentProtectionAudioHeader");
        int size = voPlayer.SqNfMPGDFGDHDZARDDEOUA123030Size();
        if (size <= 0)
        {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
        if (buffer != null)
        {
            voPlayer.SqNfMPGDFGDHDZARDDEOUA123030(buffer, size);
        }
        Logger.info(voPlayer.logTag, "SqNfMPGDFGDHDZARDDEOUA123030Size = " + size);
        return buffer;
    }

    public static VOFingerprintData getFingerprintData(VOPlayer voPlayer)
    {
        return voPlayer.fingerprintData;
    }

    /**
     * Set when info 3003 arrives. From then on, convertVOPExceptionAndForcePlayerError sends
     * errors at once instead of storing them.
     */
    public static boolean markDrmErrorDeliverable(VOPlayer voPlayer)
    {
        voPlayer.drmErrorDeliverable = true;
        return true;
    }

    /**
     * Only the surface view is rebuilt, not the overlay. Exceptions are logged, so the info
     * dispatch that calls this continues.
     */
    public static void reconfigureSurfaceLayouts(VOPlayer voPlayer, int codecType)
    {
        Logger.info(voPlayer.logTag, "reconfigureSurfaceLayouts codecType = " + codecType);
        if (voPlayer.surfaceView != null)
        {
            try
            {
                voPlayer.surfaceView.reconfigureLayouts(codecType);
            }
            catch (Exception ex)
            {
                Logger.error(voPlayer.logTag, "reconfigureSurfaceLayouts failed " + ex);
            }
        }
    }

    public static int getPendingDrmError(VOPlayer vOPlayer)
    {
        return vOPlayer.pendingDrmError;
    }

    public static void processTimeUpdate(VOPlayer voPlayer)
    {
        voPlayer.SqNfMPGDFGDHDZARDDEOUA12303m();
    }

    /**
     * Video counterpart of getContentProtectionAudioHeader, with the same size-then-fill pair and
     * the same null return for a non-positive size.
     */
    public static ByteBuffer getContentProtectionVideoHeader(VOPlayer voPlayer)
    {
        Logger.enter(voPlayer.logTag, "getContentProtectionVideoHeader");
        int size = voPlayer.SqNfMPGDFGDHDZARDDEOUA123032Size();
        if (size <= 0)
        {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
        if (buffer != null)
        {
            voPlayer.SqNfMPGDFGDHDZARDDEOUA123032(buffer, size);
        }
        Logger.info(voPlayer.logTag, "SqNfMPGDFGDHDZARDDEOUA123032Size = " + size);
        return buffer;
    }

    public static boolean areSubtitlesEnabled(VOPlayer voPlayer)
    {
        return voPlayer.subtitlesEnabled;
    }

    /**
     * Copies the licence asset from the APK into the app files directory in 1 KiB chunks and
     * stores the path in the shared licencePath. It is skipped for a null context, or when
     * licencePath already names an existing file. On IOException, for example a missing asset,
     * licencePath keeps its old value and the log reports that defaults apply.
     */
    public static void copyLicenceInAppFolder(Context context)
    {
        if (context != null && (licencePath == null || !new File(licencePath).exists() || licencePath == null))
        {
            AssetManager assets = context.getAssets();
            try
            {
                InputStream input = assets.open("quickplayer.lic");
                String path = context.getFilesDir().getAbsolutePath() + "/quickplayer.lic";
                File file = new File(path);
                OutputStream output = new FileOutputStream(file);
                byte[] chunk = new byte[1024];
                while (true)
                {
                    int read = input.read(chunk);
                    // read returns -1 at end of stream; a return of 0 is also treated as the end.
                    if (read <= 0)
                    {
                        break;
                    }
                    output.write(chunk, 0, read);
                }
                output.close();
                input.close();
                licencePath = path;
                Logger.info("VOPlayer", "copyLicenceInAppFolder " + licencePath);
            }
            catch (IOException ex)
            {
                Logger.error("VOPlayer",
                        "copyLicenceInAppFolder error when copying licence => the default SDK configuration will be used.");
            }
        }
    }

    public static SubtitleHandler getSubtitleHandler(VOPlayer voPlayer)
    {
        return voPlayer.subtitleHandler;
    }

    public static CopyOnWriteArraySet getInfoListeners(VOPlayer voPlayer)
    {
        return voPlayer.infoListeners;
    }

    public static DrmSession getDrmSession(VOPlayer voPlayer)
    {
        return null;
    }

    public static void handleDefaultSurfaceCreated(VOPlayer voPlayer)
    {
        voPlayer.SqNfMPGDFGDHDZARDDEOUA12304b();
    }

    public static boolean isWaitingForSurface(VOPlayer voPlayer)
    {
        return voPlayer.waitingForSurface;
    }

    public static Object getSurfaceAvailableLock(VOPlayer voPlayer)
    {
        return voPlayer.surfaceAvailableLock;
    }

    public static Object getTextureAvailableLock(VOPlayer voPlayer)
    {
        return voPlayer.textureAvailableLock;
    }

    /**
     * Second prepare step, run on the main thread for message 11001. released is checked before,
     * between and after the stages; each hit resets the state to CREATED and stops. It passes the
     * DRM type and any verimatrixAgent settings to native, then configures the surface view for
     * the native codec type.
     */
    public static void processBeforePrepareStep2(VOPlayer voPlayer)
    {
        if (voPlayer.released)
        {
            voPlayer.playerState = SessionState.CREATED;
            return;
        }
        voPlayer.setDRMCurrentType(voPlayer.drmType);
        try
        {
            DrmAgent.EDrmType detectedType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
            DrmAgent.EDrmType audioType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
            DrmAgent.EDrmType videoType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
        }
        catch (Exception localException)
        {
            Logger.warn(voPlayer.logTag, new StringBuilder().append("processBeforePrepareOnMainThreadStep2 failed ").append(localException).toString());
            voPlayer.postErrorMessage(0);
            return;
        }
        if (voPlayer.verimatrixAgent != null)
        {
            voPlayer.setVerimatrixBootAddress(voPlayer.verimatrixAgent.getBootAddress());
            voPlayer.setVerimatrixCompanyName(voPlayer.verimatrixAgent.getServerUrl());
        }
        if (voPlayer.released)
        {
            voPlayer.playerState = SessionState.CREATED;
            return;
        }
        if (voPlayer.surfaceView != null)
        {
            Logger.debug(voPlayer.logTag, "processBeforePrepareOnMainThreadStep2");
            try
            {
                // The native codec type query with flag false chooses the view's layout
                // configuration; failures are only logged, and preparation goes on.
                voPlayer.surfaceView.configureForCodecType(voPlayer.SqNfMPGDFGDHDZARDDEOUA12302h(voPlayer.systemInfo, false), voPlayer.eventHandler);
            }
            catch (Exception localException)
            {
                Logger.warn(voPlayer.logTag, new StringBuilder().append("processBeforePrepareOnMainThreadStep2 failed ").append(localException).toString());
            }
        }
        else
        {
            Logger.warn(voPlayer.logTag, "processBeforePrepareOnMainThreadStep2 - null video view");
        }
        if (voPlayer.released)
        {
            voPlayer.playerState = SessionState.CREATED;
        }
    }

    public static boolean checkTextureAvailable(VOPlayer vOPlayer)
    {
        return vOPlayer.isTextureAvailable();
    }

    /**
     * Queries the native flag once and caches the answer in the static field: true gives VERSION_1
     * and false gives VERSION_2. Later calls return the cached value.
     */
    public static DrmAgentVersion getDRMAgentVersion()
    {
        Logger.enter("VOPlayer", "getDRMAgentVersion - START");

        if (DrmAgentVersion.UNKNOWN == drmAgentVersion)
        {
            if (SqNfMPGDFGDHDZARDDEOUA12301s(nativeFlagDrmVersion))
            {
                drmAgentVersion = DrmAgentVersion.VERSION_1;
            }
            else
            {
                drmAgentVersion = DrmAgentVersion.VERSION_2;
            }
        }

        Logger.debug("VOPlayer", new StringBuilder().append("getDRMAgentVersion - END: ").append(drmAgentVersion).toString());
        return drmAgentVersion;
    }

    public final float getVideoPixelAspectRatio()
    {
        Logger.enter(logTag, "getVideoPixelAspectRatio");
        return SqNfMPGDFGDHDZARDDEOUA123017();
    }

    public int getContentDuration()
    {
        return SqNfMPGDFGDHDZARDDEOUA12300r();
    }

    public int getHttpStreamingAlternateBitrate()
    {
        int bitrate = SqNfMPGDFGDHDZARDDEOUA12301e();
        Logger.info(logTag, "getHttpStreamingAlternateBitrate = " + bitrate);
        return bitrate;
    }

    public int getHttpStreamingCurrentBandwidth()
    {
        return SqNfMPGDFGDHDZARDDEOUA12301c();
    }

    /**
     * Casting overrides the native state. Otherwise the native value indexes PlayerState.values(),
     * so the enum order must match the native numbering, and a value outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public PlayerState getPlayerState()
    {
        PlayerState state;
        if (isCasting())
        {
            state = PlayerState.CASTING;
        }
        else
        {
            state = PlayerState.values()[SqNfMPGDFGDHDZARDDEOUA12304c()];
        }
        Logger.debug("VOPlayer", "SQP_PlayerState : " + state);
        return state;
    }

    /**
     * Calls native before returning mStreamURL; the result may be null and is logged unchanged.
     */
    public String getStreamURL()
    {
        SqNfMPGDFGDHDZARDDEOUA123006();
        Logger.info("VOPlayer", "getStreamURL mStreamURL = " + mStreamURL);
        return mStreamURL;
    }

    /**
     * Returns null when native finds no subtitle for subId, and records the native format in
     * subtitleCodecType. Formats 0 and 1 decode with subtitleCharset, 2 as UTF-8 and 3 as
     * UTF-16LE. Any other format uses "unicode", a Java alias of UTF-16 that reads a byte-order
     * mark.
     */
    public VOSubtitle getSubtitle2(int subId)
            throws UnsupportedEncodingException
    {
        Logger.enter(this.logTag,  "getSubtitle");

        VOSubtitle localVOSubtitle = new VOSubtitle("emptySub");

        if (!SqNfMPGDFGDHDZARDDEOUA12300e(localVOSubtitle, subId))
        {
            Logger.warn(this.logTag, "getSubtitle : no subtitle found");
            return null;
        }

        int format = localVOSubtitle.getSubtitleFormat();
        this.subtitleCodecType = format;
        if (format == 0 || format == 1)
        {
            // When subtitleCharset is UTF-8, the raw bytes are decoded as UTF-8 and re-encoded
            // with the platform default, and a length change switches to Cp1252. For example, the
            // single byte 0xE9 decodes to U+FFFD, which re-encodes to 3 bytes on a UTF-8 default;
            // 1 differs from 3, so Cp1252 is used.
            if (subtitleCharset.equals("UTF-8") && new String(localVOSubtitle.getRawText(), "UTF-8").getBytes().length != localVOSubtitle.getRawText().length)
            {
                localVOSubtitle.setTextFromBytes(localVOSubtitle.getRawText(), "Cp1252");
            }
            else
            {
                localVOSubtitle.setTextFromBytes(localVOSubtitle.getRawText(), subtitleCharset);
            }
        }
        else if (format == 2)
        {
            localVOSubtitle.setTextFromBytes(localVOSubtitle.getRawText(), "UTF-8");
        }
        else if (format == 3)
        {
            localVOSubtitle.setTextFromBytes(localVOSubtitle.getRawText(), "UTF-16LE");
        }
        else
        {
            localVOSubtitle.setTextFromBytes(localVOSubtitle.getRawText(), "unicode");
        }

        Logger.info(this.logTag, new StringBuilder().append("getSubtitle() : str=").append(localVOSubtitle.getText()).toString());

        return localVOSubtitle;
    }

    /**
     * Clearing pendingDrmError after sending keeps a later info 3003 from sending the same error
     * again.
     */
    public final void sendDRMErrorToPlayer(int drmError)
    {
        Logger.error(logTag, "sendDRMErrorToPlayer: " + drmError);
        SqNfMPGDFGDHDZARDDEOUA12303c(drmError);
        pendingDrmError = 0;
    }

    public int getVideoHeight()
    {
        Logger.enter(logTag, "getVideoHeight");
        return SqNfMPGDFGDHDZARDDEOUA123015();
    }

    /**
     * Native receives type.ordinal(), so reordering DrmAgent.EDrmType changes the value it gets.
     */
    public final void setDRMCurrentType(DrmAgent.EDrmType type)
    {
        Logger.enter(logTag, "setDRMCurrentType", type);
        this.drmType = type;
        SqNfMPGDFGDHDZARDDEOUA12303w(type.ordinal());
        Object listener = preparedListener;
        if (listener != null)
        {
            ListenerStub.check(listener);
            throw null;
        }
    }

    public int getVideoWidth()
    {
        Logger.enter(logTag, "getVideoWidth");
        return SqNfMPGDFGDHDZARDDEOUA123013();
    }

    /**
     * The surface view takes precedence: when it exists, the overlay is not touched. A null
     * fingerprint clears the bitmap with zero size and offsets.
     */
    public final void setFingerprintBitmap(VOFingerprintData fingerprint)
    {
        Logger.info(this.logTag, "setFingerprintBitmap");
        VOSurfaceView view = this.surfaceView;
        if (view != null)
        {
            try
            {
                if (fingerprint != null)
                {
                    view.setFingerprintBitmap(fingerprint.getBuffer(),
                    fingerprint.getWidth(),
                    fingerprint.getHeight(),
                    fingerprint.getTopPercent(),
                    fingerprint.getLeftPercent());
                    return;
                }
                view.setFingerprintBitmap(null, 0, 0, 0, 0);
            }
            catch (Exception ex)
            {
                Logger.error(this.logTag, new StringBuilder().append("setFingerprintBitmap failed ").append(ex).toString());
            }
            return;
        }
        VOTIFVideoOverlayView overlay = this.overlayView;
        if (overlay != null)
        {
            if (fingerprint != null)
            {
                overlay.setFingerprintBitmap(fingerprint.getBuffer(),
                fingerprint.getWidth(),
                fingerprint.getHeight(),
                fingerprint.getTopPercent(),
                fingerprint.getLeftPercent());
                return;
            }
            overlay.setFingerprintBitmap(null, 0, 0, 0 , 0);
        }
    }

    /**
     * Pauses the session and then logs its values; finalize calls this before dropping the report.
     */
    public final void closeSessionReport()
    {
        if (this.sessionReport != null)
        {
            this.sessionReport.pauseSession();
        }
        if (this.sessionReport != null)
        {
            this.sessionReport.logValues();
        }
    }

    /**
     * Reading CastSupport.handle serves as a probe: if it throws an Exception, casting is reported
     * as off; otherwise ChromeCastState.isCasting decides.
     */
    public boolean isCasting()
    {
        try
        {
            CastHandle handle = CastSupport.handle;
        }
        catch (Exception ex)
        {
            Logger.warn(logTag, "ChromeCast feature not available on the platform.");
            return false;
        }
        return ChromeCastState.isCasting();
    }

    /**
     * Blocks, so PrepareThread runs it, while EventHandler delivers 12001 and 12002 on the main
     * looper to wake it. With a TextureView it polls isTextureAvailable; with a MediaCodec
     * SurfaceView it polls isSurfaceReady. Each wait lasts at most 50 × 100 ms, about 5 s, and a
     * timeout only logs. The result is false only when released, so step 3 still runs after a
     * timeout.
     */
    public final boolean waitForSurfaceBeforePrepare()
    {
        Logger.debug(logTag, "processBeforePrepareOnSecondaryThread2");
        if (released)
        {
            return false;
        }
        VOSurfaceView view = surfaceView;
        if (view != null)
        {
            if ((TextureView) view.getTextureView() != null)
            {
                Logger.debug("VOPlayer", "processBeforePrepareOnSecondaryThread2 check textureView creation");
                synchronized (textureAvailableLock)
                {
                    int i = 0;
                    try
                    {
                        // Waits up to 50 x 100 ms for the texture
                        for (; !isTextureAvailable() && i < 50; i++)
                        {
                            // The 100 ms wait also ends on notify, and the condition is checked
                            // again, so a notify that comes before the wait costs at most 100 ms.
                            textureAvailableLock.wait(100L);
                        }
                        if (50 <= i)
                        {
                            Logger.error("VOPlayer",
                                    "processBeforePrepareOnSecondaryThread2 the surface texture is not available after timeout");
                        }
                    }
                    catch (InterruptedException ex)
                    {
                        Logger.error("VOPlayer",
                                "processBeforePrepareOnSecondaryThread2 received InterruptedException" + ex);
                    }
                }
            }
            else if (surfaceView.getMediaCodecSurfaceView() != null)
            {
                // While this is true, EventHandler 12002 notifies this wait instead of attaching
                // the view. It is reset after the wait, including after a timeout or interrupt.
                waitingForSurface = true;
                Logger.debug("VOPlayer", "processBeforePrepareOnSecondaryThread2 check surfaceView creation");
                synchronized (surfaceAvailableLock)
                {
                    int i = 0;
                    try
                    {
                        // Waits up to 50 x 100 ms for the surface
                        for (; !isSurfaceReady() && i < 50; i++)
                        {
                            surfaceAvailableLock.wait(100L);
                        }
                        if (50 <= i)
                        {
                            Logger.error("VOPlayer",
                                    "processBeforePrepareOnSecondaryThread2 the surface view is not available after timeout");
                        }
                    }
                    catch (InterruptedException ex)
                    {
                        Logger.error("VOPlayer",
                                "processBeforePrepareOnSecondaryThread2 received InterruptedException" + ex);
                    }
                }
                waitingForSurface = false;
            }
        }
        return !released;
    }

    public final boolean isTextureAvailable()
    {
        VOSurfaceView view = surfaceView;
        if (view != null)
        {
            TextureView textureView = (TextureView) view.getTextureView();
            if (textureView != null)
            {
                return textureView.isAvailable();
            }
        }
        return false;
    }

    /**
     * Attaches or detaches the rendering view. surfaceType 0 selects the MediaCodec paths, 1 the
     * OpenGL view (sent from EventHandler 12000), and other values skip both. surfaceReady decides
     * whether native is told and the previous view is replaced; the current display mode is
     * reapplied at the end. A null videoView detaches the current view and tells native.
     */
    public final void setVideoViewForSurfaceType(VOSurfaceView videoView, int surfaceType)
    {
        Logger.enter(logTag, "setVideoViewForSurfaceType", videoView, surfaceType);
        boolean surfaceReady = false;
        if (!surfacePlayerSelected && videoView != null)
        {
            surfaceView = videoView;
            Logger.notice(logTag, "setVideoViewForSurfaceType - surface player is not selected yet");
            return;
        }
        if (videoView != null)
        {
            Logger.debug(logTag, "setVideoViewForSurfaceType - surface valid: " + videoView.isSurfaceValid());
            if (!videoView.isSurfaceValid())
            {
                Logger.notice(logTag, "setVideoViewForSurfaceType - videoView is not valid");
            }
            surfaceView = videoView;
            if (demoPlayback)
            {
                videoView.enableDemoMode();
            }
            // A ready view gets the keep-screen-on flag at once; updateKeepScreenOn runs again at
            // the end on every path that does not return early.
            if (surfaceView.isReady())
            {
                updateKeepScreenOn();
            }
            boolean reconfigureLayout;
            boolean openGlReady;
            // reconfigureLayout asks for a layout rebuild for a changed or recreated view, and
            // openGlReady says the existing OpenGL view can render. Surface types other than 0 and
            // 1 set neither.
            if (surfaceType != 0 && 1 != surfaceType)
            {
                reconfigureLayout = false;
                openGlReady = false;
            }
            else if (videoView.isSurfaceValid() && videoView.getOpenGLView() != null && true != openGlDisabled)
            {
                (mVideoViewOpenGL = surfaceView.getOpenGLView()).setOnRendererDeletedListener(new VOSurfaceViewOpenGL.OnRendererDeletedListener()
                {
                    @Override
                    public final void onRendererDeleted()
                    {
                        try
                        {
                            Logger.debug(VOPlayer.getLogTag(VOPlayer.this), "onRendererDeleted");
                            VOPlayer.disableOpenGLRendering(VOPlayer.this);
                        }
                        catch (Exception ex)
                        {
                            Logger.warn(VOPlayer.getLogTag(VOPlayer.this),
                                    "disableOpenGLRendering error:" + ex.getLocalizedMessage());
                        }
                    }
                });
                VOSurfaceView oldView = previousSurfaceView;
                if (oldView != null && oldView != surfaceView)
                {
                    Logger.notice(logTag, "setVideoViewForSurfaceType - new videoView detected -> reconfigure layout");
                    reconfigureLayout = true;
                }
                else
                {
                    reconfigureLayout = false;
                }
                openGlReady = true;
            }
            else
            {
                // A recreated GL surface view is usable again, so openGlDisabled is reset and
                // layouts are rebuilt. openGlReady stays false, so surface type 1 is not reported
                // ready on this call.
                Logger.notice(logTag, "setVideoViewForSurfaceType - videoView is not valid recreate internal GLSurfaceView");
                reconfigureLayout = false;
                try
                {
                    videoView.recreateGLSurfaceView(eventHandler);
                    reconfigureLayout = true;
                    openGlDisabled = false;
                }
                catch (IllegalArgumentException ex)
                {
                    Logger.error(logTag, "setVideoViewForSurfaceType - error: " + ex.getLocalizedMessage());
                }
                openGlReady = false;
            }
            if (surfaceType == 0)
            {
                VOSystemInfo info = this.systemInfo;
                // The MediaCodec path needs systemInfo.androidVersion 16 or higher and a true
                // native check on systemInfo; otherwise type 0 falls back to openGlReady.
                if (16 <= info.androidVersion && SqNfMPGDFGDHDZARDDEOUA12302i(info))
                {
                    // Codec type 7 renders into the view's MediaCodec SurfaceView, rebuilt if
                    // missing, and drops any cached SurfaceTexture. It counts as ready once
                    // isSurfaceReady holds.
                    if (7 == SqNfMPGDFGDHDZARDDEOUA12302h(this.systemInfo, false))
                    {
                        Logger.debug(logTag, "setVideoViewForSurfaceType - Mode MC-TU-TV");
                        this.mSurfaceTextureMediaCodec = null;
                        if (videoView.getMediaCodecSurfaceView() == null)
                        {
                            Logger.debug(logTag, "setVideoViewForSurfaceType - rebuild mediacodec surface view");
                            videoView.rebuildMediaCodecSurfaceView(eventHandler);
                        }
                        if (isSurfaceReady())
                        {
                            mSurface = videoView.getMediaCodecSurfaceView().getHolder().getSurface();
                            Logger.debug(logTag, "setVideoViewForSurfaceType surface ready for MC-TU-TV mSurface=" + mSurface);
                            surfaceReady = true;
                        }
                    }
                    else
                    {
                        Logger.debug(logTag, "setVideoViewForSurfaceType - Mode MC-TU");
                        // Other codec types use a SurfaceTexture: a cached one is reattached to
                        // the view, otherwise one is taken from the TextureView and cached. A
                        // missing TextureView or texture returns at once, which skips the layout
                        // rebuild, display mode and keep-screen-on updates.
                        Object surfaceTexture = this.mSurfaceTextureMediaCodec;
                        if (surfaceTexture != null)
                        {
                            try
                            {
                                videoView.setMediaCodecSurfaceTexture(eventHandler, surfaceTexture);
                            }
                            catch (IllegalArgumentException ex)
                            {
                                Logger.error(logTag, "setVideoViewForSurfaceType IllegalArgumentException");
                            }
                            catch (NullPointerException ex)
                            {
                                Logger.error(logTag, "setVideoViewForSurfaceType NullPointerException");
                            }
                        }
                        else
                        {
                            SurfaceTexture texture;
                            try
                            {
                                texture = (SurfaceTexture) (this.mSurfaceTextureMediaCodec = ((TextureView) videoView.getTextureView())
                                        .getSurfaceTexture());
                            }
                            catch (NullPointerException ex)
                            {
                                Logger.error(logTag,
                                        "setVideoViewForSurfaceType NullPointerException (textureview not ready yet)");
                                return;
                            }
                            if (texture == null)
                            {
                                Logger.error(logTag, "setVideoViewForSurfaceType mSurfaceTextureMediaCodec is null");
                                return;
                            }
                        }
                        if (isTextureAvailable())
                        {
                            // Each ready call wraps the texture in a new Surface, and mSurface
                            // holds only the latest one.
                            mSurface = new Surface((SurfaceTexture) this.mSurfaceTextureMediaCodec);
                            Logger.info(logTag, "setVideoViewForSurfaceType surface ready for MC-TU mSurface=" + mSurface);
                            surfaceReady = true;
                        }
                    }
                }
                else
                {
                    surfaceReady = openGlReady;
                }
            }
            else
            {
                surfaceReady = openGlReady;
            }
            if (reconfigureLayout)
            {
                try
                {
                    surfaceView.reconfigureLayouts(codecType);
                }
                catch (IllegalArgumentException ex)
                {
                    Logger.error(logTag, "setVideoViewForSurfaceType - error: " + ex.getLocalizedMessage());
                }
            }
            // Only a ready surface is reported to native with systemInfo. A different previous
            // view is disabled, with errors logged, and the current view becomes
            // previousSurfaceView.
            if (surfaceReady)
            {
                SqNfMPGDFGDHDZARDDEOUA123007(this.systemInfo);
                VOSurfaceView oldView = previousSurfaceView;
                if (oldView != null && oldView != surfaceView)
                {
                    try
                    {
                        Logger.debug(logTag, "setVideoViewForSurfaceType - disable old mVideoView");
                        previousSurfaceView.disable();
                    }
                    catch (Exception ex)
                    {
                        Logger.error(logTag, "setVideoViewForSurfaceType - error: " + ex.getLocalizedMessage());
                    }
                }
                previousSurfaceView = surfaceView;
            }
            changeDisplayMode(this.displayMode);
        }
        else
        {
            // surfaceView is cleared after its keep-screen-on flag is refreshed. The GL view
            // reference is dropped only for types 0 and 1, while mSurface is always cleared and
            // native receives systemInfo. The final updateKeepScreenOn then finds no view.
            VOSurfaceView currentView = surfaceView;
            if (currentView != null)
            {
                if (currentView.isReady())
                {
                    updateKeepScreenOn();
                    surfaceView = null;
                }
                surfaceView = null;
                if (surfaceType == 0 || 1 == surfaceType)
                {
                    mVideoViewOpenGL = null;
                }
                mSurface = null;
                SqNfMPGDFGDHDZARDDEOUA123007(this.systemInfo);
            }
        }
        updateKeepScreenOn();
    }

    /**
     * Every link must be non-null, from view to MediaCodec SurfaceView to holder to Surface, and
     * the Surface must also be valid.
     */
    public final boolean isSurfaceReady()
    {
        VOSurfaceView view = surfaceView;
        return view != null && view.getMediaCodecSurfaceView() != null && surfaceView.getMediaCodecSurfaceView().getHolder() != null
                && surfaceView.getMediaCodecSurfaceView().getHolder().getSurface() != null
                && true == surfaceView.getMediaCodecSurfaceView().getHolder().getSurface().isValid();
    }

    /**
     * A pending error takes priority over the exception's status. Otherwise the status maps to a
     * MEDIA_ERROR_DRM_* code between 3101 and 3107, to 8001 for a tampered OS, or to 3102 for
     * anything else. Before info 3003 the code is only stored; after it, the code is sent at once.
     * For example, ERROR_FILE_ACCESS then sends 3103.
     */
    public final void convertVOPExceptionAndForcePlayerError(DrmStatusException exception)
    {
        Logger.info(logTag, "convertVOPExceptionAndForcePlayerError " + exception.getStatusCode().toString() + ", mDRMAgentErrorToSend=" + this.pendingDrmError);
        int drmError = this.pendingDrmError;
        if (drmError == 0)
        {
            switch (exception.getStatusCode())
            {
                case ERROR_BAD_ARGUMENTS:
                case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                case ERROR_CONTENT_TYPE_NOT_SUPPORTED:
                case ERROR_FILE_ACCESS:
                case ERROR_INVALID_FORMAT:
                    drmError = 3103;
                    break;
                case ERROR_SECURITY_MISSING_PERMISSION:
                    drmError = 3104;
                    break;
                case ERROR_SECURITY_OS_TAMPERED:
                    drmError = 8001;
                    break;
                case ERROR_NETWORK_COMMUNICATION_FAILURE:
                case ERROR_NETWORK_SERVER_NOT_REACHABLE:
                case ERROR_NETWORK_NO_INTERNET_CONNECTION:
                    drmError = 3105;
                    break;
                case ERROR_DRM_TRUSTED_TIME_NOT_SET:
                    drmError = 3106;
                    break;
                case ERROR_NOT_SUPPORTED:
                    drmError = 3101;
                    break;
                case ERROR_NOT_INITIALIZED:
                case ERROR_DRM_PROVISIONING_NOT_SET:
                    drmError = 3107;
                    break;
                default:
                    drmError = 3102;
                    break;
            }
        }
        if (true == drmErrorDeliverable)
        {
            Logger.info(logTag, "convertVOPExceptionAndForcePlayerError SEND error " + drmError);
            sendDRMErrorToPlayer(drmError);
            return;
        }
        Logger.info(logTag, "convertVOPExceptionAndForcePlayerError SAVE error " + this.pendingDrmError);
        this.pendingDrmError = drmError;
    }

    /**
     * Acquires or releases only when the held state would change, so repeated true calls do not
     * stack acquisitions on the reference-counted lock. The request is recorded even without a
     * lock, and keep-screen-on is refreshed.
     */
    public final void setWakeLockRequested(boolean requested)
    {
        PowerManager.WakeLock lock = wakeLock;
        if (lock != null)
        {
            if (requested && !lock.isHeld())
            {
                wakeLock.acquire();
            }
            else if (!requested && wakeLock.isHeld())
            {
                wakeLock.release();
            }
        }
        wakeLockRequested = requested;
        updateKeepScreenOn();
    }

    public final void hidePlayerLayouts()
    {
        Logger.info(logTag, "hidePlayerLayouts");
        VOSurfaceView view = surfaceView;
        if (view != null)
        {
            try
            {
                view.hidePlayerLayouts();
            }
            catch (Exception ex)
            {
                Logger.error(logTag, "hidePlayerLayouts failed " + ex);
            }
        }
    }

    /**
     * Posts what 100, the error path of EventHandler, with a category and detail. Two native
     * network statuses become 4000 with 4002 or 4004. The MEDIA_ERROR_BAD_LICENSE status becomes 1
     * with itself. Anything else, including 0, becomes 8000/8002. Nothing is posted when there is
     * no eventHandler.
     */
    public final void postErrorMessage(int status)
    {
        Handler handler = this.eventHandler;
        if (handler != null)
        {
            Message localMessage = handler.obtainMessage(100);
            switch (status)
            {
            case -2121990136:
                localMessage.arg1 = 4000;
                localMessage.arg2 = 4002;
                break;
            case -2121989880:
                localMessage.arg1 = 4000;
                localMessage.arg2 = 4004;
                break;
            case -2113929212:
                localMessage.arg1 = 1;
                localMessage.arg2 = -2113929212;
                break;
            default:
                localMessage.arg1 = 8000;
                localMessage.arg2 = 8002;
            }
            this.eventHandler.sendMessage(localMessage);
        }
    }

    /**
     * DBG_OPT_SHOW_PLAYER_INFO is handled in Java. When on, it sets timeoutTimestamp to now, so
     * the next 1001 info refreshes the overlay; when off, it clears the info state and text. Other
     * options reach native by ordinal (FORCE_MIN_INFO is 0, OUTPUT_TO_FILE is 1), so the enum
     * order matters. A null enabled throws NullPointerException when unboxed.
     */
    public void setDebugOption(DebugOption option, Boolean enabled)
    {
        Logger.enter(logTag, "setDebugOption", option);
        Logger.trace(logTag, "setDebugOption");
        if (DebugOption.DBG_OPT_SHOW_PLAYER_INFO == option)
        {
            if (enabled)
            {
                timeoutTimestamp = System.currentTimeMillis();
                return;
            }
            timeoutTimestamp = 0L;
            codecTypeName = null;
            alternateIndex = 0;
            alternateCount = 0;
            alternateInfos = null;
            showPlayerInfo(false);
            return;
        }
        if (DebugOption.DBG_OPT_FORCE_MIN_INFO == option)
        {
            Logger.setForceMinInfo(enabled);
        }
        SqNfMPGDFGDHDZARDDEOUA123036(option.ordinal(), enabled);
    }

    /**
     * The name is always stored, but native receives it only when it is non-null.
     */
    public final void setVerimatrixCompanyName(String companyName)
    {
        Logger.enter(logTag, "setVerimatrixCompanyName", companyName);
        this.verimatrixCompanyName = companyName;
        if (companyName != null)
        {
            SqNfMPGDFGDHDZARDDEOUA12301o(companyName);
        }
    }

    /**
     * Bitrate caps come from DeviceAdaptation only when still unset. The height cap is the screen
     * height, raised to 640 below 720: a 600-pixel screen gives 640 and a 1080-pixel screen gives
     * 1080. When the native display-mode flag is true or hardware decoding is disabled, the cap is
     * -1. All three values then go to native together.
     */
    public final void setDeviceAdaptation(Context appctx)
    {
        if (this.maxSwBitrate < 0)
        {
            this.maxSwBitrate = DeviceAdaptation.getRecommendedMaxBitrate(appctx, false);
        }

        if (this.maxHwBitrate < 0)
        {
            this.maxHwBitrate = DeviceAdaptation.getRecommendedMaxBitrate(appctx, true);
        }

        Logger.info("VOPlayer", "getMaxPlayableHeight START");

        int screenHeight;
        if ((true != SqNfMPGDFGDHDZARDDEOUA12301s(nativeFlagDisplayMode)) && (true != this.hwDecodingDisabled))
        {
            screenHeight = VOSystemInfoRetriever.getSystemInfo(appctx).screenHeight;

            if (720 > screenHeight)
            {
                screenHeight = 640;
            }

            Logger.info("VOPlayer", "getMaxPlayableHeight END " + screenHeight);
        }
        else
        {
            screenHeight = -1;
        }
        this.maxPlayableHeight = screenHeight;

        Logger.info(this.logTag, new StringBuilder().append("setDeviceAdaptation sw: ").append(this.maxSwBitrate).append(", hw: ").append(this.maxHwBitrate).append(", maxPlayableHeight: ").append(this.maxPlayableHeight).toString());
        SqNfMPGDFGDHDZARDDEOUA12302g(this.maxSwBitrate, this.maxHwBitrate, this.maxPlayableHeight);
    }

    /**
     * The address is always stored, but native receives it only when it is non-null.
     */
    public final void setVerimatrixBootAddress(String bootAddress)
    {
        Logger.enter(logTag, "setVerimatrixBootAddress", bootAddress);
        this.verimatrixBootAddress = bootAddress;
        if (bootAddress != null)
        {
            SqNfMPGDFGDHDZARDDEOUA12301p(bootAddress);
        }
    }

    /**
     * Text is built only when enabled is true, a session report exists and at least one view is
     * attached; otherwise the text on both views is cleared. Bitrates are divided by 1000, so
     * 2500000 shows as 2500kbps. A failed DRM lookup leaves the DRM line out, and any exception
     * while building is logged.
     */
    public final void showPlayerInfo(boolean enabled)
    {
        String drmInfo = null;
        try
        {
            drmInfo = getDrmInfo();
        }
        catch (DrmStatusException ex)
        {
        }
        Logger.info(logTag, "showPlayerInfo");
        VOSurfaceView view = surfaceView;
        if (view != null || overlayView != null)
        {
            try
            {
                if (enabled && sessionReport != null)
                {
                    String info = "url:" + getStreamURL() + "\nmaxSwBr:" + maxSwBitrate + "kbps,maxHwBr:" + maxHwBitrate + "kbps,maxPlayableHeight:"
                            + this.maxPlayableHeight + "\nr:" + getVideoWidth() + "x" + getVideoHeight() + ",alt:" + getHttpStreamingAlternateBitrate() / 1000 + "kbps(" + alternateIndex + "/" + alternateCount
                            + "),bw:" + getHttpStreamingCurrentBandwidth() / 1000 + "kbps,buf:" + getBufferedDuration() + "ms\ndispMode:" + this.displayMode + " State : " + getPlayerState()
                            + ",codecType:" + codecTypeName + "\ndemoL:" + demoPlayback + ",debugN;" + debugInfoEnabled + sessionReport.getSummary();
                    if (preparedListeners != null)
                    {
                        String withAudio = info + "\nacodec : " + getCodecName(MediaType.VOMediaTypeAudio);
                        info = withAudio + ", vcodec : " + getCodecName(MediaType.VOMediaTypeVideo);
                    }
                    if (drmInfo != null)
                    {
                        info = info + drmInfo;
                    }
                    VOSurfaceView currentView = surfaceView;
                    if (currentView != null)
                    {
                        currentView.setPlayerInfoText(info);
                    }
                    VOTIFVideoOverlayView overlay = overlayView;
                    if (overlay != null)
                    {
                        overlay.setPlayerInfoText(info);
                    }
                    return;
                }
                if (view != null)
                {
                    view.setPlayerInfoText((String) null);
                }
                VOTIFVideoOverlayView overlay = overlayView;
                if (overlay != null)
                {
                    overlay.setPlayerInfoText(null);
                }
            }
            catch (Exception ex)
            {
                Logger.error(logTag, "showPlayerInfo failed " + ex);
            }
        }
    }

    /**
     * Native is told first, then both views. displayMode is stored last, so an exception from the
     * surface view's changeDisplayMode leaves the old mode recorded.
     */
    public void changeDisplayMode(int mode)
    {
        Logger.enter(logTag, "changeDisplayMode", mode);
        SqNfMPGDFGDHDZARDDEOUA123012(mode);
        VOSurfaceView view = surfaceView;
        if (view != null)
        {
            try
            {
                view.setAspectRatio(getVideoPixelAspectRatio());
            }
            catch (IllegalArgumentException ex)
            {
                Logger.error(logTag, "changeDisplayMode IllegalArgumentException");
            }
            catch (NullPointerException ex)
            {
                Logger.error(logTag, "changeDisplayMode NullPointerException");
            }
            surfaceView.changeDisplayMode(mode, getVideoWidth(), getVideoHeight());
        }
        VOTIFVideoOverlayView overlay = overlayView;
        if (overlay != null)
        {
            overlay.setVideoPixelAspectRatio(getVideoPixelAspectRatio());
            overlayView.changeDisplayMode(mode, getVideoWidth(), getVideoHeight());
        }
        this.displayMode = mode;
    }

    /**
     * Only sets the thread's cancel flag, which the thread checks between steps. Clearing the
     * field lets a later info 3003 start a new thread.
     */
    public final void cancelWidevineLicenseThread()
    {
        if (widevineLicenseThread != null)
        {
            Logger.info(logTag, "cancel Widevine license acquisition thread");
            widevineLicenseThread.cancel();
            widevineLicenseThread = null;
        }
    }

    /**
     * Builds the DRM line of the player info overlay from drmType. Every case returns a line, and
     * unrecognized types give "Unknown".
     */
    public final String getDrmInfo() throws DrmStatusException
    {
        switch (drmType)
        {
            case DRM_TYPE_UNKNOWN:
                return new StringBuilder().append("\nDRM: ").append("Clear content").toString();
            case DRM_TYPE_PLAYREADY:
                try
                {
                    // The version source follows the native DRM flag, the same flag that
                    // getDRMAgentVersion maps to VERSION_1.
                    return "\nDRM: PlayReady -> Security level : " + getPlayReadySecurityLevel((SqNfMPGDFGDHDZARDDEOUA12301s(nativeFlagDrmVersion)
                            ? retrieveSdkInternalVersion(appContext) : DrmAgent.getDrmVersion(appContext)).toLowerCase());
                }
                catch (Exception ex)
                {
                    return new StringBuilder().append("\nDRM: ").append("PlayReady -> Security level : Unknown")
                            .toString();
                }
            case DRM_TYPE_WIDEVINE:
                if (widevineInfo == null)
                {
                    widevineInfo = new WidevineInfo();
                }
                return "\nDRM: Widevine -> Security level : " + widevineInfo.getSecurityLevel();
            case DRM_TYPE_VODRM:
                return new StringBuilder().append("\nDRM: ").append("VoDrm -> Security level : Software").toString();
            case DRM_TYPE_VERIMATRIX:
                return new StringBuilder().append("\nDRM: ").append("Verimatrix -> Security level : Software")
                        .toString();
            case DRM_TYPE_MARLIN:
                return new StringBuilder().append("\nDRM: ").append("Marlin -> Security level : Software").toString();
            default:
                return new StringBuilder().append("\nDRM: ").append("Unknown").toString();
        }
    }

    public void forceMultithreadDecoding(boolean enabled)
    {
        Logger.enter(logTag, "forceMultithreadDecoding", enabled);
        SqNfMPGDFGDHDZARDDEOUA12300k(enabled);
    }

    /**
     * Runs after every change to the view, the wake-lock request or keepScreenOnAllowed's partner
     * flag; it does nothing when no surface view is attached.
     */
    public final void updateKeepScreenOn()
    {
        View view = surfaceView;
        if (view != null)
        {
            view.setKeepScreenOn(keepScreenOnAllowed && wakeLockRequested);
        }
    }

    /**
     * The cast needs native to build an array whose runtime type is VOAlternateInfo[]; a plain
     * Object[] would throw ClassCastException. A null result is logged and returned.
     */
    public VOAlternateInfo[] getAlternatesInfo()
    {
        Logger.enter(logTag, "getAlternatesInfo");
        VOAlternateInfo[] infos = (VOAlternateInfo[]) SqNfMPGDFGDHDZARDDEOUA12301z();
        if (infos == null)
        {
            Logger.info(logTag, "getAlternatesInfo : returned alternates info is NULL");
        }
        else
        {
            Logger.debug(logTag, "getAlternatesInfo, " + infos.length);
        }
        return infos;
    }

    /**
     * The native selector is 1 for audio and 0 for video, not the MediaType ordinals. mCodecName
     * is read after the call, and a null or empty name gives the fallback "voplayer.sw.unknow".
     */
    public String getCodecName(MediaType mediaType)
    {
        Logger.enter("VOPlayer", "getCodecName - START");
        String name = "Media type Unknow";
        switch (mediaType)
        {
            case VOMediaTypeAudio:
                SqNfMPGDFGDHDZARDDEOUA12303u(1);
                name = mCodecName;
                break;
            case VOMediaTypeVideo:
                SqNfMPGDFGDHDZARDDEOUA12303u(0);
                name = mCodecName;
                break;
            default:
                break;
        }
        if (name == null || name.equals(""))
        {
            name = "voplayer.sw.unknow";
        }
        Logger.debug("VOPlayer", "getCodecName - END: " + name);
        return name;
    }

    /**
     * Asks native with flag true and stores a short label for the overlay in codecTypeName;
     * unknown values store null. The raw type is returned for callers that compare it with the
     * CODECS_TYPE_* values.
     */
    public int getCodecTypeIndex()
    {
        int type = SqNfMPGDFGDHDZARDDEOUA12302h(systemInfo, true);
        String name;
        switch (type)
        {
            case 1:
                name = "HW/MC_TU";
                break;
            case 2:
                name = "HW/MC_NT";
                break;
            case 3:
                name = "HW/SF_TU";
                break;
            case 4:
                name = "HW/SF_NT";
                break;
            case 5:
                name = "SW";
                break;
            case 6:
                name = "HW/AML";
                break;
            case 7:
                name = "HW/MC_TU_TV";
                break;
            default:
                name = null;
                break;
        }
        codecTypeName = name;
        return type;
    }

    public int getBufferedDuration()
    {
        return SqNfMPGDFGDHDZARDDEOUA12300q();
    }

    public VOPlayer(Context appContext) throws SecurityException
    {
        // The log tag reads the count before incrementing it, so the first player is VOPlayer#0.
        Logger.enter(logTag = new String("VOPlayer#" + playerInstanceCount++), "VOPlayer", appContext);
        if (debugLoggingEnabled)
        {
            CrashReporter.log(logTag, "Player init!");
            CrashReporter.flush();
        }
        // EventHandler must run on the main looper. Without one, the constructor throws
        // IllegalStateException before any native setup.
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null)
        {
            eventHandler = new EventHandler(this, mainLooper, logTag + "$EventHandler");
        }
        else
        {
            eventHandler = null;
        }
        if (eventHandler == null)
        {
            Logger.info(logTag, "VOPlayer mEventHandler is null , throw IllegalStateException ");
            throw new IllegalStateException();
        }
        // Native receives a WeakReference so that events can find the player without keeping it
        // reachable; postEventFromNative casts its reference argument to that type.
        SqNfMPGDFGDHDZARDDEOUA12300z(new WeakReference<>(this), appContext.getApplicationInfo().dataDir);
        audioManager = (AudioManager) appContext.getSystemService("audio");
        (mediaPlayer = new MediaPlayer()).setVolume(1.0F, 1.0F);
        File externalFilesDir = appContext.getExternalFilesDir(null);
        if (externalFilesDir != null)
        {
            VOPlayer.debugLogFilePath = externalFilesDir.getAbsolutePath() + "/voplayer_debuglogs.cfg";
        }
        preparedListeners = new CopyOnWriteArraySet<>();
        bufferingListeners = new CopyOnWriteArraySet<>();
        playbackListeners = new CopyOnWriteArraySet<>();
        completionListeners = new CopyOnWriteArraySet<>();
        seekListeners = new CopyOnWriteArraySet<>();
        errorListeners = new CopyOnWriteArraySet<>();
        infoListeners = new CopyOnWriteArraySet<>();
        extendedInfoListeners = new CopyOnWriteArraySet<>();
        videoSizeListeners = new CopyOnWriteArraySet<>();
        fingerprintData = new VOFingerprintData();
        (systemInfo = VOSystemInfoRetriever.getSystemInfo(appContext)).codecTypeException = -1;
        playerOptions = new EmptyHolder();
        adRequestOptions = new AdRequestOptions();
        if (!VOPlatformAnalyzer.isMultithreadDecodingSupported())
        {
            forceMultithreadDecoding(false);
        }
        this.appContext = appContext;
        // The licence copy runs before the native calls that take licencePath.
        copyLicenceInAppFolder(appContext);
        File filesDir = appContext.getFilesDir();
        if (filesDir != null)
        {
            String path = appFilesPath = filesDir.getAbsolutePath();
            Logger.enter(logTag, "setApplicationPath: ", path);
            SqNfMPGDFGDHDZARDDEOUA12301m(appFilesPath);
        }
        SqNfMPGDFGDHDZARDDEOUA12301n(licencePath);
        setDeviceAdaptation(appContext);
        SqNfMPGDFGDHDZARDDEOUA12302v(appContext, licencePath, DrmAgent.isDrmSupported());
        SqNfMPGDFGDHDZARDDEOUA12301r(appContext.getPackageName());
        Logger.setForceMinInfo(false);
        DebugOption option;
        Boolean showInfo;
        // Release builds start with player info hidden. Other builds show it, which sets
        // timeoutTimestamp and turns on the overlay refresh driven by 1001 info events.
        if (SqNfMPGDFGDHDZARDDEOUA12301s(nativeFlagRelease))
        {
            debugInfoEnabled = false;
            option = DebugOption.DBG_OPT_SHOW_PLAYER_INFO;
            showInfo = Boolean.FALSE;
        }
        else
        {
            debugInfoEnabled = true;
            option = DebugOption.DBG_OPT_SHOW_PLAYER_INFO;
            showInfo = Boolean.TRUE;
        }
        setDebugOption(option, showInfo);
        SqNfMPGDFGDHDZARDDEOUA12301q("lib" + VOLibraryLoader.getLibraryName() + ".so");
        // A DrmAgent failure does not fail construction. Missing permission and an aborted
        // operation become a pending DRM error, because drmErrorDeliverable is still false, and
        // that error is sent when info 3003 arrives. Other statuses are only logged.
        try
        {
            DrmAgent.initialize(appContext);
        }
        catch (DrmStatusException ex)
        {
            if (VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == ex.getStatusCode())
            {
                Logger.error(logTag, "VOPlayer DrmAgent.initialize returns ERROR_SECURITY_MISSING_PERMISSION");
                convertVOPExceptionAndForcePlayerError(ex);
                return;
            }
            if (VOStatusCode.ERROR_OPERATION_ABORTED == ex.getStatusCode())
            {
                Logger.error(logTag, "VOPlayer DrmAgent.initialize returns " + ex.getStatusCode().toString() + " " + ex.getMessage());
                convertVOPExceptionAndForcePlayerError(ex);
                return;
            }
            Logger.error(logTag, "VOPlayer DrmAgent.initialize fails " + ex.getStatusCode().toString());
        }
    }

    private native void JarSoAlignedSqNfMPGD080802();

    private native void SqNfMPGDFGDHDZARDDEOUA123002(Object object);

    private native void SqNfMPGDFGDHDZARDDEOUA123003(FileDescriptor fd, long offset, long length) throws IOException,
            IllegalArgumentException;

    private native void SqNfMPGDFGDHDZARDDEOUA123003(String path) throws IOException, IllegalArgumentException;

    private native void SqNfMPGDFGDHDZARDDEOUA123003(String path, Map headers) throws IOException, IllegalArgumentException;

    private native void SqNfMPGDFGDHDZARDDEOUA123006();

    private native void SqNfMPGDFGDHDZARDDEOUA123007(Object info);

    private native void SqNfMPGDFGDHDZARDDEOUA123008();

    private native void SqNfMPGDFGDHDZARDDEOUA123009();

    private native void SqNfMPGDFGDHDZARDDEOUA123009At(double position, int mode);

    private native void SqNfMPGDFGDHDZARDDEOUA12300L(float value);

    private native int SqNfMPGDFGDHDZARDDEOUA12300O();

    private native void SqNfMPGDFGDHDZARDDEOUA12300b();

    private native void SqNfMPGDFGDHDZARDDEOUA12300c(int first, int second);

    private native int SqNfMPGDFGDHDZARDDEOUA12300d(int value);

    private native boolean SqNfMPGDFGDHDZARDDEOUA12300e(Object subtitle, int subtitleId);

    private native Object[] SqNfMPGDFGDHDZARDDEOUA12300eTracks() throws UnsupportedOperationException;

    private native int SqNfMPGDFGDHDZARDDEOUA12300g(String name, int value) throws UnsupportedOperationException;

    private native void SqNfMPGDFGDHDZARDDEOUA12300h(String name, int value) throws IOException,
            UnsupportedOperationException;

    private native void SqNfMPGDFGDHDZARDDEOUA12300i();

    private native void SqNfMPGDFGDHDZARDDEOUA12300j(boolean enabled, int value);

    private native void SqNfMPGDFGDHDZARDDEOUA12300k(boolean enabled);

    private native void SqNfMPGDFGDHDZARDDEOUA12300m();

    private native boolean SqNfMPGDFGDHDZARDDEOUA12300n();

    private native int SqNfMPGDFGDHDZARDDEOUA12300p();

    private native int SqNfMPGDFGDHDZARDDEOUA12300q();

    private native int SqNfMPGDFGDHDZARDDEOUA12300r();

    private native void SqNfMPGDFGDHDZARDDEOUA12300s();

    private native void SqNfMPGDFGDHDZARDDEOUA12300t();

    private native void SqNfMPGDFGDHDZARDDEOUA12300tContentProtectionDrmObject();

    private native void SqNfMPGDFGDHDZARDDEOUA12300u(int value);

    private native void SqNfMPGDFGDHDZARDDEOUA12300v(boolean enabled);

    private native boolean SqNfMPGDFGDHDZARDDEOUA12300w();

    private native int SqNfMPGDFGDHDZARDDEOUA12300x();

    /**
     * Static native init, called once from the static initializer when the libraries have loaded.
     */
    private static final native void SqNfMPGDFGDHDZARDDEOUA12300y();

    private final native void SqNfMPGDFGDHDZARDDEOUA12300z(Object playerRef, String dataDir);

    /**
     * finalize calls this after marking the player released and cancelling the license thread.
     */
    private final native void SqNfMPGDFGDHDZARDDEOUA123010();

    private final native void SqNfMPGDFGDHDZARDDEOUA123011(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA123012(int mode);

    private native int SqNfMPGDFGDHDZARDDEOUA123013();

    private native int SqNfMPGDFGDHDZARDDEOUA123014();

    private native int SqNfMPGDFGDHDZARDDEOUA123015();

    private native int SqNfMPGDFGDHDZARDDEOUA123016();

    private native float SqNfMPGDFGDHDZARDDEOUA123017();

    private native void SqNfMPGDFGDHDZARDDEOUA123018(Buffer buffer, int first, int second, int third);

    private native void SqNfMPGDFGDHDZARDDEOUA123019(int value);

    private native void SqNfMPGDFGDHDZARDDEOUA12301L(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12301a(int value) throws UnsupportedOperationException;

    private native void SqNfMPGDFGDHDZARDDEOUA12301b(int value) throws UnsupportedOperationException;

    private native int SqNfMPGDFGDHDZARDDEOUA12301c();

    private native int SqNfMPGDFGDHDZARDDEOUA12301e();

    private native boolean SqNfMPGDFGDHDZARDDEOUA12301f();

    private native void SqNfMPGDFGDHDZARDDEOUA12301g(int value);

    private native void SqNfMPGDFGDHDZARDDEOUA12301k(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12301m(String path);

    private native void SqNfMPGDFGDHDZARDDEOUA12301n(String path);

    private native void SqNfMPGDFGDHDZARDDEOUA12301o(String companyName);

    private native void SqNfMPGDFGDHDZARDDEOUA12301p(String bootAddress);

    private native void SqNfMPGDFGDHDZARDDEOUA12301q(String libraryName);

    private native void SqNfMPGDFGDHDZARDDEOUA12301r(String packageName);

    /**
     * Static query for the nativeFlag* ids; getSdkVersion, getDRMAgentVersion, getDrmInfo,
     * setDeviceAdaptation and the constructor read its answers.
     */
    private static native boolean SqNfMPGDFGDHDZARDDEOUA12301s(int flag);

    private native void SqNfMPGDFGDHDZARDDEOUA12301t(String first, String second);

    private native void SqNfMPGDFGDHDZARDDEOUA12301u(String name, int value);

    private native void SqNfMPGDFGDHDZARDDEOUA12301v(String first, int second, String third, int fourth);

    private native void SqNfMPGDFGDHDZARDDEOUA12301w(String value);

    private native Object[] SqNfMPGDFGDHDZARDDEOUA12301x();

    private native int SqNfMPGDFGDHDZARDDEOUA12301y(String value) throws UnsupportedOperationException;

    private native Object[] SqNfMPGDFGDHDZARDDEOUA12301z();

    private native int SqNfMPGDFGDHDZARDDEOUA123020(int value);

    private static native void SqNfMPGDFGDHDZARDDEOUA123021(String path);

    private native void SqNfMPGDFGDHDZARDDEOUA123022(boolean enabled) throws UnsupportedOperationException;

    private native void SqNfMPGDFGDHDZARDDEOUA123023(int value) throws UnsupportedOperationException;

    private native void SqNfMPGDFGDHDZARDDEOUA123024(int value) throws UnsupportedOperationException;

    private native int SqNfMPGDFGDHDZARDDEOUA123025() throws UnsupportedOperationException;

    private native boolean SqNfMPGDFGDHDZARDDEOUA123026() throws UnsupportedOperationException;

    private native boolean SqNfMPGDFGDHDZARDDEOUA123027() throws UnsupportedOperationException;

    private native void SqNfMPGDFGDHDZARDDEOUA123028(boolean enabled);

    private native void SqNfMPGDFGDHDZARDDEOUA123029(Buffer buffer, int size);

    private native int SqNfMPGDFGDHDZARDDEOUA123029Size();

    private final native void SqNfMPGDFGDHDZARDDEOUA12302L(Object object);

    private native boolean SqNfMPGDFGDHDZARDDEOUA12302b(Object fingerprint);

    private native int SqNfMPGDFGDHDZARDDEOUA12302bSize();

    private native void SqNfMPGDFGDHDZARDDEOUA12302d(boolean enabled) throws UnsupportedOperationException;

    private native int[] SqNfMPGDFGDHDZARDDEOUA12302e();

    private static native boolean SqNfMPGDFGDHDZARDDEOUA12302f(String first, String second, int third, int fourth, boolean fifth);

    private native void SqNfMPGDFGDHDZARDDEOUA12302g(int maxSw, int maxHw, int maxHeight);

    /**
     * Returns a CODECS_TYPE_* value. setVideoViewForSurfaceType and step 2 pass false;
     * getCodecTypeIndex passes true.
     */
    private native int SqNfMPGDFGDHDZARDDEOUA12302h(Object info, boolean flag);

    private native boolean SqNfMPGDFGDHDZARDDEOUA12302i(Object info);

    private native void SqNfMPGDFGDHDZARDDEOUA12302j(int first, int second);

    private native void SqNfMPGDFGDHDZARDDEOUA12302k(String name, Object value) throws IllegalArgumentException,
            UnsupportedOperationException;

    private native int SqNfMPGDFGDHDZARDDEOUA12302m();

    private native int SqNfMPGDFGDHDZARDDEOUA12302n();

    private native boolean SqNfMPGDFGDHDZARDDEOUA12302o();

    private native int SqNfMPGDFGDHDZARDDEOUA12302p();

    private native void SqNfMPGDFGDHDZARDDEOUA12302q(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12302r(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12302s(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12302t(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12302v(Context context, String path, boolean flag);

    private native void SqNfMPGDFGDHDZARDDEOUA12302w(String path, int value, Object object) throws IOException,
            IllegalArgumentException;

    private native void SqNfMPGDFGDHDZARDDEOUA12302x();

    private native void SqNfMPGDFGDHDZARDDEOUA12302y();

    private native void SqNfMPGDFGDHDZARDDEOUA12302z(boolean enabled);

    /**
     * Paired with the Size method below: the size comes first, then a direct buffer of that size
     * is filled.
     */
    private native void SqNfMPGDFGDHDZARDDEOUA123030(Buffer buffer, int size);

    private native int SqNfMPGDFGDHDZARDDEOUA123030Size();

    private native void SqNfMPGDFGDHDZARDDEOUA123032(Buffer buffer, int size);

    private native int SqNfMPGDFGDHDZARDDEOUA123032Size();

    private native void SqNfMPGDFGDHDZARDDEOUA123035(int first, int second) throws IllegalArgumentException,
            UnsupportedOperationException;

    /**
     * Receives DebugOption.ordinal() from setDebugOption.
     */
    private native void SqNfMPGDFGDHDZARDDEOUA123036(int option, boolean enabled) throws IllegalArgumentException,
            UnsupportedOperationException;

    private native void SqNfMPGDFGDHDZARDDEOUA123037();

    private native void SqNfMPGDFGDHDZARDDEOUA123038(int first, boolean second, int third);

    private native void SqNfMPGDFGDHDZARDDEOUA123039(long first, long second);

    private native void SqNfMPGDFGDHDZARDDEOUA12303a();

    private native void SqNfMPGDFGDHDZARDDEOUA12303b(boolean enabled);

    /**
     * Receives the DRM error code sent by sendDRMErrorToPlayer.
     */
    private native void SqNfMPGDFGDHDZARDDEOUA12303c(int drmError);

    private native Object SqNfMPGDFGDHDZARDDEOUA12303f(int value);

    private native void SqNfMPGDFGDHDZARDDEOUA12303g(boolean enabled);

    /**
     * Returns the subtitle rendering size; refreshSubtitleRenderingView applies it only when there
     * are two non-zero entries.
     */
    private native int[] SqNfMPGDFGDHDZARDDEOUA12303l();

    private native void SqNfMPGDFGDHDZARDDEOUA12303m();

    private native void SqNfMPGDFGDHDZARDDEOUA12303n(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12303o(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12303p(String first, String second);

    private native void SqNfMPGDFGDHDZARDDEOUA12303q(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12303r(int value) throws IllegalStateException;

    private native int SqNfMPGDFGDHDZARDDEOUA12303s();

    private native int SqNfMPGDFGDHDZARDDEOUA12303t();

    private native void SqNfMPGDFGDHDZARDDEOUA12303u(int mediaType);

    private native boolean SqNfMPGDFGDHDZARDDEOUA12303v();

    /**
     * Receives DrmAgent.EDrmType.ordinal() from setDRMCurrentType.
     */
    private native void SqNfMPGDFGDHDZARDDEOUA12303w(int drmType);

    private native void SqNfMPGDFGDHDZARDDEOUA12303x(Object object, boolean enabled);

    private native void SqNfMPGDFGDHDZARDDEOUA12303z(String first, int second, int third, String fourth, String fifth);

    private native void SqNfMPGDFGDHDZARDDEOUA12304a(String value);

    private native void SqNfMPGDFGDHDZARDDEOUA12304b();

    /**
     * Returns an index into PlayerState.values(), which getPlayerState uses.
     */
    private native int SqNfMPGDFGDHDZARDDEOUA12304c();

    private native int SqPLTGDFGDHDZARDDEOUA12304d(boolean enabled) throws UnsupportedOperationException;

    private native void nativeMP_setHttpStreamingAbrControlSettings(Object settings) throws IllegalArgumentException,
            UnsupportedOperationException;

    private native void nativeMP_setHttpStreamingOutputHttpHeaderFiltering(int mode, String filter);

    private native void nativeMP_signalTIFMode();

    /**
     * Expects mediaplayer_ref to be a WeakReference to a VOPlayer, such as the one given to native
     * in the constructor. It reposts the event onto the main-looper EventHandler, so listeners and
     * views are updated on the main thread. A null reference, a collected player or a missing
     * handler drops the event.
     */
    private static void postEventFromNative(Object mediaplayer_ref, int what, int arg1, int arg2, Object obj)
    {
        Logger.info("LVMP", "postEventFromNative " + what + ", " + arg1 + ", " + arg2 + ", " + obj);

        if (mediaplayer_ref == null)
        {
            Logger.warn("LVMP", "postEventFromNative, null player reference => quit here");
            return;
        }

        VOPlayer player = (VOPlayer) ((WeakReference) mediaplayer_ref).get();
        if (player != null)
        {
            if (player.eventHandler != null)
            {
                Message message = player.eventHandler.obtainMessage(what, arg1, arg2, obj);

                player.eventHandler.sendMessage(message);
            }
            return;
        }

        Logger.warn("LVMP", "postEventFromNative, mp = null");
    }

    public native void SqNfMPGDFGDHDZARDDEOUA12303h(boolean enabled);

    public native void SqNfMPGDFGDHDZARDDEOUA12303i(int value);

    public native void SqNfMPGDFGDHDZARDDEOUA12303j(float value);

    public native void SqNfMPGDFGDHDZARDDEOUA12303k(float first, float second, float third);

    /**
     * Runs when the player becomes unreachable. released is set first, so a prepare step still in
     * progress stops at its next check. The license thread is then cancelled, native is released,
     * and the report is closed and dropped.
     */
    @Override
    public void finalize()
    {
        Logger.info(logTag, "finalize - START");
        playerState = SessionState.RELEASING;
        released = true;
        cancelWidevineLicenseThread();
        playerInstances.remove(this);
        SqNfMPGDFGDHDZARDDEOUA123010();
        closeSessionReport();
        sessionReport = null;
        Logger.info(logTag, "finalize - STOP");
    }

    public abstract static class FrameCallbackHandler implements Handler.Callback, Choreographer.FrameCallback
    {
    }

    /**
     * The MIN and MAX constants name the bounds 20 and 300 for m_iMaxBufferValue; nothing in this
     * class clamps it.
     */
    public static class AbrControls
    {
        public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MAX = 300;
        public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MIN = 20;
        public int m_iMaxBufferValue = -1;
        public int m_iLatencyValue = -1;
        public boolean m_bDisableHlsv4AudioOnly = false;
    }

    public static class AdBannerParameters
    {
        OnAdBannerEventListener eventListener;
        public boolean visibility = false;
        public boolean closable = false;
        public int duration = -1;
        public String requestURL = null;

        public void removeOnAdBannerEventListener(OnAdBannerEventListener listener)
        {
        }

        public void setOnAdBannerEventListener(OnAdBannerEventListener listener)
        {
        }

        public interface OnAdBannerEventListener
        {
        }
    }

    /**
     * The int constructor takes native PlayerState indices, such as the two entries of the int[]
     * carried with info 8008; an out-of-range index throws ArrayIndexOutOfBoundsException.
     */
    public static class PlayerStateChange
    {
        public PlayerState oldState = PlayerState.IDLE;
        public PlayerState newState = PlayerState.IDLE;

        public PlayerStateChange(int oldIndex, int newIndex)
        {
            oldState = PlayerState.values()[oldIndex];
            newState = PlayerState.values()[newIndex];
        }

        public PlayerStateChange(PlayerState oldState, PlayerState newState)
        {
            this.oldState = oldState;
            this.newState = newState;
        }
    }

    /**
     * setDebugOption sends the ordinal to native, so reordering these values changes what native
     * receives.
     */
    public enum DebugOption
    {
        DBG_OPT_FORCE_MIN_INFO, DBG_OPT_OUTPUT_TO_FILE, DBG_OPT_SHOW_PLAYER_INFO;
    }

    /**
     * Carried in message.obj with info 11007 and 11008; on 11008, adId tells the surface view
     * which banner to hide.
     */
    public static class AdInformation
    {
        public int adId;
        public String mimeType;
        public String mediaUri;
        public int width;
        public int height;
        public int expandedWidth;
        public int expandedHeight;
        public boolean maintainAspectRatio;
        public boolean scalable;
        public boolean closable;

        public AdInformation(String mimeType, String mediaUri, int adId, int width, int height, int expandedWidth,
                int expandedHeight, boolean maintainAspectRatio, boolean scalable, boolean closable)
        {
            this.adId = adId;
            this.mimeType = mimeType;
            this.mediaUri = mediaUri;
            this.width = width;
            this.height = height;
            this.expandedWidth = expandedWidth;
            this.expandedHeight = expandedHeight;
            this.maintainAspectRatio = maintainAspectRatio;
            this.scalable = scalable;
            this.closable = closable;
        }
    }

    public static class AdRequestOptions
    {
        public boolean nonLinearClosable = false;
        public int nonLinearDurationOverride = -1;
        public boolean vmapAutoRefresh = false;
        public int vmapAutoRefreshPeriod = -1;
    }

    /**
     * Dispatches native events and internal steps on the main looper. what 100 is an error and
     * what 200 is an info event with arg1 as category and arg2 as detail. Values 1 to 6 are
     * playback callbacks, 11001 to 11004 prepare and subtitle steps, and 12000 to 12002 surface
     * notices.
     */
    public final class EventHandler extends Handler
    {
        public VOPlayer player;
        public String logTag;

        public EventHandler(VOPlayer voPlayer, Looper mainLooper, String logTag)
        {
            super(mainLooper);
            this.player = voPlayer;
            this.logTag = logTag;
        }

        @Override
        public final void handleMessage(Message message)
        {
            Logger.debug(this.logTag, "handleMessage " + message.what + ", " + message.arg1 + ", " + message.arg2);
            // A native context of 0 means there is no native player, so queued events are dropped.
            if (VOPlayer.getNativeContext(this.player) == 0L)
            {
                Logger.warn(this.logTag, "MediaPlayer went away with unhandled events");
                return;
            }
            int what = message.what;
            int i = 0;
            // what 100 skips to the error section at the end, and what 200 skips the switch and
            // reaches the info section; every other value is handled in the switch and returns.
            if (what != 100)
            {
                if (what != 200)
                {
                    switch (what)
                    {
                    case 0:
                        return;

                    // Prepare is complete: the state becomes PREPARED, the report is filled, and
                    // any thread waiting on prepareLock is woken. The views then get the new size,
                    // aspect ratio, display mode and subtitle area.
                    case 1:
                    {
                        VOPlayer.setPlayerState(VOPlayer.this, SessionState.PREPARED);
                        VOPlayer.processAfterPrepare(VOPlayer.this);
                        // With player info on, the alternate rank is computed. For bitrates 500k,
                        // 1M and 2M with the current at 1M, the index starts at 1 and one lower
                        // alternate raises it to 2, so the overlay shows (2/3).
                        if (0L < VOPlayer.getTimeoutTimestamp(VOPlayer.this))
                        {
                            VOPlayer.this.alternateInfos = VOPlayer.this.getAlternatesInfo();
                            if (VOPlayer.this.alternateInfos != null)
                            {
                                VOPlayer.setAlternateCount(VOPlayer.this, VOPlayer.this.alternateInfos.length);
                                VOPlayer.resetAlternateIndex(VOPlayer.this);
                                int curBitrate = VOPlayer.this.getHttpStreamingAlternateBitrate();
                                for (; i < VOPlayer.getAlternateCount(VOPlayer.this); i++)
                                {
                                    if (VOPlayer.this.alternateInfos[i].getBitrate() < curBitrate)
                                    {
                                        VOPlayer.nextAlternateIndex(VOPlayer.this);
                                    }
                                }
                            }
                        }
                        synchronized (VOPlayer.getPrepareLock(VOPlayer.this))
                        {
                            VOPlayer.getPrepareLock(VOPlayer.this).notify();
                        }
                        if (VOPlayer.getPreparedListener(VOPlayer.this) != null)
                        {
                            ListenerStub.check(VOPlayer.getPreparedListener(VOPlayer.this));
                            throw null;
                        }
                        if (VOPlayer.getPreparedListeners(VOPlayer.this) != null)
                        {
                            Logger.info(this.logTag, "handleMessage, prepared listener present");
                            Iterator iterator = VOPlayer.getPreparedListeners(VOPlayer.this).iterator();
                            if (iterator.hasNext())
                            {
                                ListenerStub.check(iterator.next());
                                throw null;
                            }
                        }
                        else
                        {
                            Logger.warn(this.logTag, "handleMessage, prepared listener not present");
                        }
                        if (VOPlayer.getSurfaceView(VOPlayer.this) != null)
                        {
                            try
                            {
                                VOPlayer.getSurfaceView(VOPlayer.this).setAspectRatio(VOPlayer.this.getVideoPixelAspectRatio());
                            }
                            catch (IllegalArgumentException ex)
                            {
                                Logger.error(this.logTag, "handleMessage IllegalArgumentException");
                            }
                            catch (NullPointerException ex)
                            {
                                Logger.error(this.logTag, "handleMessage NullPointerException");
                            }
                            VOPlayer.getSurfaceView(VOPlayer.this)
                                    .changeDisplayMode(VOPlayer.getDisplayMode(VOPlayer.this), VOPlayer.this.getVideoWidth(), VOPlayer.this.getVideoHeight());
                            VOPlayer.refreshSubtitleRenderingView(VOPlayer.this);
                        }
                        if (VOPlayer.getOverlayView(VOPlayer.this) != null)
                        {
                            VOPlayer.getOverlayView(VOPlayer.this)
                                    .changeDisplayMode(VOPlayer.getDisplayMode(VOPlayer.this), VOPlayer.this.getVideoWidth(), VOPlayer.this.getVideoHeight());
                            VOPlayer.getOverlayView(VOPlayer.this).setVideoPixelAspectRatio(VOPlayer.this.getVideoPixelAspectRatio());
                        }
                        return;
                    }

                    // Completion: the state becomes STOPPED, the report is paused and the wake
                    // lock is released.
                    case 2:
                    {
                        VOPlayer.setPlayerState(VOPlayer.this, SessionState.STOPPED);
                        VOPlayer.flushReport(VOPlayer.this);
                        if (VOPlayer.getCompletionListeners(VOPlayer.this) != null)
                        {
                            Logger.info(this.logTag, "handleMessage, onCompletion listener present");
                            Iterator iterator = VOPlayer.getCompletionListeners(VOPlayer.this).iterator();
                            if (iterator.hasNext())
                            {
                                ListenerStub.check(iterator.next());
                                throw null;
                            }
                        }
                        else
                        {
                            Logger.warn(this.logTag, "handleMessage, onCompletion listener not present");
                        }
                        VOPlayer.releaseWakeLock(VOPlayer.this);
                        return;
                    }

                    // arg1 carries the buffering percent.
                    case 3:
                        VOPlayer.updateBufferingState(VOPlayer.this, message.arg1);
                        if (VOPlayer.getBufferingListeners(VOPlayer.this) != null)
                        {
                            Logger.info(this.logTag, "handleMessage, onBufferingUpdate listener present");
                            Iterator iterator = VOPlayer.getBufferingListeners(VOPlayer.this).iterator();
                            if (iterator.hasNext())
                            {
                                ListenerStub.check(iterator.next());
                                throw null;
                            }
                            return;
                        }
                        Logger.info(this.logTag, "handleMessage, onBufferingUpdate listener not present");
                        return;

                    // Seek completion clears buffering through internalOnSeekComplete before the
                    // seek listeners run.
                    case 4:
                        VOPlayer.internalOnSeekComplete(VOPlayer.this);
                        if (VOPlayer.getSeekListeners(VOPlayer.this) != null)
                        {
                            Logger.info(this.logTag, "handleMessage, onSeekComplete listener present");
                            Iterator iterator = VOPlayer.getSeekListeners(VOPlayer.this).iterator();
                            if (iterator.hasNext())
                            {
                                ListenerStub.check(iterator.next());
                                throw null;
                            }
                            return;
                        }
                        Logger.info(this.logTag, "handleMessage, onSeekComplete listener not present");
                        return;

                    // arg1 and arg2 carry the new video width and height.
                    case 5:
                        if (VOPlayer.getVideoSizeListeners(VOPlayer.this) != null)
                        {
                            Iterator iterator = VOPlayer.getVideoSizeListeners(VOPlayer.this).iterator();
                            if (iterator.hasNext())
                            {
                                ListenerStub.check(iterator.next());
                                throw null;
                            }
                        }
                        if (VOPlayer.getSurfaceView(VOPlayer.this) != null)
                        {
                            VOPlayer.getSurfaceView(VOPlayer.this).setVideoSize(message.arg1, message.arg2);
                        }
                        if (VOPlayer.getOverlayView(VOPlayer.this) != null)
                        {
                            VOPlayer.getOverlayView(VOPlayer.this).setVideoSize(message.arg1, message.arg2);
                        }
                        return;

                    case 6:
                        if (VOPlayer.getPlaybackListeners(VOPlayer.this) != null)
                        {
                            Iterator iterator = VOPlayer.getPlaybackListeners(VOPlayer.this).iterator();
                            if (iterator.hasNext())
                            {
                                ListenerStub.check(iterator.next());
                                throw null;
                            }
                        }
                        return;

                    default:
                        switch (what)
                        {
                        // Runs step 2, then decides where the surface wait happens. If the state
                        // is still PREOPENING and the attached view has no surface yet,
                        // PrepareThread waits; otherwise step 3 runs at once.
                        case 11001:
                            Logger.info(this.logTag, "handleMessage, prepare mediaplayer step2");
                            VOPlayer.processBeforePrepareStep2(VOPlayer.this);
                            if (SessionState.PREOPENING == VOPlayer.getPlayerStateValue(VOPlayer.this))
                            {
                                if (VOPlayer.getSurfaceView(VOPlayer.this) != null)
                                {
                                    TextureView view = (TextureView) VOPlayer.getSurfaceView(VOPlayer.this).getTextureView();
                                    // A TextureView needs an available texture, and a view without
                                    // one needs a ready MediaCodec surface; either shortfall moves
                                    // the wait to PrepareThread.
                                    if (!VOPlayer.checkTextureAvailable(VOPlayer.this) && view != null
                                            || !VOPlayer.hasSurfaceReady(VOPlayer.this) && view == null)
                                    {
                                        // The wait for the surface happens off the main thread
                                        new PrepareThread((byte) 0).start();
                                        break;
                                    }
                                }
                                Logger.info(this.logTag, "handleMessage, prepare mediaplayer step3 immediatly");
                                VOPlayer.processBeforePrepareOnMainThreadStep3(VOPlayer.this);
                            }
                            break;

                        // Posted by PrepareThread once its wait has ended.
                        case 11002:
                            Logger.info(this.logTag, "handleMessage, prepare mediaplayer step3");
                            VOPlayer.processBeforePrepareOnMainThreadStep3(VOPlayer.this);
                            return;

                        case 11003:
                            VOPlayer.getPlaybackOffset(VOPlayer.this);
                            VOPlayer.getFrameCallbackHandler(VOPlayer.this);
                            throw null;

                        // Sent to refresh the subtitle area.
                        case 11004:
                            VOPlayer.refreshSubtitleRenderingView(VOPlayer.this);
                            return;

                        default:
                            switch (what)
                            {
                            // The GL surface was created, and message.obj carries the view to
                            // attach with surface type 1.
                            case 12000:
                            {
                                Logger.info(this.logTag, "handleMessage, GL surface created");
                                Object obj = message.obj;
                                if (obj != null)
                                {
                                    VOPlayer.setVideoView(this.player, (VOSurfaceView) obj, 1);
                                }
                                return;
                            }

                            // Wakes waitForSurfaceBeforePrepare, which then checks the texture
                            // again.
                            case 12001:
                                Logger.info(this.logTag, "handleMessage, surfacetexture is available");
                                synchronized (VOPlayer.getTextureAvailableLock(VOPlayer.this))
                                {
                                    VOPlayer.getTextureAvailableLock(VOPlayer.this).notify();
                                }
                                return;

                            // After the native call, a surface that nobody is waiting for is
                            // attached directly with type 0; otherwise the waiting PrepareThread
                            // is woken.
                            case 12002:
                                Logger.info(this.logTag, "handleMessage, default surface created");
                                VOPlayer.handleDefaultSurfaceCreated(VOPlayer.this);
                                if (!VOPlayer.isWaitingForSurface(VOPlayer.this))
                                {
                                    VOPlayer.setVideoView(VOPlayer.this, VOPlayer.getSurfaceView(VOPlayer.this), 0);
                                    return;
                                }
                                synchronized (VOPlayer.getSurfaceAvailableLock(VOPlayer.this))
                                {
                                    VOPlayer.getSurfaceAvailableLock(VOPlayer.this).notify();
                                }
                                return;

                            default:
                                Logger.error(this.logTag, "handleMessage, Unknown message type " + message.what);
                                return;
                            }
                        }
                        return;
                    }
                }

                // Info section. Some branches return before the listener step, and the rest leave
                // the labelled block and fall through to it.
                int infoCode = message.arg2;
                infoDispatch:
                {
                    // Details 8003, 10001, 10002, 11001 and 11002 take the else branch, which
                    // rereads the codec type and rebuilds the surface layouts.
                    if (8003 != infoCode && 10001 != infoCode && 10002 != infoCode && 11001 != infoCode && 11002 != infoCode)
                    {
                        // Category 1200 carries the new header in message.obj; its toString is
                        // logged, so a null obj throws here.
                        if (1200 == message.arg1)
                        {
                            Logger.info(this.logTag, "handleMessage, new header available " + message.obj.toString());
                            if (VOPlayer.getExtendedInfoListeners(VOPlayer.this) != null)
                            {
                                for (Object listener : VOPlayer.getExtendedInfoListeners(VOPlayer.this))
                                {
                                    ListenerStub.check(listener);
                                    if (message.obj != null)
                                    {
                                        throw null;
                                    }
                                }
                            }
                        }
                        else if (8008 == infoCode)
                        {
                            // message.obj is an int[] holding the old and new native PlayerState
                            // indices.
                            Logger.info(this.logTag, "handleMessage, Player state changed ");
                            if (VOPlayer.getExtendedInfoListeners(VOPlayer.this) != null)
                            {
                                for (Object listener : VOPlayer.getExtendedInfoListeners(VOPlayer.this))
                                {
                                    ListenerStub.check(listener);
                                    Object obj = message.obj;
                                    if (obj != null)
                                    {
                                        new PlayerStateChange(((int[]) obj)[0], ((int[]) obj)[1]);
                                        throw null;
                                    }
                                }
                            }
                        }
                        else
                        {
                            // 8005 sets PLAYING and returns, so info listeners and handleInfoEvent
                            // are skipped.
                            if (8005 == infoCode)
                            {
                                VOPlayer.setPlayerState(VOPlayer.this, SessionState.PLAYING);
                                return;
                            }
                            // The fingerprint size comes from native, the data is placed in a
                            // direct buffer, and native decides whether the fingerprint is shown.
                            // Without a surface view the data is not fetched. The branch returns
                            // before the listener step.
                            if (2004 == infoCode)
                            {
                                Logger.info(this.logTag,
                                        "handleMessage MEDIA_INFO_NEW_FINGERPRINT view:" + VOPlayer.getSurfaceView(VOPlayer.this));
                                if (VOPlayer.getSurfaceView(VOPlayer.this) != null)
                                {
                                    int size = VOPlayer.getFingerprintSize(VOPlayer.this);
                                    if (size > 0)
                                    {
                                        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
                                        if (buffer != null)
                                        {
                                            VOPlayer.getFingerprintData(VOPlayer.this).setBuffer(buffer, size);
                                            if (VOPlayer.shouldSendFingerprint(VOPlayer.this, VOPlayer.getFingerprintData(VOPlayer.this)))
                                            {
                                                VOPlayer.setFingerprint(VOPlayer.this, VOPlayer.getFingerprintData(VOPlayer.this));
                                            }
                                        }
                                    }
                                }
                                this.player.eventHandler.removeMessages(2004);
                                return;
                            }
                            // Clears the stored fingerprint buffer and the views' bitmap, then
                            // returns before the listener step.
                            if (2005 == infoCode)
                            {
                                Logger.info(this.logTag, "handleMessage MEDIA_INFO_NO_FINGERPRINT");
                                VOPlayer.getFingerprintData(VOPlayer.this).setBuffer(null, 0);
                                VOPlayer.setFingerprint(VOPlayer.this, null);
                                this.player.eventHandler.removeMessages(2005);
                                return;
                            }
                            // From this point DRM errors are deliverable. A stored error is sent
                            // first. Otherwise DRM_TYPE_WIDEVINE starts a WidevineLicenseThread on
                            // API 18 or higher, or sends 3101 on older versions. Any other type
                            // sends 3107.
                            if (3003 == infoCode)
                            {
                                Logger.info(this.logTag, "handleMessage MEDIA_INFO_DRM_CREATE_MEDIADRM");
                                VOPlayer.markDrmErrorDeliverable(VOPlayer.this);
                                if (VOPlayer.getPendingDrmError(VOPlayer.this) != 0)
                                {
                                    Logger.error(this.logTag, "send DRM error previously detected:" + VOPlayer.getPendingDrmError(VOPlayer.this));
                                    VOPlayer.sendDrmError(VOPlayer.this, VOPlayer.getPendingDrmError(VOPlayer.this));
                                }
                                else if (VOPlayer.getDrmType(VOPlayer.this) == DrmAgent.EDrmType.DRM_TYPE_WIDEVINE)
                                {
                                    if (BuildInfo.sdkInt >= 18)
                                    {
                                        if (VOPlayer.getWidevineThread(VOPlayer.this) != null)
                                        {
                                            VOPlayer.getDrmSession(VOPlayer.this);
                                            throw null;
                                        }
                                        Logger.debug(this.logTag, "new license acquisition for Widevine");
                                        VOPlayer.setWidevineThread(VOPlayer.this, new WidevineLicenseThread((byte) 0));
                                        VOPlayer.getWidevineThread(VOPlayer.this).start();
                                    }
                                    else
                                    {
                                        Logger.info(this.logTag, "handleMessage - API < 18, DRM not supported");
                                        VOPlayer.sendDrmError(VOPlayer.this, 3101);
                                    }
                                }
                                else
                                {
                                    Logger.error(this.logTag, "DRM type not recognized " + VOPlayer.getDrmType(VOPlayer.this));
                                    VOPlayer.sendDrmError(VOPlayer.this, 3107);
                                }
                            }
                            else if (1001 == infoCode)
                            {
                                // Each time update refreshes the overlay when due and moves the
                                // next refresh 500 ms ahead. With a due time t, an event at t+120
                                // shows the info and sets t+620.
                                VOPlayer.processTimeUpdate(VOPlayer.this);
                                if (0L < VOPlayer.getTimeoutTimestamp(VOPlayer.this)
                                        && VOPlayer.getTimeoutTimestamp(VOPlayer.this) <= System.currentTimeMillis())
                                {
                                    VOPlayer.setTimeoutTimestamp(VOPlayer.this, System.currentTimeMillis() + 500L);
                                    VOPlayer.enableShowPlayerInfo(VOPlayer.this);
                                }
                            }
                            else if (1002 == infoCode)
                            {
                                // Recomputes the 1-based alternate rank after a bitrate switch, in
                                // the same way as on prepare, but only while player info is on.
                                if (0L < VOPlayer.getTimeoutTimestamp(VOPlayer.this))
                                {
                                    VOPlayer.resetAlternateIndex(VOPlayer.this);
                                    int curBitrate = VOPlayer.this.getHttpStreamingAlternateBitrate();
                                    for (; i < VOPlayer.getAlternateCount(VOPlayer.this); i++)
                                    {
                                        if (VOPlayer.this.alternateInfos[i].getBitrate() < curBitrate)
                                        {
                                            VOPlayer.nextAlternateIndex(VOPlayer.this);
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // Subtitle begin (2100) and end (2200) events go to
                                // SubtitleHandler as a new what-0 message with the same arg1 and
                                // arg2. This requires a view and subtitlesEnabled, and the event
                                // still reaches the listener step.
                                if ((VOPlayer.getSurfaceView(VOPlayer.this) != null || VOPlayer.getOverlayView(VOPlayer.this) != null)
                                        && VOPlayer.areSubtitlesEnabled(VOPlayer.this))
                                {
                                    int subtitleEvent = message.arg1;
                                    if (2100 == subtitleEvent || 2200 == subtitleEvent)
                                    {
                                        Message beginMessage = Message.obtain(null, 0, 2100, message.arg2);
                                        Message endMessage = Message.obtain(null, 0, 2200, message.arg2);
                                        VOPlayer.getSubtitleHandler(VOPlayer.this).removeMessages(0, beginMessage);
                                        VOPlayer.getSubtitleHandler(VOPlayer.this).removeMessages(0, endMessage);
                                        message = Message.obtain(null, 0, message.arg1, message.arg2);
                                        VOPlayer.getSubtitleHandler(VOPlayer.this).sendMessage(message);
                                        break infoDispatch;
                                    }
                                }
                                // Legacy scrubbing info is rewritten in place before listeners and
                                // handleInfoEvent see it.
                                if (8004 == message.arg2)
                                {
                                    // Legacy scrubbing info is reported with the current codes
                                    message.arg1 = 17000;
                                    message.arg2 = 17001;
                                }
                                else if (VOPlayer.getSurfaceView(VOPlayer.this) != null)
                                {
                                    // Non-linear ad begin and end refresh the surface layout, then
                                    // show the banner described by message.obj or hide the banner
                                    // with its adId.
                                    int adEvent = message.arg2;
                                    if (11007 == adEvent || 11008 == adEvent)
                                    {
                                        VOPlayer.getSurfaceView(VOPlayer.this).refreshLayout();
                                        if (11007 == message.arg2 && message.obj != null)
                                        {
                                            VOPlayer.getSurfaceView(VOPlayer.this).showAdBanner((AdInformation) message.obj);
                                        }
                                        if (11008 == message.arg2)
                                        {
                                            Object obj = message.obj;
                                            if (obj != null)
                                            {
                                                AdInformation information = (AdInformation) obj;
                                                VOPlayer.getSurfaceView(VOPlayer.this).hideAdBanner(information.adId);
                                            }
                                        }
                                        break infoDispatch;
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Rereads the codec type, which also refreshes codecTypeName, and rebuilds
                        // the surface layouts for it.
                        VOPlayer.setCodecType(VOPlayer.this, VOPlayer.this.getCodecTypeIndex());
                        Logger.info(this.logTag, "handleMessage, reconfigure surface for codecType=" + VOPlayer.getCodecType(VOPlayer.this));
                        VOPlayer.reconfigureSurfaceLayouts(VOPlayer.this, VOPlayer.getCodecType(VOPlayer.this));
                    }
                }
                if (VOPlayer.getInfoListeners(VOPlayer.this) != null)
                {
                    Logger.info(this.logTag, "handleMessage, onInfo listener present");
                    int extra = message.arg2;
                    // Info listeners hear every info except 3003, category 1200 headers and 8008
                    // state changes; 1010 and 1006 pass even under category 1200.
                    if ((1010 == extra || 1006 == extra) || (3003 != extra && 1200 != message.arg1 && 8008 != extra))
                    {
                        Iterator iterator = VOPlayer.getInfoListeners(VOPlayer.this).iterator();
                        if (iterator.hasNext())
                        {
                            ListenerStub.check(iterator.next());
                            throw null;
                        }
                        Iterator extendedIterator = VOPlayer.getExtendedInfoListeners(VOPlayer.this).iterator();
                        if (extendedIterator.hasNext())
                        {
                            ListenerStub.check(extendedIterator.next());
                            throw null;
                        }
                    }
                }
                else
                {
                    Logger.info(this.logTag, "handleMessage, onInfo listener not present");
                }
                // arg1 becomes the category and arg2 the detail for report and view updates.
                VOPlayer.handleInfoEvent(VOPlayer.this, message.arg1, message.arg2);
                return;
            }

            // Error section. The state returns to CREATED and any thread waiting on prepareLock is
            // woken, so a pending prepare does not stay blocked after a failure.
            VOPlayer.setPlayerState(VOPlayer.this, SessionState.CREATED);
            synchronized (VOPlayer.getPrepareLock(VOPlayer.this))
            {
                VOPlayer.getPrepareLock(VOPlayer.this).notify();
            }
            // Records both codes in the report before listeners are told.
            VOPlayer.storeErrorForAnalytics(VOPlayer.this, message.arg1, message.arg2);
            if ((3100 == message.arg1) && (3112 == message.arg2)
                    && (VOPlayer.getDrmType(VOPlayer.this) == DrmAgent.EDrmType.DRM_TYPE_WIDEVINE))
            {
                Logger.info(this.logTag, "MEDIA_ERROR_DRM_LICENSE_NOT_FOUND - delete widevine keys");
                VOPlayer.getDrmSession(VOPlayer.this);
                throw null;
            }
            Logger.error(this.logTag, "Error (" + message.arg1 + "," + message.arg2 + ")");
            if (VOPlayer.getErrorListeners(VOPlayer.this) != null)
            {
                Logger.info(this.logTag, "handleMessage, onError listener present");
                Iterator localIterator = VOPlayer.getErrorListeners(VOPlayer.this).iterator();

                if (localIterator.hasNext())
                {
                    ListenerStub.check(localIterator.next());
                    throw null;
                }
            }
            else
            {
                Logger.warn(this.logTag, "handleMessage, onError listener not present");
            }
            Logger.error(this.logTag, new StringBuilder().append("Error handled by onError listener: ").append(false).toString());

            if (VOPlayer.getCompletionListeners(VOPlayer.this) != null)
            {
                Iterator localIterator = VOPlayer.getCompletionListeners(VOPlayer.this).iterator();

                if (localIterator.hasNext())
                {
                    ListenerStub.check(localIterator.next());
                    throw null;
                }
            }

            //Release wake lock
            VOPlayer.releaseWakeLock(VOPlayer.this);
        }
    }

    public enum EUniqueIdentifierTypeHolderPlaceholderUnused
    {
    }

    /**
     * getCodecName sends explicit selectors for these values (audio 1, video 0) rather than their
     * ordinals.
     */
    public enum MediaType
    {
        VOMediaTypeUnkwown, VOMediaTypeVideo, VOMediaTypeAudio;
    }

    public enum DrmAgentVersion
    {
        UNKNOWN, VERSION_1, VERSION_2;
    }

    /**
     * getPlayerState and PlayerStateChange index values() with native numbers, so this order must
     * match the native side.
     */
    public enum PlayerState
    {
        IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, PLAYBACK_COMPLETE, PAUSED, ERROR, RELEASED, CASTING;
    }

    /**
     * Kept in Java only and never sent to native; see playerState for the transitions.
     */
    public enum SessionState
    {
        CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING;
    }

    /**
     * Runs off the main thread after info 3003. It fetches the audio header, then the video
     * header, checking the cancel flag before each step and once more before its last step. A
     * cancellation at any check logs which step was skipped.
     */
    public final class WidevineLicenseThread extends Thread
    {
        public boolean canceled = false;

        public WidevineLicenseThread()
        {
        }

        public WidevineLicenseThread(byte ignored)
        {
            this();
        }

        /**
         * cancel and isCanceled are synchronized, so a cancel from the main thread is seen by the
         * worker at its next check.
         */
        public final synchronized void cancel()
        {
            canceled = true;
        }

        public final synchronized boolean isCanceled()
        {
            return canceled;
        }

        @Override
        public final void run()
        {
            Logger.info(VOPlayer.getLogTag(VOPlayer.this), "acquireWidevineLicenseBackgroundThreadStep");
            String tag;
            String text;
            if (isCanceled())
            {
                tag = VOPlayer.getLogTag(VOPlayer.this);
                text = "acquireWidevineLicenseBackgroundThreadStep canceled before start";
            }
            else
            {
                ByteBuffer audioHeader = VOPlayer.getContentProtectionAudioHeader(VOPlayer.this);
                if (audioHeader != null)
                {
                    audioHeader.get(new byte[audioHeader.remaining()]);
                }
                if (isCanceled())
                {
                    tag = VOPlayer.getLogTag(VOPlayer.this);
                    text = "acquireWidevineLicenseBackgroundThreadStep canceled before getting video header";
                }
                else
                {
                    ByteBuffer videoHeader = VOPlayer.getContentProtectionVideoHeader(VOPlayer.this);
                    if (videoHeader != null)
                    {
                        videoHeader.get(new byte[videoHeader.remaining()]);
                    }
                    if (!isCanceled())
                    {
                        VOPlayer.getDrmSession(VOPlayer.this);
                        throw null;
                    }
                    tag = VOPlayer.getLogTag(VOPlayer.this);
                    text = "acquireWidevineLicenseBackgroundThreadStep canceled before setting";
                }
            }
            Logger.warn(tag, text);
        }
    }

    /**
     * Started by EventHandler 11001 when the surface is not ready yet. After the wait it posts
     * 11002 so that step 3 runs on the main thread. If the player was released or no handler
     * exists, it resets a PREOPENING state to CREATED.
     */
    public final class PrepareThread extends Thread
    {
        public PrepareThread()
        {
        }

        public PrepareThread(byte ignored)
        {
            this();
        }

        @Override
        public final void run()
        {
            Logger.info(VOPlayer.getLogTag(VOPlayer.this), "PrepareBackgroundThreadStep2");
            if (VOPlayer.canPrepareOnSecondaryThread(VOPlayer.this))
            {
                Handler handler = VOPlayer.this.eventHandler;
                if (handler != null)
                {
                    Message procBeforePrepMsg = handler.obtainMessage(11002);
                    VOPlayer.this.eventHandler.sendMessage(procBeforePrepMsg);
                    return;
                }
            }

            if (SessionState.PREOPENING == VOPlayer.getPlayerStateValue(VOPlayer.this))
            {
                VOPlayer.setPlayerState(VOPlayer.this, SessionState.CREATED);
            }
        }
    }

    /**
     * Creates MediaDrm on first use and caches it. Below API 18, where MediaDrm does not exist, or
     * when creation or the property read throws, the security level is reported as "none".
     */
    public final class WidevineInfo
    {
        public MediaDrm mediaDrm = null;

        public final String getSecurityLevel()
        {
            if (BuildInfo.sdkInt >= 18)
            {
                try
                {
                    if (mediaDrm == null)
                    {
                        mediaDrm = new MediaDrm(VOPlayer.getWidevineUuid());
                    }
                    return mediaDrm.getPropertyString("securityLevel");
                }
                catch (Exception ex)
                {
                    return "none";
                }
            }
            return "none";
        }
    }

    /**
     * Holds the player through a WeakReference, so queued subtitle messages do not keep it
     * reachable; once the player is collected, messages are ignored.
     */
    public static final class SubtitleHandler extends Handler
    {
        public WeakReference playerRef;

        public SubtitleHandler(WeakReference playerWeakRef)
        {
            this.playerRef = playerWeakRef;
        }

        @Override
        public final void handleMessage(Message subtitleMessage)
        {
            if (this.playerRef.get() != null)
            {
                VOPlayer.handleSubtitleUpdate((VOPlayer) this.playerRef.get(), subtitleMessage);
            }
        }
    }
}
