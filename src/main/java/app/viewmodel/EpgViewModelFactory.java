/*
 * Creates EpgChannelViewModel instances from the held repositories; a class that is neither it nor
 * one of its supertypes gets IllegalArgumentException.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.LiveTvRepository;
import app.account.UserRepository;

public class EpgViewModelFactory extends BaseViewModelFactory {

    public LiveTvRepository epgRepository;
    public UserRepository userRepository;

    public EpgViewModelFactory(LiveTvRepository epgRepository, UserRepository userRepository) {
        this.epgRepository = epgRepository;
        this.userRepository = userRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // A request for ViewModel.class passes this check too and yields an EpgChannelViewModel.
        if (modelClass.isAssignableFrom(EpgChannelViewModel.class)) {
            return new EpgChannelViewModel(epgRepository, userRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
