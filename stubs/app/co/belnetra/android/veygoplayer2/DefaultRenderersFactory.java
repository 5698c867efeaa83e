/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

import android.content.Context;

/** Creates the renderers of a player: one video, one audio and one text renderer. */
public class DefaultRenderersFactory {
    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    public int[] getRendererTypes() {
        return new int[] {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};
    }
}
