package tv.cybedex.tucano.common.restservice.pojo.record

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

class ContextDataDeserializer : JsonDeserializer<ContextData> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ContextData {
        // On a syntax error a filled placeholder is returned instead of throwing, so callers never get an
        // exception from a bad payload.
        return try {
            // A fresh Gson is used rather than context, so this deserializer is not called again
            // for the inner ContextData.
            Gson().fromJson(json?.asString, ContextData::class.java)
        } catch (e: JsonSyntaxException) {
            // Unparseable payload: fall back to a placeholder record
            ContextData("", "", 0L, 0, 0, 0L, 0L, "", 0, false, 0L, "0", true,
                    DirectMetaData("0", false, 0L, "", false, false, "", false, false, false, "", false, false,
                            85, false, "", false, listOf(""), false, false, false, false, false, 0),
                    true)
        }
    }
}
