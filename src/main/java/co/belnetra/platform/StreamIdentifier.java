/*
 * Abstract stream identifier whose work is done in native code. The natively implemented static
 * factory takes a StreamIdentifierDelegate, guess is called with a URL string, and cancel stops
 * the work. The nested CppProxy holds the native handle and forwards both calls to native methods.
 * It releases the native object at most once, either through an explicit destroy or when finalize
 * calls destroy.
 */
package co.belnetra.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StreamIdentifier {
    public static native StreamIdentifier factory(StreamIdentifierDelegate streamIdentifierDelegate);

    public abstract void cancel();

    public abstract void guess(String url);

    public static final class CppProxy extends StreamIdentifier {
        /**
         * Flipped by the first destroy so that nativeDestroy runs only once, even if finalize
         * calls destroy again later.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_cancel(long nativeRef);

        private native void native_guess(long nativeRef, String url);

        /**
         * A zero handle is rejected because both forwarded native calls would receive it.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // co.belnetra.platform.StreamIdentifier
        public void cancel() {
            native_cancel(this.nativeRef);
        }

        @Override // co.belnetra.platform.StreamIdentifier
        public void guess(String url) {
            native_guess(this.nativeRef, url);
        }

        @Override // java.lang.Object
        public void finalize() throws Throwable {
            destroy();
            super.finalize();
        }
    }
}
