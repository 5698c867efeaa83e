package tv.cybedex.tucano.common.restservice.pojo.vod.stream.downloadasset

import tv.cybedex.tucano.core.restservice.BaseResult

import w9.c_2

/**
 * Fields are mutable and nullable, and seek stays null when the response omits it.
 */
data class Result(
    @c_2("url")
    var url: String?,

    @c_2("seek")
    var seek: Int?,

    @c_2("license")
    var license: License?,

    @c_2("vendor")
    var vendor: String?
) : BaseResult()
