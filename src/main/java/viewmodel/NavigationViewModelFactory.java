package viewmodel;

import androidx.lifecycle.ViewModel;

import app.account.UserRepository;
import app.account.VodContentRepository;
import app.helpers.ConfigManager;
import app.navigation.menu.NavigationMenuViewModelFactory;

/**
 * Builds the drawer's {@link AppSettings}; its repositories also serve the drawer's profile view
 * model.
 */
public class NavigationViewModelFactory extends NavigationMenuViewModelFactory {

    public NavigationViewModelFactory(UserRepository accountRepository, VodContentRepository appConfig,
                                      ConfigManager configManager) {
        super(accountRepository, appConfig, configManager);
    }

    public UserRepository getRepository() {
        return accountRepository;
    }

    public VodContentRepository getParentalController() {
        return appConfig;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public ViewModel create(Class modelClass) {
        if (!modelClass.isAssignableFrom(AppSettings.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new AppSettings(accountRepository, configManager);
    }
}
