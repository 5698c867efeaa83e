/*
 * Gson model of the programme-guide event behind a recording, filled when EpgContextDeserializer
 * parses the string in a record's epgContext field. Its times are Long values, unlike the Int
 * times on Record.
 */
package tv.cybedex.tucano.common.restservice.pojo.record

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * directMetadata has no SerializedName, so Gson matches it by its field name and passes its value
 * to DirectMetaDataDeserializer.
 */
data class EpgContext(
        @SerializedName("idChannel")
        val idChannel: List<Int?>?,
        @SerializedName("idEvent")
        val idEvent: Int?,
        @SerializedName("idUniversal")
        val idUniversal: String?,
        @SerializedName("startUtc")
        val startUtc: Long,
        @SerializedName("endUtc")
        val endUtc: Long,
        @SerializedName("duration")
        val duration: Long,
        @SerializedName("title")
        val title: String?,
        @SerializedName("synopsis")
        val synopsis: String?,
        @SerializedName("genre")
        val genre: String?,
        @SerializedName("rating")
        val rating: Int,
        @JsonAdapter(DirectMetaDataDeserializer::class)
        val directMetadata: DirectMetaData?,
        @SerializedName("pageDuration")
        val pageDuration: Long
)
