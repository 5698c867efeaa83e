/*
 * Static setters that assign the fragment's public dependencies: the configuration source, the
 * view model factory used in initViewModels, and the presenter returned by getPresenter.
 */
package app.mydevices;

import login.ViewModelFactory;

import app.helpers.ConfigManager;

import devices.DevicesPresenter;

public abstract class MyDevicesFragmentInjector {

    public static void injectNavigationListener(MyDevicesFragment target, ConfigManager configManager) {
        target.navigationListener = configManager;
    }

    public static void injectViewModelFactory(MyDevicesFragment target, ViewModelFactory factory) {
        target.viewModelFactory = factory;
    }

    public static void injectPresenter(MyDevicesFragment target, DevicesPresenter presenter) {
        target.presenter = presenter;
    }

}
