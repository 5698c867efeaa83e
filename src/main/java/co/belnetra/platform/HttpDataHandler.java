/*
 * Receives a streamed HTTP response: onResponse with status and message, then onData for each body
 * chunk. CppProxy forwards both calls, with its native pointer, to native methods.
 */
package co.belnetra.platform;

import java.util.concurrent.atomic.AtomicBoolean;

/** Interface to handle http response data */
public abstract class HttpDataHandler {

    /**
     * Notifies data handler that the request has returned a response.
     */
    public abstract void onResponse(int status, String message);

    /**
     * Send data to data handler.
     *
     * @param data raw data
     */
    public abstract void onData(byte[] data);

    public static final class CppProxy extends HttpDataHandler {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private and rejecting a zero pointer, so each proxy wraps a non-zero native reference.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * The atomic getAndSet lets nativeDestroy run at most once across destroy and finalize.
         */
        public void destroy() {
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
        public void onResponse(int status, String message) {
            native_onResponse(this.nativeRef, status, message);
        }

        private native void native_onResponse(long _nativeRef, int status, String message);

        @Override
        public void onData(byte[] data) {
            // Data arrays arrive exactly as HttpClientImpl passes them, which may be its reused
            // read buffer.
            native_onData(this.nativeRef, data);
        }

        private native void native_onData(long _nativeRef, byte[] data);
    }
}
