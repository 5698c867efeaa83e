/*
 * Callback for emsg metadata maps; Player stores it by scheme id URI.
 */
package co.belnetra.platform;

import java.util.HashMap;

public abstract class PlayerEmsgListener {
    public abstract void onMetadata(HashMap<String, String> metadata);
}
