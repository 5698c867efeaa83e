/*
 * Gson-mapped social sign-on settings: a required login flag, plus an optional display mode and an
 * optional provider list.
 */
package tv.cybedex.tucano.common.model.config

import com.google.gson.annotations.SerializedName
import io.realm.internal.Keep

@Keep
data class SsoSocialOptions(
    @SerializedName("is_login_with_sso_social")
    val isLoginWithSsoSocial: Boolean,

    @SerializedName("display_as_single")
    val displayAsSingle: Boolean?,

    @SerializedName("sso_social")
    val ssoSocial: List<SsoSocialData>?
)
