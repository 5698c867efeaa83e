/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.scheduler;

/** Restarts the download service when its requirements are met again. */
public interface Scheduler {
    boolean schedule(Requirements requirements, String servicePackage, String serviceAction);

    boolean cancel();
}
