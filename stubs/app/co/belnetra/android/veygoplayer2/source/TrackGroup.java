/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.source;

import co.belnetra.android.veygoplayer2.Format;

/** Formats of one piece of content in different forms (bitrates, codecs). */
public final class TrackGroup {
    public final String id;
    public final int length;
    public final int type;
    private final Format[] formats;

    public TrackGroup(String id, int type, Format... formats) {
        this.id = id;
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
