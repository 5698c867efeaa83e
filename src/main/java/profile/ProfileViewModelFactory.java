/*
 * Creates ProfileViewModel instances that share the factory's UserRepository and
 * VodContentRepository, and throws IllegalArgumentException for any other class.
 */
package profile;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.VodContentRepository;
import app.account.UserRepository;

public class ProfileViewModelFactory extends BaseViewModelFactory {
    public UserRepository repository;
    public VodContentRepository parentalController;

    public ProfileViewModelFactory(UserRepository mainRepository, VodContentRepository parentalController) {
        this.repository = mainRepository;
        this.parentalController = parentalController;
    }

    @Override // base.BaseViewModelFactory
    public ViewModel create(Class modelClass) {
        // isAssignableFrom holds for ProfileViewModel itself and for any of its supertypes, such
        // as ViewModel, so asking for a supertype also yields a ProfileViewModel.
        if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return new ProfileViewModel(this.repository, this.parentalController);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
