/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.belnetra.android.veygoplayer2.C;
import co.belnetra.android.veygoplayer2.database.DatabaseProvider;
import co.belnetra.android.veygoplayer2.scheduler.Requirements;
import co.belnetra.android.veygoplayer2.upstream.DataSource;
import co.belnetra.android.veygoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * Keeps the downloads in its index and fetches each one's URI into the download directory on the
 * executor, reporting state and progress to its listeners on the thread that made it.
 */
public final class DownloadManager {
    public static final int DEFAULT_MAX_PARALLEL_DOWNLOADS = 3;
    public static final Requirements DEFAULT_REQUIREMENTS = new Requirements(Requirements.NETWORK);

    /** Download events; every method is optional. */
    public interface Listener {
        /**
         * Nothing here calls onInitialized or onWaitingForRequirementsChanged, while the engine's
         * manager reports both.
         */
        default void onInitialized(DownloadManager downloadManager) {}
        default void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {}
        default void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {}
        default void onDownloadRemoved(DownloadManager downloadManager, Download download) {}
        default void onIdle(DownloadManager downloadManager) {}
        default void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {}
        default void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {}
        default void onDownloadProgress(Download download) {}
        default void onDownloadContentLengthChanged(Download download) {}
    }

    private final Context context;
    private final DefaultDownloadIndex index;
    private final DataSource.Factory dataSourceFactory;
    private final File directory;
    private final Executor executor;
    private final Handler handler;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Map<String, Thread> active = new HashMap<>();
    private int maxParallelDownloads = DEFAULT_MAX_PARALLEL_DOWNLOADS;
    private boolean downloadsPaused;
    private Requirements requirements = DEFAULT_REQUIREMENTS;

    public DownloadManager(Context context, DatabaseProvider databaseProvider, DataSource.Factory dataSourceFactory,
                           File directory, Executor executor) {
        this.context = context.getApplicationContext();
        this.index = new DefaultDownloadIndex(databaseProvider);
        this.dataSourceFactory = dataSourceFactory;
        this.directory = directory;
        this.executor = executor;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public DownloadIndex getDownloadIndex() {
        return index;
    }

    public int getMaxParallelDownloads() {
        return maxParallelDownloads;
    }

    public void setMaxParallelDownloads(int maxParallelDownloads) {
        this.maxParallelDownloads = maxParallelDownloads;
        startQueued();
    }

    public Requirements getRequirements() {
        return requirements;
    }

    public void setRequirements(Requirements requirements) {
        this.requirements = requirements;
        int notMet = requirements.getNotMetRequirements(context);
        for (Listener l : listeners) {
            l.onRequirementsStateChanged(this, requirements, notMet);
        }
        startQueued();
    }

    public boolean getDownloadsPaused() {
        return downloadsPaused;
    }

    public void pauseDownloads() {
        setPaused(true);
    }

    public void resumeDownloads() {
        setPaused(false);
        startQueued();
    }

    private void setPaused(boolean paused) {
        if (downloadsPaused == paused) {
            return;
        }
        downloadsPaused = paused;
        for (Listener l : listeners) {
            l.onDownloadsPausedChanged(this, paused);
        }
    }

    public List<Download> getCurrentDownloads() {
        List<Download> list = new ArrayList<>();
        try (DownloadCursor c = index.getDownloads(Download.STATE_QUEUED, Download.STATE_DOWNLOADING,
                Download.STATE_STOPPED, Download.STATE_RESTARTING)) {
            while (c.moveToNext()) {
                list.add(c.getDownload());
            }
        } catch (IOException ignored) {
        }
        return list;
    }

    public boolean isIdle() {
        synchronized (active) {
            return active.isEmpty();
        }
    }

    /**
     * The index write and the onDownloadChanged calls happen at once on the calling thread; the
     * engine's manager does this work on its own thread and reports afterwards.
     */
    public void addDownload(DownloadRequest request) {
        long now = System.currentTimeMillis();
        // Adding an id that is already stored replaces its row with a new queued entry at zero
        // bytes; the engine's manager merges the new request into the stored download.
        Download download = new Download(request, Download.STATE_QUEUED, now, now, C.LENGTH_UNSET, 0,
                Download.FAILURE_REASON_NONE, 0);
        update(download, null);
        startQueued();
    }

    public void removeDownload(String id) {
        Download download;
        try {
            download = index.getDownload(id);
        } catch (IOException e) {
            return;
        }
        if (download == null) {
            return;
        }
        Thread worker;
        synchronized (active) {
            worker = active.remove(id);
        }
        if (worker != null) {
            worker.interrupt();
        }
        fileFor(id).delete();
        try {
            index.removeDownload(id);
        } catch (IOException ignored) {
        }
        final Download removed = new Download(download.request, Download.STATE_REMOVING, download.startTimeMs,
                System.currentTimeMillis(), download.contentLength, download.stopReason, download.failureReason,
                download.getBytesDownloaded());
        for (Listener l : listeners) {
            l.onDownloadRemoved(this, removed);
        }
        startQueued();
    }

    public void removeAllDownloads() {
        List<String> ids = new ArrayList<>();
        try (DownloadCursor c = index.getDownloads()) {
            while (c.moveToNext()) {
                ids.add(c.getDownload().request.id);
            }
        } catch (IOException ignored) {
        }
        for (String id : ids) {
            removeDownload(id);
        }
    }

    /** The file a download is written to. */
    public File fileFor(String id) {
        // Each download is one file in the directory, named from the id's hash code; the engine's
        // manager keeps downloaded data in its cache.
        return new File(directory, Integer.toHexString(id.hashCode()) + ".download");
    }

    private void startQueued() {
        // Requirements are checked only when a call reaches this method and nothing watches them,
        // so a download held back for want of a network starts only on some later call; the
        // engine's manager starts it by itself once they are met.
        if (downloadsPaused || !requirements.checkRequirements(context)) {
            return;
        }
        for (Download d : getCurrentDownloads()) {
            synchronized (active) {
                if (active.size() >= maxParallelDownloads) {
                    return;
                }
                if (d.state != Download.STATE_QUEUED || active.containsKey(d.request.id)) {
                    continue;
                }
                start(d);
            }
        }
    }

    private void start(final Download queued) {
        final Thread[] holder = new Thread[1];
        Runnable task = new Runnable() {
            @Override
            public void run() {
                holder[0] = Thread.currentThread();
                synchronized (active) {
                    active.put(queued.request.id, holder[0]);
                }
                fetch(queued);
            }
        };
        active.put(queued.request.id, null);
        executor.execute(task);
    }

    private void fetch(Download queued) {
        DownloadRequest request = queued.request;
        DataSource source = dataSourceFactory.createDataSource();
        long bytes = 0;
        long length = C.LENGTH_UNSET;
        Exception failure = null;
        directory.mkdirs();
        try (OutputStream out = new FileOutputStream(fileFor(request.id))) {
            length = source.open(new DataSpec.Builder().setUri(request.uri).build());
            post(new Download(request, Download.STATE_DOWNLOADING, queued.startTimeMs, System.currentTimeMillis(),
                    length, 0, Download.FAILURE_REASON_NONE, 0), null, true);
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                out.write(buffer, 0, n);
                bytes += n;
            }
        } catch (IOException e) {
            failure = e;
        } finally {
            try {
                source.close();
            } catch (IOException ignored) {
            }
        }
        synchronized (active) {
            if (!active.containsKey(request.id)) {
                return;
            }
            active.remove(request.id);
        }
        // A single I/O error marks the download failed; the engine's manager retries a failing
        // download several times first.
        Download done = new Download(request, failure == null ? Download.STATE_COMPLETED : Download.STATE_FAILED,
                queued.startTimeMs, System.currentTimeMillis(), failure == null ? bytes : length, 0,
                failure == null ? Download.FAILURE_REASON_NONE : Download.FAILURE_REASON_UNKNOWN, bytes);
        post(done, failure, false);
    }

    private void post(final Download download, final Exception failure, final boolean progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isStored(download.request.id)) {
                    return;
                }
                update(download, failure);
                if (progress) {
                    for (Listener l : listeners) {
                        l.onDownloadContentLengthChanged(download);
                        l.onDownloadProgress(download);
                    }
                }
                if (!progress) {
                    startQueued();
                    if (isIdle()) {
                        for (Listener l : listeners) {
                            l.onIdle(DownloadManager.this);
                        }
                    }
                }
            }
        });
    }

    private boolean isStored(String id) {
        try {
            return index.getDownload(id) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private void update(Download download, Exception failure) {
        try {
            index.putDownload(download);
        } catch (IOException ignored) {
        }
        for (Listener l : listeners) {
            l.onDownloadChanged(this, download, failure);
        }
    }
}
