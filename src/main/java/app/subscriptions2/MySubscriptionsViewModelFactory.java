/*
 * Creates MySubscriptionsViewModel with the repository passed to the factory. create accepts any
 * class that MySubscriptionsViewModel can be assigned to, ViewModel itself included, and throws
 * IllegalArgumentException for any other.
 */
package app.subscriptions2;

import androidx.lifecycle.ViewModel;

import app.account.UserRepository;

import base.BaseViewModelFactory;

public class MySubscriptionsViewModelFactory extends BaseViewModelFactory {

    public UserRepository repository;

    public MySubscriptionsViewModelFactory(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(MySubscriptionsViewModel.class)) {
            return new MySubscriptionsViewModel(repository);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
