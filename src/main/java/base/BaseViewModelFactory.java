/*
 * Subclasses implement ViewModelProvider.Factory with a raw-typed create: they return a ViewModel
 * and the provider casts it for the caller. configManager is set only by the second constructor
 * and stays null with the first.
 */
package base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ConfigManager;

/**
 * Base of the view-model factories; each subclass builds its view model in {@link #create(Class)}
 * from what its constructor was given.
 */
public abstract class BaseViewModelFactory implements ViewModelProvider.Factory {

    public ConfigManager configManager;

    public BaseViewModelFactory() {
    }

    public BaseViewModelFactory(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public abstract ViewModel create(Class modelClass);
}
