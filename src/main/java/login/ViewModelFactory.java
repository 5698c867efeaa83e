/*
 * Every model it builds is a LoginViewModel over the same three repositories and config, which the
 * fields keep public and final.
 */
package login;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserRepository;
import app.account.VodContentRepository;
import app.helpers.ConfigManager;
import app.login.LoginViewModel;

/**
 * Builds LoginViewModel for the sign-in screen and for the screens that sign in again (devices).
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public final UserRepository userRepository;
    public final VodContentRepository vodRepository;
    public final ConfigManager configManager;

    public ViewModelFactory(UserRepository userRepository, VodContentRepository vodRepository, ConfigManager configManager) {
        this.userRepository = userRepository;
        this.vodRepository = vodRepository;
        this.configManager = configManager;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype, so asking for ViewModel.class returns a
        // LoginViewModel too; the unchecked cast relies on that.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(userRepository, vodRepository, configManager);
        }
        // Any other class fails at once, with its name in the message.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
