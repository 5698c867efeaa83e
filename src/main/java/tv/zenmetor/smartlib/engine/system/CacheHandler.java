package tv.zenmetor.smartlib.engine.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSValue;
import com.hippo.quickjs.android.Method;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.zenmetor.motorjs.JSContext;
import tv.zenmetor.motorjs.QuickJSUtils;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;

/**
 * This class manages the caching of the values using:
 *  - An HashMap that stores the values set by the module during the app execution to ensure a fast access when the get() function is called
 *  - The SharedPreferences that stores the values that must be cached, and then If the value is not available in the HashMap it will be available all the time
 *
 */
public class CacheHandler {
    /**
     * In-memory mirror of the String entries in prefs; values of any other type in the preferences
     * file are never loaded.
     */
    public final HashMap cache;
    public final SharedPreferences prefs;
    public final JSContext jsContext;

    public CacheHandler(Context context, JSContext jsContext) {
        this.jsContext = jsContext;
        this.cache = new HashMap();
        this.prefs = context.getSharedPreferences("smartlib-cache-handler", Context.MODE_PRIVATE);

        this.loadCache();
    }

    /**
     * This method loads the cached values set by the module in a previous execution by using the SharedPreferences
     */
    public final void loadCache() {
        LoggerManager.getInstance().printDebugLogs("BpkCacheHandler", "Init cache handler...");

        // Runs once from the constructor, so it reads the preferences synchronously at
        // construction time.
        for(Map.Entry<String,?> kv : prefs.getAll().entrySet()){
            String key = kv.getKey();

            if (kv.getValue() instanceof String) {
                String value = (String) kv.getValue();
                this.cache.put(key, value);
            }
        }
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
            obj.setProperty("set",
                    this.jsContext.createJSFunction(this, Method.create(Void.class, CacheHandler.class.getMethod("set", String.class, String.class)))
            );

            obj.setProperty("get",
                    this.jsContext.createJSFunction(this, Method.create(JSValue.class, CacheHandler.class.getMethod("get", String.class)))
            );

            obj.setProperty("delete",
                    this.jsContext.createJSFunction(this, Method.create(Void.class, CacheHandler.class.getMethod("delete", String.class)))
            );

            obj.setProperty("keys",
                    this.jsContext.createJSFunction(this, Method.create(JSValue.class, CacheHandler.class.getMethod("keys")))
            );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * This method saves a value into the sharedPreferences and put it in the HashMap
     * @param key The key that identify the stored value
     * @param value The value that we want to store in the cache
     */
    public void set(String key, String value) {
        // apply() writes to disk asynchronously, so the map is updated first and a get() right
        // after set() sees the new value.
        this.cache.put(key, value);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * This method gets a value from the cache by key, falling back to the sharedPreferences
     * @param key The key used previously during the "put" phase
     * @return The stored value
     */
    public JSValue get(String key) {
        // A key found in the map wins over prefs; since the map is filled from prefs at start,
        // prefs is only read here for keys added to the file by other writers.
        if (this.cache.containsKey(key)) {
            return jsContext.createJSString((String) this.cache.get(key));
        }

        String value = prefs.getString(key, null);

        if (value != null) {
            this.cache.put(key, value);
            return jsContext.createJSString(value);
        }

        // A missing key returns JS undefined, not null or an empty string.
        return jsContext.createJSUndefined();
    }

    /**
     * This method removes a record from the cache
     * @param key The key used previously during the "put" phase
     */
    public void delete(String key) {
        this.cache.remove(key);

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Lists only keys that are in memory; String values loaded from prefs are included because
     * loadCache put them there.
     */
    public JSValue keys() {
        List keys = new ArrayList(this.cache.keySet());
        return QuickJSUtils.toJS(jsContext, keys);
    }
}
