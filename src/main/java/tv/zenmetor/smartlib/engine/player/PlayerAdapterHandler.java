/*
 * Bridges a native media player and a JS player adapter object that lives in the CoreEngine JS
 * context. A subclass supplies the player readings, and attachPlayer installs them as functions on
 * the adapter so JS can pull name, version, bitrate, position, duration and capabilities. Player
 * events flow the other way: each notify method, setter and query posts a task to the core
 * executor, which looks up a property or method on mJSPlayerAdapter and invokes or reads it there.
 * The adapter is shared state across all these tasks, set by attachPlayer and cleared by
 * detachPlayer.
 */
package tv.zenmetor.smartlib.engine.player;

import com.hippo.quickjs.android.JSBoolean;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSUndefined;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.executor.CoreExecutor;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;

public abstract class PlayerAdapterHandler {

    /**
     * JS adapter object for the current attachment; null before attachPlayer and after
     * detachPlayer.
     */
    protected JSObject mJSPlayerAdapter;
    public final CoreExecutor coreExecutor;
    public final JSContext jsContext;

    public abstract String getName();

    public abstract String getVersion();

    public abstract boolean checkPlayer(Object playerObject, Object playerContext);

    public abstract int getBitrate();

    public abstract double getDuration();

    /**
     * Default of 1.0 for subclasses that do not track volume; attachPlayer does not expose this
     * method to JS.
     */
    public double getVolume() {
        return 1.0;
    }

    public abstract double getPosition();

    public abstract JSValue getCapabilities();

    public abstract void releaseSessionPlayerObjects();

    public abstract void initSessionPlayerObjects();

    /**
     * Executor and context are fetched once from CoreEngine, so CoreEngine must already provide
     * them when a subclass is constructed.
     */
    public PlayerAdapterHandler() {
        this.coreExecutor = CoreEngine.getInstance().getCoreExecutor();
        this.jsContext = CoreEngine.getInstance().getJSContext();
    }

    public void attachPlayerFromSmartLibSingleton() {
        // Override with player object attachment work
    }

    public void attachPlayerOnSameThread(Object playerObject, Object playerContext) {
        // Override with player object attachment work
    }

    /**
     * Installs nine Java methods as properties on the JS adapter so the JS side can call them.
     * Methods are looked up on PlayerAdapterHandler, so the names must stay public there. The
     * result is false on every path.
     */
    public boolean attachPlayer(JSObject jsPlayerAdapter, Object playerObject, Object playerContext) {
        // Store the player adapter in the JS handler
        mJSPlayerAdapter = jsPlayerAdapter;

        // Initialize all the functions to retrieve the player info
        try {
            mJSPlayerAdapter.setProperty("getName", jsContext.createJSFunction(this, Method.create(String.class, PlayerAdapterHandler.class.getMethod("getName"))));
            mJSPlayerAdapter.setProperty("getVersion", jsContext.createJSFunction(this, Method.create(String.class, PlayerAdapterHandler.class.getMethod("getVersion"))));
            mJSPlayerAdapter.setProperty("getBitrate", jsContext.createJSFunction(this, Method.create(int.class, PlayerAdapterHandler.class.getMethod("getBitrate"))));
            mJSPlayerAdapter.setProperty("getPosition", jsContext.createJSFunction(this, Method.create(double.class, PlayerAdapterHandler.class.getMethod("getPosition"))));
            mJSPlayerAdapter.setProperty("getDuration", jsContext.createJSFunction(this, Method.create(double.class, PlayerAdapterHandler.class.getMethod("getDuration"))));
            mJSPlayerAdapter.setProperty("getCapabilities", jsContext.createJSFunction(this, Method.create(JSValue.class, PlayerAdapterHandler.class.getMethod("getCapabilities"))));
            // JS gets detachPlayer too, so the JS side can clear mJSPlayerAdapter itself.
            mJSPlayerAdapter.setProperty("detachPlayer", jsContext.createJSFunction(this, Method.create(Void.class, PlayerAdapterHandler.class.getMethod("detachPlayer"))));
            mJSPlayerAdapter.setProperty("initSessionPlayerObjects", jsContext.createJSFunction(this, Method.create(Void.class, PlayerAdapterHandler.class.getMethod("initSessionPlayerObjects"))));
            mJSPlayerAdapter.setProperty("releaseSessionPlayerObjects", jsContext.createJSFunction(this, Method.create(Void.class, PlayerAdapterHandler.class.getMethod("releaseSessionPlayerObjects"))));
        } catch (NoSuchMethodException e) {
            // A missing method only prints a stack trace; properties set before it stay on the
            // adapter and later ones are skipped.
            e.printStackTrace();
        }
        return false;
    }

    public void detachPlayer() {
        // Only drops the reference; tasks already queued read the field when they run and will
        // find it null.
        mJSPlayerAdapter = null;
    }

    public void detachPlayerOnSameThread() {
        // Override with player object attachment cleanup work
    }

    public void detachPlayerFromSmartLibSingleton() {
        // Override with player object attachment cleanup work
    }

    /**
     * Typical notify pattern: the work runs on the core executor, and mJSPlayerAdapter is read
     * when the task runs, not when notify is called. The JS method of the same name is then called
     * with the adapter as this.
     */
    public void notifyVolumeChanged(final double newVolume) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyVolumeChanged = mJSPlayerAdapter.getProperty("notifyVolumeChanged").cast(JSFunction.class);
                notifyVolumeChanged.invoke(mJSPlayerAdapter, new JSValue[]{jsContext.createJSNumber(newVolume)});
            }
        });
    }

    public void notifyPlayerError(final int code, final String msg) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyPlayerError = mJSPlayerAdapter.getProperty("notifyPlayerError").cast(JSFunction.class);
                notifyPlayerError.invoke(mJSPlayerAdapter, new JSValue[]{jsContext.createJSNumber(code), jsContext.createJSString(msg)});
            }
        });
    }

    public void notifyLoading() {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyLoading = mJSPlayerAdapter.getProperty("notifyLoading").cast(JSFunction.class);
                notifyLoading.invoke(mJSPlayerAdapter, new JSValue[]{});
                // Unlike most notify methods, this one and notifyClose run the context's pending
                // jobs right after the call, so work the JS handler queued is processed within the
                // same task.
                QuickJSUtils.executePendingJobs(jsContext);
            }
        });
    }

    public void notifyFirstImage() {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyFirstImage = mJSPlayerAdapter.getProperty("notifyFirstImage").cast(JSFunction.class);
                notifyFirstImage.invoke(mJSPlayerAdapter, new JSValue[]{});
            }
        });
    }

    public void notifyLayerSwitch(final int newVideoBitrate) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyLayerSwitch = mJSPlayerAdapter.getProperty("notifyLayerSwitch").cast(JSFunction.class);
                notifyLayerSwitch.invoke(mJSPlayerAdapter, new JSValue[]{jsContext.createJSNumber(newVideoBitrate)});
            }
        });
    }

    public void notifySeek(final long fromMs, final long toMs) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifySeek = mJSPlayerAdapter.getProperty("notifySeek").cast(JSFunction.class);
                // Both positions are passed to JS as numbers in milliseconds, origin first.
                notifySeek.invoke(mJSPlayerAdapter, new JSValue[]{jsContext.createJSNumber(fromMs), jsContext.createJSNumber(toMs)});
            }
        });
    }

    public void notifyStallStart() {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyStallStart = mJSPlayerAdapter.getProperty("notifyStallStart").cast(JSFunction.class);
                notifyStallStart.invoke(mJSPlayerAdapter, new JSValue[]{});
            }
        });
    }

    public void notifyStallEnd(final boolean resumeAfterStall) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyStallEnd = mJSPlayerAdapter.getProperty("notifyStallEnd").cast(JSFunction.class);
                // Tells JS whether playback resumed after the stall.
                notifyStallEnd.invoke(mJSPlayerAdapter, new JSValue[]{jsContext.createJSBoolean(resumeAfterStall)});
            }
        });
    }

    public void notifyPause() {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyPause = mJSPlayerAdapter.getProperty("notifyPause").cast(JSFunction.class);
                notifyPause.invoke(mJSPlayerAdapter, new JSValue[]{});
            }
        });
    }

    public void notifyResume() {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyResume = mJSPlayerAdapter.getProperty("notifyResume").cast(JSFunction.class);
                notifyResume.invoke(mJSPlayerAdapter, new JSValue[]{});
            }
        });
    }


    public void notifyClose() {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSFunction notifyClose = mJSPlayerAdapter.getProperty("notifyClose").cast(JSFunction.class);
                notifyClose.invoke(mJSPlayerAdapter, new JSValue[]{});
                // Pending jobs are run here as in notifyLoading, so work the close handler queued
                // is processed within this task.
                QuickJSUtils.executePendingJobs(jsContext);
            }
        });
    }

    /**
     * Writes straight into session.sessionReport instead of calling a JS method. The instanceof
     * check lets a missing session log a warning rather than fail; sessionReport itself is cast
     * without a check.
     */
    public void setPlayerErrorCode(final String errorCode) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSValue jsSessionValue = mJSPlayerAdapter.getProperty("session");
                if(jsSessionValue instanceof JSObject) {
                    JSObject jsSession = jsSessionValue.cast(JSObject.class);
                    JSObject sessionReport = jsSession.getProperty("sessionReport").cast(JSObject.class);
                    sessionReport.setProperty("playerErrorCode", jsContext.createJSString(errorCode));
                }
                else {
                    LoggerManager.getInstance().printWarnLogs("BpkPlayerAdapterHandler", "Session is undefined, player error code not set");
                }
            }
        });
    }

    public void setCustomParameter(final String customParamName, final String customParamValue) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Name and value are both passed as JS strings; any conversion is left to the JS
                // method.
                JSFunction setCustomParameter = mJSPlayerAdapter.getProperty("setCustomParameter").cast(JSFunction.class);
                setCustomParameter.invoke(mJSPlayerAdapter, new JSValue[]{jsContext.createJSString(customParamName), jsContext.createJSString(customParamValue)});
            }
        });
    }

    /**
     * Same path as setPlayerErrorCode, but the code is stored as a JS number under statusCode.
     */
    public void setStatusCode(final int statusCode) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSValue jsSessionValue = mJSPlayerAdapter.getProperty("session");
                if(jsSessionValue instanceof JSObject) {
                    JSObject jsSession = jsSessionValue.cast(JSObject.class);
                    JSObject sessionReport = jsSession.getProperty("sessionReport").cast(JSObject.class);
                    sessionReport.setProperty("statusCode", jsContext.createJSNumber(statusCode));
                }
                else {
                    LoggerManager.getInstance().printWarnLogs("BpkPlayerAdapterHandler", "Session is undefined, status code not set");
                }
            }
        });
    }

    /**
     * The value is written by the executor task and read right after execute() returns. The result
     * is 0 unless the task has run by then. AtomicLong carries the write safely if the task ran on
     * another thread.
     */
    public long getManifestInitDate() {
        final AtomicLong retVal = new AtomicLong(0);
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSValue jsSessionValue = mJSPlayerAdapter.getProperty("session");
                JSObject jsSession = jsSessionValue.cast(JSObject.class);
                JSValue jsManifestInitDateValue = jsSession.getProperty("manifestInitDate");
                // Cast with no type check: session and manifestInitDate must be present, unlike in
                // the status setters.
                JSNumber jsManifestInitDate = jsManifestInitDateValue.cast(JSNumber.class);
                retVal.set(jsManifestInitDate.getLong());
            }
        });
        return retVal.get();
    }

    /**
     * Same mechanism as getManifestInitDate, reading session.deviceInitDate; 0 if the task has not
     * run before the return.
     */
    public long getDeviceInitDate() {
        final AtomicLong retVal = new AtomicLong(0);
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSValue jsSessionValue = mJSPlayerAdapter.getProperty("session");
                JSObject jsSession = jsSessionValue.cast(JSObject.class);
                JSValue jsDeviceInitDateValue = jsSession.getProperty("deviceInitDate");
                JSNumber jsDeviceInitDate = jsDeviceInitDateValue.cast(JSNumber.class);
                retVal.set(jsDeviceInitDate.getLong());
            }
        });
        return retVal.get();
    }

    /**
     * Reads session.metricsManager.started through the executor; false unless the task has run
     * before the return.
     */
    public boolean isStarted() {
        final AtomicBoolean retVal = new AtomicBoolean(false);
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSValue jsSessionValue = mJSPlayerAdapter.getProperty("session");
                JSObject jsSession = jsSessionValue.cast(JSObject.class);
                JSObject metricsManager = jsSession.getProperty("metricsManager").cast(JSObject.class);
                JSBoolean jsStarted = metricsManager.getProperty("started").cast(JSBoolean.class);
                retVal.set(jsStarted.getBoolean());
            }
        });
        return retVal.get();
    }

    /**
     * Same path as isStarted, reading metricsManager.playing.
     */
    public boolean isPlaying() {
        final AtomicBoolean retVal = new AtomicBoolean(false);
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSValue jsSessionValue = mJSPlayerAdapter.getProperty("session");
                JSObject jsSession = jsSessionValue.cast(JSObject.class);
                JSObject metricsManager = jsSession.getProperty("metricsManager").cast(JSObject.class);
                JSBoolean jsPlaying = metricsManager.getProperty("playing").cast(JSBoolean.class);
                retVal.set(jsPlaying.getBoolean());
            }
        });
        return retVal.get();
    }

    /**
     * Same path as isStarted, reading metricsManager.buffering.
     */
    public boolean isBuffering() {
        final AtomicBoolean retVal = new AtomicBoolean(false);
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSValue jsSessionValue = mJSPlayerAdapter.getProperty("session");
                JSObject jsSession = jsSessionValue.cast(JSObject.class);
                JSObject metricsManager = jsSession.getProperty("metricsManager").cast(JSObject.class);
                JSBoolean jsBuffering = metricsManager.getProperty("buffering").cast(JSBoolean.class);
                retVal.set(jsBuffering.getBoolean());
            }
        });
        return retVal.get();
    }

    public JSObject getJSPlayerAdapter() {
        return mJSPlayerAdapter;
    }

    /**
     * Forwards the event only when the session has an adSession, and calls its onDashEvent with
     * the ad session as this. Without one the event is dropped silently.
     */
    public void onDashEvent(final String eventType) {
        coreExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSValue jsSessionValue = mJSPlayerAdapter.getProperty("session");
                JSObject jsSession = jsSessionValue.cast(JSObject.class);
                JSValue jsAdSession = jsSession.getProperty("adSession");
                if(!(jsAdSession instanceof JSUndefined)) {
                    JSFunction jsOnDashEvent = jsAdSession.cast(JSObject.class).getProperty("onDashEvent").cast(JSFunction.class);
                    jsOnDashEvent.invoke(jsAdSession, new JSValue[]{jsContext.createJSString(eventType)});
                }
            }
        });
    }
}
