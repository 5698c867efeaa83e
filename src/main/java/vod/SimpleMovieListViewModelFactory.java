/*
 * Creates SimpleMovieListViewModel instances sharing the user and VOD repositories passed in, and
 * rejects any other class.
 */
package vod;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.UserRepository;
import app.account.VodContentRepository;

import app.vod.viewmodel.SimpleMovieListViewModel;

public class SimpleMovieListViewModelFactory extends BaseViewModelFactory {

    public UserRepository repository;
    public VodContentRepository dataSource;

    public SimpleMovieListViewModelFactory(UserRepository repository, VodContentRepository dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Matches when the requested class is SimpleMovieListViewModel or one of its supertypes,
        // then builds a fresh model around the stored repositories.
        if (modelClass.isAssignableFrom(SimpleMovieListViewModel.class)) {
            return new SimpleMovieListViewModel(repository, dataSource);
        }
        // Unsupported classes fail with an exception rather than yielding null.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
