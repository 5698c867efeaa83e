/*
 * Builds EpgViewModel instances from the live TV and user repositories given to its constructor.
 * create throws IllegalArgumentException for any class that EpgViewModel cannot be assigned to.
 */
package ui.livetv;

import androidx.lifecycle.ViewModel;

import app.account.LiveTvRepository;
import app.account.UserRepository;

import base.BaseViewModelFactory;

public class EpgViewModelFactory extends BaseViewModelFactory {
    public LiveTvRepository epgService;
    public UserRepository userManager;

    public EpgViewModelFactory(LiveTvRepository epgService, UserRepository userManager) {
        this.epgService = epgService;
        this.userManager = userManager;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class itself returns
        // an EpgViewModel.
        if (modelClass.isAssignableFrom(EpgViewModel.class)) {
            return new EpgViewModel(epgService, userManager);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
