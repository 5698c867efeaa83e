/*
 * Gson fills this from a download-asset reply, extending BaseResult with the stream URL, seek
 * value, license and vendor; every field is nullable and mutable.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset

import tv.cybedex.tucano.core.restservice.BaseResult

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("url")
    var url: String?,

    @SerializedName("seek")
    var seek: Int?,

    @SerializedName("license")
    var license: License?,

    @SerializedName("vendor")
    var vendor: String?
) : BaseResult()
