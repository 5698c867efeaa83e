/*
 * Creates CatchupViewModel instances from the three repositories it holds, handing each new view
 * model the same repository objects.
 */
package feature.live.viewmodels;

import androidx.lifecycle.ViewModel;

import app.account.LiveTvRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

import base.BaseViewModelFactory;

public class CatchupViewModelFactory extends BaseViewModelFactory {

    public UserRepository userSession;

    public VodContentRepository catchupRepository;
    public LiveTvRepository channelRepository;

    public CatchupViewModelFactory(VodContentRepository catchupRepository, LiveTvRepository channelRepository, UserRepository userSession) {
        super();
        this.catchupRepository = catchupRepository;
        this.channelRepository = channelRepository;
        this.userSession = userSession;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts CatchupViewModel or any supertype of it and returns a new
        // CatchupViewModel; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(CatchupViewModel.class)) {
            return new CatchupViewModel(catchupRepository, channelRepository, userSession);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");

    }

}
