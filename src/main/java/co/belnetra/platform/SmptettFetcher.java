/*
 * Abstract subtitle fetcher whose work is done in native code. The natively implemented static
 * factory takes a FetcherStateDelegate and returns an instance. A caller can prepare it by type or
 * with a file path and manifest, ask whether a manifest is supported, enable it with a string and
 * two offsets, disable it, and pull SmptettSubtitle values for a position and duration while
 * reading its state. The nested CppProxy forwards each of these calls to a native object through
 * its handle.
 */
package co.belnetra.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SmptettFetcher {
    public static native SmptettFetcher factory(FetcherStateDelegate fetcherStateDelegate);

    public abstract void disable();

    public abstract void enable(String url, long start, long end);

    public abstract boolean enabled();

    public abstract SmptettSubtitle fetchSubtitle(long position, long duration);

    public abstract void prepare(String type);

    public abstract void prepareWithManifest(String filePath, String manifest);

    public abstract FetcherState state();

    public abstract boolean support(String manifest);

    /**
     * Java wrapper over one native object. nativeRef is passed unchanged to every native_ call,
     * and the destroyed flag limits the release to a single call.
     */
    public static final class CppProxy extends SmptettFetcher {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_disable(long nativeRef);

        private native void native_enable(long nativeRef, String url, long start, long end);

        private native boolean native_enabled(long nativeRef);

        private native SmptettSubtitle native_fetchSubtitle(long nativeRef, long position, long duration);

        private native void native_prepare(long nativeRef, String type);

        private native FetcherState native_state(long nativeRef);

        private native boolean native_support(long nativeRef, String manifest);

        /**
         * Private, so no other class can build a proxy. A zero handle is rejected here because
         * every later native call would otherwise receive it.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet returns the old flag atomically, so only the first caller sees false and
            // runs nativeDestroy. Later calls, including the one from finalize, do nothing.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override // co.belnetra.platform.SmptettFetcher
        public void prepare(String type) {
            native_prepare(this.nativeRef, type);
        }

        private native void native_prepareWithManifest(long nativeRef, String filePath, String manifest);

        @Override // co.belnetra.platform.SmptettFetcher
        public void prepareWithManifest(String filePath, String manifest) {
            native_prepareWithManifest(this.nativeRef, filePath, manifest);
        }

        @Override // co.belnetra.platform.SmptettFetcher
        public boolean support(String manifest) {
            return native_support(this.nativeRef, manifest);
        }

        /**
         * The parameter names differ from the abstract declaration, but the three values reach
         * native_enable in the same order as declared there.
         */
        @Override // co.belnetra.platform.SmptettFetcher
        public void enable(String language, long captionStartOffset, long captionEndOffset) {
            native_enable(this.nativeRef, language, captionStartOffset, captionEndOffset);
        }

        @Override // co.belnetra.platform.SmptettFetcher
        public void disable() {
            native_disable(this.nativeRef);
        }

        @Override // co.belnetra.platform.SmptettFetcher
        public boolean enabled() {
            return native_enabled(this.nativeRef);
        }

        @Override // co.belnetra.platform.SmptettFetcher
        public SmptettSubtitle fetchSubtitle(long time, long duration) {
            return native_fetchSubtitle(this.nativeRef, time, duration);
        }

        @Override // co.belnetra.platform.SmptettFetcher
        public FetcherState state() {
            return native_state(this.nativeRef);
        }

        /**
         * Releases the native object when the proxy is garbage collected without an explicit
         * destroy. After destroy, the flag makes this a no-op.
         */
        @Override // java.lang.Object
        public void finalize() throws Throwable {
            destroy();
            super.finalize();
        }
    }
}
