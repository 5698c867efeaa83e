/*
 * Static member injectors for RentalsEpisodeListActivity: one stores the ConfigManager in
 * configHelper, the other stores the RentalsViewModelFactory in viewModelFactory.
 */
package feature.rentals.injection;

import app.helpers.ConfigManager;

import rentals.RentalsViewModelFactory;

import tv.cybedex.tucano.feature.library.rentals.RentalsEpisodeListActivity;

public abstract class RentalsEpisodeListInjector {

    public static void injectRentalsSource(RentalsEpisodeListActivity instance, ConfigManager configManager) {
        instance.configHelper = configManager;
    }

    public static void injectRentalsPresenter(RentalsEpisodeListActivity instance, RentalsViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }

}
