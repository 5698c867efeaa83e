/*
 * Holds feature switches that Gson reads from configuration JSON, one final field per key named in
 * @SerializedName, each returned by a getter. @Keep stops code shrinking from removing or renaming
 * the class, so the reflective mapping still finds it. Nothing changes after creation. The public
 * constructor takes the same values in its own parameter order for building an instance in code.
 */
package tv.cybedex.tucano.common.model.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ConfigFeatures {

  @SerializedName("allow_thumbnails")
  private final boolean allowThumbnails;

  /**
   * The key is spelled is_bing_watching and feeds isBingWatching; the value loads only while the
   * string matches the JSON exactly.
   */
  @SerializedName("is_bing_watching")
  private final boolean isBingWatching;

  @SerializedName("is_discover_mode")
  private final boolean isDiscoverMode;

  @SerializedName("is_download")
  private final boolean isDownload;

  @SerializedName("is_google_cast")
  private final boolean isGoogleCast;

  /**
   * Unlike most keys here this one has no is_ prefix, so in_app_sign_up in the JSON fills
   * isInAppSignUp.
   */
  @SerializedName("in_app_sign_up")
  private final boolean isInAppSignUp;

  @SerializedName("is_login_with_credentials")
  private final boolean isLoginWithCredentials;

  @SerializedName("is_login_with_network_check")
  private final boolean isLoginWithNetworkCheck;

  @SerializedName("is_login_with_oauth")
  private final boolean isLoginWithOAuth;

  @SerializedName("is_login_with_sso")
  private final boolean isLoginWithSSO;

  @SerializedName("is_pairing")
  private final boolean isPairing;

  @SerializedName("is_search")
  private final boolean isSearch;

  @SerializedName("is_stream_quality")
  private final boolean isStreamQuality;

  @SerializedName("is_subscription_allowed")
  private final boolean isSubscriptionAllowed;

  @SerializedName("is_trailer")
  private final boolean isTrailer;

  @SerializedName("is_vod_first_rail_fullscreen")
  private final boolean isVodFirstRailFullScreen;

  @SerializedName("send_analytics")
  private final boolean sendAnalytics;

  @SerializedName("show_content_lock")
  private final boolean showContentLock;

  @SerializedName("show_content_title")
  private final boolean showContentTitle;

  @SerializedName("show_vod_mod_for_serie")
  private final boolean showVodModForSerie;

  @SerializedName("subscription_in_app")
  private final boolean subscriptionInApp;

  /**
   * This field and the two after it are boxed Boolean, so a key missing from the JSON leaves them
   * null while the primitive flags above stay false; only for these can callers tell unset from
   * off.
   */
  @SerializedName("display_all_profile_details")
  private final Boolean displayAllProfileDetails;

  @SerializedName("force_rtl")
  private final Boolean forceRTL;

  @SerializedName("show_vod_mod_label")
  private final Boolean showVodModLabel;

  /**
   * The parameter order differs from the field order and almost every parameter is boolean, so two
   * swapped arguments still compile; match each value to its parameter name rather than its
   * position.
   */
  public ConfigFeatures(
      boolean isGoogleCast,
      boolean isDownload,
      boolean isStreamQuality,
      boolean isSearch,
      boolean allowThumbnails,
      boolean isLoginWithCredentials,
      boolean isLoginWithSSO,
      boolean isLoginWithOAuth,
      boolean isLoginWithNetworkCheck,
      boolean isVodFirstRailFullScreen,
      boolean isBingWatching,
      boolean isDiscoverMode,
      boolean showContentTitle,
      boolean sendAnalytics,
      Boolean showVodModLabel,
      boolean isTrailer,
      boolean subscriptionInApp,
      boolean showContentLock,
      boolean showVodModForSerie,
      boolean isInAppSignUp,
      boolean isPairing,
      boolean isSubscriptionAllowed,
      Boolean forceRTL,
      Boolean displayAllProfileDetails) {
    this.isGoogleCast = isGoogleCast;
    this.isDownload = isDownload;
    this.isStreamQuality = isStreamQuality;
    this.isSearch = isSearch;
    this.allowThumbnails = allowThumbnails;
    this.isLoginWithCredentials = isLoginWithCredentials;
    this.isLoginWithSSO = isLoginWithSSO;
    this.isLoginWithOAuth = isLoginWithOAuth;
    this.isLoginWithNetworkCheck = isLoginWithNetworkCheck;
    this.isVodFirstRailFullScreen = isVodFirstRailFullScreen;
    this.isBingWatching = isBingWatching;
    this.isDiscoverMode = isDiscoverMode;
    this.showContentTitle = showContentTitle;
    this.sendAnalytics = sendAnalytics;
    this.showVodModLabel = showVodModLabel;
    this.isTrailer = isTrailer;
    this.subscriptionInApp = subscriptionInApp;
    this.showContentLock = showContentLock;
    this.showVodModForSerie = showVodModForSerie;
    this.isInAppSignUp = isInAppSignUp;
    this.isPairing = isPairing;
    this.isSubscriptionAllowed = isSubscriptionAllowed;
    this.forceRTL = forceRTL;
    this.displayAllProfileDetails = displayAllProfileDetails;
  }

  public final boolean getAllowThumbnails() {
    return allowThumbnails;
  }

  /**
   * Null when the key was absent; unboxing it straight into a boolean throws NullPointerException.
   */
  public final Boolean getDisplayAllProfileDetails() {
    return displayAllProfileDetails;
  }

  /**
   * Can be null for the same reason as getDisplayAllProfileDetails, so check it before unboxing.
   */
  public final Boolean getForceRTL() {
    return forceRTL;
  }

  public final boolean getSendAnalytics() {
    return sendAnalytics;
  }

  public final boolean getShowContentLock() {
    return showContentLock;
  }

  public final boolean getShowContentTitle() {
    return showContentTitle;
  }

  public final boolean getShowVodModForSerie() {
    return showVodModForSerie;
  }

  /**
   * Can also be null, unlike getShowVodModForSerie, which falls back to false.
   */
  public final Boolean getShowVodModLabel() {
    return showVodModLabel;
  }

  public final boolean getSubscriptionInApp() {
    return subscriptionInApp;
  }

  public final boolean isBingWatching() {
    return isBingWatching;
  }

  public final boolean isDiscoverMode() {
    return isDiscoverMode;
  }

  public final boolean isDownload() {
    return isDownload;
  }

  public final boolean isGoogleCast() {
    return isGoogleCast;
  }

  public final boolean isInAppSignUp() {
    return isInAppSignUp;
  }

  public final boolean isLoginWithCredentials() {
    return isLoginWithCredentials;
  }

  public final boolean isLoginWithNetworkCheck() {
    return isLoginWithNetworkCheck;
  }

  public final boolean isLoginWithOAuth() {
    return isLoginWithOAuth;
  }

  public final boolean isLoginWithSSO() {
    return isLoginWithSSO;
  }

  public final boolean isPairing() {
    return isPairing;
  }

  public final boolean isSearch() {
    return isSearch;
  }

  public final boolean isStreamQuality() {
    return isStreamQuality;
  }

  public final boolean isSubscriptionAllowed() {
    return isSubscriptionAllowed;
  }

  public final boolean isTrailer() {
    return isTrailer;
  }

  public final boolean isVodFirstRailFullScreen() {
    return isVodFirstRailFullScreen;
  }
}
