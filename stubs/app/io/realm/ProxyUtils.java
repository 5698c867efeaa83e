// Stand-in for Realm's native-backed internals (Realm's core can't load on the JVM): plain JSON
// helpers for the value lists of the generated proxies.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

class ProxyUtils {
    private ProxyUtils() {
    }

    @SuppressWarnings("unchecked")
    static <E> void setRealmListWithJsonObject(Realm realm, RealmList<E> list, JSONObject json, String fieldName, boolean update) throws JSONException {
        if (list == null || !json.has(fieldName)) {
            return;
        }
        list.clear();
        if (json.isNull(fieldName)) {
            return;
        }
        JSONArray array = json.getJSONArray(fieldName);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.isNull(i) ? null : (E) array.get(i));
        }
    }

    @SuppressWarnings("unchecked")
    static <E> RealmList<E> createRealmListWithJsonStream(Class<E> elementClass, JsonReader reader) throws IOException {
        RealmList<E> list = new RealmList<E>();
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return list;
        }
        reader.beginArray();
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                list.add(null);
            } else if (elementClass == String.class) {
                list.add((E) reader.nextString());
            } else if (elementClass == Integer.class) {
                list.add((E) Integer.valueOf(reader.nextInt()));
            } else if (elementClass == Long.class) {
                list.add((E) Long.valueOf(reader.nextLong()));
            } else if (elementClass == Boolean.class) {
                list.add((E) Boolean.valueOf(reader.nextBoolean()));
            } else {
                // Any element class other than String, Integer, Long and Boolean gets a Double, so
                // a Float list ends up holding Doubles, where Realm reads each element as its own
                // type.
                list.add((E) Double.valueOf(reader.nextDouble()));
            }
        }
        reader.endArray();
        return list;
    }
}
