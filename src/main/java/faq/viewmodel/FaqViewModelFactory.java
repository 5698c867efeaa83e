/*
 * A ViewModelProvider factory that builds FaqViewModel with the repository it stores.
 */
package faq.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserRepository;

/**
 * Builds the help pages' view model.
 */
public class FaqViewModelFactory implements ViewModelProvider.Factory {

    public final UserRepository repository;

    public FaqViewModelFactory(UserRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes of FaqViewModel, such as ViewModel itself; any
        // other class throws IllegalArgumentException naming that class.
        if (modelClass.isAssignableFrom(FaqViewModel.class)) {
            return (T) new FaqViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
