/*
 * Creates LicenseViewModel instances that receive the factory's repository, and throws
 * IllegalArgumentException for any class that LicenseViewModel cannot be assigned to.
 */
package license;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.UserRepository;

public class LicenseViewModelFactory extends BaseViewModelFactory {
    public UserRepository repository;

    public LicenseViewModelFactory(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(LicenseViewModel.class)) {
            return new LicenseViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
