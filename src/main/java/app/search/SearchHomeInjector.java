package app.search;

import app.helpers.ConfigManager;

/**
 * Lets ConfigManager be set on a fragment from outside it.
 */
public abstract class SearchHomeInjector {
    public static void injectConfigProvider(SearchHomeFragment searchHomeFragment, ConfigManager configProvider) {
        searchHomeFragment.configProvider = configProvider;
    }
}
