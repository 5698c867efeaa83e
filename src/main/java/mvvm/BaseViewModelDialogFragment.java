/*
 * Copies the base class's viewModel into the public model field.
 */
package mvvm;

import base.BaseDialogFragment;

/**
 * A dialog whose view model its subclasses read as {@link #model}; the model is built from the
 * factory that {@link #getViewModel()} gives, as in {@link BaseDialogFragment}.
 *
 * @param <VM> the view model
 * @param <F>  its factory
 */
public abstract class BaseViewModelDialogFragment<VM, F> extends BaseDialogFragment<VM, F> {

    public VM model;

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Runs after super.initViewModel, so model stays null until then.
        model = viewModel;
    }
}
