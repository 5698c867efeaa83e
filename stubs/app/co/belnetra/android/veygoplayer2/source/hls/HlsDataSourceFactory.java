/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source.hls;

import co.belnetra.android.veygoplayer2.upstream.DataSource;

/** Creates the data sources of an HLS stream, by data type. */
public interface HlsDataSourceFactory {
    DataSource createDataSource(int dataType);
}
