/*
 * Creates a SecondaryViewModel with no arguments for any requested class that type can be assigned
 * to, and throws for any other class.
 */
package player;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

public class SecondaryViewModelFactory extends BaseViewModelFactory {

    @Override
    public ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(SecondaryViewModel.class)) {
            return new SecondaryViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
