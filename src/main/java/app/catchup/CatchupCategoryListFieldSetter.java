/*
 * Static helpers that write a view-model factory and a ConfigManager into a
 * CatchupCategoryListActivity's public fields; each call overwrites whatever value was there.
 */
package app.catchup;

import app.catchup.viewmodel.DorbeRoViewModelFactory;
import app.helpers.ConfigManager;

import tv.cybedex.tucano.feature.catchup.CatchupCategoryListActivity;

public abstract class CatchupCategoryListFieldSetter {
    public static void setViewModel(CatchupCategoryListActivity instance, DorbeRoViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }

    public static void setSecondaryModel(CatchupCategoryListActivity instance, ConfigManager model) {
        instance.configManager = model;
    }
}
