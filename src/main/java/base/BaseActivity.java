/*
 * Gives activities a view model built in onCreate. First super.onCreate runs, then the subclass's
 * initBinding sets the content view, then initViewModel asks a ViewModelProvider scoped to this
 * activity for the instance. The class and the factory both come from overridable hooks that
 * return null here. A subclass therefore overrides one name for the class (getViewModelClass reads
 * viewModelClass) and one of three names for the factory.
 */
package base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.AppActivity;

/**
 * Base of the activities that hold a view model: after the content view is set, it builds
 * {@link #viewModel} of {@link #getViewModelClass()} with the factory the subclass provides.
 *
 * @param <VM> the view model
 * @param <F>  its factory
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseActivity<VM, F> extends AppActivity {

    public VM viewModel;

    /** Whether the app is online or in its offline (downloads only) mode. */
    public enum Mode {
        ONLINE_MODE,
        OFFLINE_MODE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding runs before initViewModel, so viewModel is still null inside initBinding.
        initBinding();
        initViewModel();
    }

    /** Builds the view model; an activity without a view-model class has none. */
    public void initViewModel() {
        Class modelClass = getViewModelClass();
        if (modelClass == null) {
            return;
        }
        Object factory = getFactory();
        // When there is no factory, or the object is not a ViewModelProvider.Factory, the
        // activity's default factory is used. That factory cannot supply the repositories that the
        // custom factories pass to their view models.
        ViewModelProvider provider = factory instanceof ViewModelProvider.Factory
                ? new ViewModelProvider(this, (ViewModelProvider.Factory) factory)
                : new ViewModelProvider(this);
        // The provider keeps the instance in the activity's ViewModelStore. An activity recreated
        // after a configuration change gets the same view model back.
        viewModel = (VM) provider.get((Class<? extends ViewModel>) modelClass);
    }

    /** The first factory that the subclass provides under one of its names. */
    public Object getFactory() {
        Object factory = provideViewModelFactory();
        // When a subclass overrides several of these, provideViewModelFactory wins, then
        // createViewModelFactory, then getViewModelFactory.
        if (factory == null) factory = createViewModelFactory();
        if (factory == null) factory = getViewModelFactory();
        return factory;
    }

    public Class getViewModelClass() {
        return viewModelClass();
    }

    public Class viewModelClass() {
        return null;
    }

    public F provideViewModelFactory() {
        return null;
    }

    public F createViewModelFactory() {
        return null;
    }

    public F getViewModelFactory() {
        return null;
    }

    /** The screen's content view, once it is set; null before. */
    public android.view.View getRootView() {
        return findViewById(android.R.id.content);
    }

    /** Sets the content view, before the view model is built. */
    public void initBinding() {
    }

    /** Called when the screen leaves fullscreen playback. */
    public void onFullscreenExited() {
    }
}
