/*
 * Holds the VOD player's control switches. Gson loads them from JSON into final booleans through
 * @SerializedName, and getters return them; an absent key gives false. Its keys overlap with
 * ConfigLivePlayer, but it has enable_season_navigation instead of the live player's record and
 * start-over keys.
 */
package tv.cybedex.tucano.common.model.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ConfigVodPlayer {

  @SerializedName("enable_pic_n_pic")
  private final boolean enablePicNPic;

  @SerializedName("enable_progress_bar")
  private final boolean enableProgressBar;

  /**
   * Only this player configuration carries a season navigation switch.
   */
  @SerializedName("enable_season_navigation")
  private final boolean enableSeasonNavigation;

  @SerializedName("show_accessibility")
  private final boolean showAccessibility;

  @SerializedName("show_audio_subs")
  private final boolean showAudioSubs;

  @SerializedName("show_google_cast")
  private final boolean showGoogleCast;

  @SerializedName("show_play_pause")
  private final boolean showPlayPause;

  @SerializedName("show_quality")
  private final boolean showQuality;

  @SerializedName("show_rewind_n_forward")
  private final boolean showRewindNForward;

  @SerializedName("show_share")
  private final boolean showShare;

  /**
   * All ten parameters are boolean and ordered differently from the fields, so a swapped pair
   * compiles without error; match values by parameter name.
   */
  public ConfigVodPlayer(
      boolean showPlayPause,
      boolean showRewindNForward,
      boolean enableProgressBar,
      boolean enableSeasonNavigation,
      boolean showShare,
      boolean showGoogleCast,
      boolean showQuality,
      boolean enablePicNPic,
      boolean showAudioSubs,
      boolean showAccessibility) {
    this.showPlayPause = showPlayPause;
    this.showRewindNForward = showRewindNForward;
    this.enableProgressBar = enableProgressBar;
    this.enableSeasonNavigation = enableSeasonNavigation;
    this.showShare = showShare;
    this.showGoogleCast = showGoogleCast;
    this.showQuality = showQuality;
    this.enablePicNPic = enablePicNPic;
    this.showAudioSubs = showAudioSubs;
    this.showAccessibility = showAccessibility;
  }

  public final boolean getEnablePicNPic() {
    return enablePicNPic;
  }

  public final boolean getEnableProgressBar() {
    return enableProgressBar;
  }

  public final boolean getEnableSeasonNavigation() {
    return enableSeasonNavigation;
  }

  public final boolean getShowAccessibility() {
    return showAccessibility;
  }

  public final boolean getShowAudioSubs() {
    return showAudioSubs;
  }

  public final boolean getShowGoogleCast() {
    return showGoogleCast;
  }

  public final boolean getShowPlayPause() {
    return showPlayPause;
  }

  public final boolean getShowQuality() {
    return showQuality;
  }

  public final boolean getShowRewindNForward() {
    return showRewindNForward;
  }

  public final boolean getShowShare() {
    return showShare;
  }
}
