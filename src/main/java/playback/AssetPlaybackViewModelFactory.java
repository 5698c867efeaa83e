/*
 * Builds AssetPlaybackViewModel instances for the ViewModel provider and hands each new instance
 * the five dependencies this factory was constructed with.
 */
package playback;

import androidx.lifecycle.ViewModel;

import app.TokenStorage;

import base.BaseViewModelFactory;

import app.account.ApiService;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

public class AssetPlaybackViewModelFactory extends BaseViewModelFactory {
    public VodContentRepository repository;
    public LiveTvRepository settings;
    public UserRepository userManager;
    public ApiService tracker;
    public TokenStorage session;

    public AssetPlaybackViewModelFactory(VodContentRepository repository, LiveTvRepository settings, UserRepository userManager, ApiService tracker, TokenStorage session) {
        this.repository = repository;
        this.settings = settings;
        this.userManager = userManager;
        this.tracker = tracker;
        this.session = session;
    }

    @Override
    public ViewModel create(Class cls) {
        // isAssignableFrom accepts AssetPlaybackViewModel itself or any supertype of it. Each call
        // creates a new instance that shares the same repositories and session, and any other
        // requested class throws.
        if (cls.isAssignableFrom(AssetPlaybackViewModel.class)) {
            return new AssetPlaybackViewModel(this.repository, this.settings, this.userManager, this.tracker, this.session);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
