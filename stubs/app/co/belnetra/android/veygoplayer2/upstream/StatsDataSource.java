/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Counts the bytes read through a source and remembers the last URI and headers. */
public final class StatsDataSource implements DataSource {
    private final DataSource dataSource;
    private long bytesRead;
    private Uri lastOpenedUri = Uri.EMPTY;
    private Map<String, List<String>> lastResponseHeaders = Collections.emptyMap();

    public StatsDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public Uri getLastOpenedUri() {
        return lastOpenedUri;
    }

    public Map<String, List<String>> getLastResponseHeaders() {
        return lastResponseHeaders;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        lastOpenedUri = dataSpec.uri;
        lastResponseHeaders = Collections.emptyMap();
        long length = dataSource.open(dataSpec);
        Uri uri = dataSource.getUri();
        if (uri != null) {
            lastOpenedUri = uri;
        }
        lastResponseHeaders = dataSource.getResponseHeaders();
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = dataSource.read(buffer, offset, length);
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    @Override
    public Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return dataSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }
}
