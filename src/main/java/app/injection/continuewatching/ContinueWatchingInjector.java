/*
 * Sets dependencies directly on a ContinueWatchingFragment's fields. The config manager goes into
 * configHelper and the view-model factory into movieListViewModelFactory, whatever the method
 * names suggest.
 */
package app.injection.continuewatching;

import app.helpers.ConfigManager;
import tv.cybedex.tucano.feature.continuewatching.ContinueWatchingViewModelFactory;

import tv.cybedex.tucano.feature.continuewatching.ContinueWatchingFragment;

public abstract class ContinueWatchingInjector {
    public static void injectPresenter(ContinueWatchingFragment continueWatchingFragment, ConfigManager configManager) {
        // The field is assigned as given, so a null manager leaves the fragment with a null
        // configHelper.
        continueWatchingFragment.configHelper = configManager;
    }

    public static void injectListener(ContinueWatchingFragment continueWatchingFragment, ContinueWatchingViewModelFactory viewModelFactory) {
        continueWatchingFragment.movieListViewModelFactory = viewModelFactory;
    }
}
