/*
 * Creates MySettingsViewModel instances for the lifecycle framework, handing each one the
 * repository and config manager given at construction. Requests for any unrelated class throw
 * IllegalArgumentException.
 */
package settings;

import androidx.lifecycle.ViewModel;

import app.account.UserRepository;
import base.BaseViewModelFactory;
import app.helpers.ConfigManager;

public class MySettingsViewModelFactory extends BaseViewModelFactory {
    public UserRepository settingsRepository;

    public MySettingsViewModelFactory(UserRepository settingsRepository, ConfigManager configManager) {
        this.settingsRepository = settingsRepository;
        // configManager is inherited from BaseViewModelFactory.
        this.configManager = configManager;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself still yields a
        // MySettingsViewModel.
        if (modelClass.isAssignableFrom(MySettingsViewModel.class)) {
            return new MySettingsViewModel(settingsRepository, configManager);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
