package tv.cybedex.tucano.common.restservice.pojo.vod.base;

import io.realm.RealmList;

import java.lang.reflect.Type;

import v9.JsonDeserializationContext;
import v9.JsonDeserializer;
import v9.JsonElement;
import v9.JsonParseException;

/**
 * Converts a string or array of strings into a single field array realm string
 *
 */
public class StringToArraySerializer implements JsonDeserializer<RealmList<String>> {
    /**
     * Always returns a list, possibly empty; any failure while reading is swallowed and yields
     * whatever was added before it.
     */
    @Override
    public RealmList<String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<String> realmList = new RealmList<>();

        try {
            if (json.k()) {
                Iterable<JsonElement> genreArray = json.e();
                for (JsonElement genreToken : genreArray) {
                    // Only qualifying elements are kept, so mixed arrays drop the rest silently.
                    if (genreToken.t() && genreToken.i().L()) {
                        realmList.add(genreToken.j());
                    }
                }
            }
            if (json.p()) {
                // A value marked with "unmanagedList" is skipped rather than added as a single
                // entry.
                if (!json.f().E("unmanagedList")) {
                    realmList.add(json.j());
                }
            }
        } catch (Exception e) {
            /*Ignore*/
        }

        return realmList;
    }
}
