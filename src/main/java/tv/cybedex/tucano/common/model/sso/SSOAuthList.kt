/*
 * Wraps the JSON "ssoList" array as SSOAuthData entries.
 */
package tv.cybedex.tucano.common.model.sso

import com.google.gson.annotations.SerializedName

data class SSOAuthList(
        @SerializedName("ssoList")
        val ssoOAuthList: List<SSOAuthData>
)
