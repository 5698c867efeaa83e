/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

/** Descriptive metadata of a media item. */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata(null);

    public final CharSequence title;

    public MediaMetadata(CharSequence title) {
        this.title = title;
    }
}
