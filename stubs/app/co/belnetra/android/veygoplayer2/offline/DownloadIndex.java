/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.offline;

import java.io.IOException;

/** Reads the stored downloads. */
public interface DownloadIndex {
    Download getDownload(String id) throws IOException;

    DownloadCursor getDownloads(int... states) throws IOException;
}
