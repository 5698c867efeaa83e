package search;

import androidx.lifecycle.ViewModel;

import app.account.LiveTvRepository;
import app.account.SearchRepository;
import app.account.UserRepository;
import base.BaseViewModelFactory;

/**
 * Builds the search screen's view model from the search, user and live repositories.
 */
public class SearchState extends BaseViewModelFactory {

    public final SearchRepository searchRepository;
    public final UserRepository userRepository;
    public final LiveTvRepository liveTvRepository;

    public SearchState(SearchRepository searchRepository, UserRepository userRepository, LiveTvRepository liveTvRepository) {
        this.searchRepository = searchRepository;
        this.userRepository = userRepository;
        this.liveTvRepository = liveTvRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(searchRepository, userRepository, liveTvRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
