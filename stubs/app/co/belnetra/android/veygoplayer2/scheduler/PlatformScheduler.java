/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.scheduler;

import android.content.Context;

/** A {@link Scheduler} on the platform's job scheduler; here it keeps the pending job only. */
public final class PlatformScheduler implements Scheduler {
    private final Context context;
    private final int jobId;
    private Requirements scheduled;

    public PlatformScheduler(Context context, int jobId) {
        this.context = context.getApplicationContext();
        this.jobId = jobId;
    }

    @Override
    public boolean schedule(Requirements requirements, String servicePackage, String serviceAction) {
        scheduled = requirements;
        return true;
    }

    @Override
    public boolean cancel() {
        scheduled = null;
        return true;
    }
}
