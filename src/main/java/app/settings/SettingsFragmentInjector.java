/*
 * Sets the factory field that SettingsFragment.getViewModel returns.
 */
package app.settings;

import settings.MySettingsViewModelFactory;

public abstract class SettingsFragmentInjector {
    public static void injectViewModel(SettingsFragment fragment, MySettingsViewModelFactory viewModel) {
        fragment.viewModel = viewModel;
    }
}
