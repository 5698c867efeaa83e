package tellaza;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.helpers.ConfigManager;

import app.account.ContinueWatchingRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

/**
 * Builds VodViewModel with the repositories and the config manager given here.
 */
public class DorbeRoViewModelFactory extends BaseViewModelFactory {
    public VodContentRepository contentRepository;
    public ContinueWatchingRepository catalogRepository;
    public UserRepository userRepository;

    public DorbeRoViewModelFactory(VodContentRepository vodContentRepository, ContinueWatchingRepository continueWatchingRepository, UserRepository userRepository, ConfigManager configManager) {
        this.contentRepository = vodContentRepository;
        this.catalogRepository = continueWatchingRepository;
        this.userRepository = userRepository;
        this.settings = configManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Accepts VodViewModel or any class it is assignable to. Any other class throws.
        if (cls.isAssignableFrom(VodViewModel.class)) {
            return (T) new VodViewModel(this.contentRepository, this.catalogRepository, userRepository, this.settings);
        }
        if (cls.isAssignableFrom(dorbero.DorbeRoViewModel.class)) {
            return (T) new dorbero.DorbeRoViewModel(userRepository, contentRepository, this.settings);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
