/*
 * Runs a bundled script in a single QuickJS runtime and exposes native handlers to it as named
 * properties on the script's global smartlib object. init stores the Android context and creates
 * the ad manager on the caller thread. It then puts loadEngine at the head of the executor's
 * pending list and starts the executor thread, so the script is loaded and handlers are registered
 * there before any earlier-queued work runs. getManager and getSingleton send their lookups
 * through the same executor. release queues teardown on that thread, then shuts the executor down
 * and replaces it.
 */
package tv.zenmetor.smartlib.engine;

import android.content.Context;
import android.content.res.AssetManager;

import com.hippo.quickjs.android.JSObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.JSRuntime;
import tv.zenmetor.motorjs.QuickJS;
import tv.zenmetor.smartlib.ad.InternalAdManager;
import tv.zenmetor.smartlib.engine.executor.CoreJSCallback;
import tv.zenmetor.smartlib.engine.executor.CoreWorker;
import tv.zenmetor.smartlib.engine.executor.CoreExecutor;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;
import tv.zenmetor.smartlib.engine.player.PlayerManagerHandler;
import tv.zenmetor.smartlib.engine.system.CacheHandler;
import tv.zenmetor.smartlib.engine.system.LoggerHandler;
import tv.zenmetor.smartlib.engine.system.MdnsHandler;
import tv.zenmetor.smartlib.engine.system.RequestHandler;
import tv.zenmetor.smartlib.plugins.omsdk.OMSDKPlugin;

import vm.SmartLibBridge;

public class CoreEngine {

    /**
     * Created lazily by getInstance and not cleared by release.
     */
    public static CoreEngine instance;
    public final LoggerHandler logger = LoggerManager.getInstance().getLoggerHandler();
    public JSRuntime runtime;
    public JSContext jsContext;
    
    public SmartLibBridge coreSingleton;
    public Context context;
    /**
     * release replaces this with a fresh executor, so getCoreExecutor can return different objects
     * over the engine's life.
     */
    public CoreExecutor coreExecutor = new CoreExecutor();
    public CoreWorker worker;

    /**
     * Set once init has queued and run setup, cleared by release; guards both methods against
     * repeat calls.
     */
    public boolean initialized = false;
    public RequestHandler requestHandler;
    public MdnsHandler mdnsHandler;
    public InternalAdManager internalAdManager;
    public PlayerManagerHandler playerManager;
    public OMSDKPlugin omsdkPlugin;

    public SmartLibBridge getCoreSingleton() {
        return coreSingleton;
    }

    /**
     * Runs on the executor thread via release; handlers are released first, and the JS context is
     * closed before the runtime that created it.
     */
    private void releaseComponents() {
        mdnsHandler.release();
        internalAdManager.release();
        omsdkPlugin.release();
        jsContext.close();
        runtime.close();
    }


    /**
     * Runs as the first task on the executor thread. The script must define a global smartlib
     * object, and each native handler is attached to it under a fixed name so the script can call
     * into Java.
     */
    private void loadEngine(Context context, long startTime) {
        runtime = new QuickJS.Builder().build().createJSRuntime();
        runtime.setMaxStackSize(10000000);
        jsContext = runtime.createJSContext();
        String script = null;
        try {
            AssetManager am = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = am.open("smartlib.min.js");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The whole asset is read in one call into a buffer sized by available(), then decoded
            // as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            // byte buffer into a string
            script = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The second argument is the file name the interpreter reports for this script.
        jsContext.evaluate(script, "smartlib.js");
        JSObject smartlib = jsContext.getGlobalObject().getProperty("smartlib").cast(JSObject.class);
        coreSingleton = new SmartLibBridge(smartlib);
        LoggerManager.getInstance().printDebugLogs("BpkCoreEngine", "Registering system functions...");

        // Must come after coreSingleton is set, because the CoreWorker constructor reads
        // JobManager from it and defines a global CoreWorker object in this context.
        worker = new CoreWorker(this);

        //Logger
        coreSingleton.setObject("LoggerManager", logger.createJSObject(jsContext));

        requestHandler = new RequestHandler(this.context, jsContext);
        coreSingleton.setObject("RequestManager", requestHandler.createJSObject());

        mdnsHandler = new MdnsHandler(this.context, this);
        coreSingleton.setObject("MdnsManager", mdnsHandler.createJSObject());

        // The ad manager was constructed in init on the caller thread; this finishes its setup on
        // the executor thread.
        internalAdManager.init();

        // Created here but activated by init once startThread returns.
        omsdkPlugin = new OMSDKPlugin(this.context, this);
        omsdkPlugin.init();

        playerManager = new PlayerManagerHandler(this.jsContext);
        coreSingleton.setObject("PlayerManager", playerManager.createJSObject());

        //Cache
        CacheHandler cacheHandler = new CacheHandler(this.context, this.jsContext);
        coreSingleton.setObject("CacheManager", cacheHandler.createJSObject());

        //Done log
        LoggerManager.getInstance().printDebugLogs("BpkCoreEngine", "Took " + (System.currentTimeMillis() - startTime) + "ms to load");
    }

    /**
     * Reads SmartLib from the bridge, casts its named property to an object, and passes it to the
     * callback synchronously on the current thread.
     */
    private void runSmartLibProperty(String property, CoreJSCallback callback) {
        JSObject coreManager = coreSingleton.getObject("SmartLib");
        JSObject result = coreManager.getProperty(property).cast(JSObject.class);

        callback.run(result);
    }

    /**
     * Unlike runSmartLibProperty, this looks the name up directly on the bridge.
     */
    private void runSmartLibFunction(CoreJSCallback callback, String property) {
        JSObject result = coreSingleton.getObject(property);

        callback.run(result);
    }

    public static CoreEngine getInstance() {
        if (CoreEngine.instance == null)
            CoreEngine.instance = new CoreEngine();

        return CoreEngine.instance;
    }

    public Context getContext() {
        return this.context;
    }

    public CoreExecutor getCoreExecutor() {
        return this.coreExecutor;
    }

    public InternalAdManager getInternalAdManager() {
        return this.internalAdManager;
    }

    public JSContext getJSContext() {
        return this.jsContext;
    }

    /**
     * From another thread this blocks until the lookup has run or 60 seconds have passed; before
     * the executor starts, the lookup is queued and runs during startThread.
     */
    public void getManager(String property, CoreJSCallback callback) {
        this.coreExecutor.execute(() -> {
            this.runSmartLibProperty(property, callback);
        });
    }

    public PlayerManagerHandler getPlayerManager() {
        return this.playerManager;
    }

    public RequestHandler getRequestHandler() {
        return this.requestHandler;
    }

    public void getSingleton(String name, CoreJSCallback callback) {
        this.coreExecutor.execute(() -> {
            this.runSmartLibFunction(callback, name);
        });
    }

    public CoreWorker getWorker() {
        return worker;
    }

    /**
     * Synchronized so that concurrent callers cannot build two runtimes; only the first call after
     * construction or release has any effect.
     */
    public synchronized void init(Context context) {
        if (!initialized) {
            long startTime = System.currentTimeMillis();
            LoggerManager.getInstance().printDebugLogs("BpkCoreEngine", "Loading engine...");
            LoggerManager.getInstance().printDebugLogs("BpkCoreEngine", "Version: 3864bc3");
            this.context = context;

            //Admanager
            internalAdManager = new InternalAdManager(context, this);
            internalAdManager.initOnSameThread();

            // executeFirst puts engine loading ahead of anything already queued; startThread runs
            // each pending task in order and returns only after each has finished or hit its
            // 60-second wait.
            this.coreExecutor.executeFirst(() -> {
                this.loadEngine(context, startTime);
            });
            this.coreExecutor.startThread();

            // omsdkPlugin exists at this point because startThread has already run loadEngine,
            // which creates it.
            this.omsdkPlugin.activate();

            this.initialized = true;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
    
    /**
     * Teardown runs on the executor thread, waiting up to 60 seconds when called from elsewhere;
     * the old executor is then shut down and replaced so that a later init starts a new thread.
     */
    public void release() {
        if (initialized) {
            this.initialized = false;
            this.coreExecutor.execute(() -> {
                releaseComponents();
            });
            this.coreExecutor.stop();
            this.coreExecutor = new CoreExecutor();
        }
    }

}
