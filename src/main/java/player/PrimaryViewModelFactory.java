/*
 * Creates a VimeoViewModel with no arguments for any requested class that type can be assigned to,
 * and throws for any other class.
 */
package player;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

public class PrimaryViewModelFactory extends BaseViewModelFactory {

    @Override
    public ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(VimeoViewModel.class)) {
            return new VimeoViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
