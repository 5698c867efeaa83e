/*
 * Starts video playback in the YouTube or Vimeo player activity, or hands a URL to an app that
 * handles ACTION_VIEW. The two player methods always return true; openUrl returns false only for
 * empty input or a null context.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.TextUtils2;

import tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity;
import tv.cybedex.tucano.feature.vod.player.YoutubePlayerActivity;

public abstract class VideoLauncher {


  public static boolean playYoutube(Context context, String assetId, String title) {
    YoutubePlayerActivity.launch(context, assetId, title);
    return true;
  }

  public static boolean playVimeo(Context context, String assetId, String title) {
    VimeoPlayerActivity.start(context, assetId, title);
    return true;
  }

  public static boolean openUrl(Context context, String mediaUrl) {
    if (TextUtils2.checks.isEmpty(mediaUrl) || context == null) {
      return false;
    }

    if (!mediaUrl.contains("https://") && !mediaUrl.contains("http://")) {
      mediaUrl = "https://" + mediaUrl;
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(mediaUrl));
    // If no installed app handles the intent, startActivity throws ActivityNotFoundException,
    // which is not caught here.
    context.startActivity(intent);
    return true;
  }
}
