/*
 * Holds the live player's control switches. Gson maps them from JSON keys through @SerializedName
 * into final boolean fields, and getters read them back. A key missing from the JSON leaves its
 * flag false. @Keep keeps the class through code shrinking so the reflective mapping still works.
 * Many keys, such as show_play_pause and enable_pic_n_pic, have the same names as in
 * ConfigVodPlayer, while enable_record and enable_start_over appear only here.
 */
package tv.cybedex.tucano.common.model.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ConfigLivePlayer {

  @SerializedName("enable_pic_n_pic")
  private final boolean enablePicNPic;

  @SerializedName("enable_progress_bar")
  private final boolean enableProgressBar;

  /**
   * Recording is a live-only switch; ConfigVodPlayer has no enable_record key.
   */
  @SerializedName("enable_record")
  private final boolean enableRecord;

  @SerializedName("enable_start_over")
  private final boolean enableStartOver;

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
   * The parameters follow a different order from the field declarations, and since all are
   * boolean, swapping two of them still compiles; pass values by matching parameter names.
   */
  public ConfigLivePlayer(
      boolean showPlayPause,
      boolean showRewindNForward,
      boolean enableProgressBar,
      boolean enableStartOver,
      boolean enableRecord,
      boolean showShare,
      boolean showGoogleCast,
      boolean showQuality,
      boolean enablePicNPic,
      boolean showAudioSubs,
      boolean showAccessibility) {
    this.showPlayPause = showPlayPause;
    this.showRewindNForward = showRewindNForward;
    this.enableProgressBar = enableProgressBar;
    this.enableStartOver = enableStartOver;
    this.enableRecord = enableRecord;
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

  public final boolean getEnableRecord() {
    return enableRecord;
  }

  public final boolean getEnableStartOver() {
    return enableStartOver;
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
