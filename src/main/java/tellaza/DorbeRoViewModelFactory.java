/*
 * Builds the VOD screen view models from four shared dependencies. Each requested class gets the
 * same repository and config instances, and any other class is rejected.
 */
package tellaza;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.helpers.ConfigManager;

import app.account.ContinueWatchingRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

public class DorbeRoViewModelFactory extends BaseViewModelFactory {
    public VodContentRepository contentRepository;
    public ContinueWatchingRepository catalogRepository;
    public UserRepository userRepository;

    /**
     * Stores the collaborators, including the inherited configManager field, so every create call
     * reuses the same instances.
     */
    public DorbeRoViewModelFactory(VodContentRepository vodContentRepository, ContinueWatchingRepository continueWatchingRepository, UserRepository userRepository, ConfigManager configManager) {
        this.contentRepository = vodContentRepository;
        this.catalogRepository = continueWatchingRepository;
        this.userRepository = userRepository;
        this.configManager = configManager;
    }

    @Override
    public ViewModel create(Class cls) {
        // isAssignableFrom also matches supertypes, so asking for ViewModel or BaseViewModel
        // yields a VodViewModel because this check runs first.
        if (cls.isAssignableFrom(VodViewModel.class)) {
            return new VodViewModel(this.contentRepository, this.catalogRepository, userRepository, this.configManager);
        }
        if (cls.isAssignableFrom(dorbero.DorbeRoViewModel.class)) {
            return new dorbero.DorbeRoViewModel(userRepository, contentRepository, this.configManager);
        }
        // Reached only when neither view model class can be assigned to the requested class.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
