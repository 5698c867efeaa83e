package app.catchup.viewmodel;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

/**
 * Creates DorbeRoViewModel with the shared repositories. liveRepository is passed on but the view
 * model does not keep it.
 */
public class DorbeRoViewModelFactory extends BaseViewModelFactory {

    public VodContentRepository repository;
    public LiveTvRepository liveRepository;
    public UserRepository userProvider;

    public DorbeRoViewModelFactory(VodContentRepository repository, LiveTvRepository liveRepository, UserRepository userProvider) {
        this.repository = repository;
        this.liveRepository = liveRepository;
        this.userProvider = userProvider;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Only DorbeRoViewModel or one of its supertypes is accepted; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(DorbeRoViewModel.class)) {
            return new DorbeRoViewModel(repository, liveRepository, userProvider);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
