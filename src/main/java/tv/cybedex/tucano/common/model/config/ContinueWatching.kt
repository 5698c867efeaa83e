package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import w9.c_2

/**
 * Continue-watching filter. The defaults for watchingMin and watchingMax span 0 to 100, so both
 * bounds stay open when only the Kotlin defaults apply.
 */
@Keep
data class ContinueWatching(
        @c_2(value = "content_type_filter")
        val contentTypeFilter: String?,
        @c_2(value = "all_assets")
        val allAssets: Int?,
        @c_2(value = "watching_min")
        val watchingMin: Int? = 0,
        @c_2(value = "watching_max")
        val watchingMax: Int? = 100
)
