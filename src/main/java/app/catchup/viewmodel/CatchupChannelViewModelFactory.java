/*
 * Builds CatchupChannelViewModel from the four repositories given to the factory's constructor,
 * and throws IllegalArgumentException for any class it cannot satisfy.
 */
package app.catchup.viewmodel;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.ContinueWatchingRepository;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

public class CatchupChannelViewModelFactory extends BaseViewModelFactory {

    public VodContentRepository repository;
    public ContinueWatchingRepository categoryRepository;
    public LiveTvRepository liveRepository;
    public UserRepository userProvider;

    public CatchupChannelViewModelFactory(VodContentRepository repository, ContinueWatchingRepository categoryRepository, LiveTvRepository liveRepository, UserRepository userProvider) {
        this.repository = repository;
        this.categoryRepository = categoryRepository;
        this.liveRepository = liveRepository;
        this.userProvider = userProvider;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself. Each call builds a
        // fresh view model over the same repository instances.
        if (modelClass.isAssignableFrom(CatchupChannelViewModel.class)) {
            return new CatchupChannelViewModel(repository, categoryRepository, liveRepository, userProvider);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
