/*
 * A task runs once. execute sets it to RUNNING and calls onPreExecute on the calling thread, then
 * runs doInBackground on the executor. It then posts to the main looper, where the status becomes
 * FINISHED and either onCancelled or onPostExecute receives the result. Cancelling only sets a
 * flag: doInBackground runs to its end, and the flag decides which callback gets the result.
 */
package co.belnetra.platform;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A background task with its result handed to the main thread, like the platform's AsyncTask:
 * doInBackground on an executor, then onPostExecute (or onCancelled) on the main looper.
 */
public abstract class AsyncTaskV2<Params, Progress, Result> {
    /**
     * The default executor for all tasks. A cached pool starts threads as needed, so tasks started
     * together run in parallel rather than one after another.
     */
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();

    /** Where the task stands. */
    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * volatile because it is written on the calling thread and on the main thread, and may be read
     * from any thread.
     */
    private volatile Status status = Status.PENDING;
    private final AtomicBoolean cancelled = new AtomicBoolean();

    @SuppressWarnings("unchecked")
    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }

    public void onCancelled(Result result) {
    }

    public final Status getStatus() {
        return status;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // getAndSet means only the first call can return true. A second cancel, or one made after
        // the result was delivered, returns false.
        return !cancelled.getAndSet(true) && status != Status.FINISHED;
    }

    @SafeVarargs
    public final AsyncTaskV2<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    @SafeVarargs
    public final AsyncTaskV2<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        // A second execute on the same task throws, for example with the message "Cannot execute
        // task: the task is RUNNING".
        if (status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + status);
        }
        status = Status.RUNNING;
        onPreExecute();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If this throws, the runnable ends, no callback is posted, and the status stays
                // RUNNING.
                final Result result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The status is set before the callback runs, so onPostExecute and
                        // onCancelled both see FINISHED.
                        status = Status.FINISHED;
                        if (isCancelled()) {
                            onCancelled(result);
                        } else {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }
}
