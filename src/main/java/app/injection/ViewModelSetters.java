/*
 * Each setter writes its second argument into one public field of an EpgKey: setConfig into
 * downloadHelper, setFeedback into viewModelFactory, setHandler into vodDetailsViewModelFactory.
 * Each call overwrites the earlier value.
 */
package app.injection;

import app.downloads.DownloadsViewModelFactory;
import app.helpers.ConfigManager;
import app.vod.VodDetailsState;

public abstract class ViewModelSetters {
    public static void setConfig(EpgKey epgKey, ConfigManager configManager) {
        epgKey.downloadHelper = configManager;
    }

    public static void setFeedback(EpgKey viewModel, DownloadsViewModelFactory feedbackManager) {
        viewModel.viewModelFactory = feedbackManager;
    }

    public static void setHandler(EpgKey epgKey, VodDetailsState handler) {
        epgKey.vodDetailsViewModelFactory = handler;
    }
}
