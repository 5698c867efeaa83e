/*
 * Creates the drawer's AppSettings from the stored user repository and configuration. Both
 * repositories are public final fields so the drawer can pass them on.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import app.account.UserRepository;
import app.account.VodContentRepository;
import app.helpers.ConfigManager;
import base.BaseViewModelFactory;

/**
 * Builds the drawer's view model; the drawer hands the same repositories on to the profile view
 * model it shares with the profile dialogs.
 */
public class NavigationViewModelFactory extends BaseViewModelFactory {

    public final UserRepository repository;

    public final VodContentRepository parentalController;

    public NavigationViewModelFactory(UserRepository repository, VodContentRepository parentalController,
                                      ConfigManager configManager) {
        super(configManager);
        this.repository = repository;
        this.parentalController = parentalController;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts AppSettings or any supertype of it, such as ViewModel; any
        // other class throws before anything is built. Each accepted call builds a new
        // AppSettings.
        if (!modelClass.isAssignableFrom(AppSettings.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new AppSettings(repository, configManager);
    }
}
