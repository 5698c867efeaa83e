/*
 * Record query response on top of BaseResult: a count, which defaults to 0 only when Kotlin
 * callers omit it, and the Record list.
 */
package tv.cybedex.tucano.common.restservice.pojo.record

import tv.cybedex.tucano.core.restservice.BaseResult

import com.google.gson.annotations.SerializedName

class Result(
        @SerializedName("count")
        val count: Int? = 0,
        @SerializedName("records")
        val records: List<Record>?
) : BaseResult()
