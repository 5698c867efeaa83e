package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import w9.c_2

/**
 * Skin options. A null showSliderGradient means the flag is not set.
 */
@Keep
data class ConfigSkinOptions(
        @c_2(value = "showSliderGradient")
        val showSliderGradient: Boolean? = null
)
