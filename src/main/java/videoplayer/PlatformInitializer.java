/*
 * Readies the SDK before players are built; once the SDK has a context, later calls skip the
 * start.
 */
package videoplayer;

import android.content.Context;

import co.belnetra.platform.Platform;
import co.belnetra.platform.PlatformStorage;

/**
 * Makes the platform SDK ready for the players: the SDK itself (unless the application already
 * started it) and the offline downloads tracker, which registers with the download manager.
 */
public final class PlatformInitializer {
    private PlatformInitializer() {}

    public static void initialize(Context context) {
        if (Platform.getContext() == null) {
            // The application context is passed so the SDK holds no activity.
            Platform.initialize(context.getApplicationContext());
        }
        PlatformStorage.getOfflineDownloadsTracker();
    }
}
