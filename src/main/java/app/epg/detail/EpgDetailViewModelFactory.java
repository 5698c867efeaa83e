/*
 * Keeps the application, repositories, tracking service and token storage given at injection, and
 * passes them into each model it creates. The config manager goes to the base factory and is read
 * back from it.
 */
package app.epg.detail;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.TokenStorage;
import app.account.ApiService;
import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.helpers.ConfigManager;
import base.BaseViewModelFactory;
import livetv.player.LiveChannelsViewModel;

/**
 * Builds the two view models of a live channel page: the programme details (EpgDetailViewModel)
 * and the channel's player (livetv.player.LiveChannelsViewModel); any other class is rejected.
 */
public class EpgDetailViewModelFactory extends BaseViewModelFactory {

    public Application context;
    public LiveTvRepository liveTvRepository;
    public UserRepository userRepository;
    public ApiService trackingService;
    public TokenStorage tokenStorage;

    public EpgDetailViewModelFactory(Application context, LiveTvRepository liveTvRepository, UserRepository userRepository,
                                     ApiService trackingService, TokenStorage tokenStorage, ConfigManager configManager) {
        super(configManager);
        this.context = context;
        this.liveTvRepository = liveTvRepository;
        this.userRepository = userRepository;
        this.trackingService = trackingService;
        this.tokenStorage = tokenStorage;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom is true for EpgDetailViewModel or any supertype of it, so asking for
        // ViewModel itself yields an EpgDetailViewModel.
        if (modelClass.isAssignableFrom(EpgDetailViewModel.class)) {
            return new EpgDetailViewModel(context, liveTvRepository, userRepository, trackingService, tokenStorage, configManager);
        }
        if (modelClass.isAssignableFrom(LiveChannelsViewModel.class)) {
            // The player model gets only the config, the two repositories and the tracking
            // service, not the application or the token storage.
            return new LiveChannelsViewModel(configManager, liveTvRepository, userRepository, trackingService);
        }
        // Any other class fails here with an exception rather than a null model.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
