/*
 * Bridges mDNS discovery callbacks from InternalMdnsManager to the engine's JavaScript side.
 * Start, stop and failure callbacks are only logged. A found or lost service is reduced to its
 * name and first resolved address. The engine's "MdnsManager" singleton is fetched, and its
 * onServiceFound or onServiceLost function is called with both as JS strings. The JSContext is
 * taken from the engine once, at construction, and every string passed to script is created in it.
 */
package mdns;

import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSObject;

import javax.jmdns.ServiceInfo;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.manager.InternalMdnsManager;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;

public class MdnsDiscoveryBridge implements InternalMdnsManager.DiscoveryListener {
    public final CoreEngine engine;
    public final JSContext jsContext;

    public MdnsDiscoveryBridge(CoreEngine engine) {
        this.engine = engine;
        // Cached so each notification builds its JS strings in the engine's context, not a context
        // looked up per call.
        this.jsContext = engine.getJSContext();

    }
    @Override
    public void onDiscoveryStarted(String serviceType) {
        LoggerManager.getInstance().printDebugLogs("BpkMdnsMgr", "Service discovery started");
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        LoggerManager.getInstance().printDebugLogs("BpkMdnsMgr", "Discovery stopped: " + serviceType);
    }

    @Override
    public void onServiceFound(ServiceInfo serviceInfo) {
        LoggerManager.getInstance().printDebugLogs("BpkMdnsMgr", "Service discovery success: " + serviceInfo.toString());
        // Resolved before the singleton is requested, so the lambda below captures a plain final
        // string rather than reading serviceInfo's addresses later.
        final String address = serviceInfo.getInetAddresses()[0].getHostAddress();
        // getSingleton hands the registered JS object to the callback, and the notification runs
        // from inside it; found and lost events use the same key, so both reach the same object.
        engine.getSingleton("MdnsManager", object -> {
            notifyServiceFound(serviceInfo, address, object);
        });
    }

    public final void notifyServiceFound(ServiceInfo serviceInfo, String address, JSObject object) {
        // The handler is read from the object on every event, so script may replace onServiceFound
        // at any time; it is invoked with the object as receiver and the arguments (service name,
        // address).
        JSFunction jsFunction = (JSFunction)object.getProperty("onServiceFound").cast(JSFunction.class);
        jsFunction.invoke(object,
                jsContext.createJSString(serviceInfo.getName()),
                jsContext.createJSString(address)
        );
    }

    @Override
    public void onServiceLost(ServiceInfo serviceInfo) {
        // Uses the same first-address rule as onServiceFound, so found and lost events report the
        // same address. An empty string is passed when no address is resolved.
        final String address = serviceInfo.getInetAddresses().length > 0
                ? serviceInfo.getInetAddresses()[0].getHostAddress() : "";
        engine.getSingleton("MdnsManager", object -> notifyServiceLost(serviceInfo, address, object));
    }

    public final void notifyServiceLost(ServiceInfo serviceInfo, String address, JSObject object) {
        // Same contract as notifyServiceFound, but looks up onServiceLost; script receives the
        // name and the address chosen in onServiceLost, which may be "".
        JSFunction jsFunction = (JSFunction)object.getProperty("onServiceLost").cast(JSFunction.class);
        jsFunction.invoke(object,
                jsContext.createJSString(serviceInfo.getName()),
                jsContext.createJSString(address)
        );
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        // Only the error code is logged; the serviceType argument is not included in the message.
        LoggerManager.getInstance().printWarnLogs("BpkMdnsMgr", "Discovery failed: Error code:" + errorCode);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        LoggerManager.getInstance().printWarnLogs("BpkMdnsMgr", "Discovery failed: Error code:" + errorCode);
    }
}
