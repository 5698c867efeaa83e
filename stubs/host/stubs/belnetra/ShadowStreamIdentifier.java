/* Stand-in for the platform SDK's native stream identifier, which can't load on the JVM: a Robolectric
   shadow, listed under shadows= in robolectric.properties. */
package stubs.belnetra;

import android.net.Uri;

import co.belnetra.platform.StreamIdentifier;
import co.belnetra.platform.StreamIdentifierDelegate;
import co.belnetra.platform.StreamProperties;
import co.belnetra.platform.StreamType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * {@code StreamIdentifier.factory()} is native and would return null: this returns an identifier
 * that tells the stream type from the URL's path (.m3u8 HLS, .mpd DASH, .ism SmoothStreaming,
 * anything else OTHER) and reports it to the delegate.
 */
@Implements(StreamIdentifier.class)
public class ShadowStreamIdentifier {

    @Implementation
    protected static StreamIdentifier factory(final StreamIdentifierDelegate delegate) {
        return new StreamIdentifier() {
            @Override
            public void cancel() {
                // a guess is answered at once, so none is ever pending
            }

            @Override
            public void guess(String url) {
                if (url == null || url.isEmpty()) {
                    delegate.streamUnknown();
                    return;
                }
                String path = String.valueOf(Uri.parse(url).getPath()).toLowerCase();
                StreamType type = path.endsWith(".m3u8") ? StreamType.HLS
                        : path.endsWith(".mpd") ? StreamType.DASH
                        : path.contains(".ism") ? StreamType.SMOOTH
                        : StreamType.OTHER;
                delegate.streamIdentified(new StreamProperties(url, type, null, null, null));
            }
        };
    }
}
