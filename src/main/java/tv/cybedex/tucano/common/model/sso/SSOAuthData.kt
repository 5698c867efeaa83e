/*
 * Holds one single sign-on provider entry that Gson fills from snake_case JSON keys.
 */
package tv.cybedex.tucano.common.model.sso

import com.google.gson.annotations.SerializedName

/**
 * The types are non-null in Kotlin, but Gson sets fields by reflection, so a missing key can still
 * leave null. tveParams is the only var and can be reassigned after parsing.
 */
data class SSOAuthData(
        @SerializedName("id") val id: Int,
        @SerializedName("order") val order: Int,
        @SerializedName("name") val name: String,
        @SerializedName("client_id") val clientId: String,
        @SerializedName("oauth_uri") val oAuthUri: String,
        @SerializedName("scope") val scope: String,
        @SerializedName("response_type") val responseType: String,
        @SerializedName("callback_uri") val callbackUri: String,
        @SerializedName("redirect_uri") val redirectUri: String,
        @SerializedName("provider_id") val providerId: String,
        @SerializedName("user_id") val userId: String,
        @SerializedName("tve_params") var tveParams: String,
        @SerializedName("tve_adapter") val tveAdapter: String
)
