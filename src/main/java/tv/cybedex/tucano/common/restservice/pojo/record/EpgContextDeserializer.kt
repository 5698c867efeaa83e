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
    ): EpgContext {
        // Only JsonSyntaxException is caught. Any other exception from parsing goes to the caller.
        try {
            // A fresh Gson without registered adapters is used. This does not call back into this
            // deserializer, because it is attached to Record's field and not to the class. The
            // field-level @JsonAdapter on directMetadata still applies.
            return Gson().fromJson(json?.asString, EpgContext::class.java)
        } catch (e: JsonSyntaxException) {
            // Unparseable payload: fall back to a fixed placeholder context
            return EpgContext(
                idChannel = listOf(66),
                idEvent = 334200,
                idUniversal = "334200",
                startUtc = 1690225200,
                endUtc = 1690230300,
                duration = 5100000,
                title = "Title",
                synopsis = "Synopsis",
                genre = "nouvelles",
                rating = 0,
                directMetadata = DirectMetaData(
                    "Autre",
                    false,
                    1690149983558L,
                    "TP",
                    false,
                    false,
                    "Tous publics",
                    false,
                    false,
                    false,
                    "16:9",
                    false,
                    false,
                    85,
                    false,
                    "ba655fad9237aa181fe820215f16c515252556fda5f1d70deb22c92986cd57e4",
                    false,
                    listOf("N/A"),
                    false,
                    false,
                    false,
                    false,
                    false,
                    362696
                ),
                pageDuration = 5100000
            )
        }
    }
}
