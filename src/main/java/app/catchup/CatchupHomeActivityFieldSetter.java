/*
 * Static helpers that write a DorbeRoViewModelFactory and a ConfigManager into a
 * CatchupHomeActivity's public fields; the two setters are independent and can run in either
 * order.
 */
package app.catchup;

import app.catchup.viewmodel.DorbeRoViewModelFactory;
import app.helpers.ConfigManager;

import tv.cybedex.tucano.feature.catchup.CatchupHomeActivity;

public abstract class CatchupHomeActivityFieldSetter {
    public static void setViewModel(CatchupHomeActivity instance, DorbeRoViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }

    public static void setHomeModel(CatchupHomeActivity instance, ConfigManager model) {
        instance.configManager = model;
    }
}
