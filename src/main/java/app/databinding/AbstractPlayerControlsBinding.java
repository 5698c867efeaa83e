package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import app.livetv.ChromecastViewModel;

/**
 * Base for the Chromecast player controls layout. Views and groups come from a subclass's binding
 * slots, and the model is a ChromecastViewModel.
 */
public abstract class AbstractPlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final MediaRouteButton mediaRouteButton;
    @NonNull
    public final AppCompatImageView artworkImage;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final AppCompatImageView rewindButton;
    @NonNull
    public final AppCompatTextView currentTimeText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView forwardButton;
    @NonNull
    public final AppCompatButton castButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView settingsButton;
    @NonNull
    public final AppCompatButton subtitlesButton;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatImageView volumeButton;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatImageView lockButton;
    @NonNull
    public final AppCompatImageView fullscreenButton;
    /**
     * Layout guideline, exposed so code can read or move its position.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatTextView errorText;
    /**
     * These groups toggle the visibility of several views together: the controls, the loading
     * state and the error state.
     */
    @NonNull
    public final Group controlsGroup;
    @NonNull
    public final Group loadingGroup;
    @NonNull
    public final Group errorGroup;
    /**
     * Bindable, so expressions that read the model can be refreshed through change notification.
     */
    @Bindable
    public ChromecastViewModel model;

    /**
     * The argument order must match the order in which the subclass extracts views from its
     * bindings array. Any reordering silently swaps views of the same type.
     */
    public AbstractPlayerControlsBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, MediaRouteButton mediaRouteButton,
                                         AppCompatImageView artworkImage, SeekBar seekBar,
                                         AppCompatImageView rewindButton, AppCompatTextView currentTimeText,
                                         AppCompatTextView durationText, AppCompatImageView playButton,
                                         AppCompatTextView titleText, AppCompatImageView forwardButton,
                                         AppCompatButton castButton, AppCompatImageView closeButton,
                                         AppCompatTextView subtitleText, AppCompatImageView settingsButton,
                                         AppCompatButton subtitlesButton, ImageView backgroundImage,
                                         TextView statusText, AppCompatImageView volumeButton,
                                         AppCompatTextView timeText, AppCompatImageView lockButton,
                                         AppCompatImageView fullscreenButton, Guideline guideline,
                                         AppCompatTextView errorText, Group controlsGroup,
                                         Group loadingGroup, Group errorGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaRouteButton = mediaRouteButton;
        this.artworkImage = artworkImage;
        this.seekBar = seekBar;
        this.rewindButton = rewindButton;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.playButton = playButton;
        this.titleText = titleText;
        this.forwardButton = forwardButton;
        this.castButton = castButton;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.settingsButton = settingsButton;
        this.subtitlesButton = subtitlesButton;
        this.backgroundImage = backgroundImage;
        this.statusText = statusText;
        this.volumeButton = volumeButton;
        this.timeText = timeText;
        this.lockButton = lockButton;
        this.fullscreenButton = fullscreenButton;
        this.guideline = guideline;
        this.errorText = errorText;
        this.controlsGroup = controlsGroup;
        this.loadingGroup = loadingGroup;
        this.errorGroup = errorGroup;
    }

    /**
     * Subclasses decide how a new model invalidates the bindings.
     */
    public abstract void setModel(@Nullable ChromecastViewModel model);

}
