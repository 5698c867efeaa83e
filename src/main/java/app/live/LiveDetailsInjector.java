package app.live;

import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;

import ui.livetv.EpgViewModelFactory;
import videoplayer.PlaybackController;

/**
 * Sets a LiveDetailsActivity's fields directly. The PlaybackController goes into playerController
 * and the EpgViewModelFactory into presenter, whatever the method and parameter names say.
 */
public abstract class LiveDetailsInjector {
    public static void injectViewModel(LiveDetailsActivity liveDetailsActivity, PlaybackController liveDataSource) {
        liveDetailsActivity.playerController = liveDataSource;
    }

    public static void injectDataSource(LiveDetailsActivity liveDetailsActivity, EpgViewModelFactory liveDetailsPresenter) {
        liveDetailsActivity.presenter = liveDetailsPresenter;
    }
}
