/*
 * Records which app modules are switched on. Gson reads each flag from JSON into a final boolean
 * field whose key comes from @SerializedName, and an is-prefixed getter returns it. A module key
 * absent from the JSON reads as false, so a partial configuration turns the missing modules off
 * rather than failing to load. @Keep keeps the class through code shrinking for this reflective
 * mapping.
 */
package tv.cybedex.tucano.common.model.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ConfigModules {

  @SerializedName("is_catchup")
  private final boolean isCatchup;

  @SerializedName("is_continue_watching")
  private final boolean isContinueWatching;

  @SerializedName("is_epg")
  private final boolean isEpg;

  @SerializedName("is_favorites")
  private final boolean isFavorites;

  @SerializedName("is_library")
  private final boolean isLibrary;

  @SerializedName("is_live")
  private final boolean isLive;

  @SerializedName("is_my_account")
  private final boolean isMyAccount;

  @SerializedName("is_my_devices")
  private final boolean isMyDevices;

  @SerializedName("is_my_subscriptions")
  private final boolean isMySubscriptions;

  @SerializedName("is_on_demand")
  private final boolean isOnDemand;

  @SerializedName("is_privacy_policy")
  private final boolean isPrivacyPolicy;

  @SerializedName("is_profiles")
  private final boolean isProfiles;

  @SerializedName("is_setting")
  private final boolean isSetting;

  @SerializedName("is_support")
  private final boolean isSupport;

  @SerializedName("is_terms_and_conditions")
  private final boolean isTermsAndConditions;

  /**
   * The constructor lists modules in a different order from the fields, and all fifteen are
   * boolean, so swapping two arguments compiles silently; check each value against its parameter
   * name.
   */
  public ConfigModules(
      boolean isCatchup,
      boolean isMyAccount,
      boolean isLive,
      boolean isEpg,
      boolean isOnDemand,
      boolean isLibrary,
      boolean isContinueWatching,
      boolean isFavorites,
      boolean isMySubscriptions,
      boolean isMyDevices,
      boolean isProfiles,
      boolean isSetting,
      boolean isSupport,
      boolean isTermsAndConditions,
      boolean isPrivacyPolicy) {
    this.isCatchup = isCatchup;
    this.isMyAccount = isMyAccount;
    this.isLive = isLive;
    this.isEpg = isEpg;
    this.isOnDemand = isOnDemand;
    this.isLibrary = isLibrary;
    this.isContinueWatching = isContinueWatching;
    this.isFavorites = isFavorites;
    this.isMySubscriptions = isMySubscriptions;
    this.isMyDevices = isMyDevices;
    this.isProfiles = isProfiles;
    this.isSetting = isSetting;
    this.isSupport = isSupport;
    this.isTermsAndConditions = isTermsAndConditions;
    this.isPrivacyPolicy = isPrivacyPolicy;
  }

  /**
   * Like every getter here, this returns the parsed value as is, with false meaning either
   * disabled or missing from the JSON.
   */
  public final boolean isCatchup() {
    return isCatchup;
  }

  public final boolean isContinueWatching() {
    return isContinueWatching;
  }

  public final boolean isEpg() {
    return isEpg;
  }

  public final boolean isFavorites() {
    return isFavorites;
  }

  public final boolean isLibrary() {
    return isLibrary;
  }

  public final boolean isLive() {
    return isLive;
  }

  public final boolean isMyAccount() {
    return isMyAccount;
  }

  public final boolean isMyDevices() {
    return isMyDevices;
  }

  public final boolean isMySubscriptions() {
    return isMySubscriptions;
  }

  public final boolean isOnDemand() {
    return isOnDemand;
  }

  public final boolean isPrivacyPolicy() {
    return isPrivacyPolicy;
  }

  public final boolean isProfiles() {
    return isProfiles;
  }

  public final boolean isSetting() {
    return isSetting;
  }

  public final boolean isSupport() {
    return isSupport;
  }

  public final boolean isTermsAndConditions() {
    return isTermsAndConditions;
  }
}
