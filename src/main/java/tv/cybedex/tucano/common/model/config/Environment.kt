package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import app.StringUtils

import w9.c_2

/**
 * Environment settings. Most strings default to empty rather than null. The fields productId and
 * the two default stream ids have no default.
 */
@Keep
class Environment(
    @c_2(value = "server_url")
    val serverUrlReceived: String = "",
    @c_2(value = "graphBaseUrl")
    val graphQlBaseUrl: String? = "",
    @c_2(value = "image_hostname")
    val imageHostname: String? = "",
    @c_2(value = "product_id")
    val productId: Int,
    @c_2(value = "api_key")
    val apiKey: String = "",
    @c_2(value = "analytics_key")
    val analyticsKey: String = "",
    @c_2(value = "app_name")
    val appName: String = "",
    @c_2(value = "default_language")
    val defaultLanguage: String = "",
    @c_2(value = "my_subscriptions_url_ext")
    val mySubscriptionUrlExt: String = "",
    @c_2(value = "login_prefill")
    val loginPrefill: String = "",
    @c_2(value = "password_prefill")
    val passwordPrefill: String = "",
    @c_2(value = "sign_up_url")
    val signUpUrl: String = "",
    @c_2(value = "providerDrm")
    val providerDrm: String = "",
    @c_2(value = "default_vod_video_stream")
    val defaultVodVideoStream: Int,
    @c_2(value = "default_live_video_stream")
    val defaultLiveVideoStream: Int,
    @c_2(value = "internal_link_name")
    val internalLinkName: String = "",
    @c_2(value = "isDownload")
    val isDownload: Boolean? = false,
    @c_2(value = "isSocialSharing")
    val isSocialSharing: Boolean? = false,
    @c_2(value = "SocialSharingHostURL")
    val socialSharingHostURL: String?,
    @c_2(value = "DownloadActivatedSubscriptions")
    val downloadActivatedSubs: List<Int>?,
    @c_2(value = "ReceiverID")
    val receiverId: String? = "",
    @c_2(value = "sleepForSync")
    val sleepForSync: Int? = 0,
    @c_2(value = "is-npvr-enabled")
    val isNpvrEnabled: Boolean? = false,
    @c_2(value = "is-tvod-enabled")
    val isTvodEnabled: Boolean? = false,
    @c_2(value = "is-download-enabled")
    val isDownloadEnabled: Boolean? = false
) {
    // Adds a trailing slash so paths can be appended directly, for example "img.host" becomes
    // "img.host/". A null or empty hostname is returned unchanged, never as "/".
    fun getImageHostnameUrl(): String? {
        return if (imageHostname?.isNotEmpty() == true && !StringUtils.endsWithSlash(imageHostname)) {
            imageHostname + "/"
        } else {
            imageHostname
        }
    }

    // Always ends in a slash, for example "api.host" becomes "api.host/". With no empty check, an
    // empty serverUrlReceived becomes "/", unless endsWithSlash treats an empty string otherwise.
    fun getServerUrl(): String = if (StringUtils.endsWithSlash(serverUrlReceived)) {
        serverUrlReceived
    } else {
        "$serverUrlReceived/"
    }
}
