/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.database;

import android.database.sqlite.SQLiteDatabase;

/** Gives the SQLite database the engine keeps its tables in. */
public interface DatabaseProvider {
    String TABLE_PREFIX = "VeygoPlayer";

    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
