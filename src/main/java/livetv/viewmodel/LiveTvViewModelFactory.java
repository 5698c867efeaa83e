/*
 * Builds LiveTvViewModel instances from the two repositories it holds, and throws for any class it
 * cannot serve.
 */
package livetv.viewmodel;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.LiveTvRepository;
import app.account.UserRepository;

public class LiveTvViewModelFactory extends BaseViewModelFactory {
    public LiveTvRepository repository;
    public UserRepository userRepository;

    public LiveTvViewModelFactory(LiveTvRepository repository, UserRepository userRepository) {
        this.repository = repository;
        this.userRepository = userRepository;
    }

    @Override
    public ViewModel create(final Class aClass) {
        // isAssignableFrom accepts LiveTvViewModel or any of its supertypes, so a request for a
        // base class also receives a LiveTvViewModel.
        if (aClass.isAssignableFrom(LiveTvViewModel.class)) {
            return new LiveTvViewModel(repository, userRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
