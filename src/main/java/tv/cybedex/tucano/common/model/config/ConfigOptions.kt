/*
 * Holds app-wide options that Gson reads from a JSON configuration. Each @SerializedName gives the
 * snake_case key that fills its property, so a Kotlin name can be renamed without changing the
 * JSON.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ConfigOptions(
    @SerializedName(value = "home_content_connected_type")
    val homeContentConnectedType: String,
    @SerializedName(value = "home_content_anonymous_type")
    val homeContentAnonymousType: String,
    @SerializedName(value = "default_landing_page")
    val defaultLandingPage: Int,
    @SerializedName(value = "vod_fullscreen_no_text")
    val vodFullScreenNoText: Boolean,
    @SerializedName(value = "home_full_screen_gradient")
    val homeFullScreenGradient: Boolean,
    @SerializedName(value = "offset_binge_value")
    val offsetBingeValue: Int,
    @SerializedName(value = "tucano_currency_code")
    val tucanoCurrencyCode: String,
    @SerializedName(value = "catchup_date_format")
    val catchupDateFormat: String,
    @SerializedName(value = "myaccount_date_format")
    val myAccountDateFormat: String,
    @SerializedName(value = "tick_interval")
    val tickInterval: Int,
    @SerializedName(value = "use_subscribe_web_view")
    val useSubscribeWebView: Boolean,
    @SerializedName(value = "network_check_url")
    val networkCheckUrl: String,
    @SerializedName(value = "display_mode")
    val displayMode: Int?,
    @SerializedName(value = "account_management")
    val accountManagement: Boolean,
    @SerializedName(value = "is_poster_image")
    val isPosterImage: Boolean,
    @SerializedName(value = "is_tablet_up_left_n_down_right_imageview_visible")
    val isTabletUpLeftNDownRightImageVisible: Boolean,
    @SerializedName(value = "show_rating_bar")
    val showRatingBar: Boolean,
    @SerializedName(value = "terms_of_use_link")
    val termsOfUseLink: String,
    @SerializedName(value = "myaccount_menu_link")
    val myAccountMenuLink: String,
    @SerializedName(value = "is_email_validation_enabled")
    val isEmailValidationEnabled: Boolean

    )
