/*
 * Callback for a finished HTTP request: onSuccess with the HttpResponse, or onError with an
 * HttpLoadingError and message. CppProxy relays each call, with its stored native pointer, to a
 * matching native method.
 */
package co.belnetra.platform;

import java.util.concurrent.atomic.AtomicBoolean;

/** Interface for http request handlers. */
public abstract class HttpHandler {

    /**
     * Called when request executes successfully
     */
    public abstract void onSuccess(HttpResponse response);

    /**
     * Called when request execution fails
     * @param error error related to loading
     * @param message error message
     */
    public abstract void onError(HttpLoadingError error, String message);

    public static final class CppProxy extends HttpHandler {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Zero is refused, so a constructed proxy always carries a non-zero reference.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * getAndSet marks the proxy destroyed and returns the old flag, so only the first of
         * destroy or finalize releases the native object.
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


        /**
         * HttpClientImpl calls this for any non-null response, error statuses included.
         */
        @Override
        public void onSuccess(HttpResponse response) {
            native_onSuccess(this.nativeRef, response);
        }

        private native void native_onSuccess(long _nativeRef, HttpResponse response);

        @Override
        public void onError(HttpLoadingError error, String message) {
            native_onError(this.nativeRef, error, message);
        }

        private native void native_onError(long _nativeRef, HttpLoadingError error, String message);
    }
}
