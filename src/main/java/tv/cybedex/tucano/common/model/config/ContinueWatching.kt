/*
 * Holds continue-watching settings that Gson reads: a content-type filter, an allAssets value, and
 * watching bounds with constructor defaults of 0 and 100.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContinueWatching(
        @SerializedName(value = "content_type_filter")
        val contentTypeFilter: String?,
        @SerializedName(value = "all_assets")
        val allAssets: Int?,
        @SerializedName(value = "watching_min")
        val watchingMin: Int? = 0,
        @SerializedName(value = "watching_max")
        val watchingMax: Int? = 100
)
