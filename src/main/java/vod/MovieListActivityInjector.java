/*
 * Static helpers that assign MovieListActivity's config and factory fields directly.
 */
package vod;

import app.helpers.ConfigManager;

import tv.cybedex.tucano.feature.vod.vodmovielist.MovieListActivity;

public abstract class MovieListActivityInjector {
    public static void injectNavigator(MovieListActivity mainActivity, ConfigManager config) {
        mainActivity.config = config;
    }


    public static void injectViewModelFactory(MovieListActivity mainActivity, MovieListViewModelFactory factory) {
        // The factory goes into the activity field named state.
        mainActivity.state = factory;
    }
}
