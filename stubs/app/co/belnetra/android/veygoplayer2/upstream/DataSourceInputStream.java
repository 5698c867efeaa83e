/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;

/** An {@link InputStream} over a {@link DataSource}, opened on the first read. */
public final class DataSourceInputStream extends InputStream {
    private final DataSource dataSource;
    private final DataSpec dataSpec;
    private final byte[] single = new byte[1];
    private boolean opened;
    private boolean closed;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    public void open() throws IOException {
        if (!opened) {
            dataSource.open(dataSpec);
            opened = true;
        }
    }

    @Override
    public int read() throws IOException {
        int n = read(single, 0, 1);
        return n == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
        open();
        return dataSource.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            if (opened) {
                dataSource.close();
            }
            closed = true;
        }
    }
}
