/*
 * Static helpers that set the factories a OneChannelEpgFragment reads by writing its public fields
 * directly, so they must run before the fragment's view is created.
 */
package epg;

import app.viewmodel.CatchupViewModelFactory;
import app.viewmodel.EpgViewModelFactory;

public abstract class EpgFragmentInjector {

    public static void injectPresenter(OneChannelEpgFragment fragment, EpgViewModelFactory presenter) {
        fragment.presenter = presenter;
    }

    public static void injectViewModelFactory(OneChannelEpgFragment fragment, CatchupViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
