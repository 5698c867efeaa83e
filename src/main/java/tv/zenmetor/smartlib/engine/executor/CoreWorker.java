/*
 * Lets the script schedule native jobs by task id through a global CoreWorker object with async,
 * sync, interrupt and cancel functions. A job reads its parameters from the script's
 * JobManager.requestInfo and performs a GET, POST or waitNonce ad-session request. It then reports
 * through JobManager.result, or through JobManager.timeout if its timer fires first. async jobs
 * run on their own thread and route each JS call through the executor; sync jobs run wholly on the
 * calling thread. Live jobs sit in a map keyed by task id, which is pruned each time a job is
 * added.
 */
package tv.zenmetor.smartlib.engine.executor;

import android.util.SparseArray;

import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.ad.pal.AdPalSession;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.system.RequestHandler;

public class CoreWorker {

    public final CoreEngine engine;
    public final JSContext jsContext;
    public final CoreExecutor executor;
    /**
     * Fetched once at construction; every job's requestInfo, result and timeout calls go to this
     * object.
     */
    public final JSObject jobManager;
    /**
     * Maps task id to RequestTask; every access synchronizes on the map itself.
     */
    public final SparseArray tasks;

    public interface WorkerResult {
        JSObject toJSObject(JSContext context);
    }

    public interface WorkerTask {
        void cancel();
    }

    /**
     * Runs its job on the calling thread: start is overridden to call runTask directly, so the
     * underlying Thread never starts and run does nothing.
     */
    public class SyncTask extends RequestTask {

        @Override
        public void run() {
        }

        @Override
        public void start() {
            this.runTask();
        }

        @Override
        public void runTask() {

            // A timeout of 0 still starts a timer that fires at once; only a negative timeout
            // disables it.
            if (this.timeout >= 0) {
                this.timeoutThread = new TimeoutThread();
                this.timeoutThread.start();
            }

            try {
                if (this.delay > 0)
                    Thread.sleep(this.delay);

                 if (this.running.get()) {
                     {
                         JSFunction requestInfoFunc = (JSFunction) jobManager.getProperty("requestInfo");
                         JSObject rInfo = (JSObject) requestInfoFunc.invoke(jobManager,
                                 new JSValue[]{jsContext.createJSNumber(this.taskId)}
                         );
                         // Drains the promise jobs that the call queued, so their effects are
                         // settled before the map is read.
                         QuickJSUtils.executePendingJobs(jsContext);
                         this.requestInfo = QuickJSUtils.toMap(jsContext, rInfo);
                     }
                }
                if (this.running.get()) {
                    try {
                        // An exception here leaves result null, so the script receives no result
                        // for this job.
                        this.result = this.performRequest(this.taskName, this.requestInfo, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (this.running.get() && this.result != null) {
                    JSObject resultObj = this.result.toJSObject(jsContext);
                    JSFunction resultFunc = jobManager.getProperty("result").cast(JSFunction.class);
                    resultFunc.invoke(jobManager,
                            new JSValue[]{jsContext.createJSNumber(this.taskId), resultObj}
                    );
                    QuickJSUtils.executePendingJobs(jsContext);
                }
            } catch (InterruptedException e) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                synchronized (tasks) {
                    // The finished job removes its own entry; note that sync puts the entry back
                    // after start returns.
                    if (tasks.get(this.taskId) != null)
                        tasks.remove(this.taskId);
                }

                // Also clears running, which keeps a later timer wake-up from reporting a timeout.
                if (this.timeoutThread != null)
                    this.timeoutThread.deactivate();
            }
        }


        public SyncTask(int taskId, String taskName, long delay, long timeout) {
            super(taskId, taskName, delay, timeout);
        }
    }

    /**
     * Asynchronous job run on its own thread; the fields are filled by the constructor, and
     * requestInfo, result and currentTask are filled while it runs.
     */
    public class RequestTask extends Thread {

        public int taskId;
        public String taskName;
        public long delay, timeout;
        public long startTime;
        public Map requestInfo;

        public WorkerResult result;

        /**
         * Cleared by cancelTask and by TimeoutThread.deactivate; each step of runTask checks it
         * before going on.
         */
        public AtomicBoolean running = new AtomicBoolean(true);

        /**
         * Sleeps for timeout milliseconds. If it has not been deactivated, it marks the job as not
         * running and reports a timeout on the executor thread, so the job then sends no result.
         */
        public class TimeoutThread extends Thread {
            public boolean active = true;

            public void deactivate() {
                running.set(false);
                active = false;
            }

            public final void fireTimeout() {
                JSFunction resultFunc = jobManager.getProperty("timeout").cast(JSFunction.class);
                resultFunc.invoke(jobManager,
                        new JSValue[]{jsContext.createJSNumber(taskId)}
                );
                QuickJSUtils.executePendingJobs(jsContext);
            }

            @Override
            public void run() {
                try {
                    Thread.sleep(timeout);

                    if (active) {
                        deactivate();
                        // execute blocks this timer thread until the script's timeout handler has
                        // run or 60 seconds have passed.
                        executor.execute(() -> fireTimeout());
                    }
                } catch (InterruptedException e) {}
            }
        }

        /**
         * Only get and post need parameters from requestInfo; other names run with requestInfo
         * still null on the async path.
         */
        public boolean isNetworkMethod(String method) {
            switch (method) {
                case "get":
                case "post":
                    return true;
                default:
                    return false;
            }
        }

        //RESULTS
        public final JSObject createSessionObject(AdPalSession session, JSContext context) {
            // The property holds the session's JS form, or undefined when no session was produced.
            JSObject obj = jsContext.createJSObject();
            try {
                obj.setProperty("adPalSession", session != null ? session.toJSObject(jsContext) : jsContext.createJSUndefined());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return obj;
        }

        //HANDLERS
        public WorkerResult performRequest(String method, Map requestInfo, boolean await) {

            WorkerResult result;

            // Parameters come from the requestInfo map; timeout must be a Long there, because any
            // other type throws a ClassCastException that the caller handles.
            switch (method) {
                case "get":
                    {
                        String url = (String)  requestInfo.get("url");
                        Map headers = (Map) requestInfo.get("headers");
                        long timeout = (long) requestInfo.get("timeout");

                        RequestHandler.GetRequestTask requestTask = engine.getRequestHandler().createGetRequest(url, headers, (int) timeout);
                        // Stored so that interrupt can cancel the in-flight HTTP request via
                        // cancelRequest.
                        currentTask = requestTask;
                        result = requestTask.execute();
                    }
                    break;
                case "post":
                    {
                        String url = (String)  requestInfo.get("url");
                        Map headers = (Map) requestInfo.get("headers");
                        String body = (String)  requestInfo.get("body");
                        long timeout = (long) requestInfo.get("timeout");

                        RequestHandler.PostRequestTask requestTask = engine.getRequestHandler().createPostRequest(url, headers, body, (int) timeout);
                        currentTask = requestTask;
                        result = requestTask.execute();
                    }
                    break;
                case "waitNonce":
                    {
                        // await is true for async jobs and false for sync jobs; the returned
                        // lambda builds the JS object later, when the result is sent.
                        final AdPalSession session = engine.getInternalAdManager().generateAdPalSession(await);
                        result = (context) -> {
                            return createSessionObject(session, context);
                        };
                    }
                    break;
                default:
                    // Unknown task names yield an empty result with status -1, so the script still
                    // gets a reply.
                    result = new RequestHandler.RequestResult(null, null, -1, "");
                    break;
            }

            return result;
        };

        public WorkerTask currentTask;

        public TimeoutThread timeoutThread;

        /**
         * Must run on the executor thread; it fills requestInfo from the script's answer for this
         * task id.
         */
        public final void fetchRequestInfo() {
            JSFunction requestInfoFunc = (JSFunction) jobManager.getProperty("requestInfo").cast(JSFunction.class);
            JSObject rInfo = requestInfoFunc.invoke(jobManager,
                    new JSValue[]{jsContext.createJSNumber(this.taskId)}
            ).cast(JSObject.class);
            QuickJSUtils.executePendingJobs(jsContext);
            this.requestInfo = QuickJSUtils.toMap(jsContext, rInfo);
        }

        /**
         * Must run on the executor thread; it converts result and passes it to JobManager.result
         * together with the task id.
         */
        public final void sendResult() {
            JSObject resultObj = this.result.toJSObject(jsContext);
            JSFunction resultFunc = (JSFunction) jobManager.getProperty("result").cast(JSFunction.class);
            resultFunc.invoke(jobManager,
                    new JSValue[]{jsContext.createJSNumber(this.taskId), resultObj}
            );
            QuickJSUtils.executePendingJobs(jsContext);
        }

        /**
         * Interrupting the thread ends a pending delay sleep, and that interruption is swallowed
         * without a result. The in-flight HTTP request is left to cancelRequest.
         */
        public void cancelTask() {
            this.running.set(false);
            this.interrupt();
            if (this.timeoutThread != null) {
                this.timeoutThread.deactivate();
                this.timeoutThread.interrupt();
            }
        }

        /**
         * Waits out the delay, fetches parameters through the executor, performs the request on
         * this thread, then posts the result through the executor, checking running before each
         * step.
         */
        public void runTask() {

            if (this.timeout >= 0) {
                this.timeoutThread = new TimeoutThread();
                this.timeoutThread.start();
            }

            try {
                if (this.delay > 0)
                    Thread.sleep(this.delay);

                if (this.running.get()) {
                    if (isNetworkMethod(this.taskName))
                        executor.execute(this::fetchRequestInfo);
                }
                if (this.running.get()) {
                    try {
                        this.result = this.performRequest(this.taskName, this.requestInfo, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure becomes the empty status -1 result, so the script is still
                        // answered.
                        this.result = new RequestHandler.RequestResult(null, null, -1, "");
                    }
                }
                if (this.running.get() && this.result != null) {
                    executor.execute(this::sendResult);
                }
            } catch (InterruptedException e) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                synchronized (tasks) {
                    if (tasks.get(this.taskId) != null)
                        tasks.remove(this.taskId);
                }

                if (this.timeoutThread != null)
                    this.timeoutThread.deactivate();
            }
        }

        public void cancelRequest() {
            if (this.currentTask != null) {
                this.currentTask.cancel();
            }
        }

        public boolean isFinished() {
            // A job counts as finished once it stops running, its thread dies, or it outlives
            // delay + timeout + 60000 ms; for example delay 0 and timeout 5000 expire 65000 ms
            // after creation. A SyncTask's thread never starts, so it always counts as finished.
            return (!this.running.get() || !this.isAlive() || (System.currentTimeMillis() - this.startTime > (this.delay + this.timeout + 10000 * 6)));
        }

        public RequestTask(int taskId, String taskName, long delay, long timeout) {
            this.taskId = taskId;
            this.startTime = System.currentTimeMillis();
            this.taskName = taskName;
            this.delay = delay;
            this.timeout = timeout;
        }

        @Override
        public void run() {
            runTask();
        }
    }

    /**
     * Walks backwards so that removeAt does not shift indices not yet visited; callers hold the
     * tasks lock.
     */
    public void cleanFinishedTasks() {
        for (int i = tasks.size() - 1; i >= 0; i--) {
            int taskId = tasks.keyAt(i);
            RequestTask requestTask = (RequestTask) tasks.get(taskId);
            if (requestTask.isFinished())
                tasks.removeAt(i);
        }
    }

    /**
     * Needs the engine's JS context and bridge to exist already. It defines a global CoreWorker
     * object and binds four public methods to it by reflection, so their names and parameter types
     * must match these lookups.
     */
    public CoreWorker(CoreEngine engine) {
        this.engine = engine;
        this.jsContext = this.engine.getJSContext();
        this.executor = this.engine.getCoreExecutor();
        this.jobManager = this.engine.getCoreSingleton().getObject("JobManager");
        this.tasks = new SparseArray();

        this.jsContext.evaluate("CoreWorker = {};", "coreworker.js");
        JSObject workerObj = (JSObject) jsContext.getGlobalObject().getProperty("CoreWorker");
        try {
            workerObj.setProperty("async", jsContext.createJSFunction(this,
                    Method.create(Void.class, CoreWorker.class.getMethod("async", int.class, String.class, int.class, int.class))));
            workerObj.setProperty("sync", jsContext.createJSFunction(this,
                    Method.create(Void.class, CoreWorker.class.getMethod("sync", int.class, String.class, int.class, int.class))));
            workerObj.setProperty("interrupt", jsContext.createJSFunction(this,
                    Method.create(Void.class, CoreWorker.class.getMethod("interrupt", int.class))));
            workerObj.setProperty("cancel", jsContext.createJSFunction(this,
                    Method.create(Void.class, CoreWorker.class.getMethod("cancel", int.class))));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The thread starts before the task is registered; a duplicate id replaces the earlier map
     * entry without cancelling that job.
     */
    public void async(int taskId, String taskName, int delay, int timeout) {
        RequestTask task = new RequestTask(taskId, taskName, delay, timeout);
        task.start();

        synchronized (tasks) {
            cleanFinishedTasks();
            tasks.put(taskId, task);
        }
    }

    /**
     * start runs the whole job before returning, so the entry is added only after the job has
     * finished and is pruned at the next cleanup.
     */
    public void sync(int taskId, String taskName, int delay, int timeout) {
        SyncTask task = new SyncTask(taskId, taskName, delay, timeout);
        task.start();

        synchronized (tasks) {
            cleanFinishedTasks();
            tasks.put(taskId, task);
        }
    }

    /**
     * Cancels only the current HTTP request; the job stays registered and its thread keeps
     * running.
     */
    public void interrupt(int taskId) {
        synchronized (tasks) {
            RequestTask task = (RequestTask) tasks.get(taskId);
            if (task != null) {
                task.cancelRequest();
            }
        }
    }

    /**
     * Stops the job and its timer and drops its entry, so later interrupt or cancel calls for this
     * id do nothing.
     */
    public void cancel(int taskId) {
        synchronized (tasks) {
            RequestTask task = (RequestTask) tasks.get(taskId);
            if (task != null) {
                task.cancelTask();
                tasks.remove(taskId);
            }
        }
    }
}
