/*
 * Plays one YouTube video on its own screen. launch puts the raw link or id and the title into the
 * intent. onCreate shows the title, reduces the link to a video id with videoIdOf and loads it
 * once the YouTube player view reports its player ready. The close action comes from the layout's
 * data binding, which calls BackClickListener.
 */
package tv.cybedex.tucano.feature.vod.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.databinding.PlayerActivityBinding;
import tv.clap.nc.R;
import ui.AppActivity;

/**
 * Plays a YouTube trailer full screen in the YouTube player view, with its title; tapping the
 * poster closes it.
 */
public class YoutubePlayerActivity extends AppActivity {
    public static final String EXTRA_VIDEO = "YOUTUBE_URL";
    /**
     * The key strings are used as they stand; launch and onCreate must both go through these
     * constants to match.
     */
    public static final String EXTRA_TITLE = "ASSET_TITTLE";

    /** The binding's click handler. */
    public class BackClickListener {
        public void onBackClick(View view) {
            finish();
        }
    }

    public PlayerActivityBinding binding;

    public static void launch(Context context, String video, String title) {
        Intent starter = new Intent(context, YoutubePlayerActivity.class);
        starter.putExtra(EXTRA_VIDEO, video);
        starter.putExtra(EXTRA_TITLE, title);
        context.startActivity(starter);
    }

    /** The video id of a YouTube link (watch?v=, youtu.be/, /embed/), or the text itself if it is an id. */
    public static String videoIdOf(String video) {
        // Null becomes the empty id.
        if (video == null) {
            return "";
        }
        Uri uri = Uri.parse(video);
        // Text without a host, such as a bare id, is taken as the id unchanged.
        if (uri.getHost() == null) {
            return video;
        }
        // A watch link carries the id in its v parameter.
        String v = uri.getQueryParameter("v");
        if (v != null) {
            return v;
        }
        // Short and embed links end with the id; a link with no path yields an empty id.
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_player);
        binding.setListener(new BackClickListener());
        binding.titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
        final String videoId = videoIdOf(getIntent().getStringExtra(EXTRA_VIDEO));
        // The player view observes the activity's lifecycle, so it follows the screen's lifecycle
        // events.
        getLifecycle().addObserver(binding.youtubePlayerView);
        binding.youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Loading waits for onReady because the player object only exists then; playback
                // starts at second 0.
                youTubePlayer.loadVideo(videoId, 0f);
            }
        });
    }
}
