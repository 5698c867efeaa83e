/*
 * Gson model of one recording from the REST service. Its epgContext value arrives as a JSON string
 * that EpgContextDeserializer parses a second time, and a syntax error there leaves the context
 * null instead of failing the whole record.
 */
package tv.cybedex.tucano.common.restservice.pojo.record

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the payload reads as null.
 */
data class Record(
        @SerializedName("epgContext")
        @JsonAdapter(EpgContextDeserializer::class)
        val epgContext: EpgContext?,
        @SerializedName("endUtc")
        val endUtc: Int?,
        @SerializedName("idChannel")
        val idChannel: Int?,
        @SerializedName("idEvent")
        val idEvent: Int?,
        @SerializedName("idRecord")
        val idRecord: Long?,
        @SerializedName("idSeries")
        val idSeries: String?,
        @SerializedName("postGap")
        val postGap: Int?,
        @SerializedName("preGap")
        val preGap: Int?,
        @SerializedName("seekSeconds")
        val seekSeconds: Int?,
        @SerializedName("startUtc")
        val startUtc: Int?,
        @SerializedName("status")
        val status: String?
)
