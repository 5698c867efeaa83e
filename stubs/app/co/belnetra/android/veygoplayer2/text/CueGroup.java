/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.text;

import java.util.Collections;
import java.util.List;

/** The subtitle cues shown at one time. */
public final class CueGroup {
    public static final CueGroup EMPTY = new CueGroup(Collections.emptyList(), 0L);

    public final List<Object> cues;
    public final long presentationTimeUs;

    public CueGroup(List<Object> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
