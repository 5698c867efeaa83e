/*
 * A static helper whose private constructor prevents instances. setupButton hands a
 * MediaRouteButton to the Cast framework.
 */
package app.cast;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;

/** Makes a media route button open the cast device chooser. */
public final class CastButtonHelper {
    private CastButtonHelper() {}

    public static void setupButton(Context context, MediaRouteButton button) {
        // A null button is skipped, so it is never passed to the Cast SDK.
        if (button != null) {
            CastButtonFactory.setUpMediaRouteButton(context, button);
        }
    }
}
