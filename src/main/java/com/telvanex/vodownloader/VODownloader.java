/*
 * Loads the native libraries once per class load and, if that succeeds, calls a static native
 * setup routine. The downloading work is declared as private native methods, and the long field
 * mNativeContext holds opaque data from native code. The public constants in the 100 range are
 * named as info codes and those in the 200 range as error codes. AudioTrackInfo and
 * SubtitleTrackInfo are plain holders for track data. postEventFromNative receives a WeakReference
 * to a downloader and returns early when it has been cleared, and finalize runs a native routine
 * before the object is reclaimed.
 */
package com.telvanex.vodownloader;

import android.content.Context;

import com.telvanex.common.VOLibraryLoader;

import java.lang.ref.WeakReference;

public class VODownloader {
    /**
     * This is set by the static initializer; it stays false when loading fails, and the static
     * native setup call is then skipped.
     */
    public static boolean libraryLoaded = false;
    // error value
    public static final int DOWNLOADER_ERROR_UNKNOWN = 200;

    /**
     * Error codes are not contiguous in the source: 201 and 202 are declared further down, and 207
     * to 211 are not defined here.
     */
    public static final int DOWNLOADER_ERROR_VERSION_UNSUPPORTED = 203;

    public static final int DOWNLOADER_ERROR_LIVE_UNSUPPORTED = 204;

    public static final int DOWNLOADER_ERROR_BAD_URL = 205;

    public static final int DOWNLOADER_ERROR_CACHEALLOWFLAG_NO = 206;

    public static final int DOWNLOADER_ERROR_OFFLINE_NOT_ALLOWED = 212;

    /**
     * This is the log tag used by finalize; nothing in this class assigns it, so it is null unless
     * a caller sets it.
     */
    public String tag;

    // others
    public static final int DOWNLOADER_INFO_NETWORK_DOWN = 101;

    /**
     * Info codes run from 100 to 111 across the class, with 100 being DOWNLOADER_INFO_UNKNOWN,
     * declared further down.
     */
    public static final int DOWNLOADER_INFO_NETWORK_BACK = 102;

    public static final int DOWNLOADER_INFO_DOWNLOAD_PROGRESS = 103;

    public static final int DOWNLOADER_INFO_DOWNLOAD_COMPLETED = 104;

    public static final int DOWNLOADER_INFO_LOWSPACE = 105;

    public static final int DOWNLOADER_INFO_DOWNLOAD_SPEED = 106;

    public static final int DOWNLOADER_INFO_OFFLINE_NOT_ALLOWED = 107;

    public static final int DOWNLOADER_ERROR_NETWORK_BROKEN = 201;

    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_STARTED = 108;

    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_COMPLETED = 109;

    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_INTERRUPTED = 110;

    public static final int DOWNLOADER_INFO_FRAGMENT_SKIPPED = 111;

    // info value
    public static final int DOWNLOADER_INFO_UNKNOWN = 100;

    public static final int DOWNLOADER_ERROR_NOMORESPACE = 202;

    /**
     * Each instance is a mutable holder for one audio track; arrays of them are the declared
     * return type of SqNfDlDGDFGDHDZARDDEOUA12300z.
     */
    public static final class AudioTrackInfo {
        public String name;
        public String language;
        public boolean isDefault;
        public int downloadedDuration;
    }

    /**
     * This is the subtitle counterpart with an added isForce flag; arrays of it are returned by
     * SqNfDlDGDFGDHDZARDDEOUA123011.
     */
    public static final class SubtitleTrackInfo {
        public String name;
        public String language;
        public boolean isDefault;
        public boolean isForce;
        public int downloadedDuration;
    }

    static {
        // This runs once when the class is initialized; the static native setup is called only
        // after the libraries loaded, because calling a native method whose library is not loaded
        // throws UnsatisfiedLinkError.
        libraryLoaded = VOLibraryLoader.loadLibraries();
        if (libraryLoaded == true) {
            SqNfDlDGDFGDHDZARDDEOUA123003();
        }
    }

    /**
     * An empty type used here only as the element type of the array returned by
     * SqNfDlDGDFGDHDZARDDEOUA123002.
     */
    public static final class Reserved {
    }

    // Opaque data from native
    private long mNativeContext;

    private static native Reserved[] SqNfDlDGDFGDHDZARDDEOUA123002(
            String cachePath, String dataPath);

    private static final native void SqNfDlDGDFGDHDZARDDEOUA123003();

    private static native String[] JarSoAlignedSqNfDl1080802(String unrootedPath);

    /**
     * The weak_this_ argument is typed Object, the same way postEventFromNative receives weakThiz
     * before casting it to WeakReference.
     */
    private final native void SqNfDlDGDFGDHDZARDDEOUA123004(Object weak_this_,
                                                             String cachePath, String dataPath)
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA1230032();

    private native void SqNfDlDGDFGDHDZARDDEOUA123006();

    private native void SqNfDlDGDFGDHDZARDDEOUA123007();

    private native void SqNfDlDGDFGDHDZARDDEOUA123008();

    private native void SqNfDlDGDFGDHDZARDDEOUA123009(boolean mute);

    private native int SqNfDlDGDFGDHDZARDDEOUA12300F();

    private native void SqNfDlDGDFGDHDZARDDEOUA12300L(String URL);

    private native int SqNfDlDGDFGDHDZARDDEOUA12300a(int speed);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300h(int index);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300hByIndex(int index);

    private native int SqNfDlDGDFGDHDZARDDEOUA12300e();

    private native int[] SqNfDlDGDFGDHDZARDDEOUA12301j(int index);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300m(String URL, String lang);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300j(String filePath,
                                                       int bitrate);

    private native int SqNfDlDGDFGDHDZARDDEOUA12300b();

    private native int SqNfDlDGDFGDHDZARDDEOUA12300c();

    private native void SqNfDlDGDFGDHDZARDDEOUA12300k(String URL, int bitrate,
                                                       String name, int numberOfChannels);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300n(String lang);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300o(String url);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300p(String fullPath);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300r(int downloadCount);

    private native String SqNfDlDGDFGDHDZARDDEOUA12300q();

    private native void SqNfDlDGDFGDHDZARDDEOUA12300s();

    private native void SqNfDlDGDFGDHDZARDDEOUA12300t();

    private native void SqNfDlDGDFGDHDZARDDEOUA12300u();

    private native void SqNfDlDGDFGDHDZARDDEOUA12300v(String URL, int bitrate,
                                                       int arg, String lang, String mimeType);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300w(String state);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300g();

    /**
     * IllegalStateException is unchecked, so the throws clauses on this and the following native
     * methods document the exception without forcing callers to catch it.
     */
    private native VODownloader.AudioTrackInfo[] SqNfDlDGDFGDHDZARDDEOUA12300z()
            throws IllegalStateException;

    private native VODownloader.SubtitleTrackInfo[] SqNfDlDGDFGDHDZARDDEOUA123011()
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA123010(String[] id)
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA123012(String[] id)
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA123013(String id)
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA123014(String id)
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA123016(String context);

    private native void SqNfDlDGDFGDHDZARDDEOUA123015(String context);

    private native void SqNfDlDGDFGDHDZARDDEOUA123018(String context);

    private native void SqNfDlDGDFGDHDZARDDEOUA123017(String context);

    private native int SqNfDlDGDFGDHDZARDDEOUA12300d(String id);

    private native void SqNfDlDGDFGDHDZARDDEOUA12300x()
            throws IllegalStateException, UnsupportedOperationException;

    private native void SqNfDlDGDFGDHDZARDDEOUA12300y();

    private native int SqNfDlDGDFGDHDZARDDEOUA12301c();

    private native void SqNfDlDGDFGDHDZARDDEOUA12301E(String subtitle)
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA12301G(String subtitle)
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA12301b();

    private native void SqNfDlDGDFGDHDZARDDEOUA12301d(int mCurrentPosition)
            throws IllegalArgumentException, IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA12301h(boolean startPlay)
            throws IllegalStateException;

    private native void SqNfDlDGDFGDHDZARDDEOUA12301a(Context context,
                                                       String feature, boolean bEnable) throws IllegalStateException;

    private static native String SqNfDlDGDFGDHDZARDDEOUA12301f();

    private static void postEventFromNative(Object weakThiz, int what,
                                            int arg1, int arg2, Object obj) {

        util.Logger.trace("VODownloader", "postEventFromNative START");
        // The downloader is reached only through a WeakReference, so it may already have been
        // collected; get then returns null and the event is dropped after a warning.
        VODownloader gateway = (VODownloader) ((WeakReference) weakThiz)
                .get();
        if (gateway == null) {
            util.Logger.warn("VODownloader",
                    "postEventFromNative, the gateway instance is null, returning");
            return;
        }
        util.Logger.trace("VODownloader", "postEventFromNative END");

    }

    /**
     * The garbage collector calls this before reclaiming the object. It runs the native routine
     * SqNfDlDGDFGDHDZARDDEOUA123006 between the cleanup log lines and then hands over to
     * Object.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        util.Logger.verbose(tag, "finalize");
        util.Logger.debug(tag, "internalCleanup");
        SqNfDlDGDFGDHDZARDDEOUA123006();
        util.Logger.trace(tag, "internalCleanup - END");
        super.finalize();
    }

}
