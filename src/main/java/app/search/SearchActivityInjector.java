/*
 * Writes a SearchState straight into SearchActivity's presenter field, so no constructor or setter
 * is needed.
 */
package app.search;

import search.SearchState;

import tv.cybedex.tucano.feature.search.SearchActivity;

public abstract class SearchActivityInjector {
    public static void injectPresenter(SearchActivity activity, SearchState presenter) {
        activity.presenter = presenter;
    }
}
