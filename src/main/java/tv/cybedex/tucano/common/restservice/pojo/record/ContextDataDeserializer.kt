package tv.cybedex.tucano.common.restservice.pojo.record

import java.lang.reflect.Type

import qc.m_2

import v9.Gson
import v9.JsonDeserializationContext
import v9.JsonDeserializer
import v9.JsonElement
import v9.q_2

class ContextDataDeserializer : JsonDeserializer<ContextData> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ContextData {
        // On q_2 a filled placeholder is returned instead of throwing, so callers never get an
        // exception from a bad payload.
        return try {
            // A fresh Gson is used rather than context, so this deserializer is not called again
            // for the inner ContextData.
            Gson().fromJson(json?.j(), ContextData::class.java)
        } catch (e: q_2) {
            // Unparseable payload: fall back to a placeholder record
            ContextData("", "", 0L, 0, 0, 0L, 0L, "", 0, false, 0L, "0", true,
                    DirectMetaData("0", false, 0L, "", false, false, "", false, false, false, "", false, false,
                            85, false, "", false, m_2.b(""), false, false, false, false, false),
                    true)
        }
    }
}
