package app.live;

import tv.cybedex.tucano.feature.live.details.LiveDetailsActivity;

import app.livedetails.LiveDetailsPresenter;
import livetv.player.LiveDataSource;

/**
 * Each method only assigns one activity field; the method names do not match the field they set,
 * so go by the parameter type.
 */
public abstract class LiveDetailsInjector {
    public static void injectViewModel(LiveDetailsActivity liveDetailsActivity, LiveDataSource liveDataSource) {
        liveDetailsActivity.dataSource = liveDataSource;
    }

    public static void injectDataSource(LiveDetailsActivity liveDetailsActivity, LiveDetailsPresenter liveDetailsPresenter) {
        liveDetailsActivity.presenter = liveDetailsPresenter;
    }
}
