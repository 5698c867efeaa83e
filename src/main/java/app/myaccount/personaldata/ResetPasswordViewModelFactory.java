/*
 * Creates ResetPasswordViewModel with the repository given at construction; a requested class to
 * which ResetPasswordViewModel cannot be assigned is rejected with IllegalArgumentException.
 */
package app.myaccount.personaldata;

import androidx.lifecycle.ViewModel;

import app.account.UserRepository;
import base.BaseViewModelFactory;

public class ResetPasswordViewModelFactory extends BaseViewModelFactory {

    public UserRepository repository;

    public ResetPasswordViewModelFactory(final UserRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Matches ResetPasswordViewModel or any of its supertypes; each accepted call returns a
        // new instance.
        if (modelClass.isAssignableFrom(ResetPasswordViewModel.class)) {
            return new ResetPasswordViewModel(
                    repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
