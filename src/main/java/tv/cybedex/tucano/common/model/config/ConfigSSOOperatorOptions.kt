package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import tv.cybedex.tucano.common.model.sso.SSOOperatorData

import w9.c_2

/**
 * Operator login options. The list of ssoProviders is not nullable, so an empty list stands for no
 * providers. The value of redirectURI may be null.
 */
@Keep
data class ConfigSSOOperatorOptions(
        @c_2(value = "is_login_with_operator")
        val isLoginWithOperator: Boolean,
        @c_2(value = "redirectURI")
        val redirectURI: String?,
        @c_2(value = "sso_providers")
        val ssoProviders: List<SSOOperatorData>,
        @c_2(value = "is_mosaic")
        val isMosaic: Boolean
        )
