/*
 * Turns a content string into a Medium through the static native parse, which needs no instance.
 * CppProxy holds a non-zero native pointer that destroy releases at most once, using an atomic
 * flag, with finalize as a fallback.
 */
package co.belnetra.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MediumParser  {
    
    public static native Medium parse(String content);


    public static final class CppProxy extends MediumParser
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

    }
}
