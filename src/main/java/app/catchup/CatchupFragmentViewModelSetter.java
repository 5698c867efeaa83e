/*
 * Static helper that stores a CatchupChannelViewModelFactory in a CatchupSubcomponent, which
 * getViewModel then returns.
 */
package app.catchup;

import app.catchup.viewmodel.CatchupChannelViewModelFactory;

public abstract class CatchupFragmentViewModelSetter {
    public static void setViewModel(CatchupSubcomponent instance, CatchupChannelViewModelFactory viewModel) {
        instance.viewModel = viewModel;
    }
}
