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
     * A null json or a non-string element gives a null string, and a null result from Gson is
     * replaced by the fallback values.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DirectMetaData {

        // The metadata arrives as an escaped JSON string that is parsed a second time
        return try {
            // A fresh Gson is used here, so this deserializer is not applied again to the inner
            // string.
            Gson().fromJson(
                json?.asString?.let { it.removeSurrounding("\\") },
                DirectMetaData::class.java) ?: emptyDirectMetaData()
        } catch (e: JsonSyntaxException) {
            // A parse failure yields fixed fallback values instead of propagating, so one bad
            // record does not abort the surrounding response.
            emptyDirectMetaData()
        }
    }

    // Fallback metadata used when the payload cannot be parsed
    private fun emptyDirectMetaData() = DirectMetaData(
        adOrigType = "Autre",
        adCsasName = "TP",
        adCsalName = "Tous publics",
        adImageId = "ba655fad9237aa181fe820215f16c515252556fda5f1d70deb22c92986cd57e4",
        adIsSeries = false,
        adLiRealis = listOf("N/A"),
        saDolbys51 = false,
        saFtaClear = false,
        saDolbySnd = false,
        saAudioVis = false,
        saCatchup = 362696,
        caPt1 = false,
        caRetrBcst = false,
        caPremiere = false,
        caLiveBcst = false,
        caPt2 = false,
        saVoAndSub = false,
        saMultiSnd = false,
        saHdQuality = false,
        saSubBovi = false,
        updatedTime = 1690149983558,
        saRatioVid = "16:9",
        saStereoSN = false,
        tsDuration = 85
    )
}
