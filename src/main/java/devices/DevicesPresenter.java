/*
 * Acts as the view-model factory of the devices screen, handing its user repository to each
 * DevicesViewModel it creates.
 */
package devices;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserRepository;
import app.devices.DevicesViewModel;

/**
 * Builds the devices screen's view model.
 */
public class DevicesPresenter implements ViewModelProvider.Factory {

    public final UserRepository repository;

    public DevicesPresenter(UserRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts DevicesViewModel or any supertype of it and builds a new instance on each call.
        // Any other class throws IllegalArgumentException with the class name.
        if (modelClass.isAssignableFrom(DevicesViewModel.class)) {
            return (T) new DevicesViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
