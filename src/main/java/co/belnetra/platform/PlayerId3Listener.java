/*
 * Callback for ID3 metadata maps, which Player looks up by the map's type value.
 */
package co.belnetra.platform;

import java.util.HashMap;

public abstract class PlayerId3Listener {
    public abstract void onMetadata(HashMap<String, String> metadata);
}
