/*
 * Gson-mapped response result that carries a licenseNeeded flag and a url string, extending
 * BaseResult.
 */
package tv.cybedex.tucano.common.restservice.pojo.record.readrecord

import com.google.gson.annotations.SerializedName
import tv.cybedex.tucano.core.restservice.BaseResult

data class Result(
    @SerializedName("licenseNeeded")
    val licenseNeeded: Boolean,
    @SerializedName("url")
    val url: String
) : BaseResult()
