package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import w9.c_2

@Keep
data class Config(
    @c_2("environment")
    val environment: Environment,
    @c_2("features")
    val features: ConfigFeatures?,
    @c_2("live_player")
    val livePlayer: ConfigLivePlayer,
    @c_2("vod_player")
    val vodPlayer: ConfigVodPlayer,
    @c_2("options")
    val options: ConfigOptions?,
    @c_2("modules")
    val modules: ConfigModules,
    @c_2("skin_options")
    val skinOptions: ConfigSkinOptions?,
    @c_2("gdpr_options")
    val gdprOptions: ConfigGdprOptions?,
    @c_2("login_layout")
    val loginLayout: LoginLayout?,
    @c_2("sso_operator_options")
    val ssoOperatorOptions: ConfigSSOOperatorOptions?,
    @c_2("sso_social_options")
    val ssoSocialOptions: SsoSocialOptions?,
    @c_2("reset_password_options")
    val resetPasswordOptions: ResetPasswordOptions?,
    @c_2("implicit_sso_options")
    val implicitSSOOptions: ImplicitSSO?,
    @c_2("sso_social_linked_accounts_options")
    val ssoSocialLinkedAccountsOptions: SsoSocialLinkedAccountsOptions?,
    @c_2("allows_news_options")
    val allowsNewsOptions: AllowsNewsOptions?,
    @c_2("continue_watching")
    val continueWatching: ContinueWatching?,
    @c_2("menu_links")
    val menuLinks: List<MenuLink>?
)
