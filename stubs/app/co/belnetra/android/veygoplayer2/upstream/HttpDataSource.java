/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.upstream;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A data source over HTTP. */
public interface HttpDataSource extends DataSource {

    /** Creates HTTP data sources. */
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();

        Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties);
    }

    /** Request headers shared by the sources of one factory. */
    final class RequestProperties {
        private final Map<String, String> properties = new HashMap<>();

        public synchronized void set(String name, String value) {
            properties.put(name, value);
        }

        public synchronized void clearAndSet(Map<String, String> newProperties) {
            properties.clear();
            properties.putAll(newProperties);
        }

        public synchronized void remove(String name) {
            properties.remove(name);
        }

        public synchronized Map<String, String> getSnapshot() {
            return Collections.unmodifiableMap(new HashMap<>(properties));
        }
    }

    /** A factory that hands its request properties to each source it creates. */
    abstract class BaseFactory implements Factory {
        private final RequestProperties defaultRequestProperties = new RequestProperties();

        @Override
        public final HttpDataSource createDataSource() {
            return createDataSourceInternal(defaultRequestProperties);
        }

        @Override
        public final Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clearAndSet(properties);
            return this;
        }

        protected abstract HttpDataSource createDataSourceInternal(RequestProperties defaultRequestProperties);
    }

    /** An HTTP load failed. */
    class HttpDataSourceException extends IOException {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_READ = 2;
        public static final int TYPE_CLOSE = 3;

        public final DataSpec dataSpec;
        public final int type;

        public HttpDataSourceException(String message, IOException cause, DataSpec dataSpec, int type) {
            super(message, cause);
            this.dataSpec = dataSpec;
            this.type = type;
        }

        public HttpDataSourceException(IOException cause, DataSpec dataSpec, int type) {
            this(cause == null ? null : cause.getMessage(), cause, dataSpec, type);
        }
    }

    /** The server answered with a status outside 2xx. */
    final class InvalidResponseCodeException extends HttpDataSourceException {
        public final int responseCode;
        public final String responseMessage;
        public final Map<String, List<String>> headerFields;
        public final byte[] responseBody;

        public InvalidResponseCodeException(int responseCode, String responseMessage,
                Map<String, List<String>> headerFields, DataSpec dataSpec, byte[] responseBody) {
            super("Response code: " + responseCode, null, dataSpec, TYPE_OPEN);
            this.responseCode = responseCode;
            this.responseMessage = responseMessage;
            this.headerFields = headerFields;
            this.responseBody = responseBody;
        }
    }

    void setRequestProperty(String name, String value);

    void clearRequestProperty(String name);

    void clearAllRequestProperties();

    int getResponseCode();
}
