/*
 * Keeps the three dependencies in public final fields and hands the same instances to each
 * SearchViewModel it creates.
 */
package search;

import androidx.lifecycle.ViewModel;

import app.account.LiveTvRepository;
import app.account.SearchRepository;
import app.store.CacheGateway;
import base.BaseViewModelFactory;

/**
 * Builds the search screen's view model from the search and live repositories and the cache that holds the user.
 */
public class SearchState extends BaseViewModelFactory {

    public final SearchRepository searchRepository;
    public final CacheGateway cache;
    public final LiveTvRepository liveTvRepository;

    public SearchState(SearchRepository searchRepository, CacheGateway cache, LiveTvRepository liveTvRepository) {
        this.searchRepository = searchRepository;
        this.cache = cache;
        this.liveTvRepository = liveTvRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The check also passes for supertypes, so asking for ViewModel gets a SearchViewModel;
        // any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return new SearchViewModel(searchRepository, cache, liveTvRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
