/*
 * Gson model for allows_news and enabled; an absent key leaves its field null.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllowsNewsOptions(

    @SerializedName("allows_news")
    val allowNews: Boolean?,

    @SerializedName("enabled")
    val enabled: Boolean?
)
