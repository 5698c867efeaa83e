/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.offline;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import co.belnetra.android.veygoplayer2.database.DatabaseIOException;
import co.belnetra.android.veygoplayer2.database.DatabaseProvider;

import java.util.ArrayList;
import java.util.List;

/** Keeps the downloads in a table of the engine's database. */
public final class DefaultDownloadIndex implements DownloadIndex {
    private static final String TABLE = DatabaseProvider.TABLE_PREFIX + "Downloads";
    private static final String[] COLUMNS = {"id", "uri", "mime_type", "state", "start_time_ms",
            "update_time_ms", "content_length", "stop_reason", "failure_reason", "bytes_downloaded"};

    private final DatabaseProvider databaseProvider;
    private boolean initialized;

    public DefaultDownloadIndex(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    private synchronized SQLiteDatabase db(boolean write) throws DatabaseIOException {
        try {
            SQLiteDatabase db = databaseProvider.getWritableDatabase();
            if (!initialized) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id TEXT PRIMARY KEY NOT NULL, uri TEXT NOT NULL,"
                        + " mime_type TEXT, state INTEGER NOT NULL, start_time_ms INTEGER NOT NULL,"
                        + " update_time_ms INTEGER NOT NULL, content_length INTEGER NOT NULL, stop_reason INTEGER NOT NULL,"
                        + " failure_reason INTEGER NOT NULL, bytes_downloaded INTEGER NOT NULL)");
                initialized = true;
            }
            return db;
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public Download getDownload(String id) throws DatabaseIOException {
        try (Cursor c = db(false).query(TABLE, COLUMNS, "id = ?", new String[] {id}, null, null, null)) {
            return c.moveToFirst() ? read(c) : null;
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public DownloadCursor getDownloads(int... states) throws DatabaseIOException {
        final List<Download> list = new ArrayList<>();
        try (Cursor c = db(false).query(TABLE, COLUMNS, null, null, null, null, "start_time_ms ASC")) {
            while (c.moveToNext()) {
                Download d = read(c);
                boolean wanted = states.length == 0;
                for (int s : states) {
                    wanted |= d.state == s;
                }
                if (wanted) {
                    list.add(d);
                }
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
        // The rows are read into a list before the cursor is returned, so later index writes do
        // not show in it and close frees nothing; the engine's index hands back a cursor over the
        // database query itself.
        return new DownloadCursor() {
            private int position = -1;

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean moveToNext() {
                return ++position < list.size();
            }

            @Override
            public Download getDownload() {
                return list.get(position);
            }

            @Override
            public void close() {
            }
        };
    }

    public void putDownload(Download d) throws DatabaseIOException {
        ContentValues v = new ContentValues();
        v.put("id", d.request.id);
        v.put("uri", d.request.uri.toString());
        v.put("mime_type", d.request.mimeType);
        v.put("state", d.state);
        v.put("start_time_ms", d.startTimeMs);
        v.put("update_time_ms", d.updateTimeMs);
        v.put("content_length", d.contentLength);
        v.put("stop_reason", d.stopReason);
        v.put("failure_reason", d.failureReason);
        v.put("bytes_downloaded", d.getBytesDownloaded());
        try {
            db(true).replaceOrThrow(TABLE, null, v);
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public void removeDownload(String id) throws DatabaseIOException {
        try {
            db(true).delete(TABLE, "id = ?", new String[] {id});
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    /**
     * Only a request's id, URI and MIME type come back from this table; the engine's index also
     * stores a request's stream keys, key set id, cache key and data.
     */
    private static Download read(Cursor c) {
        DownloadRequest request = new DownloadRequest.Builder(c.getString(0), Uri.parse(c.getString(1)))
                .setMimeType(c.getString(2)).build();
        return new Download(request, c.getInt(3), c.getLong(4), c.getLong(5), c.getLong(6), c.getInt(7),
                c.getInt(8), c.getLong(9));
    }
}
