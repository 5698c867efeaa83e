package tv.cybedex.tucano.common.restservice.pojo.record

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import com.google.gson.JsonSyntaxException

class EpgContextDeserializer : JsonDeserializer<EpgContext> {

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): EpgContext? {
        // Only JsonSyntaxException is caught. Any other exception from parsing goes to the caller.
        try {
            // A fresh Gson without registered adapters is used. This does not call back into this
            // deserializer, because it is attached to Record's field and not to the class. The
            // field-level @JsonAdapter on directMetadata still applies.
            return Gson().fromJson(json?.asString, EpgContext::class.java)
        } catch (e: JsonSyntaxException) {
            // Unparseable payload: the record has no context, as its nullable field allows
            return null
        }
    }
}
