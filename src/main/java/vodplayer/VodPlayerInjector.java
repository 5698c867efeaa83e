package vodplayer;

import app.helpers.ConfigManager;

import co.belnetra.platform.Reporter;

import player.PlayerViewModelFactory;

import tv.cybedex.tucano.feature.vod.player.VODPlayerActivity;

/**
 * Sets the VOD player screen's collaborators from outside it: the factory of its view model, the
 * configuration and the analytics reporter its player reports through.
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
}
