/*
 * Static member injectors for RentalsFragment: one assigns the ConfigManager to its navigator
 * field, the other assigns the RentalsViewModelFactory to viewModelFactory.
 */
package feature.rentals.injection;

import app.helpers.ConfigManager;

import rentals.RentalsViewModelFactory;

import tv.cybedex.tucano.feature.library.rentals.RentalsFragment;

public abstract class RentalsInjector {

    public static void injectSource(RentalsFragment fragment, ConfigManager configManager) {
        fragment.navigator = configManager;
    }

    public static void injectPresenter(RentalsFragment fragment, RentalsViewModelFactory presenter) {
        fragment.viewModelFactory = presenter;
    }
}
