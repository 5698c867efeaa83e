/*
 * Gson fills this with a download's license details: a URL, a content string and DRM license
 * parameters, each possibly null.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset

import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.LicParam

import com.google.gson.annotations.SerializedName

data class License(
    @SerializedName("url")
    val url: String?,

    @SerializedName("content")
    val content: String?,

    @SerializedName("licParam")
    val licParam: LicParam?
)
