/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/** Stores the schema version of each feature's table, per instance. */
public final class VersionTable {
    public static final int VERSION_UNSET = -1;
    private static final String TABLE_NAME = DatabaseProvider.TABLE_PREFIX + "Versions";

    private VersionTable() {}

    public static int getVersion(SQLiteDatabase database, int feature, String instanceUid) throws DatabaseIOException {
        try {
            if (!tableExists(database)) {
                return VERSION_UNSET;
            }
            try (Cursor cursor = database.query(TABLE_NAME, new String[] {"version"},
                    "feature = ? AND instance_uid = ?", new String[] {String.valueOf(feature), instanceUid},
                    null, null, null)) {
                return cursor.moveToFirst() ? cursor.getInt(0) : VERSION_UNSET;
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public static void setVersion(SQLiteDatabase database, int feature, String instanceUid, int version) throws DatabaseIOException {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                    + " (feature INTEGER NOT NULL, instance_uid TEXT NOT NULL, version INTEGER NOT NULL,"
                    + " PRIMARY KEY (feature, instance_uid))");
            ContentValues values = new ContentValues();
            values.put("feature", feature);
            values.put("instance_uid", instanceUid);
            values.put("version", version);
            database.replaceOrThrow(TABLE_NAME, null, values);
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    private static boolean tableExists(SQLiteDatabase database) {
        try (Cursor c = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {TABLE_NAME})) {
            return c.moveToFirst();
        }
    }
}
