/*
 * Static helpers for loosely typed maps: mapOf builds a map from alternating key and value
 * arguments, and the get methods read one key with a cast and a fallback. On API 24 and above they
 * use getOrDefault, and below that plain get. Both paths end in a null check where one is present,
 * so an absent key gives the same result either way except in getIntList. Most getters catch
 * exceptions such as a wrong value type or a null map, log a warning and return a default; getMap
 * catches nothing.
 */
package app;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

public abstract class MapUtils {


    /**
     * @param keyValues Varargs for <key>/<value> pairs
     * @return Map of the pairs, or null when the arguments are null or odd in number
     */
    public static Map mapOf(Object... keyValues) {
        // An odd count leaves a key without a value, so null is returned. For example mapOf("a",
        // 1, "b") gives null, while mapOf("a", 1, "b", true) gives {a=1, b=true}.
        if (keyValues == null || keyValues.length % 2 == 1)
            return null;


        Map m = new HashMap();
        int size = keyValues.length;
        for (int i = 0; i < size; i += 2) {
            // Keys are cast to String, so a non-String key throws ClassCastException; a repeated
            // key keeps its last value.
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    public static boolean getBoolean(Map map, @NonNull String key, boolean defVal) {
        try {
            Boolean value = (Boolean) (Build.VERSION.SDK_INT >= 24
                    ? map.getOrDefault(key, defVal)
                    : map.get(key));
            // The null check also covers a key stored with a null value, since getOrDefault
            // returns that stored null rather than defVal.
            return value != null ? value : defVal;
        } catch (Exception e) {
            Logger.warn("key %s -> %s", key, e);
            return defVal;
        }

    }

    public static Double getDouble(Map map, String key, double defVal) {
        try {
            // The value must already be a Double; an Integer 5 fails the cast and defVal is
            // returned instead of 5.0.
            Double value = (Double) (Build.VERSION.SDK_INT >= 24
                    ? map.getOrDefault(key, defVal)
                    : map.get(key));
            return value != null ? value : defVal;
        } catch (Exception e) {
            Logger.warn("key %s -> %s", key, e);
            return defVal;
        }
    }

    public static List getList(Map map, @NonNull String key) {
        try {
            // An absent key gives null rather than an empty list; only a failed cast or lookup
            // gives a new empty list.
            return (List) (Build.VERSION.SDK_INT >= 24
                    ? map.getOrDefault(key, null)
                    : map.get(key));

        } catch (Exception e) {
            Logger.warn("key %s -> %s", key, e);
            return new ArrayList();
        }
    }

    public static List getIntList(Map map, @NonNull String key, ArrayList defVal) {
        try {
            // On API 24 and above an absent key yields defVal, which then goes through the same
            // Double conversion; below 24 an absent key leaves results null and defVal is returned
            // unchanged.
            List value = (List<Double>) (Build.VERSION.SDK_INT >= 24
                    ? map.getOrDefault(key, defVal)
                    : map.get(key));

            List results = null;
            if (value != null) {
                results = new ArrayList(value.size());
                for (Double i : (List<Double>) value) {
                    // intValue truncates toward zero, so [1.9, 2.0, -0.5] becomes [1, 2, 0].
                    results.add(i.intValue());
                }
            }

            return results != null ? results : defVal;

        } catch (Exception e) {
            // A non-Double element or a non-list value returns a new empty list, not defVal.
            Logger.warn("key %s -> %s", key, e);
            return new ArrayList();
        }
    }

    public static List getStringList(Map map, @NonNull String key, ArrayList defVal) {
        try {
            List value = (List<String>) (Build.VERSION.SDK_INT >= 24
                    ? map.getOrDefault(key, defVal)
                    : map.get(key));
            // Only the first element is type-checked; an empty list returns defVal, and ["a", 3]
            // is returned as it is.
            return value != null && value.size() != 0 && value.get(0) instanceof String
                    ? value
                    : defVal;
        } catch (Exception e) {
            Logger.warn("key %s -> %s", key, e);
            return defVal;
        }
    }

    public static Map getMap(Map map, @NonNull String key, Map defVal) {
        // No try block here, so a non-Map value or a null map throws to the caller.
        Map value = (Map) (Build.VERSION.SDK_INT >= 24
                ? map.getOrDefault(key, defVal)
                : map.get(key));
        return value != null ? value : defVal;
    }

    public static String getString(Map map, @NonNull String key, String defVal) {
        try {
            String value = (String) (Build.VERSION.SDK_INT >= 24
                    ? map.getOrDefault(key, defVal)
                    : map.get(key));
            // An empty string counts as missing, so {"k": ""} returns defVal.
            return !StringUtils.EmptyChecker.isEmpty(value) ? value : defVal;
        } catch (Exception e) {
            Logger.warn("key %s -> %s", key, e);
            return defVal;
        }
    }

}
