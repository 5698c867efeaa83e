/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import co.belnetra.android.veygoplayer2.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Reads local files and assets itself and hands every other scheme to its upstream source. */
public final class DefaultDataSource implements DataSource {

    /** Creates {@link DefaultDataSource}s. */
    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory baseDataSourceFactory;

        public Factory(Context context) {
            this(context, new DefaultHttpDataSource.Factory());
        }

        public Factory(Context context, DataSource.Factory baseDataSourceFactory) {
            this.context = context.getApplicationContext();
            this.baseDataSourceFactory = baseDataSourceFactory;
        }

        @Override
        public DefaultDataSource createDataSource() {
            return new DefaultDataSource(context, baseDataSourceFactory.createDataSource());
        }
    }

    private final Context context;
    private final DataSource baseDataSource;
    private DataSource current;
    private InputStream localStream;
    private Uri localUri;

    public DefaultDataSource(Context context, DataSource baseDataSource) {
        this.context = context;
        this.baseDataSource = baseDataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = dataSpec.uri.getPath();
            if (path != null && path.startsWith("/android_asset/")) {
                return openLocal(dataSpec, context.getAssets().open(path.substring("/android_asset/".length())), C.LENGTH_UNSET);
            }
            File file = new File(path);
            return openLocal(dataSpec, new FileInputStream(file), file.length() - dataSpec.position);
        }
        if ("asset".equals(scheme)) {
            String path = dataSpec.uri.getPath();
            return openLocal(dataSpec, context.getAssets().open(path.startsWith("/") ? path.substring(1) : path), C.LENGTH_UNSET);
        }
        current = baseDataSource;
        return baseDataSource.open(dataSpec);
    }

    private long openLocal(DataSpec dataSpec, InputStream stream, long length) throws IOException {
        localStream = stream;
        localUri = dataSpec.uri;
        long skipped = 0;
        while (skipped < dataSpec.position) {
            long n = stream.skip(dataSpec.position - skipped);
            if (n <= 0) {
                break;
            }
            skipped += n;
        }
        return dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (localStream != null) {
            return localStream.read(buffer, offset, length);
        }
        return current.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return localStream != null ? localUri : current == null ? null : current.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return current == null ? Collections.emptyMap() : current.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        try {
            if (localStream != null) {
                localStream.close();
            } else if (current != null) {
                current.close();
            }
        } finally {
            localStream = null;
            current = null;
        }
    }
}
