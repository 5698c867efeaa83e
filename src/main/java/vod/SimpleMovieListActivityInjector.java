/*
 * Static helpers that set SimpleMovieListActivity's config and view model factory by writing its
 * public fields.
 */
package vod;

import app.helpers.ConfigManager;

import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;

public abstract class SimpleMovieListActivityInjector {
    public static void injectNavigator(SimpleMovieListActivity mainActivity, ConfigManager config) {
        mainActivity.config = config;
    }


    public static void injectViewModelFactory(SimpleMovieListActivity mainActivity, SimpleMovieListViewModelFactory factory) {
        // The factory goes into the activity field named viewModel, not into a view model
        // instance.
        mainActivity.viewModel = factory;
    }
}
