package player;

import androidx.lifecycle.q0_2;

import base.BaseViewModelFactory;

public class PrimaryViewModelFactory extends BaseViewModelFactory {

    @Override
    public q0_2 create(Class modelClass) {
        // isAssignableFrom also accepts a supertype of VimeoViewModel, which then gets a
        // VimeoViewModel.
        if (modelClass.isAssignableFrom(VimeoViewModel.class)) {
            return new VimeoViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
