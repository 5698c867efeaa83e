/*
 * Builds the cast payloads for live and VOD playback and drives the on-screen cast mini view.
 * buildVodMedia and buildLiveMedia produce the app's Media description. buildVodMediaInfo and
 * buildLiveMediaInfo wrap a TucanoMediaInfo as JSON custom data inside a Cast MediaInfo.
 * updateMiniView later parses that custom data back into a Media to fill the title and subtitle.
 * Every visible state change goes through setMiniViewState, and the public entry points find
 * R.id.chromecast_mini_view by casting the given context to Activity. bindPlayPauseButton keeps
 * one RemoteMediaClient callback per button, stored in the button's tag.
 */
package app.cast;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.PreferenceStore;
import app.ViewUtils2;
import app.imageloader.ImageLoader;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;

import java.util.Objects;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.Map;

import logging.ErrorLogger;

import media.image.ImageUriBuilder;

import time.TimeFormat;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.cast.ChromeCastState;
import tv.cybedex.tucano.common.model.cast.Media;
import tv.cybedex.tucano.common.model.cast.TucanoMediaInfo;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.clap.nc.R;

public abstract class MovieRouter {

  /**
   * Maps the Cast player state onto the button and spinner. Playing shows the pause icon and
   * paused shows the play icon, and both hide the spinner. Buffering shows the spinner but leaves
   * the button as it was. Idle and every other state change nothing here.
   */
  public static void refreshPlayPause(int state, AppCompatImageView btnPlayPause, ProgressBar progressBar) {
    switch (state) {
      case MediaStatus.PLAYER_STATE_PLAYING:
        ViewUtils2.showView(btnPlayPause);
        btnPlayPause.setImageDrawable(btnPlayPause.getResources().getDrawable(R.mipmap.chromecast_mini_view_pause));
        ViewUtils2.hideView(progressBar);
        break;
      case MediaStatus.PLAYER_STATE_PAUSED:
        ViewUtils2.showView(btnPlayPause);
        btnPlayPause.setImageDrawable(btnPlayPause.getResources().getDrawable(R.mipmap.chromecast_mini_view_play));
        ViewUtils2.hideView(progressBar);
        break;
      case MediaStatus.PLAYER_STATE_BUFFERING:
        ViewUtils2.showView(progressBar);
        break;
    }
  }

  /**
   * The preferred audio and subtitle ids are read from PreferenceStore. The asset's language id,
   * or "" for subtitles, is passed as the second argument. Position is always 0 and the subtitle
   * language id is always "non". When an episode name is given, the title is that name and the
   * subtitle is the asset title, e.g. "Pilot" over the series name. Without one, both are the
   * asset title.
   */
  public static Media buildVodMedia(Context context, AssetItem item, String selectedEpisodeName) {
    String defaultAudio = PreferenceStore.getInstance(context).getScopedString("PROFILE_SELECTED_AUDIO_ID", item.getIdLanguage());
    String defaultSubtitle = PreferenceStore.getInstance(context).getScopedString("PROFILE_SELECTED_SUBTITLE_ID", "");
    return new Media.Builder(item.getId()).setPosition(0).setIdAudioLang(item.getIdLanguage()).setIdSubtitleLang("non").setPreferredAudioLang(defaultAudio).setPreferredSubtitleLang(defaultSubtitle).setStreamType(item.isSerie() ? Media.StreamType.VOD_SERIES : Media.StreamType.VOD_MOVIE).setMediaMetaData(Media.metaDataFromAssetItem(item)).setTitle(selectedEpisodeName != null ? selectedEpisodeName : item.getTitle()).setSubTitle(item.getTitle()).build();
  }

  /**
   * getEpgItemFromNow may return null. In that case the title is the no_information_available
   * string, the subtitle and image id are "", and start and end are 0.
   */
  public static Media buildLiveMedia(Context context, EpgChannel selectedChannel) {
    EpgItem epgItem = selectedChannel.getEpgItemFromNow();
    Map<String, String> metaData = Media.metaDataFromChannelItem(selectedChannel.getChannelItem());
    // The value is the EPG item's ADCSANAME when every link of the chain is non-null, otherwise
    // "0". describeMedia skips the value "0", so a missing rating adds no suffix.
    metaData.put("moralityLevel", String.valueOf(epgItem != null && epgItem.getDirectMetadata() != null && epgItem.getDirectMetadata().getDirectMetadataEpg() != null ? epgItem.getDirectMetadata().getDirectMetadataEpg().getADCSANAME() : 0));

    // Start and end are scaled by 1000 in long arithmetic, e.g. 3600 becomes 3,600,000. The
    // subtitle joins the item's start and end text with " - ".
    return new Media.Builder(selectedChannel.getChannelItem().getIdChannel()).setPosition(0).setIdAudioLang("eng").setIdSubtitleLang("non").setStreamType(Media.StreamType.LIVE).setMediaMetaData(metaData).setTitle(epgItem != null ? epgItem.getTitle() : context.getString(R.string.no_information_available)).setSubTitle(epgItem != null ? (epgItem.getStartToString(context) + " - " + epgItem.getEndToStarting(context)) : "").setStartUtc(epgItem != null ? epgItem.getStartutc() * 1000L : 0L).setEndUtc(epgItem != null ? epgItem.getEndutc() * 1000L : 0L).setEpgImageId(epgItem != null ? epgItem.getImageId() : "").setEpgEvents(selectedChannel.getEpgItems()).build();
  }

  /**
   * Fills the receiver-side metadata from the current EPG item, using "" when there is none.
   * Images are added in order: first the 480x270 EPG image, when the item yields a builder, then
   * the channel logo. updateMiniView shows image 0, so the mini view shows the EPG image when
   * there is one and the logo otherwise.
   */
  public static MediaInfo buildLiveMediaInfo(Context context, EpgChannel epgChannel, TucanoMediaInfo tucanoMediaInfo) {
    EpgItem epgItem = epgChannel.getEpgItemFromNow();
    MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
    String subtitle = epgItem != null ? (epgItem.getStartToString(context) + " - " + epgItem.getEndToStarting(context)) : "";
    mediaMetadata.putString(MediaMetadata.KEY_TITLE, epgItem != null ? epgItem.getTitle() : "");
    mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
    if (epgItem != null) {
      ImageUriBuilder epgImageBuilder = epgItem.getEpgUriBuilder(480, 270);
      if (epgImageBuilder != null) {
        mediaMetadata.addImage(new WebImage(Uri.parse(epgImageBuilder.toUri().toString())));
      }
    }

    // getLogoUrl builds a URL with these same parameters from a Media's id, so the two parameter
    // sets must change together.
    ImageUriBuilder channelImageBuilder = new ImageUriBuilder()
      .setObjectId(String.valueOf(epgChannel.getChannelId()))
      .setType("100")
      .setFormatW(120)
      .setFormatH(120);
    mediaMetadata.addImage(new WebImage(Uri.parse(channelImageBuilder.toUri().toString())));
    // The duration is (end - start) scaled by 1000. For example, a start of 1000 and an end of
    // 2800 give 1,800,000. Without an EPG item the duration is 0.
    return new MediaInfo.Builder(String.valueOf(epgChannel.getChannelId()))
      .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
      .setMetadata(mediaMetadata)
      .setStreamDuration(epgItem != null ? (epgItem.getEndutc() - epgItem.getStartutc()) * 1000L : 0L)
      .setCustomData(tucanoMediaInfo.toJson())
      .build();
  }

  /**
   * Title and subtitle follow the same episode rule as buildVodMedia. If the cover URL is
   * malformed, no image is added, and updateMiniView's size check then skips the thumbnail.
   */
  public static MediaInfo buildVodMediaInfo(AssetItem asset, TucanoMediaInfo tucanoMediaInfo, String selectedEpisodeName) {
    MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
    mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, asset.getTitle());
    mediaMetadata.putString(MediaMetadata.KEY_TITLE, selectedEpisodeName != null ? selectedEpisodeName : asset.getTitle());
    try {
      mediaMetadata.addImage(new WebImage(Uri.parse(asset.getCoverUriBuilder().toUri().toURL().toString())));
    } catch (MalformedURLException e) {
      //Intentionally let blank
    }
    // The asset duration is scaled by 60000, e.g. 95 gives 5,700,000. describeMedia applies the
    // same factor to the "duration" metadata.
    return new MediaInfo.Builder(String.valueOf(asset.getId()))
      .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
      .setMetadata(mediaMetadata)
      .setStreamDuration(asset.getDuration() * 60000)
      .setCustomData(tucanoMediaInfo.toJson())
      .build();
  }

  /**
   * The channel logo from the image proxy, as buildLiveMediaInfo adds it to the cast metadata.
   */
  public static String getLogoUrl(Media media) {
    return new ImageUriBuilder()
      .setObjectId(String.valueOf(media.getId()))
      .setType("100")
      .setFormatW(120)
      .setFormatH(120)
      .toUri()
      .toString();
  }

  /**
   * Returns "" for null. Series give "S<season> EP<episode> : <subtitle>", e.g. "S2 EP5 : Show"; a
   * missing key prints as "null". Movies give the formatted "duration" metadata, with a
   * non-numeric value treated as 0. Any other stream type uses the subtitle as it is. A rating
   * other than "0" then adds " | +<level>", e.g. "S2 EP5 : Show | +16".
   */
  public static String describeMedia(Media metaData) {
    String formatted;
    if (metaData == null) return "";
    if (metaData.getStreamType().equals(Media.StreamType.VOD_SERIES.name())) {
      formatted = String.format("S%s EP%s : %s", metaData.getMetadata().get("season"), metaData.getMetadata().get("episode"), metaData.getSubtitle());
    } else if (metaData.getStreamType().equals(Media.StreamType.VOD_MOVIE.name())) {
      try {
        formatted = TimeFormat.formatHoursMinutes(Long.parseLong(Objects.requireNonNull(metaData.getMetadata().get("duration"))) * 60000L);
      } catch (NumberFormatException e) {
        formatted = TimeFormat.formatHoursMinutes(0);
      }
    } else {
      formatted = metaData.getSubtitle();
    }
    StringBuilder builder = new StringBuilder().append(formatted);
    String moralityLevel = metaData.getMetadata().get("moralityLevel");
    if (moralityLevel != null && !moralityLevel.equals("0")) builder.append(" | +").append(moralityLevel);
    return builder.toString();
  }

  public static void hideView(View view) {
    ViewUtils2.hideView(view);
  }

  public static void hideProgress(View view) {
    ViewUtils2.hideView(view.findViewById(R.id.progress_bar));
  }

  /**
   * Reads the media now loaded on the receiver and tries to recover the app Media from its JSON
   * custom data. Any parse failure, including absent custom data, is logged, and the Cast
   * metadata's title and subtitle are used instead. The remote client must be non-null; the
   * callers shown here check that first.
   */
  public static void updateMiniView(Context context, View miniView, CastSession castSession) {
    final MediaInfo mediaInfo = castSession.getRemoteMediaClient().getMediaInfo();
    Media metadata = null;
    try {
      if (mediaInfo != null) {
        metadata = (new Gson()).fromJson(mediaInfo.getCustomData().toString(), TucanoMediaInfo.class).getMedia();
      }
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
    if (mediaInfo != null) {
      ((TextView) miniView.findViewById(R.id.chromecast_view_mini_title)).setText(metadata == null ? mediaInfo.getMetadata().getString(MediaMetadata.KEY_TITLE) : metadata.getTitle());
      String subtitle = metadata == null ? mediaInfo.getMetadata().getString(MediaMetadata.KEY_SUBTITLE) : (MovieRouter.describeMedia(metadata));
      ((TextView) miniView.findViewById(R.id.chromecast_view_mini_subtitle)).setText(subtitle);
      // The thumbnail is loaded only when there is at least one image and the first image's URL
      // text is non-empty.
      if (mediaInfo.getMetadata().getImages().size() > 0 && !URI.create(mediaInfo.getMetadata().getImages().get(0).getUrl().toString()).toString().isEmpty()) {
        ImageLoader.loadBitmap(context, (ImageView) miniView.findViewById(R.id.chromecast_mini_view_thumbnail), URI.create(mediaInfo.getMetadata().getImages().get(0).getUrl().toString()), null, R.mipmap.placeholder_thumbnail, null, null);
      }
    }

    // bindPlayPauseButton reads the stream type of the current media info when that info is
    // present.
    bindPlayPauseButton(miniView, castSession);
    // This looks up the mini view again through the Activity, so the context must be the Activity
    // that hosts it.
    bindExpandButton(context);
  }

  /**
   * When the context does not implement Collapsible, tapping expand does nothing.
   */
  public static void collapseMiniView(Context context) {
    if (context instanceof Collapsible) {
      ((Collapsible) context).showCastDialog();
    }
  }

  private static void togglePlayback(CastSession castSession, View miniView) {
    castSession.getRemoteMediaClient().togglePlayback();
  }

  /**
   * showConnected first sets the ready text and the CONNECTED state. When a media status exists,
   * the content is filled in and the state moves on to MEDIA_IN_PROGRESS. Calling them in the
   * other order would leave the view showing CONNECTED.
   */
  public static void refreshMiniView(Context context, CastSession castSession) {
    if (context == null || castSession == null || castSession.getRemoteMediaClient() == null) return;
    View miniView = ((Activity) context).findViewById(R.id.chromecast_mini_view);
    showConnected(context, castSession);
    if (castSession.getRemoteMediaClient().getMediaStatus() != null) {
      updateMiniView(context, miniView, castSession);
      setMiniViewState(miniView, ChromeCastState.MEDIA_IN_PROGRESS);
    }
  }

  /**
   * DISCONNECTED falls to the default branch of setMiniViewState, which hides the whole mini view.
   */
  public static void hideMiniView(Context context) {
    if (context == null) return;
    View miniView = ((Activity) context).findViewById(R.id.chromecast_mini_view);
    setMiniViewState(miniView, ChromeCastState.DISCONNECTED);
  }

  /**
   * Returns quietly when the current layout has no mini view; the other entry points make no such
   * check.
   */
  public static void showConnected(Context context, CastSession castSession) {
    if (context == null || castSession == null || castSession.getRemoteMediaClient() == null)
      return;
    View miniView = ((Activity) context).findViewById(R.id.chromecast_mini_view);
    if (miniView == null)
      return;
    TextView stateText = miniView.findViewById(R.id.chromecast_ready_cast);
    stateText.setText(context.getString(R.string.ready_to_cast));
    setMiniViewState(miniView, ChromeCastState.CONNECTED);
  }

  /**
   * The loading text is formatted with the cast device's friendly name.
   */
  public static void showLoading(Context context, CastSession castSession) {
    if (context == null || castSession == null || castSession.getRemoteMediaClient() == null)
      return;
    View miniView = ((Activity) context).findViewById(R.id.chromecast_mini_view);
    TextView stateText = miniView.findViewById(R.id.chromecast_ready_cast);
    stateText.setText(String.format(context.getString(R.string.loading_on_device), castSession.getCastDevice().getFriendlyName()));
    setMiniViewState(miniView, ChromeCastState.LOADING);
  }

  /**
   * The checks run in sequence, and a later one overrides an earlier one. Playing gives
   * MEDIA_IN_PROGRESS, but no media info then forces CONNECTED. A media status only refreshes the
   * content. When the player is not playing and media info exists, the state is left unchanged.
   */
  public static void restoreMiniView(Context context, CastSession castSession) {
    if (context == null || castSession == null || castSession.getRemoteMediaClient() == null)
      return;
    View miniView = ((Activity) context).findViewById(R.id.chromecast_mini_view);
    if (castSession.getRemoteMediaClient().isPlaying()) {
      setMiniViewState(miniView, ChromeCastState.MEDIA_IN_PROGRESS);
    }
    if (castSession.getRemoteMediaClient().getMediaInfo() == null) {
      setMiniViewState(miniView, ChromeCastState.CONNECTED);
    }
    if (castSession.getRemoteMediaClient().getMediaStatus() != null) {
      updateMiniView(context, miniView, castSession);
    }
  }

  public static void showStarting(Context context, CastSession castSession) {
    if (context == null || castSession == null || castSession.getRemoteMediaClient() == null)
      return;
    View miniView = ((Activity) context).findViewById(R.id.chromecast_mini_view);
    setMiniViewState(miniView, ChromeCastState.MEDIA_STARTING);
  }

  /**
   * MEDIA_IN_PROGRESS shows the loaded group and hides the loading group and the spinner.
   * MEDIA_STARTING hides both groups and shows only the spinner. LOADING and CONNECTED show the
   * loading group and hide the spinner. Every other state hides the container.
   */
  public static void setMiniViewState(View miniView, ChromeCastState state) {
    switch (state) {
      case MEDIA_IN_PROGRESS:
        showContainer(miniView);
        hideProgress(miniView);
        setLoadedGroupVisible(miniView, true);
        break;
      case MEDIA_STARTING:
        showContainer(miniView);
        showLoadingGroup(miniView);
        break;
      case LOADING:
      case CONNECTED:
        showContainer(miniView);
        setLoadedGroupVisible(miniView, false);
        hideProgress(miniView);
        break;
      default:
        hideView(miniView);
        break;
    }
  }

  /**
   * setOnClickListener replaces any earlier listener, so calling this repeatedly from
   * updateMiniView does not stack listeners.
   */
  public static void bindExpandButton(Context context) {
    (((Activity) context).findViewById(R.id.chromecast_mini_view))
      .findViewById(R.id.chromecast_view_btn_expand)
      .setOnClickListener(
        (View v) -> collapseMiniView(context)
      );
  }

  public static void bindPlayPauseButton(View miniView, CastSession castSession) {
    AppCompatImageView btnPlayPause = miniView.findViewById(R.id.chromecast_view_mini_play_pause);
    ProgressBar progressBar = miniView.findViewById(R.id.player_progress_bar);
    btnPlayPause.setOnClickListener((View v) -> togglePlayback(castSession, v));
    MediaInfo currentInfo = castSession.getRemoteMediaClient().getMediaInfo();
    // Live streams get a disabled button drawn at 0.5 alpha. With no media, or with non-live
    // media, the button is enabled at full alpha.
    btnPlayPause.setEnabled(currentInfo == null || currentInfo.getStreamType() != MediaInfo.STREAM_TYPE_LIVE);
    btnPlayPause.setAlpha(currentInfo == null || currentInfo.getStreamType() != MediaInfo.STREAM_TYPE_LIVE ? 1.0F : 0.5F);
    if (castSession.getRemoteMediaClient() != null) {
      // Each call replaces the callback that the previous call registered for this button.
      if (btnPlayPause.getTag() instanceof RemoteMediaClient.Callback) {
        castSession.getRemoteMediaClient().unregisterCallback((RemoteMediaClient.Callback) btnPlayPause.getTag());
      }
      // The callback captures the button, spinner and session, so later status updates act on this
      // same mini view.
      RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
          super.onStatusUpdated();
          refreshPlayPause(castSession.getRemoteMediaClient().getPlayerState(), btnPlayPause, progressBar);
          // An IDLE player state also returns the mini view to the ready-to-cast state through
          // showConnected.
          if (castSession.getRemoteMediaClient().getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
            showConnected(miniView.getContext(), castSession);
          }
        }
      };
      btnPlayPause.setTag(callback);
      castSession.getRemoteMediaClient().registerCallback(callback);
    }
  }

  public static void showContainer(View miniView) {
    ViewUtils2.showView(miniView);
  }

  public static void showLoadingGroup(View miniView) {
    ViewUtils2.hideView(miniView.findViewById(R.id.chrome_mini_view_group_loaded));
    ViewUtils2.hideView(miniView.findViewById(R.id.chrome_mini_view_group_loading));
    ViewUtils2.showView(miniView.findViewById(R.id.progress_bar));
  }

  /**
   * The two groups are always set to opposite visibility, so exactly one of them shows.
   */
  public static void setLoadedGroupVisible(View miniView, boolean visible) {
    ViewUtils2.setVisible(miniView.findViewById(R.id.chrome_mini_view_group_loaded), visible);
    ViewUtils2.setVisible(miniView.findViewById(R.id.chrome_mini_view_group_loading), !visible);
  }
}
