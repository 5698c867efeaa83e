/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.upstream;

import android.net.Uri;

import co.belnetra.android.veygoplayer2.C;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Describes a region of data to load: URI, method, body, headers, range. */
public final class DataSpec {
    public static final int FLAG_ALLOW_GZIP = 1;
    public static final int HTTP_METHOD_GET = 1;
    public static final int HTTP_METHOD_POST = 2;
    public static final int HTTP_METHOD_HEAD = 3;

    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) {
        this(new Builder().setUri(uri));
    }

    private DataSpec(Builder b) {
        uri = b.uri;
        httpMethod = b.httpMethod;
        httpBody = b.httpBody;
        httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(b.httpRequestHeaders));
        position = b.position;
        length = b.length;
        key = b.key;
        flags = b.flags;
    }

    public String getHttpMethodString() {
        return httpMethod == HTTP_METHOD_POST ? "POST" : httpMethod == HTTP_METHOD_HEAD ? "HEAD" : "GET";
    }

    public Builder buildUpon() {
        return new Builder().setUri(uri).setHttpMethod(httpMethod).setHttpBody(httpBody)
                .setHttpRequestHeaders(httpRequestHeaders).setPosition(position).setLength(length)
                .setKey(key).setFlags(flags);
    }

    /** Builds a data spec. */
    public static final class Builder {
        private Uri uri;
        private int httpMethod = HTTP_METHOD_GET;
        private byte[] httpBody;
        private Map<String, String> httpRequestHeaders = Collections.emptyMap();
        private long position;
        private long length = C.LENGTH_UNSET;
        private String key;
        private int flags;

        public Builder setUri(Uri uri) { this.uri = uri; return this; }
        public Builder setUri(String uri) { this.uri = Uri.parse(uri); return this; }
        public Builder setHttpMethod(int httpMethod) { this.httpMethod = httpMethod; return this; }
        public Builder setHttpBody(byte[] httpBody) { this.httpBody = httpBody; return this; }
        public Builder setHttpRequestHeaders(Map<String, String> headers) {
            this.httpRequestHeaders = headers == null ? Collections.emptyMap() : headers;
            return this;
        }
        public Builder setPosition(long position) { this.position = position; return this; }
        public Builder setLength(long length) { this.length = length; return this; }
        public Builder setKey(String key) { this.key = key; return this; }
        public Builder setFlags(int flags) { this.flags = flags; return this; }

        public DataSpec build() {
            if (uri == null) {
                throw new IllegalStateException("The uri must be set.");
            }
            return new DataSpec(this);
        }
    }
}
