/*
 * Creates CatchupViewModel instances from the two repositories given to the constructor, and
 * rejects requested classes it cannot satisfy.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import base.BaseViewModelFactory;

import app.account.UserRepository;
import app.account.VodContentRepository;

public class CatchupViewModelFactory extends BaseViewModelFactory {

    public UserRepository userRepository;
    public VodContentRepository catchupRepository;

    public CatchupViewModelFactory(UserRepository userRepository, VodContentRepository catchupRepository) {
        this.userRepository = userRepository;
        this.catchupRepository = catchupRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Also matches supertypes: asking for ViewModel.class returns a CatchupViewModel, while an
        // unrelated class throws.
        if (modelClass.isAssignableFrom(CatchupViewModel.class)) {
            return new CatchupViewModel(userRepository, catchupRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
