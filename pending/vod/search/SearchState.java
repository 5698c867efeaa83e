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
    public ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return new SearchViewModel(searchRepository, userRepository, liveTvRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
