package tv.cybedex.tucano.common.model.config

import io.realm.internal.Keep

import w9.c_2

/**
 * blockedOn defaults to false only when Kotlin calls the constructor; section has no default.
 */
@Keep
data class ConfigGdprPartner(
    @c_2("key")
    val key: String,
    @c_2("desc")
    val desc: String,
    @c_2("link")
    val link: String,
    @c_2("blockedON")
    val blockedOn: Boolean = false,
    @c_2("section")
    val section: Int
)
