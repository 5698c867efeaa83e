/*
 * Wraps the process-wide LocalBroadcastManager. of creates a new helper on every call, but all
 * helpers share the manager's single instance.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends an intent to the receivers registered in this process, as the screens' section requests.
 */
public final class LocalBroadcastHelper {

    private final LocalBroadcastManager manager;

    private LocalBroadcastHelper(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastHelper of(Context context) {
        return new LocalBroadcastHelper(context);
    }

    /** True when a receiver took the intent. */
    public boolean send(Intent intent) {
        // Delivery to receivers happens later on the main thread; the return value only says
        // whether any registered receiver matched.
        return manager.sendBroadcast(intent);
    }
}
