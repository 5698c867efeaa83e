/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import co.belnetra.android.veygoplayer2.BelnetraPlaybackException;
import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.Format;
import co.belnetra.android.veygoplayer2.MediaItem;
import co.belnetra.android.veygoplayer2.PlaybackException;
import co.belnetra.android.veygoplayer2.Timeline;
import co.belnetra.android.veygoplayer2.analytics.PlayerId;
import co.belnetra.android.veygoplayer2.drm.DrmInitData;
import co.belnetra.android.veygoplayer2.drm.DrmSession;
import co.belnetra.android.veygoplayer2.drm.DrmSessionEventListener;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManager;
import co.belnetra.android.veygoplayer2.drm.DrmSessionManagerProvider;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.upstream.DataSpec;
import co.belnetra.android.veygoplayer2.upstream.StatsDataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Loads the media item's manifest through the data source on a loading thread, lets the subclass
 * read duration, live flag and track groups from it, opens the DRM session when the item is
 * protected (which sends the licence request), and reports the result on the player's thread.
 */
public abstract class BaseMediaSource implements MediaSource {
    private static final AtomicLong TASK_IDS = new AtomicLong();

    /** What a manifest tells: duration (us), whether it is live, and the track groups. */
    protected static final class ManifestInfo {
        public final long durationUs;
        public final boolean dynamic;
        public final List<TrackGroup> trackGroups;

        public ManifestInfo(long durationUs, boolean dynamic, List<TrackGroup> trackGroups) {
            this.durationUs = durationUs;
            this.dynamic = dynamic;
            this.trackGroups = trackGroups;
        }
    }

    private static final class EventListenerEntry {
        final Handler handler;
        final MediaSourceEventListener listener;

        EventListenerEntry(Handler handler, MediaSourceEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    protected final MediaItem mediaItem;
    protected final DataSource.Factory dataSourceFactory;
    private final DrmSessionManagerProvider drmSessionManagerProvider;
    private final CopyOnWriteArrayList<EventListenerEntry> eventListeners = new CopyOnWriteArrayList<>();
    private volatile SourceInfoRefreshListener caller;
    private DrmSession drmSession;

    protected BaseMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
                              DrmSessionManagerProvider drmSessionManagerProvider) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManagerProvider = drmSessionManagerProvider;
    }

    /** Reads the manifest (or, for progressive media, the first bytes of the file). */
    protected abstract ManifestInfo parseManifest(Uri uri, String manifest) throws IOException;

    /** Whether the whole file must be read (manifests) or its opening is enough (progressive). */
    protected boolean readsWholeManifest() {
        return true;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        eventListeners.add(new EventListenerEntry(handler, eventListener));
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        for (EventListenerEntry entry : eventListeners) {
            if (entry.listener == eventListener) {
                eventListeners.remove(entry);
            }
        }
    }

    @Override
    public void prepareSource(final SourceInfoRefreshListener listener, final Handler handler) {
        caller = listener;
        Thread loader = new Thread("veygoplayer2-loader") {
            @Override
            public void run() {
                load(listener, handler);
            }
        };
        loader.setDaemon(true);
        loader.start();
    }

    @Override
    public void releaseSource(SourceInfoRefreshListener listener) {
        if (caller == listener) {
            caller = null;
        }
        if (drmSession != null) {
            drmSession.release(null);
            drmSession = null;
        }
    }

    private void load(final SourceInfoRefreshListener listener, Handler handler) {
        Uri uri = mediaItem.localConfiguration.uri;
        final long taskId = TASK_IDS.incrementAndGet();
        DataSpec dataSpec = new DataSpec.Builder().setUri(uri).setFlags(DataSpec.FLAG_ALLOW_GZIP).build();
        final MediaLoadData loadData = new MediaLoadData(MediaLoadData.DATA_TYPE_MANIFEST, C.TRACK_TYPE_UNKNOWN, null, C.TIME_UNSET, C.TIME_UNSET);
        final long start = SystemClock.elapsedRealtime();
        final LoadEventInfo startInfo = new LoadEventInfo(taskId, dataSpec, uri, null, start, 0, 0);
        dispatch(new Dispatch() {
            @Override
            public void to(MediaSourceEventListener l) {
                l.onLoadStarted(0, null, startInfo, loadData);
            }
        });
        StatsDataSource source = new StatsDataSource(dataSourceFactory.createDataSource());
        ManifestInfo info;
        Exception error = null;
        try {
            String text;
            try {
                source.open(dataSpec);
                text = readText(source, readsWholeManifest() ? Integer.MAX_VALUE : 4096);
            } finally {
                source.close();
            }
            final LoadEventInfo doneInfo = new LoadEventInfo(taskId, dataSpec, source.getLastOpenedUri(),
                    source.getLastResponseHeaders(), SystemClock.elapsedRealtime(),
                    SystemClock.elapsedRealtime() - start, source.getBytesRead());
            info = parseManifest(uri, text);
            final MediaLoadData mediaData = new MediaLoadData(MediaLoadData.DATA_TYPE_MANIFEST, C.TRACK_TYPE_UNKNOWN, null,
                    0, info.durationUs == C.TIME_UNSET ? C.TIME_UNSET : info.durationUs / 1000);
            dispatch(new Dispatch() {
                @Override
                public void to(MediaSourceEventListener l) {
                    l.onLoadCompleted(0, null, doneInfo, mediaData);
                }
            });
            error = openDrmSession(handler.getLooper());
        } catch (final IOException e) {
            info = null;
            error = BelnetraPlaybackException.createForSource(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            final LoadEventInfo failInfo = new LoadEventInfo(taskId, dataSpec, source.getLastOpenedUri(),
                    source.getLastResponseHeaders(), SystemClock.elapsedRealtime(),
                    SystemClock.elapsedRealtime() - start, source.getBytesRead());
            dispatch(new Dispatch() {
                @Override
                public void to(MediaSourceEventListener l) {
                    l.onLoadError(0, null, failInfo, loadData, e, false);
                }
            });
        }
        final Timeline timeline = info == null ? null
                : new Timeline(mediaItem, info.durationUs, info.dynamic,
                        info.dynamic ? System.currentTimeMillis() - C.usToMs(info.durationUs == C.TIME_UNSET ? 0 : info.durationUs) : C.TIME_UNSET);
        final List<TrackGroup> groups = info == null ? new ArrayList<TrackGroup>() : info.trackGroups;
        final Exception result = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (caller == listener) {
                    listener.onSourceInfoRefreshed(BaseMediaSource.this, timeline, groups, result);
                }
            }
        });
    }

    /** Opens the DRM session of a protected item; its key request goes to the licence server. */
    private Exception openDrmSession(Looper looper) {
        MediaItem.DrmConfiguration drm = mediaItem.localConfiguration.drmConfiguration;
        if (drm == null || drmSessionManagerProvider == null) {
            return null;
        }
        DrmSessionManager manager = drmSessionManagerProvider.get(mediaItem);
        if (manager == null) {
            return null;
        }
        manager.setPlayer(looper, PlayerId.UNSET);
        manager.prepare();
        // The init data names the content: the item's id, or its URI for a streamed item, which has none.
        String content = mediaItem.mediaId.isEmpty() ? String.valueOf(mediaItem.localConfiguration.uri) : mediaItem.mediaId;
        DrmInitData initData = new DrmInitData(new DrmInitData.SchemeData(drm.scheme, "video/mp4",
                content.getBytes(StandardCharsets.UTF_8)));
        Format format = new Format.Builder().setSampleMimeType("video/avc").setDrmInitData(initData).build();
        drmSession = manager.acquireSession(new DrmSessionEventListener.EventDispatcher(), format);
        if (drmSession != null && drmSession.getState() == DrmSession.STATE_ERROR) {
            return BelnetraPlaybackException.createForRenderer(drmSession.getError(),
                    PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED);
        }
        return null;
    }

    private interface Dispatch {
        void to(MediaSourceEventListener listener);
    }

    private void dispatch(final Dispatch dispatch) {
        for (final EventListenerEntry entry : eventListeners) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    dispatch.to(entry.listener);
                }
            };
            if (entry.handler != null) {
                entry.handler.post(r);
            } else {
                r.run();
            }
        }
    }

    private static String readText(DataSource source, int max) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while (out.size() < max && (n = source.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One video group, for media whose tracks the manifest does not list. */
    protected static List<TrackGroup> singleVideoGroup(String mimeType) {
        List<TrackGroup> groups = new ArrayList<>();
        groups.add(new TrackGroup("video", C.TRACK_TYPE_VIDEO,
                new Format.Builder().setId("video").setSampleMimeType(mimeType).build()));
        return groups;
    }

    /** Base of the source factories: the data source and the DRM provider. */
    protected abstract static class BaseFactory implements MediaSource.Factory {
        protected final DataSource.Factory dataSourceFactory;
        protected DrmSessionManagerProvider drmSessionManagerProvider;

        protected BaseFactory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public BaseFactory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            this.drmSessionManagerProvider = provider;
            return this;
        }

        @Override
        public abstract BaseMediaSource createMediaSource(MediaItem mediaItem);
    }
}
