/*
 * Turns an EPG metadata value that arrives as a JSON string into a DirectMetadataEpg. It parses
 * that string a second time with a fresh Gson and wraps the result in a JsonContainer.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public class DirectMetaDataDeserializer implements JsonDeserializer<JsonContainer> {

    @Override
    public JsonContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The metadata arrives as a JSON document embedded in a string value
        String value = json.getAsString();

        // A malformed embedded document makes fromJson throw, and the exception leaves deserialize
        // unhandled.
        DirectMetadataEpg dmEpgObj = new Gson().fromJson(value,
                DirectMetadataEpg.class);
        JsonContainer jsonContainer = new JsonContainer(dmEpgObj);

        return jsonContainer;
    }
}
