/*
 * Declares the view references for a player-controls layout, plus a bindable ChromecastViewModel
 * slot. The views are a seek bar, transport and toggle buttons, time, title and subtitle texts,
 * artwork and background images, and status, loading and error views. A concrete subclass passes
 * every view into the single constructor. That constructor stores each one in a final field once
 * ViewDataBinding is set up, so the references never change for the binding's life. The model is
 * held in a public field, but subclasses must supply setModel, which is the route a concrete
 * binding uses to accept it.
 */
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

public abstract class AbstractPlayerControlsBinding extends ViewDataBinding {
    /**
     * MediaRouteButton is the androidx.mediarouter widget that lets the user pick a media route.
     * It is the only view here that comes from that library.
     */
    @NonNull
    public final MediaRouteButton mediaRouteButton;
    @NonNull
    public final AppCompatImageView loadingView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final AppCompatImageView reduceButton;
    @NonNull
    public final AppCompatTextView currentTimeText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatImageView artworkImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView previousButton;
    /**
     * The forward and rewind controls are AppCompatButton, unlike the other transport controls,
     * which are image views. A cast to an image type would therefore fail for these two.
     */
    @NonNull
    public final AppCompatButton forwardButton;
    @NonNull
    public final AppCompatImageView playPauseButton;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatImageView nextButton;
    @NonNull
    public final AppCompatButton rewindButton;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatImageView restartButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView subtitlesButton;
    @NonNull
    public final AppCompatImageView fullscreenButton;
    /**
     * A ConstraintLayout Guideline draws nothing and only anchors constraints, so from code only
     * its position matters.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatTextView errorText;
    /**
     * Each Group is a ConstraintLayout helper whose visibility is applied to every view it
     * references. Toggling liveLabel, vodLabel or errorGroup therefore shows or hides several
     * views at once.
     */
    @NonNull
    public final Group liveLabel;
    @NonNull
    public final Group vodLabel;
    @NonNull
    public final Group errorGroup;
    @Bindable
    public ChromecastViewModel model;

    /**
     * Each argument is stored in the field of the same name. _localFieldCount is forwarded
     * untouched to ViewDataBinding, which sizes its table of observed local fields from it.
     */
    public AbstractPlayerControlsBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, MediaRouteButton mediaRouteButton,
                                         AppCompatImageView loadingView, SeekBar seekBar,
                                         AppCompatImageView reduceButton, AppCompatTextView currentTimeText,
                                         AppCompatTextView durationText, AppCompatImageView artworkImage,
                                         AppCompatTextView titleText, AppCompatImageView previousButton,
                                         AppCompatButton forwardButton, AppCompatImageView playPauseButton,
                                         AppCompatTextView timeText, AppCompatImageView nextButton,
                                         AppCompatButton rewindButton, ImageView backgroundImage,
                                         TextView statusText, AppCompatImageView restartButton,
                                         AppCompatTextView subtitleText, AppCompatImageView subtitlesButton,
                                         AppCompatImageView fullscreenButton, Guideline guideline,
                                         AppCompatTextView errorText, Group liveLabel,
                                         Group vodLabel, Group errorGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaRouteButton = mediaRouteButton;
        this.loadingView = loadingView;
        this.seekBar = seekBar;
        this.reduceButton = reduceButton;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.artworkImage = artworkImage;
        this.titleText = titleText;
        this.previousButton = previousButton;
        this.forwardButton = forwardButton;
        this.playPauseButton = playPauseButton;
        this.timeText = timeText;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        this.backgroundImage = backgroundImage;
        this.statusText = statusText;
        this.restartButton = restartButton;
        this.subtitleText = subtitleText;
        this.subtitlesButton = subtitlesButton;
        this.fullscreenButton = fullscreenButton;
        this.guideline = guideline;
        this.errorText = errorText;
        this.liveLabel = liveLabel;
        this.vodLabel = vodLabel;
        this.errorGroup = errorGroup;
    }

    /**
     * Abstract so each concrete binding decides what assigning the model does. Writing the public
     * field directly does not go through this method.
     */
    public abstract void setModel(@Nullable ChromecastViewModel model);

}
