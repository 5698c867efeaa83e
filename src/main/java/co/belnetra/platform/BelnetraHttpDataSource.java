/*
 * Opens HTTP connections as DefaultHttpDataSource does, except for URIs with the "belnetra"
 * scheme. Those are rewritten into a keys URL built from the stream's properties plus the URI's
 * "id" query parameter. The rewritten request keeps the original body, position, length, cache key
 * and flags.
 */
package co.belnetra.platform;

import co.belnetra.android.veygoplayer2.upstream.DataSpec;
import co.belnetra.android.veygoplayer2.upstream.DefaultHttpDataSource;

import com.google.common.base.Predicate;

/**
 * HTTP source that rewrites URIs with the "belnetra" scheme into a key request against the stream's
 * license server; all other URIs pass straight through.
 */
public class BelnetraHttpDataSource extends DefaultHttpDataSource {
    private final Stream stream;

    /**
     * Uses 8000 ms for both the connect timeout and the read timeout, with no cross-protocol
     * redirects and no default request properties.
     */
    public BelnetraHttpDataSource(Stream stream, String userAgent, Predicate<String> contentTypePredicate) {
        this(stream, userAgent, contentTypePredicate, 8000, 8000);
    }

    public BelnetraHttpDataSource(
            Stream stream,
            String userAgent,
            Predicate<String> contentTypePredicate,
            int connectTimeoutMillis, int readTimeoutMillis) {
        this(stream, userAgent, contentTypePredicate, connectTimeoutMillis, readTimeoutMillis, false, null);
    }

    public BelnetraHttpDataSource(
            Stream stream,
            String userAgent,
            Predicate<String> contentTypePredicate,
            int connectTimeoutMillis,
            int readTimeoutMillis,
            boolean allowCrossProtocolRedirects,
            RequestProperties defaultRequestProperties) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
        setContentTypePredicate(contentTypePredicate);
        this.stream = stream;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        // Any scheme other than "belnetra" goes to the parent unchanged, and its exception is
        // rethrown as it is.
        if (!"belnetra".equals(dataSpec.uri.getScheme())) {
            try {
                return super.open(dataSpec);
            } catch (HttpDataSourceException e) {
                StringBuilder sb = new StringBuilder();
                sb.append("Error on ");
                sb.append(dataSpec.uri.toString());
                throw e;
            }
        }

        // Stream properties are formatted with %s, so a missing property appears in the URL as the
        // text "null". The id is taken from the incoming URI's query.
        String url = String.format(
            "%s/keys/%s?token=%s&device=%s&user_name=%s&user_token=%s",
            stream.getProperty("belnetra.license_server"),
            dataSpec.uri.getQueryParameter("id"),
            stream.getProperty("belnetra.license_token"),
            stream.getProperty("belnetra.device"),
            stream.getProperty("belnetra.user_name"),
            stream.getProperty("belnetra.user_token")
        );

        DataSpec ds = new DataSpec.Builder()
            .setUri(url)
            .setHttpBody(dataSpec.httpBody)
            .setPosition(dataSpec.position)
            .setLength(dataSpec.length)
            .setKey(dataSpec.key)
            .setFlags(dataSpec.flags)
            .build();

        return super.open(ds);
    }
}
