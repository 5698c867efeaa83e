package app.login2;

import login.ViewModelFactory;

import app.helpers.ConfigManager;

import tv.cybedex.tucano.feature.login.LoginActivity;

public abstract class LoginActivityInjector {
    /**
     * Assigns the view-model factory to the field named viewModel on the activity.
     */
    public static void injectHandlerField(LoginActivity activity, ViewModelFactory factory) {
        activity.viewModel = factory;
    }

    /**
     * Sets the activity's config holder; it must run before the activity reads configHolder.
     */
    public static void injectSessionField(LoginActivity activity, ConfigManager configManager) {
        activity.configHolder = configManager;
    }
}
