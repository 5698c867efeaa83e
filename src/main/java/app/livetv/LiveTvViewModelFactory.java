/*
 * ViewModel factory that keeps the four repositories and the token store. It hands them to each
 * ChromecastViewModel it creates, so the view model gets its dependencies through its full
 * constructor.
 */
package app.livetv;

import androidx.lifecycle.ViewModel;

import app.TokenStorage;

import app.account.HomeContentRepository;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

import base.BaseViewModelFactory;

public class LiveTvViewModelFactory extends BaseViewModelFactory {

    public HomeContentRepository sessionManager;
    public UserRepository accountManager;
    public VodContentRepository favoritesService;
    public LiveTvRepository epgService;
    public TokenStorage authTokens;

    public LiveTvViewModelFactory(
            HomeContentRepository sessionManager,
            UserRepository accountManager,
            VodContentRepository favoritesService,
            LiveTvRepository epgService,
            TokenStorage authTokens) {
        this.sessionManager = sessionManager;
        this.accountManager = accountManager;
        this.favoritesService = favoritesService;
        this.epgService = epgService;
        this.authTokens = authTokens;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts ChromecastViewModel itself or any of its supertypes, such as
        // ViewModel. Any other requested class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ChromecastViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // Each call builds a new instance that shares the same injected repositories.
        return new ChromecastViewModel(
                sessionManager,
                accountManager,
                favoritesService,
                epgService,
                authTokens
        );
    }
}
