/*
 * Gson deserializer that turns either a JSON array or a single JSON value into a Realm list of
 * strings, so one field accepts both shapes.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.base;

import io.realm.RealmList;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Converts a string or array of strings into a single field array realm string
 *
 */
public class StringToArraySerializer implements JsonDeserializer<RealmList<String>> {
    @Override
    public RealmList<String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<String> realmList = new RealmList<>();

        try {
            // Only string elements are kept: ["a", 1, "b"] yields [a, b].
            if (json.isJsonArray()) {
                Iterable<JsonElement> genreArray = json.getAsJsonArray();
                for (JsonElement genreToken : genreArray) {
                    if (genreToken.isJsonPrimitive() && genreToken.getAsJsonPrimitive().isString()) {
                        realmList.add(genreToken.getAsString());
                    }
                }
            }
            // A lone primitive becomes a one-item list, numbers included (5 gives ["5"]), except
            // the literal text unmanagedList, which yields an empty list; a JSON object also gives
            // an empty list.
            if (json.isJsonPrimitive()) {
                if (!json.getAsString().equals("unmanagedList")) {
                    realmList.add(json.getAsString());
                }
            }
        } catch (Exception e) {
            /*Ignore*/
        }

        // Because exceptions are swallowed above, a partly filled or empty list can come back,
        // never null.
        return realmList;
    }
}
