/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.ext.cronet;

import co.belnetra.android.veygoplayer2.upstream.DefaultHttpDataSource;
import co.belnetra.android.veygoplayer2.upstream.HttpDataSource;

import org.chromium.net.CronetEngine;

import java.util.Map;
import java.util.concurrent.Executor;

/** HTTP over a Cronet engine. */
public final class CronetDataSource {

    /** Creates HTTP sources for a Cronet engine; without an engine's network stack, over HttpURLConnection. */
    public static final class Factory implements HttpDataSource.Factory {
        private final DefaultHttpDataSource.Factory fallback = new DefaultHttpDataSource.Factory();

        public Factory(CronetEngine cronetEngine, Executor executor) {
        }

        public Factory setUserAgent(String userAgent) {
            fallback.setUserAgent(userAgent);
            return this;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            fallback.setDefaultRequestProperties(properties);
            return this;
        }

        @Override
        public HttpDataSource createDataSource() {
            return fallback.createDataSource();
        }
    }

    private CronetDataSource() {}
}
