package tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset

import tv.cybedex.tucano.common.restservice.pojo.vod.stream.drm.LicParam

import w9.c_2

/**
 * Any of url, content or licParam may be absent, so callers must null-check each.
 */
data class License(
    @c_2("url")
    val url: String?,

    @c_2("content")
    val content: String?,

    @c_2("licParam")
    val licParam: LicParam?
)
