/*
 * Holds the whole app configuration as one object that Gson builds from JSON, filling each
 * property from the snake_case key named in its SerializedName annotation. Each nested section is
 * its own model class, and menuLinks comes from a JSON array.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the class, which reflective parsing relies
 * on. Only environment, both players and modules are typed non-null, but Gson does not check this,
 * so an absent key still gives null.
 */
@Keep
data class Config(
    @SerializedName("environment")
    val environment: Environment,
    @SerializedName("features")
    val features: ConfigFeatures?,
    @SerializedName("live_player")
    val livePlayer: ConfigLivePlayer,
    @SerializedName("vod_player")
    val vodPlayer: ConfigVodPlayer,
    @SerializedName("options")
    val options: ConfigOptions?,
    @SerializedName("modules")
    val modules: ConfigModules,
    @SerializedName("skin_options")
    val skinOptions: ConfigSkinOptions?,
    @SerializedName("gdpr_options")
    val gdprOptions: ConfigGdprOptions?,
    @SerializedName("login_layout")
    val loginLayout: LoginLayout?,
    @SerializedName("sso_operator_options")
    val ssoOperatorOptions: ConfigSSOOperatorOptions?,
    @SerializedName("sso_social_options")
    val ssoSocialOptions: SsoSocialOptions?,
    @SerializedName("reset_password_options")
    val resetPasswordOptions: ResetPasswordOptions?,
    @SerializedName("implicit_sso_options")
    val implicitSSOOptions: ImplicitSSO?,
    @SerializedName("sso_social_linked_accounts_options")
    val ssoSocialLinkedAccountsOptions: SsoSocialLinkedAccountsOptions?,
    @SerializedName("allows_news_options")
    val allowsNewsOptions: AllowsNewsOptions?,
    @SerializedName("continue_watching")
    val continueWatching: ContinueWatching?,
    @SerializedName("menu_links")
    val menuLinks: List<MenuLink>?
)
