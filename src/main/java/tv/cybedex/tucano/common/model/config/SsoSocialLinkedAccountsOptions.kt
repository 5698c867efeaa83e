/*
 * Gson-mapped options holding a flag for linked-account login and the list of
 * SsoSocialLinkedAccountsData entries, either of which may be null.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SsoSocialLinkedAccountsOptions(

    @SerializedName("is_login_with_sso_social_linked_accounts")
    val isLoginWithSsoSocialLinkedAccounts: Boolean?,

    @SerializedName("sso_social_linked_accounts")
    val ssoSocialLinkedAccounts: List<SsoSocialLinkedAccountsData>?

)
