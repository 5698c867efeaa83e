package tv.zenmetor.smartlib.engine.system;

import android.content.Context;

import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.Method;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.manager.InternalMdnsManager;

import mdns.MdnsListener;

/**
 * This class is a bridge between the javascript and the java world that manages the MDNS discovery within the javascript.
 *
 * This class will expose the usage of the MDNS Discovery to javascript classes
 */
public class MdnsHandler {
    public final Context context;
    public final CoreEngine coreEngine;
    public final JSContext jsContext;

    public InternalMdnsManager mdnsManager;
    public MdnsListener listener;

    public boolean started = false;

    public MdnsHandler(Context context, CoreEngine coreEngine) {
        // Holds the application context where there is one, so the handler does not keep an
        // Activity alive.
        this.context = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
        this.coreEngine = coreEngine;
        this.jsContext = coreEngine.getJSContext();
    }

    /**
     * This method creates a JS object that exposes this class to javascript.
     * To do so we use the jsContext.createJSObject() that creates an JSObject class.
     * The JSObject is used as a wrapper for native java objects in order to access them in the javascript side.
     *
     * Each java accessible method was added with its corresponding function which is calling the java method implementation
     *
     * @return A JS object exposing the methods of this class
     */
    public JSObject createJSObject() {
        JSObject obj = this.jsContext.createJSObject();

        try {
            obj.setProperty("start",
                    this.jsContext.createJSFunction(this, Method.create(Void.class, MdnsHandler.class.getMethod("start", String.class)))
            );
            obj.setProperty("stop",
                    this.jsContext.createJSFunction(this, Method.create(Void.class, MdnsHandler.class.getMethod("stop")))
            );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Releases this handler by stopping the mDNS discovery
     *
     */
    public void release() {
        this.stop();
    }

    /**
     * This method starts the mDNS discovery with the JS provided parameters by using the InternalMdnsManager and a MdnsListener
     *
     * @param serviceName The service name used in the mDNS discovery
     */
    public void start(String serviceName) {
        // A second start while running is ignored even when the service name differs; stop must be
        // called first to change the name.
        if (!started) {
            started = true;

            // When started is false, stop() has already cleared listener, so this call receives a
            // null listener.
            if (mdnsManager != null) {
                mdnsManager.stopDiscovery(listener);
            }
            mdnsManager = new InternalMdnsManager(this.context, serviceName);

            if (listener != null) {
                mdnsManager.stopDiscovery(listener);
                listener = null;
            }
            listener = new MdnsListener(this.coreEngine);

            mdnsManager.startDiscovery(listener);
        }
    }

    /**
     * This method stops the discovery through the InternalMdnsManager
     */
    public void stop() {
        // stop() is safe to call before start() or twice because it returns early when listener is
        // null; mdnsManager is kept for reuse.
        if (listener != null) {
            mdnsManager.stopDiscovery(listener);
            listener = null;
        }
        started = false;
    }
}
