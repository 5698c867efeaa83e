/*
 * Gson-mapped description of one social sign-on provider: callback, client id, enable flag, name
 * and type, all declared non-null.
 */
package tv.cybedex.tucano.common.model.config

import io.realm.internal.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SsoSocialData(

    @SerializedName("callback")
    val callback: String,

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: String

)
