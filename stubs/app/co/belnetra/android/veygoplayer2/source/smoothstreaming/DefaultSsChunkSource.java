/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source.smoothstreaming;

import co.belnetra.android.veygoplayer2.upstream.DataSource;

/** Loads SmoothStreaming media chunks. */
public final class DefaultSsChunkSource {

    /** Creates chunk sources over a data source factory. */
    public static final class Factory {
        final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }

    private DefaultSsChunkSource() {}
}
