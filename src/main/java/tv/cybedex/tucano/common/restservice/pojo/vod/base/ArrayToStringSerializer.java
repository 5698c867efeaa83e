package tv.cybedex.tucano.common.restservice.pojo.vod.base;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Reads a value that may arrive either as a single primitive or as an array, and yields a String.
 */
public class ArrayToStringSerializer implements JsonDeserializer<String> {

  // A primitive is returned as its string; an array yields its first element, or "" when empty.
  @Override
  public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // Only the first array element is used; ["a","b"] gives "a", and [] or a non-array gives "".
    final String idParam = ((json.isJsonArray()) && (json.getAsJsonArray().size() > 0))
        ? json.getAsJsonArray().get(0).getAsString() : "";

    // A primitive wins over the array result; any other shape ends up as "".
    return json.isJsonPrimitive() ? json.getAsString() : idParam;
  }
}
