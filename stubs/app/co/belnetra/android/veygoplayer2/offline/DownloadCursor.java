/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.offline;

import java.io.Closeable;

/** Walks a list of downloads. */
public interface DownloadCursor extends Closeable {
    int getCount();

    boolean moveToNext();

    Download getDownload();

    @Override
    void close();
}
