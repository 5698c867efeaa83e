/*
 * Stores per-download metadata rows in a SQLite table reached through a DatabaseProvider, keyed by
 * a download id and a metadata id. Every public operation first calls ensureInitialized, which
 * checks under a lock the stored schema version for this index name. When that version is below
 * TABLE_VERSION, it drops and recreates the table and its two indexes in one transaction. A write
 * deletes any existing row for the same pair and inserts the new one in a single transaction, so
 * adding a pair again replaces its row. Reads go through getCursor, which orders rows by creation
 * time, and SQLite failures are rethrown as DatabaseIOException.
 */
package co.belnetra.platform;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import co.belnetra.android.veygoplayer2.database.DatabaseIOException;
import co.belnetra.android.veygoplayer2.database.DatabaseProvider;
import co.belnetra.android.veygoplayer2.database.VersionTable;

import java.util.ArrayList;

/**
 * An {@link WritableDownloadsAppMetadataIndex} that uses a SQLite database to store download
 * metadata.
 */
public final class DefaultDownloadsAppMetadataIndex implements WritableDownloadsAppMetadataIndex {

    private static final String TAG = "DefaultDownloadsAppMetadataIndex";

    /**
     * Schema version recorded in VersionTable; a stored version below this value triggers the
     * drop-and-recreate in ensureInitialized.
     */
    static final int TABLE_VERSION = 0;
    /**
     * The index name is appended with no separator, so each named index gets its own table; for
     * example, the name v2 gives downloads_app_metadatav2.
     */
    private static final String TABLE_PREFIX = "downloads_app_metadata";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_DOWNLOAD_ID = "download_id";
    private static final String COLUMN_METADATA_ID = "metadata_id";
    /**
     * The type column is literally named integer and stores the ordinal of
     * OfflineDownloadsMetadataType.
     */
    private static final String COLUMN_TYPE = "integer";
    private static final String COLUMN_CREATE_TIME_MS = "create_time_ms";
    private static final String COLUMN_UPDATE_TIME_MS = "update_time_ms";
    private static final String COLUMN_EXTRA_INFO = "extra_info";
    private static final String COLUMN_DATA = "data";

    private static final String TRUE = "1";
    /**
     * Matches the row for one download and metadata id pair; used by the replace in
     * addMetadataForDownload and by getMetadataRawData.
     */
    private static final String WHERE_DOWNLOAD_ID_AND_METADATA_ID =
            COLUMN_DOWNLOAD_ID + " = ? AND " + COLUMN_METADATA_ID + " = ?";
    /**
     * Matches every metadata row of one download; used for listing and bulk deletion.
     */
    private static final String WHERE_DOWNLOAD_ID =
            COLUMN_DOWNLOAD_ID + " = ?";

    /**
     * Query projection whose order must match the COLUMN_INDEX constants below, because rows are
     * read by position.
     */
    private static final String[] COLUMNS =
            new String[] {
                COLUMN_ID,
                    COLUMN_DOWNLOAD_ID,
                    COLUMN_METADATA_ID,
                    COLUMN_TYPE,
                    COLUMN_CREATE_TIME_MS,
                    COLUMN_UPDATE_TIME_MS,
                    COLUMN_EXTRA_INFO,
                    COLUMN_DATA
            };

    /**
     * Positions into COLUMNS; if either list is reordered without the other, reads return the
     * wrong column.
     */
    private static final int COLUMN_INDEX_ID = 0;
    private static final int COLUMN_INDEX_DOWNLOAD_ID = 1;
    private static final int COLUMN_INDEX_METADATA_ID = 2;
    private static final int COLUMN_INDEX_TYPE = 3;
    private static final int COLUMN_INDEX_CREATE_TIME_MS = 4;
    private static final int COLUMN_INDEX_UPDATE_TIME_MS = 5;
    private static final int COLUMN_INDEX_EXTRA_INFO = 6;
    private static final int COLUMN_INDEX_DATA = 7;

    private final DatabaseProvider databaseProvider;
    private final String name;
    private final String tableName;
    /**
     * Guards initialized, so concurrent first calls run the schema check and table creation only
     * once.
     */
    private final Object initializationLock;
    /**
     * Set only after the schema check succeeds; a failure leaves it false, so the next call
     * retries.
     */
    private boolean initialized;

    /**
     * Create a {@code DefaultDownloadsAppMetadataIndex}.
     *
     * @param databaseProvider The database provider from which the database is obtained.
     * The database is created if necessary.
     *
     */
    public DefaultDownloadsAppMetadataIndex(DatabaseProvider databaseProvider) {
        this(databaseProvider, /* name= */ "");
    }

    /**
     * Create a {@code DefaultDownloadsAppMetadataIndex}.
     *
     * @param databaseProvider The database provider from which the database is obtained.
     * The database is created if necessary.
     * @param name An optional name for the index. If empty, it's the default instance.
     */
    public DefaultDownloadsAppMetadataIndex(DatabaseProvider databaseProvider, String name) {
        this.name = name;
        this.databaseProvider = databaseProvider;
        // Name also keys the VersionTable entry, so indexes with different names share neither
        // rows nor schema versions.
        tableName = TABLE_PREFIX + name;
        initializationLock = new Object();
    }

    @Override
    public void addMetadataForDownload(String downloadId, String metadataId,
                                       OfflineDownloadsMetadataType type,
                                       String extraInfo, byte[] data) throws DatabaseIOException {
        // Runs before any SQL so the table exists; the same call opens every public method.
        ensureInitialized();
        // Both timestamps start equal, and the creation time later sets the result order in
        // getCursor.
        long nowMs = System.currentTimeMillis();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_DOWNLOAD_ID, downloadId);
            values.put(COLUMN_METADATA_ID, metadataId);
            // Stored as an ordinal, so reordering OfflineDownloadsMetadataType changes the meaning
            // of existing rows; getMetadataEntriesForCurrentRow maps it back through values().
            values.put(COLUMN_TYPE, (long) type.ordinal());
            values.put(COLUMN_CREATE_TIME_MS, nowMs);
            values.put(COLUMN_UPDATE_TIME_MS, nowMs);
            // The extra_info column is NOT NULL with no default, so a null extraInfo makes
            // replaceOrThrow fail, and the failure surfaces as DatabaseIOException.
            values.put(COLUMN_EXTRA_INFO, extraInfo);
            values.put(COLUMN_DATA, data);
            SQLiteDatabase writableDatabase = databaseProvider.getWritableDatabase();
            // The delete and the insert share one transaction, so a failure in either rolls back
            // both and the old row survives.
            writableDatabase.beginTransactionNonExclusive();
            try {
                // The delete has to come first: the id autoincrements and neither index is unique,
                // so REPLACE alone finds no conflict and would add a second row for the pair.
                writableDatabase.delete(tableName, WHERE_DOWNLOAD_ID_AND_METADATA_ID,
                        new String[]{downloadId, metadataId});
                writableDatabase.replaceOrThrow(tableName, /* nullColumnHack= */ null, values);
                // Without this mark, endTransaction rolls back, so an exception from
                // replaceOrThrow skips it and discards the delete too.
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        } catch (SQLiteException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public void deleteAll() throws DatabaseIOException {
        ensureInitialized();
        try {
            // A null where clause clears every row of this index's table only; other named tables
            // and the version record are kept.
            databaseProvider.getWritableDatabase().delete(tableName, null, null);
        } catch (SQLiteException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public void deleteMetadatasForDownload(String downloadId) throws DatabaseIOException {
        ensureInitialized();
        try {
            // Removes all metadata ids of the download in one statement; a download with no rows
            // is not an error.
            databaseProvider.getWritableDatabase().delete(tableName, WHERE_DOWNLOAD_ID,
                    new String[]{downloadId});
        } catch (SQLiteException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public byte[] getMetadataRawData(String downloadId, String metadataId) throws DatabaseIOException {
        ensureInitialized();
        try (Cursor cursor =
             getCursor(WHERE_DOWNLOAD_ID_AND_METADATA_ID, new String[]{downloadId, metadataId})) {
            // An absent pair returns null rather than an empty array.
            if (cursor.getCount() == 0) {
                return null;
            } else {
                // Moves from before the first row onto it; with ascending creation order, that is
                // the oldest row for the pair.
                cursor.moveToNext();
                // The data column is nullable, so a row stored with null data also returns null,
                // just as a missing pair does.
                return cursor.getBlob(COLUMN_INDEX_DATA);
            }
        } catch (SQLiteException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public ArrayList<OfflineDownloadsMetadataEntry> listMetadataIdsForDownload(String downloadId) throws DatabaseIOException {
        ArrayList<OfflineDownloadsMetadataEntry> result = new ArrayList<>();
        ensureInitialized();
        try (Cursor cursor =
             getCursor(WHERE_DOWNLOAD_ID, new String[]{downloadId})) {
            // A download with no rows returns null, not the empty list allocated above, so callers
            // must check for null.
            if (cursor.getCount() == 0) {
                return null;
            } else {
                // Entries come out oldest first, following the creation-time order from getCursor.
                while (cursor.moveToNext()) {
                    result.add(getMetadataEntriesForCurrentRow(cursor));
                }
                return result;
            }
        } catch (SQLiteException e) {
            throw new DatabaseIOException(e);
        }
    }

    // Private

    private static OfflineDownloadsMetadataEntry getMetadataEntriesForCurrentRow(
            Cursor cursor) {
        // Builds an entry from metadata id, type and extra info only, without loading the data
        // blob; a stored ordinal outside the enum range throws ArrayIndexOutOfBoundsException.
        return new OfflineDownloadsMetadataEntry(
                cursor.getString(COLUMN_INDEX_METADATA_ID),
                OfflineDownloadsMetadataType.values()[cursor.getInt(COLUMN_INDEX_TYPE)],
                cursor.getString(COLUMN_INDEX_EXTRA_INFO));
    }

    /**
     * Ensure that the database tables are created.
     *
     * @throws DatabaseIOException If an error occurs executing SQL to create the tables.
     */
    private void ensureInitialized() throws DatabaseIOException {
        synchronized (initializationLock) {
            if (initialized) {
                return;
            }

            // The version is looked up by feature 0 and this index's name, so each named table is
            // versioned on its own.
            try {
                // Check if the data needs to be upgraded.
                int version =
                        VersionTable.getVersion(
                                databaseProvider.getReadableDatabase(),
                                /* feature= */ 0,
                                name);
                // Only a stored version below TABLE_VERSION rebuilds the table; an equal or higher
                // version leaves it and its rows untouched.
                if (version < DefaultDownloadsAppMetadataIndex.TABLE_VERSION) {
                    // Force table drop and create.
                    SQLiteDatabase writableDatabase = databaseProvider.getWritableDatabase();
                    writableDatabase.beginTransactionNonExclusive();
                    try {
                        // A rebuild discards every existing row; IF EXISTS lets it run on a
                        // database where the table was never made.
                        writableDatabase.execSQL("DROP TABLE IF EXISTS " + tableName);
                        writableDatabase.execSQL("CREATE TABLE " + tableName + " ("
                                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                                + COLUMN_DOWNLOAD_ID + " TEXT NOT NULL,"
                                + COLUMN_METADATA_ID + " TEXT NOT NULL,"
                                + COLUMN_TYPE + " INTEGER NOT NULL,"
                                + COLUMN_CREATE_TIME_MS + " INTEGER NOT NULL,"
                                + COLUMN_UPDATE_TIME_MS + " INTEGER NOT NULL,"
                                + COLUMN_EXTRA_INFO + " TEXT NOT NULL,"
                                + COLUMN_DATA + " BLOB)");
                        // The download_id index serves listing and bulk delete, and the composite
                        // index serves single-pair lookups; neither enforces uniqueness.
                        writableDatabase.execSQL("CREATE INDEX " + tableName + "_download_id on "
                                + tableName + "(" + COLUMN_DOWNLOAD_ID + ")");
                        writableDatabase.execSQL("CREATE INDEX " + tableName + "_download_id_metadata_id on "
                                + tableName + "(" + COLUMN_DOWNLOAD_ID + ", " + COLUMN_METADATA_ID + ")");
                        // The version is written inside the same transaction, so a failed rebuild
                        // keeps the old version and the next call tries again.
                        VersionTable.setVersion(
                                writableDatabase,
                                /* feature= */ 0,
                                name,
                                DefaultDownloadsAppMetadataIndex.TABLE_VERSION);
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                }
                // Also reached when no rebuild was needed, so later calls skip the version check.
                initialized = true;
            } catch (SQLException e) {
                // SQLException also covers SQLiteException, so any failure here leaves initialized
                // false.
                throw new DatabaseIOException(e);
            }
        }
    }

    /**
     * The caller owns the returned cursor and must close it; both callers here use
     * try-with-resources. Rows come oldest first by create_time_ms.
     */
    private Cursor getCursor(String selection, String[] selectionArgs) throws DatabaseIOException {
        try {
            return databaseProvider
                    .getReadableDatabase()
                    .query(
                            tableName,
                            COLUMNS,
                            selection,
                            selectionArgs,
                            /* groupBy= */ null,
                            /* having= */ null,
                            /* orderBy= */ COLUMN_CREATE_TIME_MS + " ASC");
        } catch (SQLiteException e) {
            throw new DatabaseIOException(e);
        }
    }
}
