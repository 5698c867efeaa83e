/*
 * Lets one thread block, for at most five seconds, until another thread delivers an AdPalSession.
 */
package tv.zenmetor.smartlib.ad.pal;

import tv.zenmetor.smartlib.engine.manager.LoggerManager;

public class AdPalSessionRequest {

    public static String TAG = "BpkAdPalSessionRequest";

    public final Object lock;
    /**
     * Null until completeSession runs, and still null when getSession times out.
     */
    public AdPalSession session;
    public boolean waiting;

    public AdPalSessionRequest() {
        this.lock = new Object();

        synchronized (lock) {
            waiting = true;
        }
    }

    public AdPalSession getSession() {
        synchronized (lock) {
            // If completeSession already ran, waiting is false and the session is returned at
            // once.
            if (waiting) {
                try {
                    LoggerManager.getInstance().printDebugLogs(TAG, "Waiting for an ad PAL session...");
                    // Waits once, for at most 5,000 ms (5 seconds); if waiting is still true
                    // afterwards, no completion arrived.
                    lock.wait(5_000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (waiting) {
                    LoggerManager.getInstance().printWarnLogs(TAG, "Ad PAL session request timed out. Please check your connectivity and that session.getURL(...) is not executed from the main thread.");
                }
            }
        }

        return session;
    }

    public void completeSession(AdPalSession session) {
        this.session = session;

        synchronized (lock) {
            this.waiting = false;
            // notifyAll wakes every thread blocked in getSession.
            this.lock.notifyAll();
        }
    }
}
