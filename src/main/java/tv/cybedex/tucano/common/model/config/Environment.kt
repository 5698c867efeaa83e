/*
 * Holds per-environment settings that Gson reads, such as the server and image host URLs, product
 * and stream identifiers, keys and feature flags. It also normalises the two URLs so callers can
 * append paths to them directly. getImageHostnameUrl and getServerUrl each add a trailing slash
 * when StringUtils.endsWithSlash reports none. A null or empty image host is left as it is.
 */
package tv.cybedex.tucano.common.model.config

import androidx.annotation.Keep

import app.StringUtils

import com.google.gson.annotations.SerializedName

@Keep
class Environment(
    @SerializedName(value = "server_url")
    val serverUrlReceived: String = "",
    @SerializedName(value = "graphBaseUrl")
    val graphQlBaseUrl: String? = "",
    @SerializedName(value = "image_hostname")
    val imageHostname: String? = "",
    @SerializedName(value = "product_id")
    val productId: Int,
    @SerializedName(value = "api_key")
    val apiKey: String = "",
    @SerializedName(value = "analytics_key")
    val analyticsKey: String = "",
    @SerializedName(value = "app_name")
    val appName: String = "",
    @SerializedName(value = "default_language")
    val defaultLanguage: String = "",
    @SerializedName(value = "my_subscriptions_url_ext")
    val mySubscriptionUrlExt: String = "",
    @SerializedName(value = "login_prefill")
    val loginPrefill: String = "",
    @SerializedName(value = "password_prefill")
    val passwordPrefill: String = "",
    @SerializedName(value = "sign_up_url")
    val signUpUrl: String = "",
    @SerializedName(value = "providerDrm")
    val providerDrm: String = "",
    @SerializedName(value = "default_vod_video_stream")
    val defaultVodVideoStream: Int,
    @SerializedName(value = "default_live_video_stream")
    val defaultLiveVideoStream: Int,
    @SerializedName(value = "internal_link_name")
    val internalLinkName: String = "",
    @SerializedName(value = "isDownload")
    val isDownload: Boolean? = false,
    @SerializedName(value = "isSocialSharing")
    val isSocialSharing: Boolean? = false,
    @SerializedName(value = "SocialSharingHostURL")
    val socialSharingHostURL: String?,
    @SerializedName(value = "DownloadActivatedSubscriptions")
    val downloadActivatedSubs: List<Int>?,
    @SerializedName(value = "ReceiverID")
    val receiverId: String? = "",
    @SerializedName(value = "sleepForSync")
    val sleepForSync: Int? = 0,
    @SerializedName(value = "is-npvr-enabled")
    val isNpvrEnabled: Boolean? = false,
    @SerializedName(value = "is-tvod-enabled")
    val isTvodEnabled: Boolean? = false,
    @SerializedName(value = "is-download-enabled")
    val isDownloadEnabled: Boolean? = false
) {
    // Returns the image host with exactly one added trailing slash where one is missing, so "abc"
    // becomes "abc/".
    fun getImageHostnameUrl(): String? {
        // The isNotEmpty check runs first, so null and empty values never get a slash. The == true
        // compares the nullable result of the safe call.
        return if (imageHostname?.isNotEmpty() == true && !StringUtils.endsWithSlash(imageHostname)) {
            // Only a non-empty host that lacks a trailing slash reaches this line.
            imageHostname + "/"
        } else {
            // This branch is reached for null, empty or already slash-terminated values, which are
            // returned unchanged.
            imageHostname
        }
    }

    // Unlike the image host, this has no empty check. An empty serverUrlReceived, which is its
    // default, takes the else branch and becomes "/" unless endsWithSlash reports true for it.
    fun getServerUrl(): String = if (StringUtils.endsWithSlash(serverUrlReceived)) {
        // An already slash-terminated value, such as "abc/", is returned unchanged, so no double
        // slash is built.
        serverUrlReceived
    } else {
        "$serverUrlReceived/"
    }
}
