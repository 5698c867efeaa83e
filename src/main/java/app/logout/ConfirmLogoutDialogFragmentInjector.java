package app.logout;

import userstatus.UserStatusViewModelFactory;

import app.helpers.ConfigManager;

import tv.cybedex.tucano.feature.logout.ConfirmLogoutDialogFragment;

/**
 * Static setters write dependencies straight into the fragment's fields. They must run before the
 * fragment reads configHelper or viewModelFactory.
 */
public abstract class ConfirmLogoutDialogFragmentInjector {
    public static void injectConfigManager(ConfirmLogoutDialogFragment fragment, ConfigManager configManager) {
        fragment.configHelper = configManager;
    }

    public static void injectViewModelFactory(ConfirmLogoutDialogFragment fragment, UserStatusViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
