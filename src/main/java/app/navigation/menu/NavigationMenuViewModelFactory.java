/*
 * Creates NavigationMenuViewModel instances for a ViewModel provider, passing on the stored
 * UserRepository and ConfigManager. The VodContentRepository is kept only to be returned by its
 * getter.
 */
package app.navigation.menu;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.VodContentRepository;
import app.account.UserRepository;

import app.helpers.ConfigManager;

public class NavigationMenuViewModelFactory extends BaseViewModelFactory {

    public UserRepository accountRepository;
    public VodContentRepository appConfig;

    public NavigationMenuViewModelFactory(UserRepository accountRepository, VodContentRepository appConfig, ConfigManager configManager) {
        this.accountRepository = accountRepository;
        this.appConfig = appConfig;
        this.configManager = configManager;
    }

    @Override
    public ViewModel create(Class class1) {
        // isAssignableFrom accepts NavigationMenuViewModel or any of its supertypes, such as
        // ViewModel; any other class throws.
        if (!class1.isAssignableFrom(NavigationMenuViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // Each call returns a new instance sharing the same repository and config manager.
        return new NavigationMenuViewModel(accountRepository, configManager);

    }

    public UserRepository getAccountRepository() {
        return accountRepository;
    }

    public VodContentRepository getAppConfig() {
        return appConfig;
    }
}
