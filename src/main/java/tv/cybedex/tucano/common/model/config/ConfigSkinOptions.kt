/*
 * Holds one optional skin flag that Gson reads from the showSliderGradient key.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConfigSkinOptions(
        @SerializedName(value = "showSliderGradient")
        val showSliderGradient: Boolean? = null
)
