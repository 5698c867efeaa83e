package tv.cybedex.tucano.common.restservice.pojo.record

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement


import com.google.gson.JsonSyntaxException

/**
 * Turns one JSON element holding an escaped JSON string into DirectMetaData by parsing that string
 * a second time.
 */
class DirectMetaDataDeserializer : JsonDeserializer<DirectMetaData> {

    /**
     * A null json or a non-string element gives a null string, and a null result from Gson stays
     * null: the record has no metadata.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DirectMetaData? {

        // The metadata arrives as an escaped JSON string that is parsed a second time
        return try {
            // A fresh Gson is used here, so this deserializer is not applied again to the inner
            // string.
            Gson().fromJson(
                json?.asString?.let { it.removeSurrounding("\\") },
                DirectMetaData::class.java)
        } catch (e: JsonSyntaxException) {
            // A parse failure gives no metadata instead of propagating, so one bad record does not
            // abort the surrounding response.
            null
        }
    }
}
