package player;

import androidx.lifecycle.q0_2;

import base.BaseViewModelFactory;

public class SecondaryViewModelFactory extends BaseViewModelFactory {

    @Override
    public q0_2 create(Class modelClass) {
        // Any requested supertype of SecondaryViewModel is served by a new SecondaryViewModel.
        if (modelClass.isAssignableFrom(SecondaryViewModel.class)) {
            return new SecondaryViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
