/*
 * Describes one GDPR partner entry, read from an element of partner_list.
 */
package tv.cybedex.tucano.common.model.config

import io.realm.internal.Keep

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is blockedON, with uppercase ON. If it is absent, blockedOn reads false.
 */
@Keep
data class ConfigGdprPartner(
    @SerializedName("key")
    val key: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("blockedON")
    val blockedOn: Boolean = false,
    @SerializedName("section")
    val section: Int
)
