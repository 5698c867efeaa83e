/*
 * Runnable posted by PositionTimerTask that calls updateSkipAdState with the task's stored
 * activity and media client.
 */
package app.cast.expanded;

public final class UpdateRunnable implements Runnable {

	public final PositionTimerTask task;

	// Constructors.

	public UpdateRunnable(final PositionTimerTask task) {
		this.task = task;
	}

	// Methods.

	@Override
	public void run() {
		task.activity.updateSkipAdState(task.mediaClient);
	}
}
