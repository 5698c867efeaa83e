/*
 * Declares three callbacks that receive a master playlist, a media playlist or a segment playlist.
 * It also supplies CppProxy, a subclass that forwards each callback to native code together with a
 * stored handle. The proxy owns that handle: destroy releases it at most once, and finalize calls
 * destroy if the object is collected without an explicit release.
 */
package co.belnetra.platform;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HlsHandler {
    public abstract void onMasterPlaylist(HlsMasterPlaylist hlsMasterPlaylist);
    public abstract void onMediaPlaylist(HlsMediaPlaylist hlsMediaPlaylist);
    public abstract void onSegmentPlaylist(HlsMediaPlaylist hlsMediaPlaylist);

    public static final class CppProxy extends HlsHandler
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so every proxy that exists holds a
            // nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet returns the old flag and sets the new one in one atomic step, so only the
            // first of several destroy or finalize calls, even from different threads, reaches
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onMasterPlaylist(HlsMasterPlaylist hlsMasterPlaylist)
        {
            native_onMasterPlaylist(this.nativeRef, hlsMasterPlaylist);
        }
        private native void native_onMasterPlaylist(long _nativeRef, HlsMasterPlaylist hlsMasterPlaylist);

        @Override
        public void onMediaPlaylist(HlsMediaPlaylist hlsMediaPlaylist)
        {
            native_onMediaPlaylist(this.nativeRef, hlsMediaPlaylist);
        }
        private native void native_onMediaPlaylist(long _nativeRef, HlsMediaPlaylist hlsMediaPlaylist);

        @Override
        public void onSegmentPlaylist(HlsMediaPlaylist hlsMediaPlaylist)
        {
            native_onSegmentPlaylist(this.nativeRef, hlsMediaPlaylist);
        }
        private native void native_onSegmentPlaylist(long _nativeRef, HlsMediaPlaylist hlsMediaPlaylist);
    }
}
