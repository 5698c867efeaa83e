/*
 * Holds six collaborators and passes them, in this fixed order, to a new VodViewModel whenever a
 * ViewModelProvider asks for that class. The fields are public and final, so every view model this
 * factory builds gets the same instances, and callers can read them back.
 */
package app.vod;

import androidx.lifecycle.ViewModel;

import app.TokenStorage;
import app.account.ApiService;
import app.account.ContinueWatchingRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;
import app.helpers.ConfigManager;
import base.BaseViewModelFactory;

/**
 * Builds the VOD details view model, shared by the details pages and the downloads list.
 */
public class VodDetailsState extends BaseViewModelFactory {
    public final VodContentRepository vodRepository;
    public final ContinueWatchingRepository continueWatchingRepository;
    public final UserRepository userRepository;
    public final ApiService apiService;
    public final TokenStorage tokenStorage;
    public final ConfigManager configManager;

    public VodDetailsState(VodContentRepository vodRepository, ContinueWatchingRepository continueWatchingRepository,
                           UserRepository userRepository, ApiService apiService, TokenStorage tokenStorage,
                           ConfigManager configManager) {
        this.vodRepository = vodRepository;
        this.continueWatchingRepository = continueWatchingRepository;
        this.userRepository = userRepository;
        this.apiService = apiService;
        this.tokenStorage = tokenStorage;
        this.configManager = configManager;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts VodViewModel itself or any supertype of it, such as ViewModel.
        // A subclass of VodViewModel is refused.
        if (modelClass.isAssignableFrom(VodViewModel.class)) {
            return new VodViewModel(vodRepository, continueWatchingRepository, userRepository, apiService, tokenStorage, configManager);
        }
        // Any other class ends here, so asking this factory for a different view model fails at
        // creation instead of returning the wrong type.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
