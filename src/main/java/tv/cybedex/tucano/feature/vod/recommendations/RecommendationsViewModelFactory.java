/*
 * Builds RecommendationsViewModel around the repository it was given, for use by a
 * ViewModelProvider.
 */
package tv.cybedex.tucano.feature.vod.recommendations;

import androidx.lifecycle.ViewModel;

import app.account.VodContentRepository;
import base.BaseViewModelFactory;

public class RecommendationsViewModelFactory extends BaseViewModelFactory {
    public final VodContentRepository vodRepository;

    public RecommendationsViewModelFactory(VodContentRepository vodRepository) {
        this.vodRepository = vodRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(RecommendationsViewModel.class)) {
            return new RecommendationsViewModel(vodRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
