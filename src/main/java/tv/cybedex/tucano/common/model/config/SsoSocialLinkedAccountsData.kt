/*
 * Gson-mapped linked social account entry, with the same provider fields as SsoSocialData plus
 * email and state; every field here is nullable, so missing JSON keys leave nulls.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SsoSocialLinkedAccountsData(

    @SerializedName("callback")
    val callback: String?,

    @SerializedName("client_id")
    val clientId: String?,

    @SerializedName("email")
    val email : String?,

    @SerializedName("isEnabled")
    val isEnabled: Boolean?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("type")
    val type: String?

)
