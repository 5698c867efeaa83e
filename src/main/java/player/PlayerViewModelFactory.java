/*
 * Builds PlayerViewModel instances for the lifecycle framework from the repository, API service,
 * token storage and config given to the constructor.
 */
package player;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.helpers.ConfigManager;

import app.account.ApiService;
import app.account.UserRepository;
import app.account.VodContentRepository;

import app.TokenStorage;

public class PlayerViewModelFactory extends BaseViewModelFactory {

    public UserRepository playerEngine;

    public VodContentRepository repository;

    public ApiService apiService;

    public TokenStorage profileStore;

    public PlayerViewModelFactory(VodContentRepository repository, UserRepository playerEngine, ApiService apiService,  TokenStorage profileStore, ConfigManager config) {
        super();
        this.repository = repository;
        this.playerEngine = playerEngine;
        this.apiService = apiService;
        this.profileStore = profileStore;
        // configManager is inherited from BaseViewModelFactory and must be set before create builds
        // a PlayerViewModel.
        this.configManager = config;
    }

    @Override
    public ViewModel create(Class cls) {
        // Any requested class that PlayerViewModel can be assigned to gets a new PlayerViewModel;
        // any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(PlayerViewModel.class)) {
            return new PlayerViewModel(repository, apiService, profileStore, configManager);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
