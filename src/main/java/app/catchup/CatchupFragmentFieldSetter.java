/*
 * Static helper that stores a DorbeRoViewModelFactory in a CatchupListSubcomponent, whose
 * getViewModel then returns it.
 */
package app.catchup;

import app.catchup.viewmodel.DorbeRoViewModelFactory;

public abstract class CatchupFragmentFieldSetter {
    public static void setViewModel(CatchupListSubcomponent instance, DorbeRoViewModelFactory viewModel) {
        instance.viewModel = viewModel;
    }
}
