/*
 * Holds a record's metadata as Gson reads it from a JSON object, with SerializedName mapping each
 * upper-case or dotted key onto a property. DirectMetaDataDeserializer builds it by parsing the
 * escaped metadata string a second time with a plain Gson instance.
 */
package tv.cybedex.tucano.common.restservice.pojo.record

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null instead of failing the
 * parse. Booleans, ints and the list therefore keep null apart from false, zero or empty.
 */
data class DirectMetaData(
    @SerializedName("AD_ORIGTYPE")
    val adOrigType: String?,
    @SerializedName("SA_DOLBYS51")
    val saDolbys51: Boolean?,
    @SerializedName("io.tucano.updatedTime")
    val updatedTime: Long?,
    @SerializedName("AD_CSASNAME")
    val adCsasName: String?,
    @SerializedName("SA_STEREOSN")
    val saStereoSN: Boolean?,
    @SerializedName("SA_FTACLEAR")
    val saFtaClear: Boolean?,
    @SerializedName("AD_CSALNAME")
    val adCsalName: String?,
    @SerializedName("SA_DOLBYSND")
    val saDolbySnd: Boolean?,
    @SerializedName("SA_VOANDSUB")
    val saVoAndSub: Boolean?,
    @SerializedName("SA_MULTISND")
    val saMultiSnd: Boolean?,
    @SerializedName("SA_RATIOVID")
    val saRatioVid: String?,
    @SerializedName("SA_HDQUALIT")
    val saHdQuality: Boolean?,
    @SerializedName("SA_AUDIOVIS")
    val saAudioVis: Boolean?,
    @SerializedName("TS_DURATION")
    val tsDuration: Int?,
    @SerializedName("SA_SUBBOVI")
    val saSubBovi: Boolean?,
    @SerializedName("AD_IMAGEID")
    val adImageId: String?,
    @SerializedName("AD_ISSERIES")
    val adIsSeries: Boolean?,
    @SerializedName("AD_LIREALIS")
    val adLiRealis: List<String>?,
    @SerializedName("CA_PT2")
    val caPt2: Boolean?,
    @SerializedName("CA_PT1")
    val caPt1: Boolean?,
    @SerializedName("CA_RETRBCST")
    val caRetrBcst: Boolean?,
    @SerializedName("CA_PREMIERE")
    val caPremiere: Boolean?,
    @SerializedName("CA_LIVEBCST")
    val caLiveBcst: Boolean?,
    @SerializedName("SA_CATCHUP")
    val saCatchup: Int?,
)
