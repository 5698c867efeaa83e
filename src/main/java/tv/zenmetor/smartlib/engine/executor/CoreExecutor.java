/*
 * Runs work on one dedicated thread and holds tasks submitted before startup in a pending list,
 * which startThread replays in order. execute blocks the caller until the task finishes or 60
 * seconds pass. When the caller is already the executor thread, execute runs the task inline, so
 * tasks can issue nested calls without deadlocking the single thread. executeFirst can only place
 * a task at the head of the list before startThread.
 */
package tv.zenmetor.smartlib.engine.executor;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tv.zenmetor.smartlib.engine.manager.LoggerManager;

public class CoreExecutor {

    public ExecutorService executor;
    public Thread thread;
    public final ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();

    /**
     * Submitted first by startThread so the worker thread is known before any pending task runs.
     */
    public final Thread bindThread () {
        this.thread = Thread.currentThread();
        return this.thread;
    }

    public void execute(Runnable run) {
        // Checked again under the lock because startThread sets executor while holding it; if
        // startup happened in between, the task falls through and is submitted.
        if (this.executor == null) {
            synchronized(pendingTasks) {
                if (this.executor == null) {
                    pendingTasks.add(run);
                    return;
                }
            }
        }
        // After shutdown, tasks are dropped without running.
        if (!this.executor.isShutdown()) {
            if (Thread.currentThread() != this.thread) {
                Future<?> future = this.executor.submit(run);

                try {
                    // Failures and timeouts are only printed; on a timeout the task may still be
                    // running when the caller continues.
                    future.get(60L, TimeUnit.SECONDS);
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                run.run();
            }
        }
    }

    public void executeFirst(Runnable run) {
        if (this.executor == null) {
            synchronized(pendingTasks) {
                // Index 0 puts this task ahead of every task already pending.
                pendingTasks.add(0, run);
            }
        }
        else {
            LoggerManager.getInstance().printErrorLogs("BpkCoreExecutor", "Cannot execute first when the executor is started");
        }
    }

    public void startThread() {
        synchronized (pendingTasks) {
        this.executor = Executors.newSingleThreadExecutor();

        try {
            this.executor.submit(this::bindThread)
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        synchronized (pendingTasks) {
            for (Runnable task : pendingTasks) {
                try {
                    // Each pending task is awaited in turn, so startThread returns only after the
                    // backlog has drained or timed out.
                    this.executor.submit(task).get(60L, TimeUnit.SECONDS);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }

            pendingTasks.clear();
        }
        }
    }

    /**
     * shutdownNow also interrupts the task currently running.
     */
    public void stop() {
        if (this.executor != null)
            this.executor.shutdownNow();
    }

    public CoreExecutor() {}

}
