/*
 * STAND-IN (test scope): the cast receiver device and its Play-services session, which can't run
 * under Robolectric (CastContext loads a Play-services module that the JVM doesn't have). The
 * shadows in this package hand the app's own code a CastContext, SessionManager, CastSession and
 * RemoteMediaClient whose calls end up here. It keeps one session and one media status, as a
 * receiver would: session events in order, a load that buffers then plays (with the audio and text
 * tracks of the media's stream on the back-end stand-in), progress every 500 ms, pause, seek,
 * track choice, and IDLE/FINISHED at the end of the media.
 */
package castdevice;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class CastDeviceStandIn {

    public static final String DEFAULT_NAME = "Living Room TV";
    /**
     * All progress listeners are called on this one fixed period while playing, whatever period
     * they were added with; the SDK calls each at the period it asked for.
     */
    static final long PROGRESS_INTERVAL_MS = 500L;
    /**
     * Every LOAD buffers for this fixed time before PLAYING or PAUSED, whatever the media or
     * network.
     */
    static final long BUFFERING_MS = 500L;

    private static CastDeviceStandIn instance;

    public final CastContext castContext;
    public final SessionManager sessionManager;
    final List<Object[]> sessionListeners = new ArrayList<>();
    final List<RemoteMediaClient.Callback> callbacks = new ArrayList<>();
    final List<RemoteMediaClient.Listener> listeners = new ArrayList<>();
    final List<RemoteMediaClient.ProgressListener> progressListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    CastSession session;
    RemoteMediaClient client;
    CastDevice device;
    boolean connected;
    int sessionCount;

    /** The receiver's media state. */
    MediaInfo media;
    MediaStatus status;
    int playerState = MediaStatus.PLAYER_STATE_IDLE;
    int idleReason = MediaStatus.IDLE_REASON_NONE;
    long[] activeTrackIds = new long[0];
    long position;
    long positionAt;
    int mediaSessionId;
    /** Every LOAD the receiver got, oldest first. */
    public final List<MediaLoadRequestData> loads = new ArrayList<>();
    /** Every SEEK position the receiver got, oldest first. */
    public final List<Long> seeks = new ArrayList<>();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playerState != MediaStatus.PLAYER_STATE_PLAYING) return;
            long duration = media.getStreamDuration();
            if (media.getStreamType() != MediaInfo.STREAM_TYPE_LIVE && duration > 0 && approximatePosition() >= duration) {
                finish();
                return;
            }
            for (RemoteMediaClient.ProgressListener l : new ArrayList<>(progressListeners)) {
                l.onProgressUpdated(approximatePosition(), duration);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private CastDeviceStandIn() {
        // Both are made without running their constructors, so any field those constructors would
        // set stays null or zero.
        castContext = allocate(CastContext.class);
        sessionManager = allocate(SessionManager.class);
    }

    /** The one device; NewDevicePerTest drops it before each test. */
    public static synchronized CastDeviceStandIn get() {
        if (instance == null) {
            instance = new CastDeviceStandIn();
        }
        return instance;
    }

    static synchronized void reset() {
        instance = null;
    }

    // ---- session ---------------------------------------------------------------------------

    /** The user picks this device in the route dialog: Starting, then Started. */
    public CastSession connect() {
        return connect(DEFAULT_NAME);
    }

    public CastSession connect(String friendlyName) {
        device = newDevice(friendlyName);
        client = allocate(RemoteMediaClient.class);
        session = newSession(client, device);
        sessionCount++;
        for (Object[] l : listenersFor(session)) listener(l).onSessionStarting(session);
        connected = true;
        String id = "stand-in-session-" + sessionCount;
        for (Object[] l : listenersFor(session)) listener(l).onSessionStarted(session, id);
        // Starting and Started go out back to back in one call and always succeed; the SDK's
        // session starts only once the receiver app has launched, and can fail or resume instead.
        ShadowCastContext.of(castContext).castStateChanged();
        return session;
    }

    /** The user stops casting: Ending, then Ended(0). The receiver drops its media. */
    public void disconnect() {
        if (session == null) return;
        CastSession ending = session;
        for (Object[] l : listenersFor(ending)) listener(l).onSessionEnding(ending);
        handler.removeCallbacks(tick);
        connected = false;
        session = null;
        media = null;
        status = null;
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        // The session always ends with error 0.
        for (Object[] l : listenersFor(ending)) listener(l).onSessionEnded(ending, 0);
        ShadowCastContext.of(castContext).castStateChanged();
    }

    public CastSession currentSession() {
        return session;
    }

    public boolean isConnected() {
        return connected;
    }

    public String friendlyName() {
        return device == null ? null : device.getFriendlyName();
    }

    @SuppressWarnings("unchecked")
    private static SessionManagerListener<Session> listener(Object[] entry) {
        return (SessionManagerListener<Session>) entry[0];
    }

    private List<Object[]> listenersFor(Session s) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] l : sessionListeners) {
            if (((Class<?>) l[1]).isInstance(s)) out.add(l);
        }
        return out;
    }

    // ---- media (urn:x-cast:com.google.cast.media) -------------------------------------------

    /** LOAD: status BUFFERING now, PLAYING (autoplay) or PAUSED once buffered. */
    void load(MediaLoadRequestData request) {
        loads.add(request);
        handler.removeCallbacks(tick);
        media = withStreamTracks(received(request.getMediaInfo()));
        mediaSessionId++;
        position = Math.max(0L, request.getCurrentTime());
        positionAt = now();
        activeTrackIds = request.getActiveTrackIds() != null ? request.getActiveTrackIds() : new long[0];
        idleReason = MediaStatus.IDLE_REASON_NONE;
        setState(MediaStatus.PLAYER_STATE_BUFFERING);
        final boolean autoplay = request.getAutoplay() == null || request.getAutoplay();
        final int loadedSession = mediaSessionId;
        handler.postDelayed(() -> {
            if (loadedSession != mediaSessionId || media == null) return;
            setState(autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED);
        }, BUFFERING_MS);
    }

    void togglePlayback() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING || playerState == MediaStatus.PLAYER_STATE_BUFFERING) {
            setState(MediaStatus.PLAYER_STATE_PAUSED);
        } else if (playerState == MediaStatus.PLAYER_STATE_PAUSED) {
            setState(MediaStatus.PLAYER_STATE_PLAYING);
        }
    }

    void seek(long positionMs) {
        if (media == null) return;
        seeks.add(positionMs);
        position = Math.max(0L, positionMs);
        positionAt = now();
        publish();
    }

    void setActiveTracks(long[] ids) {
        if (media == null) return;
        activeTrackIds = ids == null ? new long[0] : ids.clone();
        publish();
    }

    /** The media reached its end: IDLE with reason FINISHED. */
    public void finish() {
        if (media == null) return;
        handler.removeCallbacks(tick);
        position = media.getStreamDuration();
        idleReason = MediaStatus.IDLE_REASON_FINISHED;
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        publish();
    }

    long approximatePosition() {
        if (playerState != MediaStatus.PLAYER_STATE_PLAYING) return position;
        long p = position + (now() - positionAt);
        long duration = media.getStreamDuration();
        return duration > 0 && media.getStreamType() != MediaInfo.STREAM_TYPE_LIVE ? Math.min(p, duration) : p;
    }

    public int playerState() {
        return playerState;
    }

    public long[] activeTrackIds() {
        return activeTrackIds.clone();
    }

    private void setState(int state) {
        position = approximatePosition();
        positionAt = now();
        playerState = state;
        handler.removeCallbacks(tick);
        if (state == MediaStatus.PLAYER_STATE_PLAYING) handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
        publish();
    }

    /** MEDIA_STATUS: the media the receiver took in (a parcelled copy), its state and tracks. */
    private void publish() {
        int reason = playerState == MediaStatus.PLAYER_STATE_IDLE ? idleReason : MediaStatus.IDLE_REASON_NONE;
        // Every field but the media, media session id, player state, idle reason, position and
        // active tracks is fixed, so a queue or ad breaks never appear in a status.
        status = new MediaStatus(media, mediaSessionId, 0, 1.0, playerState, reason, approximatePosition(),
            15L, 1.0, false, activeTrackIds.clone(), 0, 0, null, 0, null, false, null, null, null, null);
        for (RemoteMediaClient.Callback c : new ArrayList<>(callbacks)) {
            c.onStatusUpdated();
            // onMetadataUpdated is called with every status, even when the media is unchanged,
            // where the SDK calls it when the metadata changes.
            c.onMetadataUpdated();
        }
        for (RemoteMediaClient.Listener l : new ArrayList<>(listeners)) {
            l.onStatusUpdated();
            l.onMetadataUpdated();
        }
    }

    /** The media as the receiver gets it: through its wire form, customData included. */
    private static MediaInfo received(MediaInfo sent) {
        Parcel parcel = Parcel.obtain();
        try {
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return MediaInfo.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The receiver plays the media's stream from the back end (stream/vod|live/{id}/index.mpd, the
     * address that the back end's readAsset and channelStream answers name) and reports its audio
     * and text tracks, with ids from 1 in the manifest's order. Media sent with tracks of its own,
     * or loaded while no back end runs, keeps the tracks it came with.
     */
    private static MediaInfo withStreamTracks(MediaInfo sent) {
        if (sent.getMediaTracks() != null && !sent.getMediaTracks().isEmpty()) return sent;
        String kind = sent.getStreamType() == MediaInfo.STREAM_TYPE_LIVE ? "live" : "vod";
        List<MediaTrack> tracks = new ArrayList<>();
        try {
            URL manifest = new URL(tv.clap.nc.backend.BackendStandIn.url() + "stream/" + kind + "/" + sent.getContentId() + "/index.mpd");
            try (InputStream in = manifest.openStream()) {
                NodeList sets = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("AdaptationSet");
                for (int i = 0; i < sets.getLength(); i++) {
                    Element set = (Element) sets.item(i);
                    int type = "audio".equals(set.getAttribute("contentType")) ? MediaTrack.TYPE_AUDIO
                        : "text".equals(set.getAttribute("contentType")) ? MediaTrack.TYPE_TEXT : MediaTrack.TYPE_UNKNOWN;
                    if (type == MediaTrack.TYPE_UNKNOWN) continue;
                    tracks.add(new MediaTrack.Builder(tracks.size() + 1, type)
                        .setLanguage(set.getAttribute("lang"))
                        .setName(set.getAttribute("label"))
                        .setContentType(set.getAttribute("mimeType"))
                        .build());
                }
            }
        } catch (IllegalStateException | java.io.IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            return sent;
        }
        return new MediaInfo.Builder(sent.getContentId())
            .setStreamType(sent.getStreamType())
            .setContentType(sent.getContentType())
            .setMetadata(sent.getMetadata())
            .setStreamDuration(sent.getStreamDuration())
            .setCustomData(sent.getCustomData())
            .setMediaTracks(tracks)
            .build();
    }

    private static String stateName(int state) {
        switch (state) {
            case MediaStatus.PLAYER_STATE_PLAYING: return "PLAYING";
            case MediaStatus.PLAYER_STATE_PAUSED: return "PAUSED";
            case MediaStatus.PLAYER_STATE_BUFFERING: return "BUFFERING";
            default: return "IDLE";
        }
    }

    private static long now() {
        return android.os.SystemClock.uptimeMillis();
    }

    // ---- objects of the SDK whose constructors need Play services ----------------------------

    /** An instance with no constructor run, joined to its shadow (Robolectric's $$robo$init). */
    @SuppressWarnings("unchecked")
    static <T> T allocate(Class<T> type) {
        try {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            T object = (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Method init = c.getDeclaredMethod("$$robo$init");
                    init.setAccessible(true);
                    init.invoke(object);
                    break;
                } catch (NoSuchMethodException ignored) {
                    // not instrumented at this level
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    /**
     * A CastSession holding the device and its media client. CastSession itself is not
     * instrumented (Robolectric's rewrite of its constructor fails verification); its getters
     * read plain fields, so they are filled by type.
     */
    static CastSession newSession(RemoteMediaClient client, CastDevice device) {
        CastSession session = allocate(CastSession.class);
        try {
            for (Field f : CastSession.class.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                // Only the media client, the device and Set fields are filled; every other
                // instance field keeps null or zero.
                if (f.getType() == RemoteMediaClient.class) f.set(session, client);
                else if (f.getType() == CastDevice.class) f.set(session, device);
                else if (f.getType() == java.util.Set.class) f.set(session, new java.util.LinkedHashSet<>());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return session;
    }

    /** The device as the route's extras would carry it: id, friendly name, model. */
    static CastDevice newDevice(String friendlyName) {
        try {
            Constructor<?> ctor = null;
            for (Constructor<?> c : CastDevice.class.getDeclaredConstructors()) {
                if (c.getParameterCount() > 10) ctor = c;
            }
            ctor.setAccessible(true);
            Class<?>[] types = ctor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Every argument but the id, friendly name and model stays zero, false, an empty
                // list or null. The id comes from the name's hash, so connecting twice with one
                // name gives the same id.
                if (types[i] == int.class) args[i] = 0;
                else if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == List.class) args[i] = Collections.emptyList();
            }
            args[0] = "stand-in-" + Integer.toHexString(friendlyName.hashCode());
            args[2] = friendlyName;
            args[3] = "Cast stand-in";
            return (CastDevice) ctor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create CastDevice", e);
        }
    }
}
