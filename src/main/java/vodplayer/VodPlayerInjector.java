/*
 * Static setters that write straight into fields of the player activities, one collaborator per
 * call. Nothing is checked, so a null is stored as given. injectHostComponent and
 * injectConfigProvider take any BaseVodPlayerActivity, while the reporter and factory setters need
 * the concrete VODPlayerActivity and VimeoPlayerActivity.
 */
package vodplayer;

import app.helpers.ConfigManager;

import co.belnetra.platform.Reporter;

import player.PlayerViewModelFactory;
import player.PrimaryViewModelFactory;

import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;
import tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity;

/**
 * Sets the VOD player screen's collaborators from outside it: the factory of its view model, the
 * configuration and the analytics reporter its player reports through; and the Vimeo trailer
 * player's view-model factory.
 */
public abstract class VodPlayerInjector {
    public static void injectHostComponent(BaseVodPlayerActivity activity, PlayerViewModelFactory hostComponent) {
        activity.hostComponent = hostComponent;
    }

    public static void injectConfigProvider(BaseVodPlayerActivity activity, ConfigManager configProvider) {
        activity.configProvider = configProvider;
    }

    public static void injectReporter(VODPlayerActivity activity, Reporter reporter) {
        activity.reporter = reporter;
    }

    public static void injectViewModelFactory(VimeoPlayerActivity activity, PrimaryViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
