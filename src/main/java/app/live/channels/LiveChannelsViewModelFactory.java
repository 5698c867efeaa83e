/*
 * Builds LiveChannelsViewModel from the two stored repositories; create returns a new one when the
 * requested class is assignable from it and throws IllegalArgumentException for any other class.
 */
package app.live.channels;

import androidx.lifecycle.ViewModel;

import app.account.LiveTvRepository;
import app.account.UserRepository;
import base.BaseViewModelFactory;

public class LiveChannelsViewModelFactory extends BaseViewModelFactory {

    public LiveTvRepository channelRepository;
    public UserRepository userRepository;

    public LiveChannelsViewModelFactory(LiveTvRepository channelRepository, UserRepository userRepository) {
        this.channelRepository = channelRepository;
        this.userRepository = userRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(LiveChannelsViewModel.class)) {
            return new LiveChannelsViewModel(channelRepository, userRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
