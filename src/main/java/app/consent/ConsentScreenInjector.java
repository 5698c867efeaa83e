/*
 * Static helpers that each assign one dependency to a public field of ManageConsentScreenActivity;
 * none checks for null or replaces only unset fields, so the last call for a field wins.
 */
package app.consent;

import co.belnetra.platform.Reporter;

import feature.gdprconsent.GdprConsentViewModelFactory;

import app.helpers.ConfigManager;

import tv.cybedex.tucano.feature.gdprconsentscreen.manageconsentscreen.ManageConsentScreenActivity;

public abstract class ConsentScreenInjector {

    public static void injectViewModel(ManageConsentScreenActivity activity, ConfigManager viewModelFactory) {
        // The ConfigManager argument is stored in the activity's configHelper field.
        activity.configHelper = viewModelFactory;
    }

    public static void injectReporter(ManageConsentScreenActivity activity, Reporter reporter) {
        activity.reporter = reporter;
    }

    public static void injectPresenter(ManageConsentScreenActivity activity, GdprConsentViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
