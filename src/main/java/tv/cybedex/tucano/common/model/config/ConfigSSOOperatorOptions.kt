/*
 * Holds operator single sign-on settings that Gson reads: an operator-login flag, an optional
 * redirect URI, the provider list and a mosaic flag.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import tv.cybedex.tucano.common.model.sso.SSOOperatorData

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances are equal when all four values match.
 */
@Keep
data class ConfigSSOOperatorOptions(
        @SerializedName(value = "is_login_with_operator")
        val isLoginWithOperator: Boolean,
        @SerializedName(value = "redirectURI")
        val redirectURI: String?,
        @SerializedName(value = "sso_providers")
        val ssoProviders: List<SSOOperatorData>,
        @SerializedName(value = "is_mosaic")
        val isMosaic: Boolean
        )
