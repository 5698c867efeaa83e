/*
 * Creates DeeplinkViewModel instances that share the factory's configuration manager.
 */
package deeplinkviewmodel;

import androidx.lifecycle.ViewModel;

import app.helpers.ConfigManager;
import base.BaseViewModelFactory;

/**
 * Builds the {@link DeeplinkViewModel} with the app's configuration.
 */
public class DeeplinkViewModelFactory extends BaseViewModelFactory {

    public DeeplinkViewModelFactory(ConfigManager configManager) {
        super(configManager);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public ViewModel create(Class modelClass) {
        // Accepts DeeplinkViewModel or any of its supertypes, such as ViewModel itself, and any
        // other class throws. Each call builds a new instance.
        if (!modelClass.isAssignableFrom(DeeplinkViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new DeeplinkViewModel(configManager);
    }
}
