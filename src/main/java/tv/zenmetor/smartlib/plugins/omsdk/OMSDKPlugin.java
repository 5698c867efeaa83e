/*
 * Loads a handler class by name through reflection and registers the JS object it creates under
 * "OMSDKManager" with the core bridge. init must succeed first, because it sets loaded, and
 * activate does nothing until loaded is true. A failed load is only logged and leaves loaded
 * false.
 */
package tv.zenmetor.smartlib.plugins.omsdk;

import android.content.Context;

import com.hippo.quickjs.android.JSObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.smartlib.engine.CoreEngine;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;

import vm.SmartLibBridge;

public class OMSDKPlugin {
    public final Context context;
    public final SmartLibBridge coreSingleton;
    public final JSContext jsContext;
    public Object handler;
    public boolean loaded = false;

    public OMSDKPlugin(Context context, CoreEngine coreEngine) {
        // The application context is used when it is not null; otherwise the given context is
        // kept.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.coreSingleton = coreEngine.getCoreSingleton();
        this.jsContext = coreEngine.getJSContext();
    }

    public void activate() {
        if (loaded) {
            try {
                Class<?> clazz = handler.getClass();
                Method method = clazz.getDeclaredMethod("activate", Context.class);
                method.invoke(handler, context);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void init() {
        if (!loaded) {
            try {
                Class<?> clazz = Class.forName("tv.zenmetor.smartlib.plugins.omsdk.OMSDKHandler");
                Constructor<?> constructor = clazz.getConstructor(Context.class, JSContext.class);
                handler = constructor.newInstance(context, jsContext);

                Class<?> handlerClazz = handler.getClass();
                Method method = handlerClazz.getDeclaredMethod("createJSObject");
                JSObject omSdkManagerObj = (JSObject) method.invoke(handler);

                coreSingleton.registerObject("OMSDKManager", omSdkManagerObj);
                loaded = true;
                LoggerManager.getInstance().printDebugLogs("BpkOMSDKMgr", "OM SDK loaded");
            } catch (Exception e) {
                // getCause() is null when the class is missing, because forName throws directly;
                // it is set when the constructor or createJSObject throws, via
                // InvocationTargetException.
                LoggerManager.getInstance().printDebugLogs("BpkOMSDKMgr", "OM SDK not loaded (" + e.getCause() + ")");
            }
        }
    }

    public void release() {
        if (loaded) {
            // Only the flag is cleared; the handler field keeps its object, nothing is
            // unregistered here, and a later init builds a new handler.
            loaded = false;
        }
    }
}
