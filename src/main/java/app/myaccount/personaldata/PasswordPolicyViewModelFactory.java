/*
 * Builds PersonalDataPresenter instances for the ViewModel provider, passing the user repository
 * and configuration manager given at construction. configManager is not declared here, so it comes
 * from BaseViewModelFactory and is assigned after super().
 */
package app.myaccount.personaldata;

import androidx.lifecycle.ViewModel;

import app.account.UserRepository;
import app.helpers.ConfigManager;
import base.BaseViewModelFactory;

public class PasswordPolicyViewModelFactory extends BaseViewModelFactory {

    public UserRepository repository;

    public PasswordPolicyViewModelFactory(final UserRepository repository, final ConfigManager configManager) {
        super();
        this.repository = repository;
        this.configManager = configManager;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts PersonalDataPresenter or any of its supertypes, ViewModel
        // included; any other class throws IllegalArgumentException, and each accepted call
        // returns a new instance.
        if (modelClass.isAssignableFrom(PersonalDataPresenter.class)) {
            return new PersonalDataPresenter(
                    repository,
                    configManager);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
