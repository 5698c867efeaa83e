/*
 * Converts values between Java and a QuickJS context. toJS turns nulls, numbers, booleans,
 * strings, lists and string-keyed maps into JS values and recurses into collections. toJava and
 * toMap go the other way, turning arrays into lists and other objects into maps through the
 * script's own Object.keys. create runs a constructor through a temporary global, and
 * executePendingJobs drains the job queue.
 */
package tv.zenmetor.motorjs;

import com.hippo.quickjs.android.JSArray;
import com.hippo.quickjs.android.JSBoolean;
import com.hippo.quickjs.android.JSFloat64;
import com.hippo.quickjs.android.JSFunction;
import com.hippo.quickjs.android.JSInt;
import com.hippo.quickjs.android.JSNumber;
import com.hippo.quickjs.android.JSObject;
import com.hippo.quickjs.android.JSString;
import com.hippo.quickjs.android.JSValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickJSUtils {

    public static JSObject create(JSContext context, String className) {
        // The new object is parked in the global named instance, replacing any value already
        // there, so that Java can fetch a handle to it.
        context.evaluate("instance = new "+className+"();", "new.js");
        JSObject jsObject = context.getGlobalObject().getProperty("instance").cast(JSObject.class);
        // The global is removed only after the handle has been read; if the order were reversed,
        // the lookup would find no property.
        context.evaluate("delete instance;", "delete.js");
        return jsObject;
    }

    /**
     * Runs jobs until executePendingJob reports that none is left; the loop body is empty.
     */
    public static void executePendingJobs(JSContext context) {
        while (context.executePendingJob());
    }

    public static JSValue toJS(JSContext context, Object o) {
        if (o == null) {
            return context.createJSNull();
        }
        else if (o instanceof Integer || o instanceof Byte || o instanceof Short) {
            return context.createJSNumber(((Number)o).intValue());
        }
        else if (o instanceof Long) {
            // Longs become doubles, so values beyond 2^53 lose precision: 2^53 + 1 comes out as
            // 2^53.
            return context.createJSNumber((double)((Long)o).longValue());
        }
        else if (o instanceof Float) {
            return context.createJSNumber((double)((Float)o).floatValue());
        }
        else if (o instanceof Double) {
            return context.createJSNumber((double)((Double)o).doubleValue());
        }
        else if (o instanceof Boolean) {
            return context.createJSBoolean((Boolean)o);
        }
        else if (o instanceof String) {
            return context.createJSString((String)o);
        }
        else if (o instanceof List) {
            List<Object> collection = (List<Object>)o;
            JSObject jsArray = context.createJSArray();
            for(int i = 0; i < collection.size(); i++) {
                jsArray.setProperty(i, toJS(context, collection.get(i)));
            }
            return jsArray;
        }
        else if (o instanceof Map) {
            Map<String, Object> collection = (Map<String, Object>)o;
            JSObject jsArray = context.createJSObject();
            for (Object key : collection.keySet()) {
                // Keys that are not Strings are skipped, so a map of "a" to 1 and 2 to "b" yields
                // the object {a: 1}.
                if (key instanceof String) {
                    jsArray.setProperty(((String) key), toJS(context, collection.get(key)));
                }
            }
            return jsArray;
        }
        else {
            // Unsupported types yield Java null, unlike a null input, which gives JS null.
            return null;
        }
    }

    public static JSValue[] toJSValueArray(Object[] args) {
        JSValue[] jsValueArray = new JSValue[args.length];
        for(int i = 0; i < args.length; i++) {
            // Each element must already be a JSValue; anything else throws ClassCastException.
            jsValueArray[i] = (JSValue) args[i];
        }
        return jsValueArray;
    }

    public static Object toJava(JSContext context, JSValue value) {
        if(value instanceof JSInt) {
            // Integers come back as Long and doubles as Double, so [1, 2.5] becomes a list of 1L
            // and 2.5.
            return value.cast(JSNumber.class).getLong();
        }
        else if(value instanceof JSFloat64) {
            return value.cast(JSNumber.class).getDouble();
        }
        else if(value instanceof JSString) {
            return value.cast(JSString.class).getString();
        }
        else if (value instanceof JSBoolean) {
            return value.cast(JSBoolean.class).getBoolean();
        }
        else if(value instanceof JSArray) {
            // Arrays are tested before the general object case, so they become lists rather than
            // maps.
            JSArray jsValues = value.cast(JSArray.class);
            List<Object> list = new ArrayList<>();
            for(int i = 0; i < jsValues.getLength(); i++) {
                list.add(toJava(context, jsValues.getProperty(i)));
            }
            return list;
        }
        else if(value instanceof JSObject) {
            return toMap(context, value.cast(JSObject.class));
        }
        else {
            // Any other value is returned unconverted, as the JSValue itself.
            return value;
        }
    }

    public static Map<String, Object> toMap(JSContext context, JSObject jsObject) {
        Map<String, Object> map = new HashMap<>();
        JSFunction keysFunction = context.getGlobalObject().getProperty("Object").cast(JSObject.class).getProperty("keys").cast(JSFunction.class);
        // Object.keys is called with a null this and yields only the object's own enumerable
        // string keys.
        JSArray jsArrayOfKeys = keysFunction.invoke(null, new JSValue[] { jsObject }).cast(JSArray.class);
        for(int i = 0; i < jsArrayOfKeys.getLength(); i++) {
            String key = jsArrayOfKeys.getProperty(i).cast(JSString.class).getString();
            JSValue value = jsObject.getProperty(key);
            // Each value is converted recursively, so nested objects become nested maps.
            map.put(key, toJava(context, value));
        }
        return map;
    }

}
