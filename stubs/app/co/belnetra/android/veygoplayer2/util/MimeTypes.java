/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.util;

/** MIME types and their track types. */
public final class MimeTypes {
    public static final String APPLICATION_M3U8 = "application/x-mpegURL";
    public static final String APPLICATION_MPD = "application/dash+xml";
    public static final String APPLICATION_SS = "application/vnd.ms-sstr+xml";
    public static final String VIDEO_MP4 = "video/mp4";
    public static final String VIDEO_H264 = "video/avc";
    public static final String AUDIO_AAC = "audio/mp4a-latm";
    public static final String TEXT_VTT = "text/vtt";
    public static final String APPLICATION_TTML = "application/ttml+xml";

    private MimeTypes() {}

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isText(String mimeType) {
        return mimeType != null && (mimeType.startsWith("text/") || APPLICATION_TTML.equals(mimeType));
    }
}
