/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.ext.cronet;

import android.content.Context;

import org.chromium.net.CronetEngine;

/** Builds a Cronet engine when one of the device's Cronet providers is available. */
public final class CronetUtil {
    private CronetUtil() {}

    /** Null when the device has no Cronet provider (always so here: Cronet is not served). */
    public static CronetEngine buildCronetEngine(Context context) {
        return null;
    }
}
