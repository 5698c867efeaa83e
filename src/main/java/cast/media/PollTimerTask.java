/*
 * Timer task that calls QueueManager.poll with the manager it was built with each time it runs, on
 * whatever thread runs the task.
 */
package cast.media;

import java.util.TimerTask;

public final class PollTimerTask extends TimerTask {

    public final QueueManager queueManager;

    public PollTimerTask(QueueManager queueManager) {
        this.queueManager = queueManager;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        QueueManager.poll(this.queueManager);
    }
}
