/*
 * Shared player wiring for video screens: subclasses provide the views and build playerController
 * in initPlayer. setupPlayer may run repeatedly, and each call releases the previous controller
 * before wiring the new one.
 */
package videoplayer;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;

import co.belnetra.platform.PlayerView;

import com.google.android.material.snackbar.Snackbar;

import playback.PlaybackListener;

/**
 * Base of the video player screens: lays out the screen, builds its PlaybackController on the
 * screen's player view (initPlayer), hands the player's states to onVideoState and its events to the
 * screen when it is a PlaybackListener, and shows errors.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseVideoActivity<VM, F> extends BaseActivity<VM, F> {
    public VM model;
    public PlaybackController playerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned only after the base onCreate returns, so setupContentView and any other hook
        // run inside it must use viewModel, not model.
        model = viewModel;
    }

    /** Inflates the screen (the base activity calls it as it is created). */
    public abstract void setupContentView();

    /** Builds playerController on the screen's player view. */
    public abstract void initPlayer();

    public abstract PlayerView getPlayerView();

    public abstract View getLoadingView();

    /** A status of the SDK player (co.belnetra.platform.Player.STATUS_*). */
    public abstract void onVideoState(int state);

    /** (Re)builds the player and joins it to this screen. */
    public void setupPlayer() {
        // The old controller is reset first, which stops its position reports before initPlayer
        // replaces it.
        if (playerController != null) {
            playerController.release();
        }
        initPlayer();
        // initPlayer must assign playerController, or this line throws NullPointerException.
        playerController.setStateListener(this::onVideoState);
        // Only screens that implement PlaybackListener receive the ready, buffering, pause,
        // resume, error and completion events.
        if (this instanceof PlaybackListener) {
            playerController.setPlaybackListener((PlaybackListener) this);
        }
    }

    /** Called when the app shows its connectivity snackbar; the mode tells online from offline. */
    public void onSnackbarShown(Snackbar snackbar, BaseActivity.Mode mode) {
    }

    public void showError(int messageId) {
        showErrorMessage(getString(messageId));
    }

    public void showErrorMessage(String message) {
        // Null when the screen has no loading view; then only the toast is shown.
        View loading = getLoadingView();
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
