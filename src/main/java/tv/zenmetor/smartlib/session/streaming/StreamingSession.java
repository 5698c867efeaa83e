/*
 * Gives Java callers a blocking API over a JavaScript streaming-session object held in QuickJS.
 * Each public method submits its work to mCoreExecutor and then reads back a value that the
 * submitted task stored in an atomic holder. The private helpers look up a function by name on
 * mObject, invoke it with mObject as receiver, and convert the reply to a Java type. The
 * promise-returning calls, getURL and getQuery, attach then handlers, drain pending jobs, and
 * block on waitCallback until a handler has run.
 */
package tv.zenmetor.smartlib.session.streaming;

import analytics.SessionReport;

import com.hippo.quickjs.android.JSBoolean;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.executor.MotorJSValueCallback;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;
import tv.zenmetor.smartlib.engine.player.PlayerAdapterHandler;

public class StreamingSession extends AbstractSession {

    static {
        // Assigns the static tag declared on AbstractSession, so once this class is initialized
        // every user of that field logs under this value.
        AbstractSession.TAG = "BpkStreamingSession";
    }

    public StreamingSession(JSObject aObject) {
        super(aObject);
    }

    /**
     * Returns as soon as the start task is submitted; nothing reports whether the JavaScript call
     * succeeded.
     */
    public void startStreamingSession(String aContentTitle, String aAdditionalConviva) {
        mCoreExecutor.execute(() -> startSession(aContentTitle, aAdditionalConviva));
    }

    public StreamingSessionResult getURL(String aURL) {
        LoggerManager.getInstance().printDebugLogs(TAG, "Current thread: " + Thread.currentThread());
        final AtomicReference<StreamingSessionResult> pResult = new AtomicReference<>(null);


        // Stores the result before calling super.callback, so the value is in place by the time
        // waitCallback returns. A null value, which the rejection handler passes, leaves pResult
        // at null and getURL returns null.
        final MotorJSValueCallback pMotorJSFunction = new MotorJSValueCallback() {
            @Override
            public void callback(JSValue value) {
                if (value != null) {
                    pResult.set(new StreamingSessionResult(value.cast(JSObject.class)));
                }
                super.callback(value);
            }
        };

        mCoreExecutor.execute(()-> fetchURL(aURL, pMotorJSFunction));

        pMotorJSFunction.waitCallback();

        // A non-null result holds the url, errorCode, detailedErrorCode and detailedErrorMessage
        // read from the resolved JavaScript object in the StreamingSessionResult constructor.
        return pResult.get();
    }

    /**
     * The flag starts false and is returned as it stands once execute returns, so false is
     * reported unless the task has stored the JavaScript answer by then.
     */
    public boolean isNanoCDNUsed() {
        AtomicBoolean pResult = new AtomicBoolean(false);
        mCoreExecutor.execute(() -> readNanoCDNUsed(pResult));
        return pResult.get();
    }

    public String getQuery() {
        LoggerManager.getInstance().printDebugLogs(TAG, "Current thread: " + Thread.currentThread());
        final AtomicReference<String> pResult = new AtomicReference<>("");


        // Only a JSString resolution is copied; any other value, including the null from a
        // rejection, keeps the initial empty string.
        final MotorJSValueCallback pMotorJSFunction = new MotorJSValueCallback() {
            @Override
            public void callback(JSValue value) {
                if (value instanceof JSString) {
                    pResult.set(value.cast(JSString.class).getString());
                }

                super.callback(value);
            }
        };

        mCoreExecutor.execute(()-> fetchQuery(pMotorJSFunction));

        pMotorJSFunction.waitCallback();

        return pResult.get();
    }

    /**
     * Starts at 0 and returns whatever readAudioMulticastStatus has stored once execute returns;
     * the video and data variants below follow the same pattern.
     */
    public int getAudioMulticastStatus() {
        AtomicInteger pResult = new AtomicInteger(0);
        mCoreExecutor.execute(() -> readAudioMulticastStatus(pResult));
        return pResult.get();
    }

    public int getVideoMulticastStatus() {
        AtomicInteger pResult = new AtomicInteger(0);
        mCoreExecutor.execute(() -> readVideoMulticastStatus(pResult));
        return pResult.get();
    }

    public int getDataMulticastStatus() {
        AtomicInteger pResult = new AtomicInteger(0);
        mCoreExecutor.execute(() -> readDataMulticastStatus(pResult));
        return pResult.get();
    }

    /**
     * Submits the JavaScript stop first, then detaches the player on the calling thread. The field
     * is copied to a local so that the null check and the detach act on the same adapter. The
     * result is null when the JavaScript call did not return an object.
     */
    public SessionReport stopStreamingSession() {
        AtomicReference<SessionReport> pResult = new AtomicReference<>(null);
        mCoreExecutor.execute(() -> stopSessionWithReport(pResult));
        PlayerAdapterHandler playerAdapter = mPlayerAdapter;
        if (playerAdapter != null) {
            playerAdapter.detachPlayerOnSameThread();
            mPlayerAdapter = null;
        }
        return pResult.get();
    }

    /**
     * Same as the no-argument overload, except that aUserStreamingStatus is passed to the
     * JavaScript stop function as a number.
     */
    public SessionReport stopStreamingSession(int aUserStreamingStatus) {
        AtomicReference<SessionReport> pResult = new AtomicReference<>(null);
        mCoreExecutor.execute(() -> stopSessionWithReport(aUserStreamingStatus, pResult));
        PlayerAdapterHandler playerAdapter = mPlayerAdapter;
        if (playerAdapter != null) {
            playerAdapter.detachPlayerOnSameThread();
            mPlayerAdapter = null;
        }
        return pResult.get();
    }

    private void startSession(String aContentTitle, String aConvivaAdditional) {
        JSFunction pFn = mObject.getProperty("startStreamingSession").cast(JSFunction.class);
        pFn.invoke(mObject, new JSValue[] {
                mJSContext.createJSString(aContentTitle),
                mJSContext.createJSString(aConvivaAdditional)
        });
        // Runs the jobs the call queued in the QuickJS context, such as promise continuations, so
        // they execute now rather than waiting for a later drain.
        QuickJSUtils.executePendingJobs(mJSContext);
    }

    private void fetchURL(String URL, MotorJSValueCallback aCallback) {
        JSFunction pFn = mObject.getProperty("getURL").cast(JSFunction.class);
        JSObject pAsyncAPI = pFn.invoke(mObject, new JSValue[] {
                mJSContext.createJSString(URL)
        }).cast(JSObject.class);
        try {
			// Describes the Java method callback(JSValue) with a Void return, so that
			// createJSFunction can expose a MotorJSValueCallback as a JavaScript function. The
			// same descriptor serves both the fulfil and reject wrappers.
			Method mCallback = Method.create(
					Void.class,
					MotorJSValueCallback.class.getMethod(
							"callback", JSValue.class
					)
			);

            JSFunction pJSThen = pAsyncAPI.getProperty("then").cast(JSFunction.class);
            // A rejected promise calls the callback with null, so getURL returns null instead of
            // waiting forever.
            MotorJSValueCallback pOnRejected = new MotorJSValueCallback() {
                @Override
                public void callback(JSValue value) {
                    aCallback.callback(null);
                }
            };
            pJSThen.invoke(pAsyncAPI, new JSValue[] {
                    mJSContext.createJSFunction(aCallback, mCallback),
                    mJSContext.createJSFunction(pOnRejected, mCallback)
            });

            // The then handlers run only when the job queue is drained, so this call is what
            // eventually lets the waitCallback in getURL return.
            QuickJSUtils.executePendingJobs(mJSContext);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void fetchQuery(MotorJSValueCallback aCallback) {
        // getQuery is called with no arguments, and its return value is treated as a promise-like
        // object that exposes then.
        JSObject pAsyncAPI = mObject.getProperty("getQuery").cast(JSFunction.class).invoke(mObject, new JSValue[0]).cast(JSObject.class);
        try {
            Method mCallback = Method.create(
                    Void.class,
                    MotorJSValueCallback.class.getMethod(
                            "callback", JSValue.class
                    )
            );

            JSFunction pJSThen = pAsyncAPI.getProperty("then").cast(JSFunction.class);
            // A rejected promise calls the callback with null, so getQuery returns the empty
            // string instead of waiting.
            MotorJSValueCallback pOnRejected = new MotorJSValueCallback() {
                @Override
                public void callback(JSValue value) {
                    aCallback.callback(null);
                }
            };
            pJSThen.invoke(pAsyncAPI, new JSValue[] {
                    mJSContext.createJSFunction(aCallback, mCallback),
                    mJSContext.createJSFunction(pOnRejected, mCallback)
            });

            // Draining the queue lets the then handlers run, which releases the waitCallback in
            // getQuery.
            QuickJSUtils.executePendingJobs(mJSContext);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void readNanoCDNUsed(AtomicBoolean aResult) {
        JSFunction pFn = mObject.getProperty("isNanoCDNUsed").cast(JSFunction.class);
        // Throws a cast failure if the JavaScript function returns anything other than a boolean.
        aResult.set(pFn.invoke(mObject, new JSValue[0]).cast(JSBoolean.class).getBoolean());
    }

    private void stopSessionWithReport(AtomicReference<SessionReport> aResult) {
        JSFunction pFn = mObject.getProperty("stopStreamingSession").cast(JSFunction.class);
        JSValue pResult = pFn.invoke(mObject, new JSValue[0]);
        // A non-object reply, such as undefined, leaves the holder at null. For an object reply,
        // its sessionReport property must itself be an object or the cast fails.
        if (pResult instanceof JSObject) {
            JSObject pJSReport = pResult
                    .cast(JSObject.class)
                    .getProperty("sessionReport")
                    .cast(JSObject.class);
            aResult.set(new SessionReport(pJSReport));
        }

        // Pending jobs are drained after the report has been read, so any continuations the stop
        // call queued run inside this task.
        QuickJSUtils.executePendingJobs(mJSContext);
    }

    private void stopSessionWithReport(int status, AtomicReference<SessionReport> aResult) {
        JSFunction pFn = mObject.getProperty("stopStreamingSession").cast(JSFunction.class);
        // The status goes to JavaScript as a number through createJSNumber, the only difference
        // from the no-argument stop.
        JSValue pResult = pFn.invoke(mObject, new JSValue[] {
                mJSContext.createJSNumber(status)
        });
        if (pResult instanceof JSObject) {
            JSObject pJSReport = pResult
                    .cast(JSObject.class)
                    .getProperty("sessionReport")
                    .cast(JSObject.class);
            aResult.set(new SessionReport(pJSReport));
        }

        QuickJSUtils.executePendingJobs(mJSContext);
    }

    private void readAudioMulticastStatus(AtomicInteger aResult) {
        JSFunction pFn = mObject.getProperty("getAudioMulticastStatus").cast(JSFunction.class);
        JSNumber pJSStatus = pFn.invoke(mObject, new JSValue[0]).cast(JSNumber.class);
        // getInt converts the JavaScript number to an int, so a fractional value would not come
        // back unchanged.
        aResult.set(pJSStatus.getInt());
    }

    private void readVideoMulticastStatus(AtomicInteger aResult) {
        JSFunction pFn = mObject.getProperty("getVideoMulticastStatus").cast(JSFunction.class);
        JSNumber pJSStatus = pFn.invoke(mObject, new JSValue[0]).cast(JSNumber.class);
        aResult.set(pJSStatus.getInt());
    }

    private void readDataMulticastStatus(AtomicInteger aResult) {
        JSFunction pFn = mObject.getProperty("getDataMulticastStatus").cast(JSFunction.class);
        JSNumber pJSStatus = pFn.invoke(mObject, new JSValue[0]).cast(JSNumber.class);
        aResult.set(pJSStatus.getInt());
    }
}
