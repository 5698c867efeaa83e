/*
 * Holds references to a player controls layout's views, nested bindings and view stub for a
 * concrete subclass, which supplies all of them through the constructor. The class adds no binding
 * logic of its own. It keeps a PlayerViewModel field and leaves setViewModel() abstract, so the
 * subclass decides how a new model is stored and when the views are refreshed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import player.PlayerViewModel;

public abstract class PlayerControlsBinding2 extends androidx.databinding.ViewDataBinding {


    // views
    @NonNull
    public final android.widget.LinearLayout controlsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final android.widget.ImageView volumeIcon;
    @NonNull
    public final android.widget.ImageView fullscreenIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView durationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView topBar;
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    @NonNull
    public final android.widget.RelativeLayout infoPanel;
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final android.widget.ImageView nextIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton retryButton;
    @NonNull
    public final android.widget.ImageView prevIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton castButton;
    @NonNull
    public final android.widget.ImageView shuffleIcon;
    @NonNull
    public final android.widget.ImageView repeatIcon;
    @NonNull
    public final android.widget.ImageView forwardIcon;
    /**
     * A binding object for an included layout, not a view; that layout's views are reached through
     * its own fields.
     */
    @NonNull
    public final SeasonSelectorBinding gestureOverlay;
    @NonNull
    public final android.widget.FrameLayout loadingContainer;
    @NonNull
    public final android.widget.ImageView thumbnailIcon;
    @NonNull
    public final android.widget.RelativeLayout summaryPanel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView elapsedText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView remainingText;
    /**
     * A ViewStubProxy, not a view: the stubbed layout is inflated only on demand, and its
     * getRoot() and getBinding() stay null until isInflated() is true.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy settingsButton;
    /**
     * Like gestureOverlay, a nested binding for an included layout rather than a view.
     */
    @NonNull
    public final NextProgramBinding playerControls;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView liveLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    /**
     * Also a nested binding, so its views are one field deeper than the plain views here.
     */
    @NonNull
    public final UserSuspendedBinding chapterView;
    @NonNull
    public final android.widget.RelativeLayout overlayLayout;
    // variables
    public PlayerViewModel viewModel;

    /**
     * Each argument is stored unchanged in the field of the same name. Many arguments share a
     * type, so a subclass that swaps two of them still compiles but points a field at the wrong
     * view.
     */
    public PlayerControlsBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout controlsLayout, androidx.appcompat.widget.AppCompatImageView backButton, android.widget.ImageView volumeIcon, android.widget.ImageView fullscreenIcon, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView durationText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView topBar, android.widget.RelativeLayout bottomBar, android.widget.RelativeLayout infoPanel, android.widget.ImageView playIcon, android.widget.ImageView nextIcon, androidx.appcompat.widget.AppCompatButton retryButton, android.widget.ImageView prevIcon, androidx.appcompat.widget.AppCompatButton castButton, android.widget.ImageView shuffleIcon, android.widget.ImageView repeatIcon, android.widget.ImageView forwardIcon, SeasonSelectorBinding gestureOverlay, android.widget.FrameLayout loadingContainer, android.widget.ImageView thumbnailIcon, android.widget.RelativeLayout summaryPanel, androidx.appcompat.widget.AppCompatTextView elapsedText, androidx.appcompat.widget.AppCompatTextView remainingText, androidx.databinding.ViewStubProxy settingsButton, NextProgramBinding playerControls, android.widget.SeekBar seekBar, androidx.appcompat.widget.AppCompatTextView liveLabel, androidx.appcompat.widget.AppCompatTextView errorText, UserSuspendedBinding chapterView, android.widget.RelativeLayout overlayLayout) {
        // localFieldCount tells ViewDataBinding how many observer slots to reserve for later
        // updateRegistration() calls.
        super(bindingComponent, root, localFieldCount);
        this.controlsLayout = controlsLayout;
        this.backButton = backButton;
        this.volumeIcon = volumeIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.titleText = titleText;
        this.durationText = durationText;
        this.subtitleText = subtitleText;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.infoPanel = infoPanel;
        this.playIcon = playIcon;
        this.nextIcon = nextIcon;
        this.retryButton = retryButton;
        this.prevIcon = prevIcon;
        this.castButton = castButton;
        this.shuffleIcon = shuffleIcon;
        this.repeatIcon = repeatIcon;
        this.forwardIcon = forwardIcon;
        this.gestureOverlay = gestureOverlay;
        this.loadingContainer = loadingContainer;
        this.thumbnailIcon = thumbnailIcon;
        this.summaryPanel = summaryPanel;
        this.elapsedText = elapsedText;
        this.remainingText = remainingText;
        this.settingsButton = settingsButton;
        this.playerControls = playerControls;
        this.seekBar = seekBar;
        this.liveLabel = liveLabel;
        this.errorText = errorText;
        this.chapterView = chapterView;
        this.overlayLayout = overlayLayout;
    }
    /**
     * The public, non-final viewModel field lets the subclass keep the new model here before it
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PlayerViewModel ViewModel);
}
