/*
 * Base binding for a YouTube player screen: a poster image, a container, a title, a controls
 * strip, an overlay and the YouTubePlayerView, plus a back-click listener variable from
 * YoutubePlayerActivity. A subclass constructor supplies the views in parameter order. It also
 * implements setListener, which is how the listener reaches the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import tv.cybedex.tucano.feature.vod.player.YoutubePlayerActivity;

public abstract class AbstractYoutubePlayerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView              posterImage;
    @NonNull
    public final RelativeLayout         container;
    @NonNull
    public final TextView               titleView;
    @NonNull
    public final RelativeLayout         controlsStrip;
    @NonNull
    public final View                   overlayView;
    @NonNull
    public final YouTubePlayerView      youtubePlayerView;

    // variables
    public YoutubePlayerActivity.BackClickListener playerListener;

    /**
     * Arguments map one to one onto the final fields. Two parameters share the RelativeLayout
     * type, so passing them in the wrong order still compiles but swaps container and
     * controlsStrip.
     */
    public AbstractYoutubePlayerBinding(Object _bindingComponent, View root, int localFieldCount,
                                           ImageView posterImage,
                                           RelativeLayout container,
                                           TextView titleView,
                                           RelativeLayout controlsStrip,
                                           View overlayView,
                                           YouTubePlayerView youtubePlayerView
    ) {
        super(_bindingComponent, root, localFieldCount);

        this.posterImage = posterImage;
        this.container = container;
        this.titleView = titleView;
        this.controlsStrip = controlsStrip;
        this.overlayView = overlayView;
        this.youtubePlayerView = youtubePlayerView;
    }

    public abstract void setListener(@Nullable YoutubePlayerActivity.BackClickListener listener);
}
