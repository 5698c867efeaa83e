package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep
import w9.c_2

@Keep
data class AllowsNewsOptions(

    @c_2("allows_news")
    val allowNews: Boolean?,

    @c_2("enabled")
    val enabled: Boolean?
)
