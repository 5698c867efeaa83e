/*
 * Abstract HLS parser whose only concrete form here is CppProxy, a Java handle on a native object.
 * parseData forwards the bytes and the stored native pointer to a native method and returns the
 * HlsPlaylist it builds. factory is also native.
 */
package co.belnetra.platform;

import java.util.concurrent.atomic.AtomicBoolean;

/** Interface for parsing HLS m3u8 data. */
@SuppressWarnings("ALL")
public abstract class HlsParserBase {

    /**
     * Parses the provided binary data.
     *
     * @return The parse results.
     */
    public abstract HlsPlaylist parseData(byte[] data);

    /**
     * Constructs an implementation of HlsParser.
     */
    public static native HlsParserBase factory();


    public static final class CppProxy extends HlsParserBase {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero pointer is rejected up front, so every live proxy holds a non-zero native
         * reference.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet lets the native release run at most once, even when destroy and finalize
            // both run or race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }


        @Override
        public HlsPlaylist parseData(byte[] data) {
            return native_parseData(this.nativeRef, data);
        }

        private native HlsPlaylist native_parseData(long _nativeRef, byte[] data);
    }
}
