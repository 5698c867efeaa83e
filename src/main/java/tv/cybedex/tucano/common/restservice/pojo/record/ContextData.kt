/*
 * Holds the programme data carried with a record: UTC start and end times, channel and EPG ids,
 * text fields and catch-up, start-over and nPVR flags, all nullable so missing keys stay null.
 */
package tv.cybedex.tucano.common.restservice.pojo.record

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ContextData(
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("endutc")
    val endUtc: Long?,
    @SerializedName("id_epg")
    val idEpg: Int?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("startUtc")
    val startUtc: Long?,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("id_channel")
    val idChannel: Int?,
    @SerializedName("npvrEnabled")
    val isNpvrEnabled: Boolean?,
    @SerializedName("pageduration")
    val pageduration: Long?,
    @SerializedName("universal_id")
    val universalId: String?,
    @SerializedName("catchupEnabled")
    val isCatchupEnabled: Boolean?,
    @JsonAdapter(DirectMetaDataDeserializer::class)
    val directMetadata: DirectMetaData?,
    @SerializedName("startoverEnabled")
    val isStartoverEnabled: Boolean?
)
