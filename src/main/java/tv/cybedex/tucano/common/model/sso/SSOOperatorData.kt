/*
 * Describes one single sign-on operator read by Gson, including its logo name and URL.
 */
package tv.cybedex.tucano.common.model.sso

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys parse as null and each field needs a check before
 * use. callbackAPI maps the key "callback_api".
 */
data class SSOOperatorData(
        @SerializedName("name")
        val name: String?,
        @SerializedName("client_id")
        val clientId: String?,
        @SerializedName("logo_name")
        val logoName: String?,
        @SerializedName("logo_url")
        val logoUrl: String?,
        @SerializedName("oauth_uri")
        val oauthUri: String?,
        @SerializedName("scope")
        val scope: String?,
        @SerializedName("response_type")
        val responseType: String?,
        @SerializedName("callback_api")
        val callbackAPI: String?,
        @SerializedName("tve_provider_id")
        val tveProviderId: String?,
        @SerializedName("tve_adapter")
        val tveAdapter: String?
)
