package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import w9.c_2

@Keep
class ConfigOptions(
    @c_2(value = "home_content_connected_type")
    val homeContentConnectedType: String,
    @c_2(value = "home_content_anonymous_type")
    val homeContentAnonymousType: String,
    @c_2(value = "default_landing_page")
    val defaultLandingPage: Int,
    @c_2(value = "vod_fullscreen_no_text")
    val vodFullScreenNoText: Boolean,
    @c_2(value = "home_full_screen_gradient")
    val homeFullScreenGradient: Boolean,
    @c_2(value = "offset_binge_value")
    val offsetBingeValue: Int,
    @c_2(value = "tucano_currency_code")
    val tucanoCurrencyCode: String,
    @c_2(value = "catchup_date_format")
    val catchupDateFormat: String,
    @c_2(value = "myaccount_date_format")
    val myAccountDateFormat: String,
    @c_2(value = "tick_interval")
    val tickInterval: Int,
    @c_2(value = "use_subscribe_web_view")
    val useSubscribeWebView: Boolean,
    @c_2(value = "network_check_url")
    val networkCheckUrl: String,
    @c_2(value = "display_mode")
    val displayMode: Int?,
    @c_2(value = "account_management")
    val accountManagement: Boolean,
    @c_2(value = "is_poster_image")
    val isPosterImage: Boolean,
    @c_2(value = "is_tablet_up_left_n_down_right_imageview_visible")
    val isTabletUpLeftNDownRightImageVisible: Boolean,
    @c_2(value = "show_rating_bar")
    val showRatingBar: Boolean,
    @c_2(value = "terms_of_use_link")
    val termsOfUseLink: String,
    @c_2(value = "myaccount_menu_link")
    val myAccountMenuLink: String,
    @c_2(value = "is_email_validation_enabled")
    val isEmailValidationEnabled: Boolean

    )
