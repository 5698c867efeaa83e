/*
 * Creates ChannelEpgViewModel instances from the channel repository and user session it holds.
 */
package feature.live.viewmodels;

import androidx.lifecycle.ViewModel;

import app.account.LiveTvRepository;
import app.account.UserRepository;

import base.BaseViewModelFactory;

public class ChannelEpgViewModelFactory extends BaseViewModelFactory {

    public LiveTvRepository channelRepository;
    public UserRepository userSession;

    public ChannelEpgViewModelFactory(LiveTvRepository channelRepository, UserRepository userSession) {
        this.channelRepository = channelRepository;
        this.userSession = userSession;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Any class that ChannelEpgViewModel is assignable to gets a new instance; every other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChannelEpgViewModel.class)) {
            return new ChannelEpgViewModel(channelRepository, userSession);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");

    }
}
