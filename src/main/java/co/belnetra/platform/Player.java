/*
 * Wraps up to three playback backends, each loaded by class name, and forwards most calls to
 * whichever one is current in `player`. setSource reports the view to the reporter and appends the
 * configured query to the URI. It then hands the stream asynchronously through a chain of optional
 * proxies. Until the chain reaches setSourceImpl, prepare and play only set the preparing and
 * playing flags; setSourceImpl picks the backend and replays those flags on the UI thread.
 * Metadata from the native backend is sent to emsg listeners by scheme id or to ID3 listeners by
 * type. Activity lifecycle callbacks become freeze, prepare and play calls, split at SDK 23.
 */
package co.belnetra.platform;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.belnetra.android.veygoplayer2.util.Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Player extends ReporterPlayerEventSource {

    private static String LOGTAG = "BelnetraPlatformPlayer";

    /**
     * Set by prepare() while waitingForProxy is true; setSourceImpl replays and clears it on the
     * UI thread, and freeze clears it so nothing queued is replayed.
     */
    private boolean preparing;
    /**
     * Set by play() while waitingForProxy is true and handled like preparing: cleared by freeze,
     * replayed once by setSourceImpl.
     */
    private boolean playing;
    /**
     * Cleared by onNewIntent; above SDK 23, onResume prepares and plays only while this is false,
     * then sets it.
     */
    private boolean ready;

    public static final UUID VIEW_RIGHT_UUID    = new UUID(-7348484286925749626L, -6083546864340697088L);
    private final PlayerSettings settings;
    /**
     * Indexed by PLAYER_NATIVE, PLAYER_PLAYREADY and PLAYER_WEBVIEW. A slot is null when
     * buildPlayer cannot find its class, so loops check for null. The constructor and
     * getDrmProperty use the native slot directly, so that class must load.
     */
    private PlayerInterface[] players = new PlayerInterface[PLAYER_MAX];
    /**
     * One listener per scheme id URI; registering again under the same key replaces the earlier
     * listener.
     */
    private Hashtable<String, PlayerEmsgListener> eMsgMetadataListener = new Hashtable<String, PlayerEmsgListener>();
    /**
     * Keyed by the metadata "type" value; one listener per key.
     */
    private Hashtable<String, PlayerId3Listener> id3MetadataListener = new Hashtable<String, PlayerId3Listener>();
    private Activity context;
    /**
     * The current backend. It starts as the native one and is replaced only in setSourceImpl.
     */
    private PlayerInterface player;
    private PlayerView playerView;
    private ErrorListener errorListener;
    private Reporter reporter;
    private ReportViewOrigin origin;
    /**
     * Built once in the constructor, in list order, which is also the order of the chain.
     * setSource passes checkProxies a copy because checkProxies consumes its list.
     */
    private final ArrayList<PlayerProxy> proxies;
    private final ArrayList<VGPPlayerPlugin> plugins;
    private Stream stream;
    /**
     * True from setSource until setSourceImpl has given the stream to a backend; prepare() and
     * play() only record flags while it is set.
     */
    private boolean waitingForProxy;
    /**
     * Stays null when the ad player class is absent or its construction throws.
     */
    private AdsPlayer adsPlayer;

    public interface CompletionListener {

        void onCompletion();

    }

    public interface StatusListener {

        void onStatusChanged(int status);

    }

    public interface ErrorListener {

        void onError(int errorCode);

    }

    public interface MetadataListener {
        void onMetadata(HashMap<String, String> metadata);
    }

    public final static int ERROR_NO_ERROR                          = 0;
    public final static int ERROR_GENERIC                           = 1;
    public final static int ERROR_QUERYING_DECODERS                 = 2;

    public final static int ERROR_NO_SECURE_DECODERS                = 3;
    public final static int ERROR_NO_DECODERS                       = 4;
    public final static int ERROR_INSTANTIATING_DECODERS            = 5;
    public final static int ERROR_SOURCE                            = 6;
    public final static int ERROR_UNSUPPORTED_VIDEO_SOURCE          = 7;
    public final static int ERROR_UNSUPPORTED_AUDIO_SOURCE          = 8;
    public static final int ERROR_UNSUPPORTED_TEXT_SOURCE           = 9;
    public static final int ERROR_UNABLE_TO_FETCH_MAC_ADDRESS       = 10;
    public static final int ERROR_NO_VERIMATRIX_SUPPORT             = 11;


    /**
     * Verimatrix initializer objects creation
     */
    public static final int ERROR_VERIMATRIX_SETUP                  = 12;

    /**
     * Verimatrix provider call
     */
    public static final int ERROR_VERIMATRIX_PROVISIONNING          = 13;



    public static final int ERROR_PLAYREADY_NOT_SUPPORTED           = 14;
    public static final int ERROR_PLAYREADY_BAD_LICENSE_SERVER_URL  = 15;
    public static final int ERROR_PLAYREADY_DATA_SOURCE             = 16;
    public static final int ERROR_PLAYREADY_DRM                     = 17;
    public static final int ERROR_P2P_NOT_SUPPORTED                 = 18;
    public static final int ERROR_P2P_GENERIC_ERROR                 = 19;
    public static final int ERROR_P2P_NO_KEY_CONFIGURED             = 20;
    public static final int ERROR_BACKEND_CONFIGURATION_FAILURE     = 21;
    public static final int ERROR_BACKEND_AUTHENTICATION_FAILURE    = 22;
    public static final int ERROR_BACKEND_SOURCE_RESOLUTION_FAILURE = 23;

    public static final int PLAYER_NATIVE = 0;
    public static final int PLAYER_PLAYREADY = 1;
    public static final int PLAYER_WEBVIEW = 2;
    public static final int PLAYER_MAX = 3;

    public static final int STATUS_INITIALIZED = 0;
    public static final int STATUS_IDLE = 1;
    public static final int STATUS_READY = 2;
    public static final int STATUS_BUFFERING = 3;
    public static final int STATUS_ENDED = 4;
    public static final int STATUS_ERROR = 5;

    /**
     * Construct a Player.
     *
     * @param context The player context
     * @param playerView The player container <code>View</code>
     */
    public Player(Activity context, PlayerView playerView) {
        this(context, playerView, null);
    }

    /**
     * Construct a Player.
     *
     * @param context The player context
     * @param playerView The player container <code>View</code>
     * @param reporter The reporter
     */
    public Player(Activity context, PlayerView playerView, Reporter reporter) {
        this(context, playerView, reporter, new PlayerSettings());
    }

    public Player(Activity context, PlayerView playerView, Reporter reporter, PlayerSettings settings) {
        this.context = context;
        this.settings = settings;
        // A class that cannot be found leaves its slot null. Any other reflection failure,
        // including a throwing constructor, comes out of buildPlayer as a RuntimeException.
        players[PLAYER_NATIVE] = buildPlayer(
                "co.belnetra.platform.NativePlayerImpl", context, this, playerView, reporter);
        players[PLAYER_PLAYREADY] = buildPlayer(
                "co.belnetra.platform.PlayReadyPlayerImpl", context, this, playerView, reporter);
        players[PLAYER_WEBVIEW] = buildPlayer(
                "co.belnetra.platform.WebviewPlayerImpl", context, this, playerView, reporter);
        this.playerView = playerView;
        this.player = players[PLAYER_NATIVE];
        this.reporter = reporter;
        this.origin = ReportViewOrigin.UNKNOWN;
        // Attached at once so the reporter can follow this player before any source is set.
        if (reporter != null) {
            reporter.attachPlayer(this);
        }
        this.proxies = new ArrayList<>();
        // Proxies whose classes cannot be found are skipped, so the chain holds only the ones
        // present, in this order.
        String[] proxyList = new String[]{
                "co.belnetra.platform.TelecentroPlayerProxy",
                "co.belnetra.platform.StreamIdentifierProxy",
                "co.belnetra.platform.StreamrootProxy"};
        for (int i = 0; i < proxyList.length; ++i) {
            PlayerProxy proxy = buildPlayerProxy(proxyList[i], this);
            if (proxy != null) {
                proxies.add(proxy);
            }
        }
        this.plugins = new ArrayList<>();
        String[] pluginList = new String[]{
                "co.belnetra.platform.VGPNielsenPlugin"};
        for (int i = 0; i < pluginList.length; ++i) {
            VGPPlayerPlugin plugin = buildPlayerPlugin(pluginList[i], this, this.reporter);
            if (plugin != null) {
                plugins.add(plugin);
            }
        }
        // The ad player draws into its own FrameLayout inside playerView. Any Throwable here is
        // swallowed and adsPlayer stays null.
        try {
            Class<?> adsPlayerGoogleIMAClass = Class.forName("co.belnetra.platform.AdsPlayerGoogleIMA");
            Constructor<?> constructor = adsPlayerGoogleIMAClass.getConstructor(Player.class, ViewGroup.class);
            FrameLayout frameLayout = new FrameLayout(context);
            playerView.addView(frameLayout);
            adsPlayer = (AdsPlayer)constructor.newInstance(this, frameLayout);
        } catch (Throwable t) {
        }

        // Only the native backend gets a metadata listener. For a map with type "emsg" and
        // schemeIdUri "x", the listener stored under "x" is called; for type "ID3", the ID3
        // listener stored under "ID3" is called. A key with no listener is ignored.
        players[PLAYER_NATIVE].setMetadataListener(new MetadataListener() {
            @Override
            public void onMetadata(HashMap<String, String> metadata) {
                String type = metadata.get("type");
                if (type.equals("emsg")) {
                    String schemeIdUri = metadata.get("schemeIdUri");
                    PlayerEmsgListener listener = eMsgMetadataListener.get(schemeIdUri);
                    if (listener != null) {
                        listener.onMetadata(metadata);
                    }
                } else {
                    PlayerId3Listener listener = id3MetadataListener.get(type);
                    if (listener != null) {
                        listener.onMetadata(metadata);
                    }
                }
            }
        });
    }

    /**
     * Backend classes need a public constructor with exactly these four parameter types, since
     * getConstructor matches only public constructors.
     */
    private static final Class[] constructorSignature = new Class[] {
            Activity.class, Player.class, PlayerView.class, Reporter.class
    };

    /**
     * Returns null only when the class cannot be found. A missing constructor, a failed cast or an
     * exception thrown inside the constructor (InvocationTargetException) is wrapped in a
     * RuntimeException.
     */
    public static PlayerInterface buildPlayer(String name, Activity context,
                                              Player player, PlayerView playerView,
                                              Reporter reporter) {
        PlayerInterface ret = null;
        try {
            Class<?> playerClass = Class.forName(name);
            Constructor<?> constructor = playerClass.getConstructor(constructorSignature);
            ret = (PlayerInterface)constructor.newInstance(
                    new Object[]{context, player, playerView, reporter});
        } catch (NoClassDefFoundError | ClassNotFoundException e) {

        } catch (Exception e) {
            throw new RuntimeException("unable to instanciate player", e);
        }
        return ret;
    }

    /**
     * Unlike buildPlayer, an InvocationTargetException also yields null, so a plugin whose
     * constructor throws is skipped.
     */
    public static VGPPlayerPlugin buildPlayerPlugin(
            String pluginName, Player player, Reporter reporter) {
        VGPPlayerPlugin ret = null;
        try {
            Class<?> pluginClass = Class.forName(pluginName);
            Constructor<?> constructor = pluginClass.getConstructor(Player.class, Reporter.class);
            ret = (VGPPlayerPlugin)constructor.newInstance(
                    new Object[]{player, reporter});
        } catch (InvocationTargetException | NoClassDefFoundError | ClassNotFoundException e) {

        } catch (Exception e) {
            throw new RuntimeException("unable to instanciate player", e);
        }
        return ret;
    }

    /**
     * Needs a public constructor taking only a Player; returns null only when the class cannot be
     * found.
     */
    public static PlayerProxy buildPlayerProxy(String proxyName, Player player) {
        PlayerProxy ret = null;
        try {
            Class<?> proxyClass = Class.forName(proxyName);
            Constructor<?> constructor = proxyClass.getConstructor(Player.class);
            ret = (PlayerProxy) constructor.newInstance(new Object[]{player});
        } catch (NoClassDefFoundError | ClassNotFoundException  e) {

        } catch (Exception e) {
            throw new RuntimeException("unable to instanciate player", e);
        }
        return ret;
    }

    @Override
    public void addEmsgMetadataListener(String schemeIdUri,  PlayerEmsgListener listener) {
        eMsgMetadataListener.put(schemeIdUri, listener);
    }

    @Override
    public void addId3MetadataListener(String playerName, PlayerId3Listener listener) {
        id3MetadataListener.put(playerName, listener);
    }


    /**
     * Removes by key alone; the listener argument is not compared, so whatever is stored under
     * schemeIdUri goes.
     */
    @Override
    public void removeEmsgMetadataListener(String schemeIdUri,  PlayerEmsgListener listener) {
        eMsgMetadataListener.remove(schemeIdUri);
    }

    /**
     * Removes by key alone, like the emsg variant.
     */
    @Override
    public void removeId3MetadataListener(String playerName, PlayerId3Listener listener) {
        id3MetadataListener.remove(playerName);
    }

    @Override
    public void addListener(PlayerEventListener listener) {

    }

    @Override
    public void removeListener(PlayerEventListener listener) {

    }

    /**
     * Registered on every loaded backend, so events keep coming after setSourceImpl switches the
     * current one.
     */
    public void addListener(PlayerListener listener) {
        for (int i = 0; i < PLAYER_MAX; ++i) {
            if (players[i] != null) {
                players[i].addListener(listener);
            }
        }
    }

    public void applyTracks() {
        player.applyTracks();
    }

    /**
     * Posted to the UI thread. Nothing is sent when no error listener has been set.
     */
    public void dispatchError(final int errorCode) {
        if (errorListener != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    errorListener.onError(errorCode);
                }
            });
        }
    }

    public List<Track> getAudioTracks() {
        return player.getAudioTracks();
    }

    public Context getContext() {
        return context;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * Asks the native backend first and the other DRM backend only if the native answer is null
     * and that backend was loaded.
     */
    public String getDrmProperty(String key) {
        String ret = players[PLAYER_NATIVE].getDrmProperty(key);
        if (ret == null && players[PLAYER_PLAYREADY] != null) {
            ret = players[PLAYER_PLAYREADY].getDrmProperty(key);
        }
        return ret;
    }

    public long getDuration() {
        return player.getDuration();
    }

    public PlayerInterface getPlayer() {
        return player;
    }

    public PlayerSettings getSettings() {
        return settings;
    }

    public List<Track> getTextTracks() {
        return player.getTextTracks();
    }

    public TimeInfo getTimeInfo() {
        if (player == null) {
            return null;
        }
        return player.getTimeInfo();
    }

    public List<Track> getVideoTracks() {
        return player.getVideoTracks();
    }

    /**
     * With no current backend, returns a fresh VolumeParameters(false).
     */
    public VolumeParameters getVolumeParameters() {
        if (player == null) {
            return new VolumeParameters(false);
        }
        return player.getVolumeParameters();
    }

    /**
     * Freeze the player, keeping current position.
     */
    public void freeze() {
        freeze(false);
    }

    /**
     * Proxies are stopped and plugins closed before the backend freezes. The flags are then
     * cleared so a later setSourceImpl does not replay a prepare or play.
     */
    public void freeze(boolean isStartStreamConfiguration) {
        for (PlayerProxy proxy : proxies) {
            proxy.stop();
        }
        for (VGPPlayerPlugin plugin : plugins) {
            plugin.close();
        }
        player.freeze(isStartStreamConfiguration);
        preparing = false;
        playing = false;
        for (PlayerProxy proxy : proxies) {
            proxy.stop();
        }
    }

    /**
     * Passes the stream through each remaining proxy that supports it, one after the other,
     * then hands the resulting stream to the selected player.
     */
    private void checkProxies(final Stream stream, final List<PlayerProxy> proxies, final Map<String, Object> options) {
        if (proxies.size() == 0) {

            setSourceImpl(stream, options);

        } else {

            // remove(0) changes the list, which is why setSource passes a copy.
            PlayerProxy proxy = proxies.remove(0);
            if (proxy.support(stream)) {
                proxy.start(stream, new PlayerProxy.StreamHandler() {
                    @Override
                    public void onError(int errorCode) {
                        dispatchError(errorCode);
                    }

                    @Override
                    public void onStream(Stream stream) {
                        checkProxies(stream, proxies, options);
                    }
                });
            } else {
                checkProxies(stream, proxies, options);
            }
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    private Uri buildUrl(Uri uri) {
        String urlParameters = getSettings().getProperty("stream.url_parameters");
        if (urlParameters != null) {
            return uri.buildUpon().encodedQuery(urlParameters).build();
        } else {
            return uri;
        }
    }

    /**
     * Set the source for the player. This will reset the Player
     *
     * @param stream The Stream to be played.
     */
    public void setSource(Stream stream) {
        setSource(stream, null);
    }

    /**
     * Set the source for the player. This will reset the Player
     *
     * @param stream The Stream to be played.
     */
    public void setSource(Stream stream, Map<String, Object> options) {
        // Rejects both a missing reporter and an inactive one, before any state changes.
        if (reporter == null || !reporter.active()) {
            throw new RuntimeException("Belnetra SDK is not active anymore " + reporter);
        }
        // The origin changes only when options carry "origin", which must be a ReportViewOrigin;
        // otherwise the previous origin is kept.
        if (options != null && options.containsKey("origin")) {
            origin = (ReportViewOrigin)options.get("origin");
        }
        if (reporter != null) {
            String source;
            HashMap<String, String> properties = new HashMap<>();
            if (stream.getProperty("medium.reference") != null) {
                properties.put("medium.reference", stream.getProperty("medium.reference").toString());
            }
            // The reported source is the URI, or else the download id. A stream with neither
            // throws here, before this.stream is set.
            if (stream.getUri() != null) {
                source = stream.getUri().toString();
            } else if (stream.getDownloadId() != null) {
                source = stream.getDownloadId();
            } else {
                throw new RuntimeException("Player.setSource:unsupportedSource");
            }
            String contentType = stream.getContentType();
            if (contentType == null) {
                contentType = "";
            }
            // Reported before buildUrl runs, so the reported source is the URI without the
            // settings query.
            reporter.reportView(stream.getName(), source, contentType, origin, properties);
        }
        this.stream = stream;
        // With a download id and no URI, getUri() is null here and there is no URI to rewrite.
        if (stream.getUri() != null) {
            stream.setUri(buildUrl(stream.getUri()));
        }
        // Set before the chain starts so that prepare and play calls made during asynchronous
        // proxy work are deferred.
        waitingForProxy = true;
        checkProxies(stream, new ArrayList<>(proxies), options);
    }

    /**
     * Chooses the backend in order: the webview one for a YOUTUBE stream type, then the other DRM
     * one for the matching scheme, and otherwise the native one. A backend is chosen only if its
     * slot is loaded.
     */
    private void setSourceImpl(final Stream stream, final Map<String, Object> options) {
        Runnable setViewType;
        // View types: 0 generic, 1 verimatrix videomark, 2 playready, 3 youtube
        if (this.players[PLAYER_WEBVIEW] != null && StreamType.YOUTUBE.equals(stream.getType())) {
            this.player = this.players[PLAYER_WEBVIEW];
            setViewType = new Runnable() {
                @Override
                public void run() {
                    playerView.enableView(3, player);
                }
            };
        } else if (this.players[PLAYER_PLAYREADY] != null && "playready".equals(stream.getScheme())) {
            this.player = this.players[PLAYER_PLAYREADY];
            setViewType = new Runnable() {
                @Override
                public void run() {
                    playerView.enableView(2, player);
                }
            };
        } else {
            this.player = this.players[PLAYER_NATIVE];
            setViewType = new Runnable() {
                @Override
                public void run() {
                    playerView.enableView(stream.getProperty("verimatrix.videomark") != null ? 1 : 0, player);
                }
            };
        }
        // The view switch is posted to the UI thread, while the backend gets its source on the
        // calling thread.
        context.runOnUiThread(setViewType);
        this.origin = this.origin;
        this.player.setSource(stream, options);
        // Cleared only after the backend has the source. The deferred prepare and play then run on
        // the UI thread, prepare first.
        this.waitingForProxy = false;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (preparing) {
                    prepare();
                    preparing = false;
                }
                if (playing) {
                    playing = false;
                    play();
                }
            }
        });
    }

    /**
     * Unlike setSource, this resets origin to UNKNOWN first, so only the options decide it. It
     * checks the reporter and reports the view the same way, then freezes and tells each loaded
     * backend. It does not set this.stream or waitingForProxy.
     */
    public void notifyStartStreamConfiguration(Stream stream, Map<String, Object> options) {
        this.origin = ReportViewOrigin.UNKNOWN;
        if (reporter == null || !reporter.active()) {
            throw new RuntimeException("Belnetra SDK is not active anymore " + reporter);
        }
        if (options != null && options.containsKey("origin")) {
            origin = (ReportViewOrigin)options.get("origin");
        }
        if (reporter != null) {
            String source;
            HashMap<String, String> properties = new HashMap<>();
            if (stream.getProperty("medium.reference") != null) {
                properties.put("medium.reference", stream.getProperty("medium.reference").toString());
            }
            if (stream.getUri() != null) {
                source = stream.getUri().toString();
            } else if (stream.getDownloadId() != null) {
                source = stream.getDownloadId();
            } else {
                throw new RuntimeException("Player.setSource:unsupportedSource");
            }
            String contentType = stream.getContentType();
            if (contentType == null) {
                contentType = "";
            }
            reporter.reportView(stream.getName(), source, contentType, origin, properties);
        }
        // freeze() passes false to the backend even here.
        freeze();
        for (int i = 0; i < PLAYER_MAX; ++i) {
            if (players[i] != null) {
                players[i].notifyStartStreamConfiguration(stream);
            }
        }
    }

    /**
     * Clearing ready makes the next onResume prepare and play again on any SDK level.
     */
    public void onNewIntent() {
        ready = false;
        freeze();
    }

    /**
     * If the ad player takes the pause, the main player is left alone. Only SDK 23 and below
     * freeze here; higher levels freeze in onStop.
     */
    public void onPause() {
        if (adsPlayer != null && adsPlayer.pause()) {
            return;
        }
        if (Util.SDK_INT <= 23) {
            freeze();
        }
    }


    /**
     * On SDK 23 and below this always prepares, plays and resumes. Above that it does so only
     * while ready is false, that is, after construction or onNewIntent.
     */
    public void onResume() {
        if (adsPlayer != null && adsPlayer.resume()) {
            return;
        }
        if ((Util.SDK_INT <= 23 || !ready)) {
            ready = true;
            prepare();
            play();
            resume();
        }
    }

    /**
     * Above SDK 23, playback restarts here, matching onStop doing the freeze.
     */
    public void onStart() {
        if (Util.SDK_INT > 23) {
            prepare();
            play();
            resume();
        }
    }


    public void onStop() {
        if (Util.SDK_INT > 23) {
            freeze();
        }
        // The ad player is stopped at every SDK level.
        if (adsPlayer != null) {
            adsPlayer.stop();
        }
    }

    /**
     * Pause the Player playback.
     */
    public void pause() {
        player.pause();
    }



    /**
     * Start playback of the Player.
     */
    public void play() {
        // Deferred while the proxy chain runs; setSourceImpl calls play again.
        if (waitingForProxy) {
            playing = true;
            return;
        }
        // Before any setSource there is nothing to play, so the call is ignored.
        if (this.stream == null) {
            return;
        }
        // The "ad-tag-url" property must be a String. If the ad player accepts the tag, the main
        // backend is not started here.
        String adTagUrl = (String)this.stream.getProperty("ad-tag-url");
        if (adTagUrl != null  && adsPlayer != null) {
            if (adsPlayer != null && adsPlayer.play(adTagUrl)) {
                return;
            }
        }

        player.play();
    }

    /**
     * Prepare the Player for playback.
     */
    public void prepare() {
        // Runs now, or sets the preparing flag that setSourceImpl replays.
        if (!waitingForProxy) {
            player.prepare();
        } else {
            preparing = true;
        }
    }

    /**
     * Resume playback of the Player.
     */
    public void resume() {
        player.resume();
    }

    /**
     * Move the playhead at the requested position.
     */
    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    /**
     * Set the completion listener.
     *
     * @param completionListener The completion listener.
     */
    public void setCompletionListener(CompletionListener completionListener) {
        for (int i = 0; i < PLAYER_MAX; ++i) {
            if (players[i] != null) {
                players[i].setCompletionListener(completionListener);
            }
        }
    }

    /**
     * Set the error listener.
     *
     * @param errorListener The error listener.
     */
    public void setErrorListener(ErrorListener errorListener) {
        // Kept locally for dispatchError as well as passed to every loaded backend.
        this.errorListener = errorListener;
        for (int i = 0; i < PLAYER_MAX; ++i) {
            if (players[i] != null) {
                players[i].setErrorListener(errorListener);
            }
        }
    }

    /**
     * Set the Reporter
     *
     * @param reporter The reporter.
     */
    public void setReporter(Reporter reporter) {
        // The old reporter is detached before the new one is attached. Backends are updated first.
        // The argument must be non-null, since attachPlayer is called on it.
        if (this.reporter != null) {
            this.reporter.detachPlayer(this);
        }
        this.reporter = reporter;
        for (int i = 0; i < PLAYER_MAX; ++i) {
            if (players[i] != null) {
                players[i].setReporter(reporter);
            }
        }
        this.reporter.attachPlayer(this);
    }

    /**
     * Set the status listener.
     *
     * @param statusListener The status listener.
     */
    public void setStatusListener(StatusListener statusListener) {
        for (int i = 0; i < PLAYER_MAX; ++i) {
            if (players[i] != null) {
                players[i].setStatusListener(statusListener);
            }
        }
    }

    /**
     * Set the volume parameters.
     *
     * @param volumeParameters The volume parameters.
     */
    public void setVolumeParameters(VolumeParameters volumeParameters) {
        if (player == null) {
            return;
        }
        player.setVolumeParameters(volumeParameters);
    }

    /**
     * The initial configuration.
     */
    public void setup() {
        for (int i = 0; i < PLAYER_MAX; ++i) {
            if (players[i] != null) {
                players[i].setup();
            }
        }
    }

    public void toggleTrack(Track track, boolean reload) {
        // The track is toggled first, then the change is reported. The position is cast to int
        // milliseconds for the report.
        player.toggleTrack(track, reload);
        if (reporter != null) {
            if (track.isAudio()) {
                reporter.reportSelectAudioTrack(track.getLanguage(), (int)getCurrentPosition());
            } else if (track.isText()) {
                reporter.reportSelectSubtitles(track.getLanguage(), (int)getCurrentPosition());
            }
        }
    }

    /**
     * Pass the controller setting to every available player.
     */
    public void useController(boolean flag) {
        for (int i = 0; i < PLAYER_MAX; ++i) {
            if (players[i] != null) {
                players[i].useController(flag);
            }
        }
    }

}
