/*
 * Creates MovieListViewModel instances from the two repositories given at construction and rejects
 * any other requested class.
 */
package vod;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.UserRepository;
import app.account.VodContentRepository;

import app.vod.viewmodel.MovieListViewModel;

public class MovieListViewModelFactory extends BaseViewModelFactory {

    public UserRepository repository;
    public VodContentRepository dataSource;

    public MovieListViewModelFactory(UserRepository repository, VodContentRepository dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts MovieListViewModel itself or any supertype of it, so each call
        // returns a new model sharing the same two repositories.
        if (modelClass.isAssignableFrom(MovieListViewModel.class)) {
            return new MovieListViewModel(repository, dataSource);
        }
        // Any other class fails right away instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
